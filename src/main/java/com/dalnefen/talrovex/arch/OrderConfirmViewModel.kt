/*
 * Builds JSON request bodies for creating and dispatching orders and passes them to mService. Each
 * method returns the service's observable with one change: on subscription, the disposable is
 * handed to add, so the base view model can track it.
 */
package com.dalnefen.talrovex.arch

import android.app.Application
import com.talrovex.commonlib.utils.toRequestBody
import com.dalnefen.talrovex.api.OrderApiService
import com.dalnefen.talrovex.models.OrderConfirmBean
import com.selmerix.http.arch.BaseViewModel
import com.selmerix.http.bean.BaseResponse
import io.reactivex.Observable
import org.json.JSONArray
import org.json.JSONObject

/**
 * 订单确认ViewModel
 */
class OrderConfirmViewModel(application: Application) : BaseViewModel<OrderApiService>(application) {

    /**
     * 生成订单
     * [addressId] 地址id
     * [array] 购买信息
     */
    fun submitOrder(addressId: Int?, array: JSONArray): Observable<BaseResponse<OrderConfirmBean>> {
        // The body is {"address_id": addressId, "sku_list": array}. When addressId is null,
        // org.json's put drops the key, so "address_id" is left out of the body.
        val jsonObject = JSONObject()
                .put("address_id", addressId)
                .put("sku_list", array)
        return mService.submitOrders(jsonObject.toRequestBody())
                .doOnSubscribe { add(it) }
    }

    /**
     * 下单
     * [orderNo] 订单号
     */
    fun dispatchOrder(orderNo: String?): Observable<BaseResponse<OrderConfirmBean>> {
        // The body is always {"target": 2}, and orderNo is passed to the service as a separate
        // argument.
        val jsonObject = JSONObject().put("target", 2)
        return mService.dispatchOrder(orderNo, jsonObject.toRequestBody())
                .doOnSubscribe { add(it) }
    }

}
