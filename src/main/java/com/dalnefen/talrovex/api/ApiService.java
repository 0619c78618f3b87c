/*
 * Declares the app's Retrofit endpoints for the home page, the shop, activation codes, finds and
 * the device upload. Each call returns an Observable of BaseResponse, and no request is sent until
 * that Observable is subscribed.
 */
package com.dalnefen.talrovex.api;

import com.dalnefen.talrovex.models.FindsBean;
import com.dalnefen.talrovex.models.FindsTabBean;
import com.dalnefen.talrovex.models.HomeOrderListBean;
import com.dalnefen.talrovex.models.ShopSettingBean;
import com.selmerix.http.bean.BaseResponse;
import com.selmerix.http.bean.ListData;
import com.talrovex.commonlib.bean.StoreInfoBean;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The app's main service: home dashboard, shop state, finds lists and the device upload.
 * Java getters, since Kotlin callers read them both as properties and as calls.
 */
public interface ApiService {

    @POST("/api/app/devices")
    Observable<BaseResponse<Object>> uploadDeviceInfo(@Body RequestBody body);

    @GET("/api/app/store")
    Observable<BaseResponse<StoreInfoBean>> getStoreInfo();

    @GET("/api/app/orders/home")
    Observable<BaseResponse<ListData<HomeOrderListBean>>> getHomeOrderList();

    /**
     * Settings and status (the next endpoint) are both read into ShopSettingBean.
     */
    @GET("/api/app/shop/setting")
    Observable<BaseResponse<ShopSettingBean>> getShopSetting();

    @GET("/api/app/shop/status")
    Observable<BaseResponse<ShopSettingBean>> getShopStatus();

    @GET("/api/app/activate-code/status")
    Observable<BaseResponse<Integer>> getActiveCodeStatus();

    /**
     * The body is sent as given, so the caller builds its JSON.
     */
    @POST("/api/app/activate-code")
    Observable<BaseResponse<Object>> activateCode(@Body RequestBody body);

    @GET("/api/app/finds/tabs")
    Observable<BaseResponse<ListData<FindsTabBean>>> getFindsTabs();

    /**
     * Each map entry becomes one query parameter, so an empty map sends the request with no query.
     */
    @GET("/api/app/finds")
    Observable<BaseResponse<ListData<FindsBean>>> getFindsList(@QueryMap Map<String, String> param);
}
