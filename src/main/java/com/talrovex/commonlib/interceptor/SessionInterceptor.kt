/*
 * Puts the token from UserSession on each request as its Authorization header before passing the
 * request down the chain.
 */
package com.talrovex.commonlib.interceptor

import android.content.Context
import com.talrovex.commonlib.session.UserSession
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class SessionInterceptor(
        private val context: Context
):Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val finalRequest = addAuthHeader(chain)

        val response = chain.proceed(finalRequest)
        return response
    }

    private fun addAuthHeader(chain: Interceptor.Chain):Request{
        val headerMap = HashMap<String,String>()
        val request = chain.request()
        val urlBuilder = request.url().newBuilder()
        for(entry in headerMap?.entries!!){
            urlBuilder.addQueryParameter(entry.key,entry.value)
        }

        // Removing the header first means an Authorization value set by the caller is replaced
        // rather than sent twice.
        val finalRequest = request.newBuilder()
                .removeHeader("Authorization")
                .addHeader("Authorization",UserSession.getToken())
                .url(urlBuilder.build())
                .build()
        return finalRequest
    }
}
