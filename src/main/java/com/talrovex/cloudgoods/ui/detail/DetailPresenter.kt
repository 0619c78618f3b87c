/*
 * Drives a goods detail screen: it reads the goods id, source, live status and a child id from the
 * launching Intent, then loads a header record and a paged list (or keyword search results) of
 * items and hands the results to the view. Paging state is shared between calls: refresh resets
 * pageIndex and mark, and each successful list load advances them for the next fetchDataByPlatform
 * call. The header load also stores livingId and headBean, which pushAndRecommendRequest later
 * relies on. The other methods send single actions (recommend, cancel recommend, push then
 * recommend, add to cart, cart count) and report each outcome back through the view.
 */
package com.talrovex.cloudgoods.ui.detail

import android.content.Intent
import com.talrovex.api.ApiService
import com.talrovex.commonlib.utils.toRequestBody
import com.talrovex.models.CloudDetailBean
import com.talrovex.models.ListBean
import com.talrovex.models.ShopCartNumBean
import com.selmerix.core.arch.BasePresenter
import com.selmerix.http.OkHttpWrapper
import com.selmerix.http.RetrofitManager
import com.selmerix.http.arch.ApiObserver
import com.selmerix.http.bean.BaseResponse
import com.selmerix.http.bean.ListData
import com.selmerix.util.ToastUtils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject

class DetailPresenter : BasePresenter<IDetailContact.IDetailView>(), IDetailContact.IDetailPresenter {

    private var goodsId: String? = null
    /**
     * Cursor value returned by the server with each page and sent back with the next request;
     * refresh sets it back to 0.
     */
    private var mark = 0
    /**
     * One-based page number; it only moves forward when a full page arrives, so a short page is
     * requested again with the same number.
     */
    private var pageIndex = 1
    /**
     * Stays 0 until fetchTopDetail succeeds, and is then sent as the only entry of live_ids by
     * pushAndRecommendRequest.
     */
    var livingId: Int = 0
    var isShelves: Boolean = false
    var livingStatus: Int = 1
    var childId: Int? = null
    private var from: String = "cloud"
    var headBean: ListBean? = null

    var isSearchState = false
    var keyword: String? = null

    fun isFromMine(): Boolean {
        return "mine" == from
    }

    override fun initData(intent: Intent?): Boolean {
        goodsId = intent?.getStringExtra("id")
        from = intent?.getStringExtra("from") ?: "cloud"
        livingStatus = intent?.getIntExtra("livingStatus", 1) ?: 1
        // With a non-null intent a missing extra gives -1; with a null intent this is null.
        // scrollPos ignores both cases.
        childId = intent?.getIntExtra("childId", -1)
        return true
    }

    /**
     * Pass false to reload only the list and keep the current headBean, livingId and isShelves.
     */
    fun refresh(isNedFetchTop: Boolean = true) {
        pageIndex = 1
        mark = 0
        fetchDataByPlatform()
        if (isNedFetchTop) fetchTopDetail()
    }

    fun getShopCartNumRequest() {
        RetrofitManager.getService(ApiService::class.java)
            .shopCartNum()
            .subscribe(object : ApiObserver<BaseResponse<ShopCartNumBean>>(lifecycle) {
                override fun onSuccess(t: BaseResponse<ShopCartNumBean>) {
                    // If the request fails, the badge is set to 0 instead of keeping a stale
                    // count.
                    view?.setShopCartCount(t.data.total)
                }

                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    view?.setShopCartCount(0)
                }
            })
    }

    /**
     * On success the passed bean is changed in place (is_rcommend = 0) and pos tells the view
     * which row to redraw. On failure progress is hidden in onFail, otherwise in onComplete.
     */
    fun cancelRecommend(bean: CloudDetailBean?,pos: Int) {
        view?.showProgress()
        RetrofitManager.getService(ApiService::class.java)
            .cancelRecommend(bean?.id)
            .subscribe(object : ApiObserver<BaseResponse<String>>(lifecycle) {
                override fun onSuccess(t: BaseResponse<String>) {
                    activityHandler?.activity?.let { ToastUtils.makeShort(it, "取消推荐成功") }
                    bean?.is_rcommend = 0
                    view?.onRecommendChanged(bean,pos)
                }

                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    view?.setFailed(true)

                    view?.hideProgress()
                    OkHttpWrapper.toastError(activityHandler?.activity, e)
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideProgress()
                }
            })
    }

    fun recommendRequest(bean: CloudDetailBean?,pos: Int) {
        view?.showProgress()
        // Sends a body of the form {"commodity_ids":[id]} holding just this one item.
        JSONObject().put("commodity_ids", JSONArray(listOf(bean?.id))).run {
            RetrofitManager.getService(ApiService::class.java)
                .recommend(this.toRequestBody())
                .subscribe(object : ApiObserver<BaseResponse<String>>(lifecycle) {
                    override fun onSuccess(t: BaseResponse<String>) {
                        activityHandler?.activity?.let { ToastUtils.makeShort(it, "推荐成功") }
                        bean?.is_rcommend = 1
                        view?.onRecommendChanged(bean,pos )
                    }

                    override fun onFail(e: Throwable?) {
                        super.onFail(e)
                        view?.setFailed(true)

                        view?.hideProgress()
                        OkHttpWrapper.toastError(activityHandler?.activity, e)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideProgress()
                    }
                })
        }
    }

    /**
     * pushLive is sent first, and recommend is only sent once it emits, through flatMap. If either
     * call fails, onError runs and the bean keeps its old is_rcommend value.
     */
    fun pushAndRecommendRequest(bean: CloudDetailBean?,pos: Int) {
        view?.showProgress()
        val apiService = RetrofitManager.getService(ApiService::class.java)
        JSONObject().put("live_ids", JSONArray().put(livingId)).let {
            apiService.pushLive(it.toRequestBody()).flatMap {
                JSONObject().put("commodity_ids", JSONArray().put(bean?.id)).let {
                    apiService.recommend(it.toRequestBody())
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseResponse<String>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(response: BaseResponse<String>) {
                        activityHandler?.activity?.let { ToastUtils.makeShort(it, "推荐成功") }
                        bean?.is_rcommend = 1
                        view?.onRecommendChanged(bean,pos )
                    }

                    override fun onComplete() {
                        view?.hideProgress()
                    }

                    override fun onError(e: Throwable) {
                        view?.setFailed(true)

                        view?.hideProgress()
                        OkHttpWrapper.toastError(activityHandler?.activity, e)
                    }
                })
        }
    }

    /**
     * Each call adds exactly one unit (sku_num 1) of the chosen SKU to the cart.
     */
    fun addShopCart(bean: CloudDetailBean.SkuBean?) {
        RetrofitManager.getService(ApiService::class.java)
            .addToCart(
                JSONObject()
                    .put("sku_id", bean?.id)
                    .put("sku_num", 1)
                    .toRequestBody()
            )
            .subscribe(object : ApiObserver<BaseResponse<Any>>(lifecycle) {
                override fun onSuccess(t: BaseResponse<Any>) {
                    view?.onAddCartSuccess()
                }

                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    OkHttpWrapper.toastError(activityHandler?.activity, e)
                }
            })
    }

    private fun fetchTopDetail() {
        RetrofitManager.getService(ApiService::class.java)
            .goodsDetail(goodsId)
            .subscribe(object : ApiObserver<BaseResponse<ListBean>>(lifecycle) {
                override fun onSuccess(t: BaseResponse<ListBean>) {
                    // A missing header gives livingId 0 and isShelves false, and headBean becomes
                    // null.
                    livingId = t.data?.id?.toInt() ?: 0
                    isShelves = t.data?.isBeanOn() ?: false
                    headBean = t.data
                    view?.showHead(t.data)
                    view?.setFailed(false)
                }

                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    view?.setFailed(true)
                    OkHttpWrapper.toastError(activityHandler?.activity, e)
                }
            })
    }

    fun fetchDataByPlatform() {
        // List mode scopes results to goodsId, while search mode sends the keyword instead. Both
        // send mark, page_size and page_num, so the first list call sends id, mark "0", page_size
        // "15", page_num "1".
        val params = if (!isSearchState) {
            // 列表
            mapOf(
                "id" to goodsId,
                "mark" to mark.toString(),
                "page_size" to PAGE_SIZE.toString(),
                "page_num" to pageIndex.toString()
            )
        } else {
            //搜索
            mapOf(
                "mark" to mark.toString(),
                "page_size" to PAGE_SIZE.toString(),
                "page_num" to pageIndex.toString(),
                "keyword" to keyword
            )
        }
        view?.showPageLoading()
        RetrofitManager.getService(ApiService::class.java)
            .run {
                if (!isSearchState) goodsList(goodsId, params) else searchGoods(params)
            }
            .subscribe(object : ApiObserver<BaseResponse<ListData<CloudDetailBean>>>(lifecycle) {
                override fun onSuccess(t: BaseResponse<ListData<CloudDetailBean>>) {
                    // handleLoadState runs before setTotal and setFailed(false), so the paging
                    // state is already updated when the view learns that the load succeeded.
                    handleLoadState(t.data)
                    view?.setTotal(t.data.total)
                    view?.setFailed(false)
                }

                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    view?.setFailed(true)
                    OkHttpWrapper.toastError(activityHandler?.activity, e)
                }
            })
    }

    /**
     * For example, page 1 with 15 items replaces the list (showList gets true), pageIndex becomes
     * 2 and hasMore is true. Page 2 with 7 items is appended, pageIndex stays 2 and hasMore is
     * false.
     */
    private fun handleLoadState(data: ListData<CloudDetailBean>?) {
        mark = data?.mark ?: 0
        data?.let {
            view?.showList(data.list, pageIndex == 1)
        }
        // This must run before pageIndex is increased, because scrollPos only acts while pageIndex
        // is still 1.
        scrollPos(data)
        if (data?.list != null && data.list.size >= PAGE_SIZE) {
            pageIndex += 1
            view?.setHasMore(true)
        } else {
            view?.setHasMore(false)
        }
    }

    /**
     * Scrolls only after the first page loads, and only when a real childId was passed. For
     * example, childId 42 at index 3 gives scrollTo(3). If no item matches, the list is still
     * scrolled to 0.
     */
    private fun scrollPos(data: ListData<CloudDetailBean>?) {
        childId ?: return
        if (childId == -1) return

        if (pageIndex != 1) return
        var scrollPos = 0
        data?.list?.let { list ->
            // first item whose id matches childId
            for (index in 0 until list.size) {
                val item = list[index]
                if (item.id == childId) {
                    scrollPos = index
                    break
                }
            }
        }
        view?.scrollTo(scrollPos)
    }

    companion object {
        /**
         * Also used as the threshold for hasMore: a page with fewer than 15 items ends paging.
         */
        const val PAGE_SIZE = 15
    }
}
