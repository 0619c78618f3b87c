/*
 * Drives the "mine" screen: it loads the user profile and shop settings, binds or unbinds a WeChat
 * account, and measures or clears local cache files. Network calls go through lifecycle-bound
 * ApiObservers that update UserSession, VipContext or shared top-level properties and then push
 * results to the attached IMineView. Calls that show loading hide it on failure and on completion,
 * not in onSuccess. WeChat binding takes two steps: authorizationWeChat gets the account data from
 * UShare, then bindWeChatRequest sends it to the server. Cache work runs on the RxJava io
 * scheduler, with each task kept in its own Disposable so a repeat call cancels the earlier one
 * and destroy cancels both.
 */
package com.dalnefen.talrovex.ui.mine

import android.content.Intent
import android.text.TextUtils
import com.talrovex.commonlib.AppContext
import com.talrovex.commonlib.bean.User
import com.talrovex.commonlib.session.UserSession
import com.talrovex.commonlib.utils.miniProgramId
import com.talrovex.commonlib.utils.qrcodeImg
import com.talrovex.commonlib.utils.toRequestBody
import com.talrovex.commonlib.vip.NormalState
import com.talrovex.commonlib.vip.VipContext
import com.talrovex.commonlib.vip.VipUserState
import com.bumptech.glide.Glide
import com.quararen.ushare.AuthCallback
import com.quararen.ushare.ULoginBean
import com.quararen.ushare.UShare
import com.umeng.socialize.bean.SHARE_MEDIA
import com.dalnefen.talrovex.api.ApiService
import com.dalnefen.talrovex.api.ShopApiService
import com.dalnefen.talrovex.models.ShopSettingBean
import com.selmerix.core.arch.BasePresenter
import com.selmerix.http.OkHttpWrapper
import com.selmerix.http.RetrofitManager
import com.selmerix.http.arch.ApiObserver
import com.selmerix.http.bean.BaseResponse
import com.selmerix.util.FileUtils
import com.selmerix.util.HandlerUtils
import com.selmerix.util.ToastUtils
import com.selmerix.util.cache.CacheConfig
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.math.BigDecimal
import org.json.JSONObject

class MinePresenter : BasePresenter<IMineContact.IMineView>(), IMineContact.IMinePresenter {



    /**
     * Stores the fetched user in UserSession before handing it to the view, so the session copy is
     * set first; failures fall to ApiObserver's default handling.
     */
    fun getUserInfo() {

        RetrofitManager.getService(ShopApiService::class.java).userInfo()
                .subscribe(object : ApiObserver<BaseResponse<User>>(lifecycle) {
                    override fun onSuccess(t: BaseResponse<User>) {
                        UserSession.setUser(t.data)
                        view?.updateUserInfo(t.data)
                    }
                })
    }

    /**
     * Sets the VIP state from the shop setting's activation flag, and falls back to NormalState
     * when the request fails.
     */
    fun activeCodeValid() {
        view?.showLoading()
        RetrofitManager.getService(ApiService::class.java).shopSetting
                .subscribe(object : ApiObserver<BaseResponse<ShopSettingBean>>(lifecycle) {
                    override fun onSuccess(t: BaseResponse<ShopSettingBean>) {
                        if (t.data?.status?.isActivated == true) {
                            VipContext.getInstance().setState(VipUserState())
                        } else {
                            VipContext.getInstance().setState(NormalState())
                        }
                        // Only non-empty values overwrite the shared properties; an empty or
                        // missing field keeps whatever value was set before.
                        if (!TextUtils.isEmpty(t.data?.wechat_qr_code)) {
                            miniProgramId = t.data?.wechat_qr_code
                        }
                        if (!TextUtils.isEmpty(t.data?.wechat_no)) {
                            qrcodeImg = t.data?.wechat_no
                        }
                    }

                    override fun onFail(e: Throwable?) {
                        super.onFail(e)
                        VipContext.getInstance().setState(NormalState())
                        view?.hideLoading()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                })
    }


    /**
     * On success it clears the cached user's nickname and sends a null name to the view, so the
     * screen shows the account as unbound.
     */
    fun unBindWeChat() {
        view?.showLoading()
        RetrofitManager.getService(ShopApiService::class.java).unbindWeChat()
                .subscribe(object : ApiObserver<BaseResponse<Any>>(lifecycle) {
                    override fun onSuccess(t: BaseResponse<Any>) {
                        UserSession.getUser()?.nickname = null
                        activityHandler?.activity?.let {
                            ToastUtils.makeShort(it, "解绑成功")
                        }
                        view?.updateWeChatName(null)
                    }

                    override fun onFail(e: Throwable?) {
                        super.onFail(e)
                        view?.hideLoading()
                        OkHttpWrapper.toastError(activityHandler?.activity, e)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                })
    }


    /**
     * 微信授权
     */
    fun authorizationWeChat() {
        // Returns before showing loading, so a detached view never gets a loading state that no
        // callback would hide.
        if (!isViewAttached) {
            return
        }
        view?.showLoading()

        // On success the loading indicator stays up; it is hidden later by the bind request's
        // onFail or onComplete.
        UShare.INSTANCE.fetchPlatformInfo(view?.getFinalActivity(), SHARE_MEDIA.WEIXIN, object : AuthCallback {
            override fun onSuccess(bean: ULoginBean?) {
                bindWeChatRequest(bean)
            }

            override fun onFailure(code: Int, message: String?) {
                view?.hideLoading()
                activityHandler?.activity?.let {
                    ToastUtils.makeShort(it, message)
                }
            }
        })
    }

    /**
     * 绑定微信请求
     */
    private fun bindWeChatRequest(bean: ULoginBean?) {
        // With org.json, putting a null value drops the key, so any field missing from the login
        // bean is left out of the request body rather than sent as null.
        RetrofitManager.getService(ShopApiService::class.java).bindWeChat(JSONObject()
                .put("open_id", bean?.openid)
                .put("union_id", bean?.uid)
                .put("nickname", bean?.rawData?.get("name"))
                .put("avatar", bean?.headUrl)
                .put("sex", bean?.rawData?.get("gender")
                ).toRequestBody())
                .subscribe(object : ApiObserver<BaseResponse<Any>>(lifecycle) {
                    // The nickname saved to the session and sent to the view is the same rawData
                    // "name" value that went into the request.
                    override fun onSuccess(t: BaseResponse<Any>) {
                        UserSession.getUser()?.let {
                            it.nickname = bean?.rawData?.get("name")
                        }
                        activityHandler?.activity?.let {
                            ToastUtils.makeShort(it, "绑定成功")
                        }
                        view?.updateWeChatName(bean?.rawData?.get("name"))
                    }

                    override fun onFail(e: Throwable?) {
                        super.onFail(e)
                        view?.hideLoading()
                        OkHttpWrapper.toastError(activityHandler?.activity, e)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                })
    }



    /**
     * Handle of the running size measurement, kept so a new measurement or destroy can cancel it.
     */
    private var cacheSizeDisposable: Disposable? = null
    /**
     * Handle of the running cache clear, cancelled the same way.
     */
    private var clearCacheDisposable: Disposable? = null

    fun calculateCacheSize() {
        // Cancelling any earlier measurement first stops an older result from being posted after a
        // newer one.
        if (cacheSizeDisposable != null && !cacheSizeDisposable!!.isDisposed) {
            cacheSizeDisposable!!.dispose()
        }

        // The single emitted value is only a trigger; observeOn moves accept, and the file walk
        // below, onto the io scheduler.
        cacheSizeDisposable = Observable.just(1)
                .observeOn(Schedulers.io())
                .subscribe(object : Consumer<Any?> {
                    override fun accept(value: Any?) {
                        measureCache(value as Int?)
                    }

                    private fun measureCache(integer: Int?) {
                        // The Runnable is run in place, so the measurement happens on the io
                        // thread that called accept.
                        Runnable {
                            activityHandler?.activity?.let { it ->
                                val size: Long = if (!TextUtils.equals(CacheConfig.cachePath, it.cacheDir.path)) {
                                    FileUtils.size(CacheConfig.cachePath) + FileUtils.size(it.cacheDir.path)
                                } else {
                                    FileUtils.size(CacheConfig.cachePath)
                                }
                                HandlerUtils.post {
                                    view?.updateCacheSize(getFormatSize(size.toDouble()))
                                }
                            }
                        }.run()
                    }
                }, CalculateCacheErrorLogger);
    }


    fun clearCache() {
        if (clearCacheDisposable != null && !clearCacheDisposable!!.isDisposed) {
            clearCacheDisposable!!.dispose()
        }
        clearCacheDisposable = Observable.just(1)
                .observeOn(Schedulers.io())
                .subscribe(object : Consumer<Any?> {
                    override fun accept(value: Any?) {
                        clearCacheFiles(value as Int?)
                    }

                    private fun clearCacheFiles(integer: Int?) {
                        // Glide's clearDiskCache has to run off the main thread, which the io
                        // scheduler provides.
                        Glide.get(AppContext.getContext()).clearDiskCache()
                        FileUtils.delete(File(CacheConfig.cachePath))
                        HandlerUtils.post {
                            view?.clearSuccess()
                        }
                        // Re-measures after the delete so the view shows what is left; this also
                        // cancels any measurement still running.
                        calculateCacheSize()
                    }
                }, ClearCacheErrorLogger)

    }



    /**
     * Converts bytes to megabytes with one decimal, rounding half up; for example 1,100,000 bytes
     * gives 1.049 and shows "1.0M", and 0 bytes shows "0.0M".
     */
    private fun getFormatSize(size: Double): String {
        val d2Size = BigDecimal(size / 1024 / 1024)
        val rst = d2Size.setScale(1, BigDecimal.ROUND_HALF_UP)
        return rst.toPlainString() + "M"
    }




    /**
     * Both cache tasks are cancelled before the base class is destroyed, so neither can post to
     * the view afterwards.
     */
    override fun destroy() {
        if (clearCacheDisposable != null && !clearCacheDisposable!!.isDisposed) {
            clearCacheDisposable!!.dispose()
        }
        if (cacheSizeDisposable != null && !cacheSizeDisposable!!.isDisposed) {
            cacheSizeDisposable!!.dispose()
        }
        super.destroy()
    }

    /**
     * Reads nothing from the intent and always reports success.
     */
    override fun initData(intent: Intent?): Boolean {
        return true
    }

    /**
     * Prints errors of the cache tasks.
     */
    private object ClearCacheErrorLogger : Consumer<Any?> {
        /**
         * Receives the error of the clear task; the cast assumes RxJava hands it a Throwable.
         */
        override fun accept(t: Any?) {
            logError(t as Throwable)
        }

        private fun logError(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Does the same for errors of the size measurement task.
     */
    private object CalculateCacheErrorLogger : Consumer<Any?> {
        override fun accept(t: Any?) {
            logError(t as Throwable)
        }

        private fun logError(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
