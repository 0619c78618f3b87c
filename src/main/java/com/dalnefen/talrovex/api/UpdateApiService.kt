/*
 * Declares a single Retrofit GET that checks for an app update. It sends version and platform as
 * query parameters and returns an Observable of BaseResponse<UpdateBean>.
 */
package com.dalnefen.talrovex.api

import com.dalnefen.talrovex.models.UpdateBean
import com.selmerix.http.bean.BaseResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface UpdateApiService {

    /**
     * Retrofit leaves the version parameter out of the URL when version is null.
     */
    @GET("/api/app/version/check")
    fun checkUpdate(@Query("version") version: String?,
                    @Query("platform") platform: Int): Observable<BaseResponse<UpdateBean>>

}
