/*
 * Uploads local image files with one request each and reports every stored file through
 * UpLoadResultListener. The single-path entry wraps its path in a one-element list and reuses the
 * batch method, so a lone upload is reported with index 0. Each file becomes a multipart part
 * named file and is sent through the Retrofit service UploadApi. Success hands the response data's
 * url and name to the listener, and failure shows an error toast.
 */
package com.talrovex.commonlib.compress

import android.content.Context
import com.talrovex.commonlib.interf.UpLoadResultListener
import com.selmerix.http.OkHttpWrapper
import com.selmerix.http.RetrofitManager
import com.selmerix.http.arch.ApiObserver
import com.selmerix.http.bean.BaseResponse
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import java.io.File

/**
 * Uploads pictures to the backend's file store; each stored file is reported to the listener with
 * its url, its stored name and its index in the batch.
 */
object OssUploader {

    fun ossUploadDecryptionSingle(context: Context, path: String, listener: UpLoadResultListener) {
        ossUploadDecryptionMulti(context, listOf(path), listener)
    }

    fun ossUploadDecryptionMulti(context: Context, paths: List<String>, listener: UpLoadResultListener) {
        // Each path gets its own request, started in list order, and nothing here waits for one to
        // finish before the next starts. The listener therefore gets the index to place each
        // result, and a file that fails is never reported to it.
        paths.forEachIndexed { index, path ->
            val file = File(path)
            val part = MultipartBody.Part.createFormData("file", file.name,
                    RequestBody.create(MediaType.parse("image/*"), file))
            RetrofitManager.getService(UploadApi::class.java).upload(part)
                    .subscribe(object : ApiObserver<BaseResponse<UploadBean>>() {
                        override fun onSuccess(response: BaseResponse<UploadBean>) {
                            listener.onUploadFile(response.data.url, response.data.name, index)
                        }

                        override fun onFail(e: Throwable?) {
                            super.onFail(e)
                            OkHttpWrapper.toastError(context, e)
                        }
                    })
        }
    }

    class UploadBean(val name: String?, val url: String?)

    interface UploadApi {
        @Multipart
        @POST("api/app/upload")
        fun upload(@Part file: MultipartBody.Part): Observable<BaseResponse<UploadBean>>
    }
}
