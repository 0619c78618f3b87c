/*
 * Loads a paged order list for a status read from the launching Intent and a hostSide set by the
 * caller, then pushes each page to the view. initData sets status, and hostSide should be assigned
 * before fetching, since both are read when each request is built. refresh restarts at page one.
 * handleLoadState rewrites and advances pageIndex from each response, so later fetchDataByStatus
 * calls load the following page.
 */
package com.talrovex.ordermodule.ui.fragment.others

import android.content.Intent
import com.talrovex.ordermodule.api.OrderService
import com.talrovex.ordermodule.model.OrderAllBean
import com.selmerix.core.arch.BasePresenter
import com.selmerix.http.OkHttpWrapper
import com.selmerix.http.RetrofitManager
import com.selmerix.http.arch.ApiObserver
import com.selmerix.http.bean.BaseResponse

class OtherPresenter : BasePresenter<IOtherContact.IOtherView>(),
    IOtherContact.IOtherPresenter {

    private var status = 0

    /**
     * Public and defaulting to 0; it is sent as host_side on every request.
     */
    var hostSide = 0

    private var pageIndex = 1

    override fun initData(intent: Intent?): Boolean {
        status = intent?.getIntExtra("status", 0) ?: 0
        return true
    }

    fun refresh() {
        pageIndex = 1
        fetchDataByStatus()
    }

    fun fetchDataByStatus() {
        view?.showLoading()
        val params = mapOf(
            "status" to status,
            "page_num" to pageIndex,
            "host_side" to hostSide
        )

        RetrofitManager.getService(OrderService::class.java).getOrderList(params)
            .subscribe(object : ApiObserver<BaseResponse<OrderAllBean>>(lifecycle) {
                override fun onSuccess(response: BaseResponse<OrderAllBean>) {
                    handleLoadState(response.getData())
                    view?.updateEmptyState(false)
                }

                // On failure pageIndex is not advanced, so a retry requests the same page again.
                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    view?.updateEmptyState(true)
                    OkHttpWrapper.toastError(activityHandler?.getContext(), e)
                }
            })
    }

    private fun handleLoadState(bean: OrderAllBean?) {
        // For example, current_page 3 of total_page 4 appends page 3 and sets pageIndex to 4. A
        // response with 4 of 4 disables load more, and a missing total_page, read as 0, always
        // does.
        pageIndex = bean?.page?.current_page ?: 1
        view?.updateListData(bean?.list, pageIndex == 1)

        //是否有下一页
        if (pageIndex >= (bean?.page?.total_page ?: 0)) {
            view?.enableLoadMore(false)
        } else {
            pageIndex++
            view?.enableLoadMore(true)
        }
    }

}
