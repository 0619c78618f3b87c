/*
 * Loads order search results page by page for ISearchView, and keeps the keywords and next page
 * number between calls. refresh resets to page one. Each successful response sets the page from
 * the server and decides whether more can load.
 */
package com.talrovex.ordermodule.ui.search.order

import android.content.Intent
import com.talrovex.ordermodule.api.OrderService
import com.talrovex.ordermodule.model.OrderAllBean
import com.selmerix.core.arch.BasePresenter
import com.selmerix.http.RetrofitManager
import com.selmerix.http.arch.ApiObserver
import com.selmerix.http.bean.BaseResponse

class SearchPresenter : BasePresenter<ISearchContact.ISearchView>(), ISearchContact.ISearchPresenter {

    private var pageIndex = 1
    var keywords: String? = null

    override fun initData(intent: Intent?): Boolean {
        return true
    }

    fun refresh(isRefresh: Boolean = true) {
        pageIndex = 1
        searchOrderList(isRefresh)
    }

    fun searchOrderList(isRefresh: Boolean = true) {
        // This flag only controls the loading dialog. Whether the list is replaced is decided
        // later from the response page.
        if (!isRefresh) {
            view?.showLoading()
        }
        val map = mapOf(
                "page_num" to pageIndex.toString(),
                "keywords" to keywords
        )
        RetrofitManager.getService(OrderService::class.java)
                .searchOrders(map)
                .subscribe(object : ApiObserver<BaseResponse<OrderAllBean>>(lifecycle) {
                    override fun onSuccess(response: BaseResponse<OrderAllBean>) {
                        handleLoadState(response.data)
                        view?.updateEmptyState(false)
                    }

                    override fun onFail(e: Throwable?) {
                        super.onFail(e)
                        view?.updateEmptyState(true)
                        // pageIndex is unchanged on failure, so keeping load-more enabled lets the
                        // same page be retried.
                        if (pageIndex > 1) {
                            view?.enableLoadMore(true)
                        }
                    }
                })
    }

    private fun handleLoadState(bean: OrderAllBean?) {
        // For example, current_page 2 of total_page 5 appends, moves pageIndex to 3 and keeps
        // load-more on, while page 5 of 5 turns it off. A missing page counts as page 1 of 0.
        pageIndex = bean?.page?.current_page ?: 1
        view?.updateListData(bean?.list, pageIndex == 1)
        if (pageIndex >= (bean?.page?.total_page ?: 0)) {
            view?.enableLoadMore(false)
        } else {
            pageIndex++
            view?.enableLoadMore(true)
        }
    }

}
