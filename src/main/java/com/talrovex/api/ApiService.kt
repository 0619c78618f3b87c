/*
 * Declares the Retrofit calls behind the cloud live-shelf screens and the user's own shelf: brand
 * and live lists, pushing to the shop, goods detail and search, the cart, recommendations, and
 * removal from the shelf. Paths start with a slash, so Retrofit resolves them from the base URL's
 * host and drops any path the base URL carries. List endpoints take their filters and paging as
 * query maps.
 */
package com.talrovex.api

import com.talrovex.models.BrandBean
import com.talrovex.models.CloudDetailBean
import com.talrovex.models.CloudLiveBean
import com.talrovex.models.ListBean
import com.talrovex.models.MineLiveBean
import com.talrovex.models.ShopCartNumBean
import com.selmerix.http.bean.BaseResponse
import com.selmerix.http.bean.ListData
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * 云货盘、我的货盘 Api
 */
interface ApiService {

    /**
     * 品牌平台列表
     */
    @GET("/api/app/brands")
    fun getBrandList(): Observable<BaseResponse<List<BrandBean>>>

    /**
     * 云仓直播列表(platform, status, category_id, 分页; 搜索时带 keyword)
     */
    @GET("/api/app/lives")
    fun fetchLiveList(@QueryMap map: Map<String, String>): Observable<BaseResponse<CloudLiveBean>>

    /**
     * 上架到店铺
     */
    @POST("/api/app/lives/push")
    fun pushGoods(@Body body: RequestBody): Observable<BaseResponse<String>>

    /**
     * This is the same request as pushGoods: both post the caller's body to one push endpoint.
     */
    @POST("/api/app/lives/push")
    fun pushLive(@Body body: RequestBody): Observable<BaseResponse<String>>

    @GET("/api/app/lives/{id}")
    fun goodsDetail(@Path("id") id: String?): Observable<BaseResponse<ListBean>>

    /**
     * The live id goes in the path and the filters go in the map. Retrofit rejects a query map
     * that holds a null value, so absent keys have to be left out rather than mapped to null.
     */
    @GET("/api/app/lives/{id}/commodities")
    fun goodsList(@Path("id") id: String?, @QueryMap map: Map<String, String?>): Observable<BaseResponse<ListData<CloudDetailBean>>>

    @GET("/api/app/commodities/search")
    fun searchGoods(@QueryMap map: Map<String, String?>): Observable<BaseResponse<ListData<CloudDetailBean>>>

    /**
     * 购物车数量
     */
    @GET("/api/app/shop-cart/num")
    fun shopCartNum(): Observable<BaseResponse<ShopCartNumBean>>

    @POST("/api/app/shop-cart")
    fun addToCart(@Body body: RequestBody): Observable<BaseResponse<Any>>

    /**
     * This is the same request as addToCart, posting the body to the shop-cart endpoint.
     */
    @POST("/api/app/shop-cart")
    fun addShopCart(@Body body: RequestBody): Observable<BaseResponse<Any>>

    /**
     * 精选推荐
     */
    @POST("/api/app/commodities/recommend")
    fun recommend(@Body body: RequestBody): Observable<BaseResponse<String>>

    /**
     * The recommendation is removed by commodity id in the path, while recommend takes its data in
     * the body.
     */
    @DELETE("/api/app/commodities/{id}/recommend")
    fun cancelRecommend(@Path("id") id: Int?): Observable<BaseResponse<String>>

    @GET("/api/app/commodities/sift")
    fun getSiftList(@QueryMap map: Map<String, String>): Observable<BaseResponse<ListData<CloudDetailBean>>>

    /**
     * 我的货盘
     */
    @GET("/api/app/shop/lives/recommend")
    fun getLiveInfo(): Observable<BaseResponse<MineLiveBean>>

    @GET("/api/app/shop/lives")
    fun getGoodsList(@QueryMap map: Map<String, String>): Observable<BaseResponse<ListData<MineLiveBean>>>

    /**
     * 下架
     */
    @DELETE("/api/app/shop/lives/{id}")
    fun cancelSoldOut(@Path("id") id: Int?): Observable<BaseResponse<String>>
}
