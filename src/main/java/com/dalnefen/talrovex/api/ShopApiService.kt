/*
 * Declares the user and store endpoints as Retrofit calls returning Observables, so nothing is
 * sent until a subscriber attaches. The user is read with a plain GET. Binding WeChat is a POST,
 * and unbinding is a DELETE with no body. Every store field is changed by its own PATCH carrying a
 * caller-built RequestBody.
 */
package com.dalnefen.talrovex.api

import com.talrovex.commonlib.bean.User
import com.selmerix.http.bean.BaseResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

/**
 * The signed-in user and the settings of the user's shop.
 */
interface ShopApiService {

    @GET("/api/app/user")
    fun userInfo(): Observable<BaseResponse<User>>

    @POST("/api/app/user/wechat")
    fun bindWeChat(@Body requestBody: RequestBody): Observable<BaseResponse<Any>>

    @DELETE("/api/app/user/wechat")
    fun unbindWeChat(): Observable<BaseResponse<Any>>

    /**
     * Each store update returns a BaseResponse of Any, so callers get the status but no typed
     * data. The body goes out unconverted, with whatever content type the RequestBody carries.
     */
    @PATCH("/api/app/store/raise-price")
    fun updateRaisePrice(@Body requestBody: RequestBody): Observable<BaseResponse<Any>>

    @PATCH("/api/app/store/name")
    fun updateName(@Body requestBody: RequestBody): Observable<BaseResponse<Any>>

    @PATCH("/api/app/store/wechat-no")
    fun updateWechatNo(@Body requestBody: RequestBody): Observable<BaseResponse<Any>>

    @PATCH("/api/app/store/desc")
    fun updateDesc(@Body requestBody: RequestBody): Observable<BaseResponse<Any>>

    @PATCH("/api/app/store/logo")
    fun updateLogo(@Body requestBody: RequestBody): Observable<BaseResponse<Any>>

    @PATCH("/api/app/store/qr-code")
    fun updateQrCode(@Body requestBody: RequestBody): Observable<BaseResponse<Any>>

    @PATCH("/api/app/store/wechat-pay")
    fun updateWechatPay(@Body requestBody: RequestBody): Observable<BaseResponse<Any>>
}
