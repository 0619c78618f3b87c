/*
 * Pages through after-sale search results for the keyword that the view sets. It tracks the next
 * page to request and tells the view whether to replace or append rows and whether more pages
 * remain.
 */
package com.talrovex.ordermodule.ui.search.aftersale

import android.content.Intent
import com.talrovex.ordermodule.api.OrderService
import com.talrovex.ordermodule.model.aftersale.AfterSaleBean
import com.selmerix.core.arch.BasePresenter
import com.selmerix.http.RetrofitManager
import com.selmerix.http.arch.ApiObserver
import com.selmerix.http.bean.BaseResponse

class AfterSaleSearchPresenter : BasePresenter<IAfterSaleSearchContact.IAfterSaleSearchView>(), IAfterSaleSearchContact.IAfterSaleSearchPresenter {

    /**
     * The next page to request. refresh resets it to 1, and each successful response sets it from
     * the server's current page.
     */
    private var pageIndex : Int = 1

    var keywords:String?=null
    fun refresh(isRefresh: Boolean = true){
        pageIndex = 1
        searchOrderList(isRefresh)
    }

    /**
     * isRefresh only decides whether the loading dialog shows. Whether rows are replaced or
     * appended depends on the page number that comes back.
     */
    fun searchOrderList(isRefresh: Boolean = true){

        if (!isRefresh){
            view?.showLoading()
        }

        val options = mapOf(
                "page_num" to pageIndex.toString(),
                "keywords" to keywords
        )
        RetrofitManager.getService(OrderService::class.java).searchAfterSaleOrders(options).subscribe(object : ApiObserver<BaseResponse<AfterSaleBean>>(lifecycle){
            override fun onSuccess(bean: BaseResponse<AfterSaleBean>) {
                handleLoadState(bean.data)
                view?.updateEmptyState(false)
            }

            override fun onFail(e: Throwable?) {
                super.onFail(e)
                view?.updateEmptyState(true)
                // When a later page fails, turning load-more back on also ends its spinner, so the
                // user can retry.
                if (pageIndex > 1) {
                    view?.enableLoadMore(true)
                }
            }
        })
    }

    private fun handleLoadState(data: AfterSaleBean?){
         pageIndex = data?.page?.current_page ?: 1
        val totalPage = data?.page?.total_page ?: 0
        view?.updateListData(data?.list, pageIndex == 1)

        // Example: current_page 2 of 5 appends the rows and moves pageIndex to 3, while
        // current_page 5 of 5 turns load-more off. Missing page info counts as page 1 of 0.
        if(pageIndex >= totalPage){
            view?.enableLoadMore(false)
        }else{
            pageIndex ++
            view?.enableLoadMore(true)
        }
    }

    override fun initData(intent: Intent?): Boolean {
        return true
    }
}
