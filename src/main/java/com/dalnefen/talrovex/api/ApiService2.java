/*
 * Declares the cart endpoints as Retrofit calls. Each returns a cold Observable that sends its
 * request only when subscribed and sends it again on each new subscription. The leading slash on
 * every path keeps only the host of the base URL. Callers read the default address and load the
 * cart, then change cart items by sku id, passing request bodies they build themselves.
 */
package com.dalnefen.talrovex.api;

import com.dalnefen.talrovex.models.DefaultAddress;
import com.dalnefen.talrovex.models.ShopCartParentModel;
import com.dalnefen.talrovex.models.SkuCountBean;
import com.selmerix.http.bean.BaseResponse;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The shop cart and the default address it is sent to.
 */
public interface ApiService2 {

    @GET("/api/app/addresses/default")
    Observable<BaseResponse<DefaultAddress>> getDefaultAddresss();

    @GET("/api/app/shop-cart")
    Observable<BaseResponse<ShopCartParentModel>> getShopCartList();

    @DELETE("/api/app/shop-cart/expired")
    Observable<BaseResponse<Object>> getClearExpireGoods();

    @POST("/api/app/shop-cart/batch-clear")
    Observable<BaseResponse<Object>> batchClear(@Body RequestBody requestBody);

    /**
     * The sku id is written into the path through its string form; a null id makes Retrofit throw
     * before any request is sent.
     */
    @PATCH("/api/app/shop-cart/{sku_id}")
    Observable<BaseResponse<SkuCountBean>> updateSkuNum(@Path("sku_id") Integer id, @Body RequestBody requestBody);

    @PATCH("/api/app/shop-cart/{sku_id}/remark")
    Observable<BaseResponse<Object>> changeRemark(@Path("sku_id") Integer id, @Body RequestBody requestBody);

    @DELETE("/api/app/shop-cart/{sku_id}")
    Observable<BaseResponse<Object>> deleteGoodsItem(@Path("sku_id") Integer id);
}
