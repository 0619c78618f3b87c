/*
 * Loads a paged list of goods for a fragment, filtered by a shelves value taken from the Intent.
 * refresh resets paging; when shelves is 1 it first loads the live header data, then chains into
 * the list request. fetchDataByPlatform sends the stored mark cursor and page number.
 * handleLoadState saves the returned mark, tells the view whether to replace or append, and
 * advances the page only after a full page. cancelSoldOut runs a separate request behind a loading
 * dialog.
 */
package com.talrovex.minegoods.ui.fragment

import android.content.Intent
import com.talrovex.api.ApiService
import com.talrovex.models.MineLiveBean
import com.selmerix.core.arch.BasePresenter
import com.selmerix.http.OkHttpWrapper
import com.selmerix.http.RetrofitManager
import com.selmerix.http.arch.ApiObserver
import com.selmerix.http.bean.BaseResponse
import com.selmerix.http.bean.ListData
import com.selmerix.util.ToastUtils

class MineItemPresenter : BasePresenter<IMineItemContact.IMineItemView>(), IMineItemContact.IMineItemPresenter {
    private var pageIndex: Int = 1
    private var mark: Int = 0

    companion object {
        const val PAGE_SIZE = 15
    }

    var shelves: Int = 1

    override fun initData(intent: Intent?): Boolean {
        // Falls back to 1 when the intent is null or has no "shelves" extra.
        shelves = intent?.getIntExtra("shelves",1) ?: 1
        return true
    }

    fun refresh(){
        pageIndex = 1
        mark = 0

        if (shelves == 1) {
            fetchRecommendData()
        } else {
            fetchDataByPlatform()
        }
    }

    /**
     * Passing false refreshes only the header, but a failed header request still loads the list
     * whatever the flag.
     */
    fun fetchRecommendData(isNedFetchList: Boolean = true){
        RetrofitManager.getService(ApiService::class.java).getLiveInfo().subscribe(object: ApiObserver<BaseResponse<MineLiveBean>>(lifecycle) {
            override fun onSuccess(p: BaseResponse<MineLiveBean>) {
                val data = p.data
                // The header is updated only when data is present and isValid passes; the list
                // request follows in either case.
                if (data != null && data.isValid()) {
                    view?.updateRecommendData(data)
                }
                if (isNedFetchList) {
                    fetchDataByPlatform()
                }
            }

            override fun onFail(e: Throwable?) {
                super.onFail(e)
                fetchDataByPlatform()
            }
        })
    }

    fun fetchDataByPlatform() {
        val params = mapOf("mark" to mark.toString(),
                "page_size" to PAGE_SIZE.toString(), "page_num" to pageIndex.toString(), "shelves" to shelves.toString())
        view?.showLoading()
        RetrofitManager.getService(ApiService::class.java).getGoodsList(params).subscribe(object: ApiObserver<BaseResponse<ListData<MineLiveBean>>>(lifecycle) {
            override fun onSuccess(p: BaseResponse<ListData<MineLiveBean>>) {
                handleLoadState(p.data)
                view?.updateEmptyState(false)
            }

            override fun onFail(e: Throwable?) {
                super.onFail(e)
                view?.updateEmptyState(true)
                OkHttpWrapper.toastError(activityHandler?.getActivity(), e)
            }
        })
    }

    private fun handleLoadState(data: ListData<MineLiveBean>?) {
        // The server's mark is kept as the cursor for the next page, and reset to 0 when data is
        // null.
        mark = data?.mark ?: 0
        view?.updateListData(data?.list, pageIndex == 1)
        // Null data or list counts as size 0. With 15 items, pageIndex goes from 1 to 2 and
        // load-more stays on; with 7, the page stays and load-more is turned off.
        if (data?.list?.size ?: 0 >= PAGE_SIZE) {
            pageIndex++
            view?.enableLoadMore(true)
        } else {
            view?.enableLoadMore(false)
        }
    }

    fun cancelSoldOut(id: Int?, position: Int) {
        view?.showLoadingDialog()

        RetrofitManager.getService(ApiService::class.java).cancelSoldOut(id).subscribe(object: ApiObserver<BaseResponse<String>>(lifecycle){
            override fun onSuccess(p: BaseResponse<String>) {
                activityHandler?.let {
                    ToastUtils.makeShort(it.getActivity(), "下架成功")
                }
                view?.shelvesSuccess(position)
            }

            override fun onFail(e: Throwable?) {
                super.onFail(e)
                OkHttpWrapper.toastError(activityHandler?.getActivity(), e)
                view?.dismissDialog()
            }

            // On success the dialog is closed here, after shelvesSuccess has let the view update
            // the row at position.
            override fun onComplete() {
                super.onComplete()
                view?.dismissDialog()
            }
        })
    }
}
