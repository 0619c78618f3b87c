/*
 * Declares what the other-orders list view must do: show list pages, an empty or error state, and
 * a load-more switch.
 */
package com.talrovex.ordermodule.ui.fragment.others

import com.talrovex.ordermodule.model.OrderItemBean
import com.selmerix.core.arch.interfaces.BaseContract

interface IOtherContact {

    interface IOtherPresenter : BaseContract.Presenter<IOtherView>

    interface IOtherView : BaseContract.View {

        /**
         * isRefresh is true when the data is page one.
         */
        fun updateListData(bean: List<OrderItemBean>?, isRefresh: Boolean)

        fun updateEmptyState(isError: Boolean)

        fun enableLoadMore(enableLoadMore: Boolean)
    }
}
