/*
 * Fetches the tab data of the user's own shelf, and a code image for a page path and scene
 * returned as text. Retrofit leaves a null path or scene out of the query.
 */
package com.talrovex.api

import com.talrovex.models.MineTabBean
import com.selmerix.http.bean.BaseResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface CloudApiService {

    @GET("/api/app/shop/lives/tab")
    fun getMineGoodsTab(): Observable<BaseResponse<MineTabBean>>

    /**
     * 小程序码, Base64 PNG
     */
    @GET("/api/app/qrcode")
    fun getQrCode(@Query("path") path: String?, @Query("scene") scene: String?): Observable<BaseResponse<String>>
}
