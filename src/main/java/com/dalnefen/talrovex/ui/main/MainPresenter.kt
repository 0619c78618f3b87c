/*
 * Sends the two requests that the main screen starts: a device-info upload and an update check.
 * Each gets its Retrofit service from RetrofitManager and subscribes with an ApiObserver tied to
 * the presenter's lifecycle, so results follow the screen's life. The upload's success body is not
 * used. The update result reaches the view only when the returned bean is not marked as ignored.
 */
package com.dalnefen.talrovex.ui.main

import android.content.Intent
import android.os.Build
import com.talrovex.commonlib.utils.AppPreferences
import com.talrovex.commonlib.utils.toRequestBody
import com.dalnefen.talrovex.api.ApiService
import com.dalnefen.talrovex.api.UpdateApiService
import com.dalnefen.talrovex.models.UpdateBean
import com.selmerix.core.arch.BasePresenter
import com.selmerix.http.RetrofitManager
import com.selmerix.http.arch.ApiObserver
import com.selmerix.http.bean.BaseResponse
import com.selmerix.util.AppUtils
import org.json.JSONObject

class MainPresenter: BasePresenter<IMainContact.IMainView>(), IMainContact.IMainPresenter {
    fun pushDeviceInfo() {
        // The body carries type 2, the stored token from AppPreferences, the device model, the app
        // version name and the OS release.
        val params = JSONObject().put("type", 2)
                .put("code", AppPreferences.getInstance().umengToken)
                .put("device_model", Build.MODEL)
                .put("app_version", AppUtils.getVersionName(activityHandler?.context))
                .put("system_version", Build.VERSION.RELEASE)

        val service = RetrofitManager.getService(ApiService::class.java)
        service.uploadDeviceInfo(params.toRequestBody())
                .subscribe(object : ApiObserver<BaseResponse<Any>>(lifecycle){
                    override fun onSuccess(resp: BaseResponse<Any>){

                    }
                })
    }

    fun checkUpdate() {
        val updateApiService = RetrofitManager.getService(UpdateApiService::class.java)
        // Asks with the installed version name and 1.
        updateApiService.checkUpdate(AppUtils.getVersionName(activityHandler?.context), 1)
                .subscribe(object : ApiObserver<BaseResponse<UpdateBean>>(lifecycle) {
                    override fun onSuccess(response: BaseResponse<UpdateBean>) {
                        val bean: UpdateBean = response.data
                        //已经忽略当前版本更新
                        if (!bean.isIgnore) {
                            view?.showUpdateDialog(response.data)
                        }
                    }
                })
    }

    /**
     * Returns true for any intent, including null.
     */
    override fun initData(intent: Intent?): Boolean {
        return true
    }
}
