/*
 * Declares Retrofit calls returning raw bodies: a streamed image download from any full URL, and a
 * GET to a fixed activation-status path.
 */
package com.talrovex.commonlib.share.api

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadApiService {

    @GET
    @Streaming
    fun downloadImg(@Url url: String): Observable<ResponseBody>

    @GET("api/app/activate-code/status")
    fun getActivateCodeStatus(): Observable<ResponseBody>
}
