package com.dalnefen.loginmodule.api

import com.selmerix.http.bean.BaseResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 登录相关接口。登录和绑定手机号返回 {"token","phone"}。
 */
interface LoginApi {

    /** 发送验证码 {"phone"} */
    @POST("/api/app/sms/code")
    fun sendCode(@Body body: RequestBody): Observable<BaseResponse<Any>>

    /** 手机号登录 {"phone","code"} */
    @POST("/api/app/login")
    fun login(@Body body: RequestBody): Observable<BaseResponse<Map<String, String>>>

    /** 微信登录后绑定手机号 {"phone","code","open_id","union_id","nickname","avatar","sex"} */
    @POST("/api/app/login/wechat")
    fun bindPhone(@Body body: RequestBody): Observable<BaseResponse<Map<String, String>>>
}
