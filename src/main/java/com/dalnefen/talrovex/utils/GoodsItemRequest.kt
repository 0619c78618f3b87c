/*
 * Top-level helpers that each send one edit of a goods item to ApiService2, bind the observer to
 * the lifecycle obtained from the given Context and report failures with OkHttpWrapper.toastError.
 * Results reach the caller only through the optional Callback, which is invoked only on success.
 */
package com.dalnefen.talrovex.utils

import android.content.Context
import com.talrovex.commonlib.interf.Callback
import com.talrovex.commonlib.utils.toRequestBody
import com.dalnefen.talrovex.api.ApiService2
import com.selmerix.core.support.LifecycleHelper
import com.selmerix.http.OkHttpWrapper
import com.selmerix.http.RetrofitManager
import com.selmerix.http.arch.ApiObserver
import com.selmerix.http.bean.BaseResponse
import com.selmerix.util.ToastUtils
import org.json.JSONObject

/** 修改备注 */
fun changeRemarkGoodsItemRequest(context: Context, id: Int?, remark: String?, callBack: Callback<String?>? = null) {
    // On success the server's message is toasted, and the callback receives the remark that was
    // sent rather than a value read from the response.
    RetrofitManager.getService(ApiService2::class.java)
            .changeRemark(id, JSONObject().put("remark", remark).toRequestBody())
            .subscribe(object : ApiObserver<BaseResponse<Any>>(LifecycleHelper.getContextLifecycle(context)) {

                override fun onSuccess(response: BaseResponse<Any>) {
                    ToastUtils.makeShort(context, response.message)
                    callBack?.onCall(remark)
                }

                override fun onFail(throwable: Throwable?) {
                    super.onFail(throwable)
                    OkHttpWrapper.toastError(context, throwable)
                }
            })
}

/** 删除商品项 */
fun deleteGoodsItemRequest(context: Context, id: Int?, callBack: Callback<Boolean>? = null) {
    // The callback only ever receives true, and it is not called on failure, so callers learn of
    // errors only through the toast.
    RetrofitManager.getService(ApiService2::class.java)
            .deleteGoodsItem(id)
            .subscribe(object : ApiObserver<BaseResponse<Any>>(LifecycleHelper.getContextLifecycle(context)) {

                override fun onSuccess(response: BaseResponse<Any>) {
                    callBack?.onCall(true)
                }

                override fun onFail(throwable: Throwable?) {
                    super.onFail(throwable)
                    OkHttpWrapper.toastError(context, throwable)
                }
            })
}
