/*
 * Sends a cart line's new quantity to the server and reports the server's confirmed count back to
 * the count view. The loading indicator is shown before the request and hidden when the request
 * fails or completes. The add-or-reduce flag is not used here; it is handed back to the view
 * unchanged so the view knows which way the count moved.
 */
package com.dalnefen.talrovex.widgets.count

import android.content.Intent
import com.talrovex.commonlib.utils.toRequestBody
import com.dalnefen.talrovex.api.ApiService2
import com.dalnefen.talrovex.models.SkuCountBean
import com.selmerix.core.arch.BasePresenter
import com.selmerix.http.OkHttpWrapper
import com.selmerix.http.RetrofitManager
import com.selmerix.http.arch.ApiObserver
import com.selmerix.http.bean.BaseResponse
import org.json.JSONObject

class CountNumPresenter : BasePresenter<ICountContact.ICountView>(), ICountContact.ICountPresenter {
    override fun initData(intent: Intent?): Boolean {
        return true
    }


    /**
     * num is the absolute quantity to store under "sku_num", not a delta; id is passed through
     * even when null.
     */
    fun handleGoodsNum(id: Int?, num: Int,isAdd:Boolean=true) {
        view?.showLoading()
        val body = JSONObject().put("sku_num", num).toRequestBody()
        RetrofitManager.getService(ApiService2::class.java).updateSkuNum(id, body)
                .subscribe(object : ApiObserver<BaseResponse<SkuCountBean>>(lifecycle) {
                    override fun onSuccess(response: BaseResponse<SkuCountBean>) {
                        // The view receives the server's sku_num, which may differ from the
                        // requested num.
                        view?.operateGoodsNum(response.data.sku_num,isAdd)
                    }

                    override fun onFail(e: Throwable?) {
                        super.onFail(e)
                        OkHttpWrapper.toastError(activityHandler?.activity, e)
                        view?.hideLoading()
                    }

                    // A successful call hides the loading indicator only here, since onSuccess
                    // leaves it visible.
                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                })
    }
}
