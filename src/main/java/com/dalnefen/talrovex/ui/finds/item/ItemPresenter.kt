/*
 * Fetches the finds list page by page for one type and feeds it to the view. refresh resets the
 * page counter to 1 and fetches. Loading more calls fetchDataByPlatform with the current counter.
 * handleLoadState advances the counter only after a full page.
 */
package com.dalnefen.talrovex.ui.finds.item

import android.content.Intent
import com.dalnefen.talrovex.api.ApiService
import com.dalnefen.talrovex.models.FindsBean
import com.selmerix.core.arch.BasePresenter
import com.selmerix.http.OkHttpWrapper
import com.selmerix.http.RetrofitManager
import com.selmerix.http.arch.ApiObserver
import com.selmerix.http.bean.BaseResponse
import com.selmerix.http.bean.ListData

class ItemPresenter: BasePresenter<ItemContact.IItemView>(),ItemContact.IItemPresenter{
    var type : Int = 1
    override fun initData(intent: Intent?): Boolean {
        // A missing intent or extra makes the type 1, the same value as ItemFragment.COMMUNIQUE.
        type  = intent?.getIntExtra("type", 1)?:1
        return true
    }


    /***************本页面要用到的字段开始******************/

    private var pageIndex : Int = 1

     fun refresh() {
        pageIndex = 1
        fetchDataByPlatform()
    }

    companion object {
        /**
         * 一页数量
         */
        const val PAGE_SIZE = 15
    }

    /**
     * 获取平台数据
     */
    fun fetchDataByPlatform() {
        val param = mapOf(
            "page_size" to PAGE_SIZE.toString(),
            "page_num" to pageIndex.toString(),
            "type" to type.toString()
        )
        val api: ApiService = RetrofitManager.getService(
            ApiService::class.java
        )
        api.getFindsList(param)
            .subscribe(object :
                ApiObserver<BaseResponse<ListData<FindsBean>>>(lifecycle) {
                public override fun onSuccess(t: BaseResponse<ListData<FindsBean>>) {
                    handleLoadState(t.data)
                    view?.updateEmptyState(false)
                }

                public override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    view?.updateEmptyState(true)
                    OkHttpWrapper.toastError(activityHandler?.context, e)
                }
            })
    }

    private fun handleLoadState(data: ListData<FindsBean>?) {
        // pageIndex still holds the page just requested, so only page 1 is treated as a refresh.
        view?.updateListData(data?.list, pageIndex == 1)
        // A short page ends paging. With PAGE_SIZE 15, a first page of 15 items moves pageIndex to
        // 2 and enables load more. A following page of 7 is appended and disables it, leaving
        // pageIndex at 2.
        if (data?.list == null || data.list.size < PAGE_SIZE) {
            view?.enableLoadMore(false)
        } else {
            pageIndex++
            view?.enableLoadMore(true)
        }
    }
}
