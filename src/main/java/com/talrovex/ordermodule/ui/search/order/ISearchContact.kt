/*
 * Pairs the order search view with its presenter, which pushes result pages, empty state and
 * load-more switches into the view.
 */
package com.talrovex.ordermodule.ui.search.order

import com.talrovex.ordermodule.model.OrderItemBean
import com.selmerix.core.arch.interfaces.BaseContract

interface ISearchContact {

    interface ISearchPresenter : BaseContract.Presenter<ISearchView> {

    }

    interface ISearchView : BaseContract.View {
        fun updateListData(bean: List<OrderItemBean>?, isRefresh: Boolean)
        fun updateEmptyState(isError: Boolean)
        fun enableLoadMore(enable: Boolean)
    }
}
