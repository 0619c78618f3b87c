/*
 * Exposes two CloudApiService requests as Observables, the goods tab count and a QR code for a
 * path and scene, and each one registers its subscription through add.
 */
package com.talrovex.arch

import android.app.Application
import com.talrovex.api.CloudApiService
import com.talrovex.models.MineTabBean
import com.selmerix.http.arch.BaseViewModel
import com.selmerix.http.bean.BaseResponse
import io.reactivex.Observable

class MineGoodsViewModel(application: Application) : BaseViewModel<CloudApiService>(application) {

    fun getMineGoodsTabCount(): Observable<BaseResponse<MineTabBean>> {
        // Registration happens when something subscribes, not when the Observable is built.
        return mService.getMineGoodsTab().doOnSubscribe { disposable -> add(disposable) }
    }

    fun getQrCode(path: String?, scene: String?): Observable<BaseResponse<String>> {
        return mService.getQrCode(path, scene).doOnSubscribe { disposable -> add(disposable) }
    }
}
