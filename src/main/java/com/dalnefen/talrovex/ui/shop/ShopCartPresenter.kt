/*
 * Backs the shopping-cart screen: each public method sends one request through ApiService2 and
 * pushes the outcome to the attached view, which may be null, so every view call goes through
 * view?. Observers are bound to the presenter's lifecycle, and the loading, refresh and result
 * calls on the view are made from their onSuccess, onFail and onComplete hooks. fetchShopCardData
 * reloads the list, while clearExpireGoods and batchClear both report through showClearResult,
 * passing true for a batch delete and false for the expired-goods clear.
 */
package com.dalnefen.talrovex.ui.shop

import android.content.Intent
import com.talrovex.commonlib.utils.toRequestBody
import com.dalnefen.talrovex.api.ApiService2
import com.dalnefen.talrovex.models.DefaultAddress
import com.dalnefen.talrovex.models.ShopCartParentModel
import com.dalnefen.talrovex.models.SkuListBean
import com.selmerix.core.arch.BasePresenter
import com.selmerix.http.OkHttpWrapper
import com.selmerix.http.RetrofitManager
import com.selmerix.http.arch.ApiObserver
import com.selmerix.http.bean.BaseResponse
import com.selmerix.util.ToastUtils
import org.json.JSONArray
import org.json.JSONObject

class ShopCartPresenter : BasePresenter<IShopCartContact.IShopCartView>(), IShopCartContact.IShopCartPresenter {

    override fun initData(intent: Intent?): Boolean {
        return true
    }

    /**
     * Only onSuccess is overridden, so no view method is called when the lookup fails; a null data
     * gives updateDefaultAddress a null address.
     */
    fun fetchAddressDefault() {
        RetrofitManager.getService(ApiService2::class.java).defaultAddresss
            .subscribe(object : ApiObserver<BaseResponse<DefaultAddress>>(lifecycle) {

                override fun onSuccess(response: BaseResponse<DefaultAddress>) {
                    view?.updateDefaultAddress(response.data?.address)
                }
            })
    }

    /**
     * With isNedLoading true the current rows are cleared before the request; the default false
     * keeps them until showCartList replaces them.
     */
    fun fetchShopCardData(isNedLoading: Boolean = false) {
        if (isNedLoading)
            view?.clearCartList()

        RetrofitManager.getService(ApiService2::class.java).shopCartList
            .subscribe(object : ApiObserver<BaseResponse<ShopCartParentModel>>(lifecycle) {

                override fun onSuccess(response: BaseResponse<ShopCartParentModel>) {

                    view?.showCartList(response.data.list)
                    view?.finishRefresh(false)

                    // The stock warning appears only when is_overflow equals 1; any other value
                    // shows nothing.
                    toastStockNum(response.data.is_overflow == 1)
                }

                override fun onFail(throwable: Throwable?) {
                    super.onFail(throwable)
                    view?.finishRefresh(true)
                }
            })
    }

    /**
     * Shows a short toast saying that some items have less stock than the quantity added; it is
     * skipped when activityHandler gives no activity.
     */
    private fun toastStockNum(isOverflow: Boolean) {
        if (isOverflow) {
            activityHandler?.activity?.let { ToastUtils.makeShort(it, "部分商品库存数量少于加购数量") }

        }
    }

    fun clearExpireGoods() {
        view?.showLoading()
        RetrofitManager.getService(ApiService2::class.java).clearExpireGoods
            .subscribe(object : ApiObserver<BaseResponse<Any>>(lifecycle) {

                override fun onSuccess(response: BaseResponse<Any>) {
                    view?.showClearResult(false)
                }

                // Loading is hidden here as well as in onComplete, so a failed request also
                // dismisses the indicator.
                override fun onFail(throwable: Throwable?) {
                    super.onFail(throwable)
                    OkHttpWrapper.toastError(activityHandler?.activity, throwable)
                    view?.hideLoading()
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                }
            })
    }

    fun batchClear(batchList: Set<SkuListBean?>) {
        view?.showLoading()
        val list = ArrayList<Int>()
        // A null entry or a null sku_id is sent as 0, and the order follows the set's iteration;
        // for example, ids 12 and 40 plus one null entry give sku_ids [12, 40, 0].
        batchList.forEach { list.add(it?.sku_id ?: 0) }
        val json = JSONObject().put("sku_ids", JSONArray(list))
        RetrofitManager.getService(ApiService2::class.java).batchClear(json.toRequestBody())
            .subscribe(object : ApiObserver<BaseResponse<Any>>(lifecycle) {

                override fun onSuccess(response: BaseResponse<Any>) {
                    view?.showClearResult(true)
                    view?.finishRefresh(false)
                }

                override fun onFail(throwable: Throwable?) {
                    super.onFail(throwable)
                    view?.finishRefresh(false)
                    OkHttpWrapper.toastError(activityHandler?.activity, throwable)
                    view?.hideLoading()
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                }
            })
    }
}
