package com.talrovex.ordermodule.api

import com.talrovex.ordermodule.model.OrderAllBean
import com.talrovex.ordermodule.model.OrderPatchBean
import com.talrovex.ordermodule.model.OrderTabCount
import com.talrovex.ordermodule.model.ReasonsBean
import com.talrovex.ordermodule.model.aftersale.AfterSaleBean
import com.talrovex.ordermodule.model.detail.DetailInfoBean
import com.selmerix.http.bean.BaseResponse
import com.selmerix.http.bean.ListData
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * 订单Api
 */
interface OrderService {

    /**
     * 各状态订单数量
     */
    @GET("/api/app/orders/count")
    fun getOrderTabCount(): Observable<BaseResponse<OrderTabCount>>

    /**
     * 订单列表: status, page_num, host_side
     */
    @GET("/api/app/orders")
    fun getOrderList(@QueryMap params: Map<String, Int>): Observable<BaseResponse<OrderAllBean>>

    /**
     * 搜索订单: page_num, keywords
     */
    @GET("/api/app/orders/search")
    fun searchOrders(@QueryMap map: Map<String, String?>): Observable<BaseResponse<OrderAllBean>>

    /**
     * 搜索售后单: page_num, keywords
     */
    @GET("/api/app/after-sales/search")
    fun searchAfterSaleOrders(@QueryMap options: Map<String, String?>): Observable<BaseResponse<AfterSaleBean>>

    /**
     * 订单详情
     */
    @GET("/api/app/orders/{order_no}")
    fun getOrderDetail(@Path("order_no") orderNo: String?): Observable<BaseResponse<DetailInfoBean>>

    /**
     * 下单
     */
    @PATCH("/api/app/orders/{order_no}/dispatch")
    fun patchOrder(@Path("order_no") orderNo: String?, @Body body: RequestBody): Observable<BaseResponse<OrderPatchBean>>

    /**
     * 关闭原因列表
     */
    @GET("/api/app/order-reasons/close")
    fun getCloseReasons(): Observable<BaseResponse<ListData<ReasonsBean>>>

    /**
     * 关闭订单子项
     */
    @PATCH("/api/app/order-items/{order_item_no}/close")
    fun closeOrderItem(@Path("order_item_no") orderItemNo: String?, @Body body: RequestBody): Observable<BaseResponse<Any>>

    /**
     * 发货
     */
    @POST("/api/app/orders/{order_no}/ship")
    fun shipOrder(@Path("order_no") orderNo: String?, @Body body: RequestBody): Observable<BaseResponse<Any>>
}
