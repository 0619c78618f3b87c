package com.talrovex.ordermodule.api

import com.talrovex.ordermodule.model.LogisticsBean
import com.talrovex.ordermodule.model.ReasonsBean
import com.talrovex.ordermodule.model.aftersale.AfterSaleBean
import com.talrovex.ordermodule.model.aftersale.AfterSaleDetailBean
import com.selmerix.http.bean.BaseResponse
import com.selmerix.http.bean.ListData
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 售后Api
 *
 */
interface AfterSaleApi {

    /**
     * 申请售后
     */
    @POST("/api/app/after-sales")
    fun applyAfterSale(@Body body: RequestBody): Observable<BaseResponse<Any>>

    /**
     * 售后原因列表
     */
    @GET("/api/app/order-reasons/after-sale")
    fun getAfterSaleReasonList(): Observable<BaseResponse<ListData<ReasonsBean>>>

    /**
     * 查询物流渠道
     */
    @GET("/api/app/logistic/shipper")
    fun expressShipper(@Query("logistic_code")logistic_code:String?): Observable<BaseResponse<LogisticsBean>>

    /**
     * 售后列表
     */
    @GET("/api/app/after-sales")
    fun getAfterSaleDataList(@Query("page_num")page_num:Int): Observable<BaseResponse<AfterSaleBean>>

    /**
     * 售后单号查询详情
     */
    @GET("/api/app/after-sales/{after_sale_no}")
    fun getAfterSaleDetail(@Path("after_sale_no")after_sale_no:String?): Observable<BaseResponse<AfterSaleDetailBean>>
}
