/*
 * Loads a paged live-goods list filtered by platform, status and category, and submits selected
 * goods for shelving. initData should run first, since it reads the platform from preferences and
 * the status and keyword from the intent. refresh resets paging and calls fetchDataByPlatform, and
 * handleLoadState then stores the server's mark and advances pageIndex. A status of 1001 switches
 * the request into search mode and adds the keyword.
 */
package com.talrovex.cloudgoods.ui.fragment

import android.content.Intent
import com.talrovex.api.ApiService
import com.talrovex.commonlib.utils.AppPreferences
import com.talrovex.commonlib.utils.toRequestBody
import com.talrovex.models.CloudLiveBean
import com.selmerix.core.arch.BasePresenter
import com.selmerix.http.OkHttpWrapper
import com.selmerix.http.RetrofitManager
import com.selmerix.http.arch.ApiObserver
import com.selmerix.http.bean.BaseResponse
import com.selmerix.util.ToastUtils
import org.json.JSONArray
import org.json.JSONObject

class ItemPresenter : BasePresenter<IItemContact.IItemView>(), IItemContact.IItemPresenter {
    companion object {
        const val PAGE_SIZE = 15
        const val SEARCH_STATUS = 1001
    }

    /**
     * Paging cursor returned with each page and sent back on the next request; refresh resets it
     * to 0.
     */
    private var mark: Int = 0
    private var pageIndex: Int = 1
    var status: Int? = 1
    var categoryId: Int = 0
    var platform: Int = 2
    var keyword: String? = null  //搜索关键词


    override fun initData(intent: Intent?): Boolean {
        platform = AppPreferences.getInstance().getInt("platform", 2)
        // With a null intent, status becomes null, and the request map then carries the text
        // "null".
        status = intent?.getIntExtra("status", 1)
        keyword = intent?.getStringExtra("keyWord")
        return true
    }

    // 如果等于1001就是搜索
    fun isSearch(): Boolean {
        return status == SEARCH_STATUS
    }

    fun refresh() {
        pageIndex = 1
        mark = 0
        fetchDataByPlatform()
    }

    /**
     * 根据不同平台识别
     */
    fun fetchDataByPlatform() {
        view?.showLoading()
        val map = mapOf(
            "platform" to platform.toString(),
            "status" to status.toString(),
            "mark" to mark.toString(),
            "page_size" to PAGE_SIZE.toString(),
            "page_num" to pageIndex.toString(),
            "category_id" to categoryId.toString()
        ) + if (isSearch()) mapOf("keyword" to keyword.orEmpty()) else emptyMap()
        RetrofitManager.getService(ApiService::class.java).fetchLiveList(map).subscribe(object : ApiObserver<BaseResponse<CloudLiveBean>>(lifecycle) {
            override fun onSuccess(response: BaseResponse<CloudLiveBean>) {
                handleLoadState(response.data)
                view?.updateEmptyState(false)
            }

            override fun onFail(e: Throwable?) {
                super.onFail(e)
                view?.updateEmptyState(true)
                OkHttpWrapper.toastError(activityHandler?.getContext(), e)
            }
        })
    }

    private fun handleLoadState(bean: CloudLiveBean?) {
        mark = bean?.mark ?: 0
        // The second argument is true only for page 1, so the view can tell a fresh load from an
        // appended one.
        view?.updateListData(bean, pageIndex == 1)

        // A full page of 15 items moves pageIndex from 1 to 2 and allows more loading. A page of
        // 14 items, or a null list counted as 0, keeps pageIndex and ends loading.
        if ((bean?.list?.size ?: 0) >= PAGE_SIZE) {
            pageIndex++
            view?.finishLoadMore(true)
        } else {
            view?.finishLoadMore(false)
        }
    }

    /**
     * 云仓上架点击
     * @param ids 选中的云仓商品id
     */
    fun pushGoodsOnRequest(ids: List<String>?) {
        if (ids == null) return
        view?.showLoadingDialog()
        val liveIds = ArrayList<Long>()
        for (id in ids) {
            // A non-numeric id throws NumberFormatException here, after the loading dialog is
            // already shown.
            liveIds.add(id.toLong())
        }
        // The body has the form {"live_ids":[...]}.
        val jsonObject = JSONObject()
            .put("live_ids", JSONArray(liveIds))

        RetrofitManager.getService(ApiService::class.java).pushGoods(jsonObject.toRequestBody())
            .subscribe(object : ApiObserver<BaseResponse<String>>(lifecycle) {
                override fun onSuccess(response: BaseResponse<String>) {
                    activityHandler?.apply {
                        ToastUtils.makeShort(getContext(), "上架成功")
                    }
                    view?.shelvesSuccess(ids)
                }

                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    OkHttpWrapper.toastError(activityHandler?.getContext(), e)
                    // The dialog is dismissed on failure as well as in onComplete.
                    view?.dismissDialog()
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.dismissDialog()
                }
            })
    }
}
