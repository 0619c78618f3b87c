/*
 * Runs the home screen by firing independent Retrofit requests and handing each result to the
 * attached view. Every view call is null-safe, so a response that arrives with no view attached is
 * dropped. Store info and shop status also write shared state: the UserSession store, the
 * VipContext state and the top-level miniProgramId and qrcodeImg. Loading is shown only when a
 * caller asks for it, and it is hidden in both onFail and onComplete.
 */
package com.dalnefen.talrovex.ui.home

import android.content.Intent
import android.text.TextUtils
import com.talrovex.commonlib.bean.StoreInfoBean
import com.talrovex.commonlib.session.UserSession
import com.talrovex.commonlib.utils.RetryWithDelay
import com.talrovex.commonlib.utils.miniProgramId
import com.talrovex.commonlib.utils.qrcodeImg
import com.talrovex.commonlib.vip.NormalState
import com.talrovex.commonlib.vip.VipContext
import com.talrovex.commonlib.vip.VipUserState
import com.dalnefen.talrovex.api.ApiService
import com.dalnefen.talrovex.api.OrderApiService
import com.dalnefen.talrovex.models.HomeOrderListBean
import com.dalnefen.talrovex.models.HomeUnPayCount
import com.dalnefen.talrovex.models.ShopSettingBean
import com.selmerix.core.arch.BasePresenter
import com.selmerix.http.RetrofitManager
import com.selmerix.http.arch.ApiObserver
import com.selmerix.http.bean.BaseResponse
import com.selmerix.http.bean.ListData

class HomePresenter : BasePresenter<IHomeContact.IHomeView>(), IHomeContact.IHomePresenter {

    /**
     * Returns true for any intent, including null, because the presenter reads nothing from it.
     */
    override fun initData(intent: Intent?): Boolean {
        return true
    }

    fun fetchStoreInfo() {
        // retryWhen resubscribes under RetryWithDelay, so onFail only runs after that policy gives
        // up.
        RetrofitManager.getService(ApiService::class.java)
            .storeInfo
            .retryWhen(RetryWithDelay(2))
            .subscribe(object : ApiObserver<BaseResponse<StoreInfoBean>>(lifecycle) {
                override fun onSuccess(o: BaseResponse<StoreInfoBean>) {
                    onStoreInfo(o)
                }

                private fun onStoreInfo(baseResponse: BaseResponse<StoreInfoBean>) {
                    // The store goes into UserSession before the view updates, so anything the
                    // view reads from the session is already current.
                    UserSession.setStore(baseResponse.data)
                    view?.updateStoreInfo(baseResponse.data)
                }

                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    // A null store tells the view that the request failed.
                    view?.updateStoreInfo(null)
                }
            })
    }

    /**
     * The loading indicator is optional, so a silent refresh can pass false.
     */
    fun fetchHomeOrderList(isNedLoading: Boolean = true) {
        if (isNedLoading) {
            view?.showLoading()
        }
        RetrofitManager.getService(ApiService::class.java)
            .homeOrderList
            .subscribe(object : ApiObserver<BaseResponse<ListData<HomeOrderListBean>>>(lifecycle) {
                override fun onSuccess(data: BaseResponse<ListData<HomeOrderListBean>>) {
                    onHomeOrderList(data)
                }

                private fun onHomeOrderList(baseResponse: BaseResponse<ListData<HomeOrderListBean>>) {
                    // The list is null when the response has no data, the same value sent on
                    // failure.
                    view?.updateHomeOrderListData(baseResponse.data?.list)
                }

                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    view?.updateHomeOrderListData(null)
                    view?.hideLoading()
                }

                // Success relies on onComplete to hide the loading indicator, because onSuccess
                // never hides it.
                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                }
            })
    }

    fun getOrderTabCount() {
        RetrofitManager.getService(OrderApiService::class.java)
            .getOrderTabCount()
            .subscribe(object : ApiObserver<BaseResponse<HomeUnPayCount>>(lifecycle) {
                override fun onSuccess(o: BaseResponse<HomeUnPayCount>) {
                    onTabCount(o)
                }

                fun onTabCount(response: BaseResponse<HomeUnPayCount>) {
                    view?.fillTabViewCount(response.data)
                }
            })

    }

    fun checkShopSetting() {
        RetrofitManager.getService(ApiService::class.java)
            .shopSetting
            .subscribe(object : ApiObserver<BaseResponse<ShopSettingBean>>(lifecycle) {
                override fun onSuccess(o: BaseResponse<ShopSettingBean>) {
                    onShopSetting(o)
                }

                fun onShopSetting(response: BaseResponse<ShopSettingBean>) {
                    view?.checkShopSetting(response.data)
                }
            })
    }

    fun activeCodeValid() {
        RetrofitManager.getService(ApiService::class.java)
            .getActiveCodeStatus()
            .subscribe(object : ApiObserver<BaseResponse<Int>>(lifecycle) {
                override fun onSuccess(o: BaseResponse<Int>) {
                    onActiveCodeValid(o)
                }

                fun onActiveCodeValid(response: BaseResponse<Int>) {
                    // Only a status of exactly 1 passes true; for example, 0 or null both give
                    // false.
                    view?.checkGoodsUp(response.data != null && response.data == 1)
                }
            })
    }


    /**
     * Unlike fetchHomeOrderList, the loading indicator is off by default here.
     */
    fun checkGoodsUpState(isNedLoading: Boolean = false) {
        if (isNedLoading) {
            view?.showLoading()
        }
        RetrofitManager.getService(ApiService::class.java)
            .shopStatus
            .retryWhen(RetryWithDelay(3))
            .subscribe(object : ApiObserver<BaseResponse<ShopSettingBean>>(lifecycle) {
                override fun onSuccess(o: BaseResponse<ShopSettingBean>) {
                    // The cast lets the handler treat data as possibly null.
                    onGoodsUpState(o as BaseResponse<ShopSettingBean?>)

                }

                private fun onGoodsUpState(baseResponse: BaseResponse<ShopSettingBean?>) {

                    // A null data or status fails this check, so the shop counts as not activated
                    // and VipContext falls back to NormalState.
                    if (baseResponse.data?.status?.isActivated == true) {
                        view?.setActiveCodeValid(baseResponse.data, true)
                        VipContext.getInstance().setState(VipUserState())
                    } else {
                        view?.setActiveCodeValid(baseResponse.data, false)
                        VipContext.getInstance().setState(NormalState())
                    }
                    // Empty or null fields leave the earlier global values in place.
                    if (!TextUtils.isEmpty(baseResponse.data?.wechat_qr_code)) {
                        miniProgramId = baseResponse.data?.wechat_qr_code
                    }
                    if (!TextUtils.isEmpty(baseResponse.data?.wechat_no)) {
                        qrcodeImg = baseResponse.data?.wechat_no
                    }
                }

                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    // On failure the state is reset to NormalState and the view is told the code
                    // is inactive, with no bean.
                    VipContext.getInstance().setState(NormalState())
                    view?.setActiveCodeValid(null, false)
                    view?.hideLoading()
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                }
            })
    }
}
