/*
 * Contract between the after-sale search presenter and its view, which receives list pages, the
 * end-of-request state and the load-more switch.
 */
package com.talrovex.ordermodule.ui.search.aftersale

import com.talrovex.ordermodule.model.aftersale.AfterSaleItemBean
import com.selmerix.core.arch.interfaces.BaseContract

interface IAfterSaleSearchContact {
    interface IAfterSaleSearchPresenter: BaseContract.Presenter<IAfterSaleSearchView>
    interface IAfterSaleSearchView: BaseContract.View{
        fun updateListData(bean: List<AfterSaleItemBean>?,isRefresh: Boolean)
        fun updateEmptyState(isError: Boolean)
        fun enableLoadMore(enableLoadMore: Boolean)
    }
}
