/*
 * Declares the Retrofit calls that list, read, add, edit and delete addresses, choose the default
 * one, and parse free text into an address. Each call returns an RxJava Observable of a
 * BaseResponse that makes its request when subscribed. The paths have no leading slash, so
 * Retrofit resolves them against the base URL's own path.
 */
package com.talrovex.address.api

import com.talrovex.commonlib.bean.AddressBean
import com.selmerix.http.bean.BaseResponse
import com.selmerix.http.bean.ListData
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The signed-in user's address book.
 */
interface AddressApi {

    @GET("api/app/addresses")
    fun getAddressList(): Observable<BaseResponse<ListData<AddressBean>>>

    @GET("api/app/addresses/{id}")
    fun getAddressDetail(@Path("id") id: Int): Observable<BaseResponse<AddressBean>>

    /**
     * The backend parses free text ("name phone province city area street addr") into an address.
     */
    @GET("api/app/addresses/smart")
    fun getSmartAddress(@Query("address") address: String?): Observable<BaseResponse<AddressBean>>

    @POST("api/app/addresses")
    fun addAddress(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @PUT("api/app/addresses")
    fun editAddress(@Body body: RequestBody): Observable<BaseResponse<AddressBean>>

    /**
     * Unlike deleteAddress, which puts the id in the path, this call sends the address to make
     * default in the request body, and the caller builds that body.
     */
    @PATCH("api/app/addresses/default")
    fun setDefaultAddress(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @DELETE("api/app/addresses/{id}")
    fun deleteAddress(@Path("id") id: Int): Observable<BaseResponse<Any>>
}
