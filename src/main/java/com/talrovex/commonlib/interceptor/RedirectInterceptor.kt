/*
 * Retries a request once with a new Authorization header when the server's JSON envelope carries
 * TOKEN_EXPIRED_CODE. The body is read from a cloned buffer, so the response returned unchanged
 * stays readable downstream. extractData takes a fresh token from the envelope's data field and
 * saves it to UserSession before the retry is built.
 */
package com.talrovex.commonlib.interceptor

import android.text.TextUtils
import com.talrovex.commonlib.session.UserSession
import com.talrovex.commonlib.utils.TOKEN_EXPIRED_CODE
import com.selmerix.util.LogUtils
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

class RedirectInterceptor:Interceptor{

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val responseBody = response.body()

        // read content
        var responseSource = response?.body()?.source()
        // Asking for Int.MAX_VALUE bytes loads the whole body into the source's buffer, so the
        // clone below sees all of it.
        responseSource?.request(Int.MAX_VALUE.toLong())
        val buffer = responseSource?.buffer()
        val mediaType = responseBody?.contentType()
        val charset = mediaType?.charset() ?: Charsets.UTF_8

        val content = buffer?.clone()?.readString(charset)
        // Only the envelope's code triggers the retry; a body that is not JSON never does.
        if(content != null && runCatching { JSONObject(content).optInt("code") }.getOrNull() == TOKEN_EXPIRED_CODE){
            val token = extractData(content)
            // The stored session token is used when data is empty or could not be read as a
            // string.
            val authStr = if(TextUtils.isEmpty(token)){
                UserSession.getToken()
            }else{
                token
            }
            LogUtils.d("retrofit_error", "token expired")
            val finalRequest = request.newBuilder()
                    .removeHeader("Authorization")
                    .addHeader("Authorization",authStr)
                    .build()
            // The first response is closed before the retried call, and only the retry's response
            // is returned.
            response.close()
            return chain.proceed(finalRequest)
        }

        return response
    }

    private fun extractData(content:String):String{
        if(TextUtils.isEmpty(content)) return ""
        try {
            val jsonObj = JSONObject(content)
            // A missing or non-string data value makes the cast throw, and the catch then leads to
            // the empty-string return.
            val token = jsonObj.opt("data") as String
            if(!TextUtils.isEmpty(token)){
                UserSession.setToken(token)
            }
            return token
        }catch (e:Exception){

        }
        return ""
    }
}
