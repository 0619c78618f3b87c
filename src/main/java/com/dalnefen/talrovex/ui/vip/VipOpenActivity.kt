/*
 * Shows a dialog and has no page content of its own: the renewal dialog when the renewal extra is
 * 1, otherwise the activation-code dialog, whose callback sends the code to the server. On success
 * it tells VipContext to refresh the VIP state and closes; on failure it shows the error as a
 * toast.
 */
package com.dalnefen.talrovex.ui.vip

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalnefen.talrovex.api.ApiService
import com.dalnefen.talrovex.utils.showRenewalDialogFragment
import com.dalnefen.talrovex.utils.showVipOpenDialogFragment
import com.selmerix.http.OkHttpWrapper
import com.selmerix.http.RetrofitManager
import com.selmerix.http.arch.ApiObserver
import com.selmerix.http.bean.BaseResponse
import com.talrovex.commonlib.interf.Callback
import com.talrovex.commonlib.utils.toRequestBody
import com.talrovex.commonlib.vip.VipContext
import org.json.JSONObject

/**
 * VIP 开通页：renewal 为 0 时输入激活码开通，为 1 时联系客服续费。
 */
@Route(path = "/vip/open/path")
class VipOpenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra counts as 0, so a launch without it asks for a code.
        val dialog = if (intent.getIntExtra("renewal", 0) == 1) {
            showRenewalDialogFragment(this, supportFragmentManager)
        } else {
            // The lambda is wrapped in the Callback interface that the helper expects, and each
            // code entered is passed to activate.
            showVipOpenDialogFragment(this, supportFragmentManager, Callback<String?> { code -> activate(code) })
        }
        // The page holds nothing but its dialog, so it closes with it.
        dialog?.setDismissListener { finish() }
    }

    /* 激活码开通：成功后由各页面重新向后台查询 VIP 状态 */
    private fun activate(code: String?) {
        // Sends {"code": code} as the body; a null code leaves the body as {}, because
        // JSONObject.put with a null value removes the key.
        RetrofitManager.getService(ApiService::class.java)
                .activateCode(JSONObject().put("code", code).toRequestBody())
                .subscribe(object : ApiObserver<BaseResponse<Any>>(lifecycle) {
                    override fun onSuccess(response: BaseResponse<Any>) {
                        VipContext.getInstance().notifyVipState()
                        finish()
                    }

                    override fun onFail(e: Throwable?) {
                        super.onFail(e)
                        // Runs the base failure handling first, then shows the error as a toast
                        // over this activity.
                        OkHttpWrapper.toastError(this@VipOpenActivity, e)
                    }
                })
    }
}
