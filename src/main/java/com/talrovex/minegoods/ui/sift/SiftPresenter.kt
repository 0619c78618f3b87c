/*
 * Loads the sift list one page at a time, toggles a goods item's recommend flag, and adds a SKU to
 * the shopping cart, sending each result to ISiftView. Call initData first: it sets pageType,
 * which every list request sends, and childId, which is the row scrolled to on the first page.
 * pageIndex, mark and isLastPage are shared by fetchDataByPlatform and applyListData, and refresh
 * resets them. Each request uses an ApiObserver bound to the presenter's lifecycle.
 */
package com.talrovex.minegoods.ui.sift

import android.content.Intent
import com.talrovex.api.ApiService
import com.talrovex.commonlib.utils.toRequestBody
import com.talrovex.models.CloudDetailBean
import com.selmerix.core.arch.BasePresenter
import com.selmerix.http.OkHttpWrapper
import com.selmerix.http.RetrofitManager
import com.selmerix.http.arch.ApiObserver
import com.selmerix.http.bean.BaseResponse
import com.selmerix.http.bean.ListData
import com.selmerix.util.ToastUtils
import org.json.JSONArray
import org.json.JSONObject

class SiftPresenter : BasePresenter<ISiftContact.ISiftView>(), ISiftContact.ISiftPresenter {

    /**
     * This is null when the intent is null, and -1 when the extra is absent; scrollToChildId skips
     * both cases.
     */
    var childId: Int? = null

    private var pageType: Int = 0
    /**
     * This is a cursor taken from the last response and sent back with the next page request.
     * Refresh resets it to 0, and so does a response with no data.
     */
    private var mark = 0
    private var pageIndex = 1
    /**
     * This becomes true once a page comes back short. fetchDataByPlatform then returns early, so
     * only refresh makes more loading possible.
     */
    private var isLastPage = false


    override fun initData(intent: Intent?): Boolean {
        // The caller passes the row's id; a missing intent or extra leaves the page type at 0.
        pageType = intent?.getStringExtra("id")?.toIntOrNull() ?: 0
        childId = intent?.getIntExtra("childId", -1)
        return true
    }

    fun refresh() {
        // The state has to be cleared before fetching, because a stale isLastPage would block the
        // request. pageIndex 1 also tells the view to replace its list instead of appending to it.
        pageIndex = 1
        mark = 0
        isLastPage = false
        fetchDataByPlatform()
    }


    /**
     * 推荐商品的功能
     */
    fun recommendRequest(bean: CloudDetailBean?, pos: Int) {
        val jsonArray = JSONArray(listOf(bean?.id))
        val requestBody = JSONObject().put("commodity_ids", jsonArray).toRequestBody()
        RetrofitManager
            .getService(ApiService::class.java)
            .recommend(requestBody)
            .subscribe(object : ApiObserver<BaseResponse<String>>(lifecycle) {
                override fun onSuccess(response: BaseResponse<String>) {
                    activityHandler?.getActivity()?.let { ToastUtils.makeShort(it, "推荐成功") }
                    // The local flag changes only after the server confirms, and then the view
                    // redraws the row at pos.
                    bean?.is_rcommend = 1
                    view?.shelvesSuccess(bean, pos)
                }

                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    view?.updateEmptyState(true)
                    OkHttpWrapper.toastError(activityHandler?.getActivity(), e)
                }
            })
    }

    fun cancelRecommend(bean: CloudDetailBean?, pos: Int) {
        RetrofitManager
            .getService(ApiService::class.java)
            .cancelRecommend(bean?.id)
            .subscribe(object : ApiObserver<BaseResponse<String>>(lifecycle) {
                override fun onSuccess(response: BaseResponse<String>) {
                    activityHandler?.getActivity()?.let { ToastUtils.makeShort(it, "取消推荐成功") }
                    bean?.is_rcommend = 0
                    view?.shelvesSuccess(bean, pos)
                }

                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    view?.updateEmptyState(true)
                    OkHttpWrapper.toastError(activityHandler?.getActivity(), e)
                }
            })
    }

    fun addShopCart(bean: CloudDetailBean.SkuBean?) {
        // Each call adds a quantity of exactly one of the SKU.
        val jsonObject = JSONObject().put("sku_id", bean?.id).put("sku_num", 1)
        RetrofitManager.getService(ApiService::class.java)
            .addShopCart(jsonObject.toRequestBody())
            .subscribe(object : ApiObserver<BaseResponse<Any>>(lifecycle) {
                override fun onSuccess(response: BaseResponse<Any>) {
                    activityHandler?.getActivity()?.let { ToastUtils.makeShort(it, "添加购物车成功") }
                }

                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    OkHttpWrapper.toastError(activityHandler?.getActivity(), e)
                }
            })
    }

    fun fetchDataByPlatform() {
        if (isLastPage) return

        // Every value is sent as a string. For example, the first request after refresh sends
        // mark=0, page_size=15 and page_num=1.
        val params = mapOf(
            "type" to "$pageType",
            "mark" to "$mark",
            "page_size" to "$PAGE_SIZE",
            "page_num" to "$pageIndex"
        )

        RetrofitManager
            .getService(ApiService::class.java)
            .getSiftList(params)
            .subscribe(object : ApiObserver<BaseResponse<ListData<CloudDetailBean>>>(lifecycle) {
                override fun onSuccess(response: BaseResponse<ListData<CloudDetailBean>>) {
                    applyListData(response.data)
                    view?.updateEmptyState(false)
                }

                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    view?.updateEmptyState(true)
                    OkHttpWrapper.toastError(activityHandler?.getActivity(), e)
                }
            })
    }

    private fun applyListData(data: ListData<CloudDetailBean>?) {
        mark = data?.mark ?: 0
        // isRefresh is computed before pageIndex is incremented below, so the first page replaces
        // the list and later pages are appended.
        data?.let { view?.updateListData(it.list, pageIndex == 1) }

        // This runs before the increment, so the pageIndex == 1 check inside still sees the first
        // page.
        scrollToChildId(data)
        // 是否不够一页
        val size = data?.list?.size ?: 0
        // With 15 items, pageIndex goes from 1 to 2 and load more stays on. With 9 items, paging
        // stops. A final page that is exactly full needs one more request, returning fewer items,
        // before paging stops.
        if (size >= PAGE_SIZE) {
            isLastPage = false
            pageIndex++
            view?.finishLoadMore(true)
        } else {
            // 当前页不足一页,禁止加载更多
            view?.finishLoadMore(false)
            isLastPage = true
        }
    }

    // 定位到 childId 所在位置
    private fun scrollToChildId(data: ListData<CloudDetailBean>?) {
        val targetId = childId ?: return
        if (targetId == -1) return
        // 仅在第一页时滚动到 targetId 所在位置，找不到则滚动到开头
        if (pageIndex == 1) {

            // A null list or a missing id both give position 0.
            val pos = data?.list
                ?.indexOfFirst { it.id == targetId }
                ?.takeIf { it >= 0 } ?: 0

            view?.scrollExactlyPos(pos)
        }
    }


    companion object {
        /**
         * PAGE_SIZE is both the requested page size and the threshold for deciding that a page is
         * the last one.
         */
        const val PAGE_SIZE = 15
    }


}
