/*
 * Declares the Retrofit calls for orders: creating orders from a RequestBody the caller builds,
 * reading the order count, and dispatching one order. Each call returns an RxJava Observable of
 * BaseResponse, and the request is only made when it is subscribed.
 */
package com.dalnefen.talrovex.api

import com.dalnefen.talrovex.models.HomeUnPayCount
import com.dalnefen.talrovex.models.OrderConfirmBean
import com.selmerix.http.bean.BaseResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface OrderApiService {

    @POST("/api/app/orders")
    fun submitOrders(@Body requestBody: RequestBody): Observable<BaseResponse<OrderConfirmBean>>

    @GET("/api/app/orders/count")
    fun getOrderTabCount(): Observable<BaseResponse<HomeUnPayCount>>

    /**
     * Retrofit puts order_no into the path. It rejects a null orderNo by throwing before any
     * request is sent.
     */
    @PATCH("/api/app/orders/{order_no}/dispatch")
    fun dispatchOrder(@Path("order_no") orderNo: String?,
                      @Body requestBody: RequestBody): Observable<BaseResponse<OrderConfirmBean>>

}
