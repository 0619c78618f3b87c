/*
 * Drives phone login: sendCode requests an SMS code, then login or bindPhone posts the phone with
 * that code, and bindPhone adds WeChat profile fields. Both login calls share one observer that
 * stores the returned token in UserSession before telling the view. Every failure is shown as a
 * toast through the activity's context. Each observer is built with the presenter's lifecycle.
 */
package com.dalnefen.loginmodule.login

import android.content.Intent
import com.dalnefen.loginmodule.api.LoginApi
import com.quararen.ushare.ULoginBean
import com.selmerix.core.arch.BasePresenter
import com.selmerix.http.OkHttpWrapper
import com.selmerix.http.RetrofitManager
import com.selmerix.http.arch.ApiObserver
import com.selmerix.http.bean.BaseResponse
import com.talrovex.commonlib.session.UserSession
import com.talrovex.commonlib.utils.toRequestBody
import org.json.JSONObject

class LoginPresenter : BasePresenter<ILoginContact.ILoginView>(), ILoginContact.ILoginPresenter {

    override fun initData(intent: Intent?): Boolean {
        // Always true, because the presenter reads nothing from the intent.
        return true
    }

    /* 发送验证码 */
    fun sendCode(phone: String) {
        RetrofitManager.getService(LoginApi::class.java)
                .sendCode(JSONObject().put("phone", phone).toRequestBody())
                .subscribe(object : ApiObserver<BaseResponse<Any>>(lifecycle) {
                    override fun onSuccess(response: BaseResponse<Any>) {
                        // view is nullable, so a view that is gone when the reply arrives is
                        // skipped.
                        view?.sendVCodeSuccess()
                    }

                    override fun onFail(e: Throwable?) {
                        super.onFail(e)
                        OkHttpWrapper.toastError(activityHandler?.context, e)
                    }
                })
    }

    /* 手机号登录 */
    fun login(phone: String, code: String) {
        val body = JSONObject().put("phone", phone).put("code", code)
        RetrofitManager.getService(LoginApi::class.java)
                .login(body.toRequestBody())
                .subscribe(loginObserver())
    }

    /* 微信登录后绑定手机号 */
    fun bindPhone(phone: String, code: String, loginBean: ULoginBean?) {
        // A null loginBean, or a rawData without "name" or "gender", gives null values here, and
        // JSONObject.put with null leaves that key out of the body. union_id is taken from
        // loginBean.uid.
        val body = JSONObject().put("phone", phone).put("code", code)
                .put("open_id", loginBean?.openid)
                .put("union_id", loginBean?.uid)
                .put("nickname", loginBean?.rawData?.get("name"))
                .put("avatar", loginBean?.headUrl)
                .put("sex", loginBean?.rawData?.get("gender"))
        RetrofitManager.getService(LoginApi::class.java)
                .bindPhone(body.toRequestBody())
                .subscribe(loginObserver())
    }

    // 保存登录凭证，进入首页
    private fun loginObserver() = object : ApiObserver<BaseResponse<Map<String, String>>>(lifecycle) {
        override fun onSuccess(response: BaseResponse<Map<String, String>>) {
            // If data is absent, setToken receives null and the view is still called.
            UserSession.setToken(response.data?.get("token"))
            view?.loginByPhoneSuccess()
        }

        override fun onFail(e: Throwable?) {
            super.onFail(e)
            OkHttpWrapper.toastError(activityHandler?.context, e)
        }
    }
}
