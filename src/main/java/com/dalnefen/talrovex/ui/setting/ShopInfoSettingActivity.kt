/*
 * Shows the shop's profile and lets the user edit its name, introduction, WeChat number, logo,
 * WeChat QR code, global raise price and quick-pay switch. The screen is first drawn from the
 * store cached in UserSession, then refreshed from the server. Text fields are edited on a shared
 * editor screen opened for a result; onActivityResult reads the returned string and sends it to
 * the matching update request. Images are picked, uploaded through OssUploader, and come back
 * through onUploadFile, where isShopLogoAction decides whether the logo or the QR code is saved.
 * Each successful request also writes the new value into the session store object.
 */
package com.dalnefen.talrovex.ui.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.talrovex.commonlib.bean.StoreInfoBean
import com.talrovex.commonlib.compress.OssUploader
import com.talrovex.commonlib.dialog.AvatarPickDialogHelper
import com.talrovex.commonlib.interf.IDataCallBack
import com.talrovex.commonlib.interf.UpLoadResultListener
import com.talrovex.commonlib.session.UserSession
import com.talrovex.commonlib.utils.getGlobalPrice
import com.talrovex.commonlib.utils.toRequestBody
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalnefen.talrovex.R
import com.dalnefen.talrovex.api.ApiService
import com.dalnefen.talrovex.api.ShopApiService
import com.dalnefen.talrovex.databinding.ActivityShopInfoSettingBinding
import com.dalnefen.talrovex.models.event.HomeRefreshEvent
import com.selmerix.core.arch.BaseBindingActivity
import com.selmerix.dialog.CommonDialogFragment
import com.selmerix.http.OkHttpWrapper
import com.selmerix.http.RetrofitManager
import com.selmerix.http.arch.ApiObserver
import com.selmerix.http.bean.BaseResponse
import com.selmerix.util.LoadingDialog
import com.selmerix.util.ToastUtils
import com.solnevik.imageloader.ImageLoader
import com.solnevik.imageloader.LoaderOptions
import kotlinx.android.synthetic.main.activity_shop_setting.*
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

@Route(path = "/setting/shop/info/path")
class ShopInfoSettingActivity : BaseBindingActivity<ActivityShopInfoSettingBinding>(), UpLoadResultListener {

    /**
     * Request codes passed to the editor screen and matched again in onActivityResult to decide
     * which field the returned text updates.
     */
    companion object {
        const val KEY_REQUEST_NICKNAME = 20
        const val KEY_REQUEST_WECHAT = 21
        const val KEY_REQUEST_SHOP_INTRODUCE = 22
    }

    /**
     * Picks images for both the logo and the QR code. It is fed this activity's create,
     * save-state, permission and activity-result callbacks, so each of those overrides must keep
     * forwarding to it.
     */
    private var avatarPickDialogHelper: AvatarPickDialogHelper? = null

    /**
     * One loading dialog shared by every update request. Each request shows it before sending and
     * hides it in onFail or onComplete.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Set by the picker callback just before an upload starts and read again when the upload
     * returns. It chooses the JSON key, the endpoint, the session setter and the toast text, so it
     * must still hold the value set by the pick that started that upload.
     */
    private var isShopLogoAction: Boolean = true

    override fun requestLayoutId(): Int {
        return R.layout.activity_shop_setting
    }

    override fun checkData(bundle: Bundle?): Boolean {
        return true
    }

    override fun initWidgets(contentView: View?) {
        super.initWidgets(contentView)
        mBinding.setActivity(this)
        // permissionHelper comes from the base activity and lets the picker ask for permissions it
        // needs.
        avatarPickDialogHelper = AvatarPickDialogHelper(this, permissionHelper)
        loadingDialog = LoadingDialog.create(this)
        // Draws the cached store right away, so fields are filled before fetchStoreInfo returns.
        updateViewData(UserSession.getStore())
    }

    override fun setViewData(savedInstanceState: Bundle?) {
        super.setViewData(savedInstanceState)
        avatarPickDialogHelper?.handleCreate(savedInstanceState)
        fetchStoreInfo()
        // Each user toggle sends the new state as 1 for on or 0 for off.
        switch_quick_swc.setOnCheckedChangeListener { _, isChecked -> setPayQuickRequest(if (isChecked) 1 else 0) }
    }

    /**
     * Fills every view from storeInfo. For a null store, each text field falls back to its hint,
     * and the switch is turned off.
     */
    private fun updateViewData(storeInfo: StoreInfoBean?) {
        if (TextUtils.isEmpty(storeInfo?.getName())) {
            profile_shop_name_tv.hint = "微信名的小铺"
        } else {
            profile_shop_name_tv.text = storeInfo?.getName()
        }

        if (TextUtils.isEmpty(storeInfo?.getDesc())) {
            profile_introduce_tv.hint = "欢迎光临我的小铺～"
        } else {
            profile_introduce_tv.text = storeInfo?.getDesc()
        }

        if (TextUtils.isEmpty(storeInfo?.getWechat_no())) {
            profile_wechat_tv.hint = "请设置用于和买家沟通的微信号"
        } else {
            profile_wechat_tv.text = storeInfo?.getWechat_no()
        }

        // A null store or a null isWePayOpen result both leave the switch unchecked.
        switch_quick_swc.isChecked = (storeInfo?.isWePayOpen()) ?: false
        // The raise price is stored in hundredths of the displayed unit, so it is divided by 100
        // here. globalPriceRequest multiplies by 100 on the way out, so saving 5 stores 500.
        profile_price_tv.text = String.format("+%s元", (storeInfo?.getRaise_price()?.div(100)))
        // The QR code and logo use the same options: ic_add is both the placeholder and the
        // drawable setting, and all four corners are rounded by 3.
        ImageLoader.getInstance()
            .with(activityContext)
            .load(storeInfo?.getWechat_qr_code())
            .placeholderRes(R.drawable.ic_add)
            .drawable(R.drawable.ic_add)
            .angle(3f, LoaderOptions.ImageCornerType.ALL)
            .into(shop_qrcode_iv)

        ImageLoader.getInstance()
            .with(activityContext)
            .load(storeInfo?.getLogo())
            .placeholderRes(R.drawable.ic_add)
            .drawable(R.drawable.ic_add)
            .angle(3f, LoaderOptions.ImageCornerType.ALL)
            .into(shop_head_iv)
    }

    /**
     * Picks an image for the logo. The upload result arrives later in onUploadFile, not here.
     */
    fun chooseHead() {
        avatarPickDialogHelper?.showPicChooser(object : IDataCallBack<String> {
            override fun onSuccess(t: String) {
                // Set before the upload starts so that the callback saves the uploaded file as the
                // logo.
                isShopLogoAction = true
                loadingDialog?.show()
                OssUploader.ossUploadDecryptionSingle(activityContext, t, this@ShopInfoSettingActivity)
            }

        }, "小铺头像")
    }

    /**
     * 编辑小铺名称
     * */
    fun editShopName() {
        // The three text edits share one editor route and pass different extras. The edited text
        // must come back in the "setting_info" extra under the request code used here.
        ARouter.getInstance()
            .build("/setting/profile/info/path")
            .withString("topHint", "请输入3-10个汉字，不能包含特殊字符")
            .withString("hint", "请输入店铺名称")
            .withString("text", profile_shop_name_tv.text.toString())
            .withInt("length", 10)
            .withString("title", "修改店铺名称")
            .navigation(activityContext, KEY_REQUEST_NICKNAME)
    }

    /**
     * 编辑小铺介绍
     * */
    fun editShopIntroduce() {
        // Only the introduction editor is opened with isMulti set to true.
        ARouter.getInstance()
            .build("/setting/profile/info/path")
            .withString("topHint", "简单介绍一下你的小铺吧！")
            .withString("hint", "请输入小铺介绍")
            .withString("text", profile_introduce_tv.text.toString())
            .withInt("length", 30)
            .withBoolean("isMulti", true)
            .withString("title", "小铺介绍")
            .navigation(activityContext, KEY_REQUEST_SHOP_INTRODUCE)
    }

    /**
     * 修改微信号
     * */
    fun editWeChatNo() {
        ARouter.getInstance()
            .build("/setting/profile/info/path")
            .withString("hint", "请输入微信号")
            .withString("topHint", "请提供一个方便客户联系到您的微信号")
            .withString("text", profile_wechat_tv.text.toString())
            .withInt("length", 19)
            .withString("title", "修改微信号")
            .navigation(activityContext, KEY_REQUEST_WECHAT)

    }

    /**
     * 选择二维码
     * */
    fun chooseWeChatQrCode() {
        // Same flow as chooseHead, but with the flag cleared so that the upload is saved as the
        // WeChat QR code.
        avatarPickDialogHelper?.showPicChooser(object : IDataCallBack<String> {
            override fun onSuccess(t: String) {
                isShopLogoAction = false
                loadingDialog?.show()
                OssUploader.ossUploadDecryptionSingle(activityContext, t, this@ShopInfoSettingActivity)
            }

        }, "微信二维码")
    }

    /**
     * Opens a centered dialog with a price field, prefilled from the session store through
     * getGlobalPrice. Confirm with an empty field shows a toast and keeps the dialog open.
     * Otherwise the dialog closes and the trimmed text is sent.
     */
    fun addGlobalPrice() {
        val rootView = LayoutInflater.from(activityContext).inflate(R.layout.dialog_global_layout, null)
        val edtPrice = rootView.findViewById<EditText>(R.id.edt_price)
        val storeInfo = UserSession.getStore()
        edtPrice.setText(getGlobalPrice(storeInfo?.getRaise_price()))
        val tmpDialog = CommonDialogFragment.CommonDialogBuilder()
            .setGravity(Gravity.CENTER)
            .setCancelOnTouchOutside(true)
            .build()
        tmpDialog.showWithView(supportFragmentManager, rootView)

        rootView.findViewById<TextView>(R.id.cancel_tv).setOnClickListener { tmpDialog.dismiss() }

        rootView.findViewById<TextView>(R.id.confirm_tv).setOnClickListener {
            val price = edtPrice.text.toString().trim()
            if (TextUtils.isEmpty(price)) {
                ToastUtils.makeShort(activityContext, "请输入全局加入价格")
                return@setOnClickListener
            }
            tmpDialog.dismiss()
            globalPriceRequest(price)
        }
    }

    /**
     * 设置加价
     * */
    private fun globalPriceRequest(price: String) {
        loadingDialog?.show()
        // The entered amount is sent in hundredths; for example, "5" becomes raise_price 500.
        val jsonBody = JSONObject().put("raise_price", price.toInt() * 100)
        RetrofitManager.getService(ShopApiService::class.java)
            .updateRaisePrice(jsonBody.toRequestBody())
            .subscribe(object : ApiObserver<BaseResponse<Any>>(lifecycle) {
                override fun onSuccess(response: BaseResponse<Any>) {
                    ToastUtils.makeShort(activityContext, "加价设置成功")
                    // On success the label shows the text the user typed, not a value read back
                    // from the server.
                    profile_price_tv.text = String.format("+%s元", price)
                    val storeInfo = UserSession.getStore()
                    // Updating the session object keeps the next addGlobalPrice prefill in step
                    // with what was just saved.
                    storeInfo?.setRaise_price(price.toInt() * 100)
                }

                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    profile_price_tv.text = String.format("+%d元", 0)
                    ToastUtils.makeShort(activityContext, e?.message)
                    // Dismissed here and again in onComplete, so the dialog closes whichever way
                    // the request ends.
                    loadingDialog?.dismiss()
                }

                override fun onComplete() {
                    super.onComplete()
                    loadingDialog?.dismiss()
                }
            })

    }

    /**
     * 修改店铺名字
     * */
    private fun changeNameRequest(name: String?) {
        // name comes from the editor result and may be null. org.json's put with a null value
        // removes the key, so the body would then be empty.
        loadingDialog?.show()
        val jsonBody = JSONObject().put("name", name)
        RetrofitManager.getService(ShopApiService::class.java)
            .updateName(jsonBody.toRequestBody())
            .subscribe(object : ApiObserver<BaseResponse<Any>>(lifecycle) {
                override fun onSuccess(response: BaseResponse<Any>) {
                    ToastUtils.makeShort(activityContext, "小铺名称修改成功")
                    // The label and the session store change only after the server accepts the
                    // name.
                    profile_shop_name_tv.text = name
                    val storeInfo = UserSession.getStore()
                    storeInfo?.setName(name)
                }

                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    ToastUtils.makeShort(activityContext, e?.message)
                    loadingDialog?.dismiss()
                }

                override fun onComplete() {
                    super.onComplete()
                    loadingDialog?.dismiss()
                }
            })
    }

    /**
     * 修改微信号
     * */
    private fun changeWeCharNoRequest(weCharNo: String?) {
        // Same request shape as changeNameRequest, using the wechat_no key and the updateWechatNo
        // endpoint.
        loadingDialog?.show()
        val jsonBody = JSONObject().put("wechat_no", weCharNo)
        RetrofitManager.getService(ShopApiService::class.java)
            .updateWechatNo(jsonBody.toRequestBody())
            .subscribe(object : ApiObserver<BaseResponse<Any>>(lifecycle) {
                override fun onSuccess(response: BaseResponse<Any>) {
                    ToastUtils.makeShort(activityContext, "小铺微信设置成功")
                    profile_wechat_tv.text = weCharNo
                    val storeInfo = UserSession.getStore()
                    storeInfo?.setWechat_no(weCharNo)
                }

                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    ToastUtils.makeShort(activityContext, e?.message)
                    loadingDialog?.dismiss()
                }

                override fun onComplete() {
                    super.onComplete()
                    loadingDialog?.dismiss()
                }
            })
    }

    /**
     * 修改小铺介绍
     * */
    private fun changeShopDescRequest(desc: String?) {
        // Same request shape as changeNameRequest, using the desc key and the updateDesc endpoint.
        loadingDialog?.show()
        val jsonBody = JSONObject().put("desc", desc)
        RetrofitManager.getService(ShopApiService::class.java)
            .updateDesc(jsonBody.toRequestBody())
            .subscribe(object : ApiObserver<BaseResponse<Any>>(lifecycle) {
                override fun onSuccess(response: BaseResponse<Any>) {
                    ToastUtils.makeShort(activityContext, "小铺介绍修改成功")
                    profile_introduce_tv.text = desc
                    val storeInfo = UserSession.getStore()
                    storeInfo?.setDesc(desc)
                }

                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    ToastUtils.makeShort(activityContext, e?.message)
                    loadingDialog?.dismiss()
                }

                override fun onComplete() {
                    super.onComplete()
                    loadingDialog?.dismiss()
                }
            })
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        // Lets the picker keep its state across recreation; setViewData hands it back through
        // handleCreate.
        avatarPickDialogHelper?.handleSaveState(outState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        avatarPickDialogHelper?.handlePermissionResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The picker sees every result first, so its own requests are handled before the editor
        // codes below are checked.
        avatarPickDialogHelper?.handleActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, and the field keeps its current value.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                KEY_REQUEST_NICKNAME -> {
                    val settingInfo = data?.getStringExtra("setting_info")
                    changeNameRequest(settingInfo)
                }
                KEY_REQUEST_WECHAT -> {
                    val settingInfo = data?.getStringExtra("setting_info")
                    changeWeCharNoRequest(settingInfo)
                }
                KEY_REQUEST_SHOP_INTRODUCE -> {
                    val settingInfo = data?.getStringExtra("setting_info")
                    changeShopDescRequest(settingInfo)
                }
            }
        }
    }

    override fun onBackPressed() {
        // Tells listeners on the home screen to reload. The event is posted only when the back
        // press goes through this method.
        EventBus.getDefault().post(HomeRefreshEvent())
        super.onBackPressed()

    }

    /**
     * index is not used, because each pick uploads a single file.
     */
    override fun onUploadFile(url: String?, file: String?, index: Int) {
        setShopLogoOrWeChatQrCode(url, file)
    }

    /**
     * 设置店铺logo和微信二维码
     * */
    private fun setShopLogoOrWeChatQrCode(url: String?, filePathName: String?) {
        // The server gets filePathName under "logo" or "qr_code", while url is what is stored in
        // the session and shown on screen.
        val jsonBody = JSONObject()
            .put(if (isShopLogoAction) "logo" else "qr_code", filePathName)
        (if (isShopLogoAction) {
            RetrofitManager.getService(ShopApiService::class.java)
                .updateLogo(jsonBody.toRequestBody())
        } else {
            RetrofitManager.getService(ShopApiService::class.java)
                .updateQrCode(jsonBody.toRequestBody())
        }).subscribe(object : ApiObserver<BaseResponse<Any>>(lifecycle) {
            override fun onSuccess(response: BaseResponse<Any>) {
                ToastUtils.makeShort(activityContext, if (isShopLogoAction) "小铺头像设置成功" else "微信二维码设置成功")
                if (isShopLogoAction) {
                    val storeInfo = UserSession.getStore()
                    storeInfo?.setLogo(url)
                } else {
                    val storeInfo = UserSession.getStore()
                    storeInfo?.setWechat_qr_code(url)
                }
                // Redraws every field from the session store, not just the changed image, which
                // also refreshes both image views.
                updateViewData(UserSession.getStore())
            }

            override fun onFail(e: Throwable?) {
                super.onFail(e)
                ToastUtils.makeShort(activityContext, e?.message)
                loadingDialog?.dismiss()
            }

            override fun onComplete() {
                super.onComplete()
                loadingDialog?.dismiss()
            }
        })
    }

    /**
     * 微信快捷支付设置
     * */
    private fun setPayQuickRequest(payStatus: Int) {
        // payStatus is 1 when the switch was just turned on and 0 when it was turned off.
        loadingDialog?.show()
        val jsonBody = JSONObject().put("wechat_pay", payStatus)
        RetrofitManager.getService(ShopApiService::class.java)
            .updateWechatPay(jsonBody.toRequestBody())
            .subscribe(object : ApiObserver<BaseResponse<Any>>(lifecycle) {
                override fun onSuccess(response: BaseResponse<Any>) {
                    ToastUtils.makeShort(activityContext, response.getMessage())
                    // The session keeps the status the server accepted, so a later updateViewData
                    // from the session shows the same switch state.
                    UserSession.getStore()?.setWechat_pay(payStatus)
                }

                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    // 还原开关状态时暂时移除监听，避免再次发起请求
                    switch_quick_swc.setOnCheckedChangeListener(null)
                    // Puts back the state from before the tap: a failed request for 1 leaves the
                    // switch off, and a failed request for 0 leaves it on.
                    switch_quick_swc.isChecked = payStatus != 1
                    switch_quick_swc.setOnCheckedChangeListener { _, isChecked -> setPayQuickRequest(if (isChecked) 1 else 0) }
                    ToastUtils.makeShort(activityContext, e?.message)
                    loadingDialog?.dismiss()
                }

                override fun onComplete() {
                    super.onComplete()
                    loadingDialog?.dismiss()
                }
            })
    }

    private fun fetchStoreInfo() {
        // This uses the base class loading view rather than loadingDialog. It is hidden in
        // onComplete, and in onFail when the request fails.
        showLoading()
        RetrofitManager.getService(ApiService::class.java)
            .getStoreInfo()
            .subscribe(object : ApiObserver<BaseResponse<StoreInfoBean>>(lifecycle) {
                override fun onSuccess(response: BaseResponse<StoreInfoBean>) {
                    // The server's store object replaces the session copy before the views are
                    // drawn. Later edits on this screen then update this new object.
                    UserSession.setStore(response.getData())
                    updateViewData(response.getData())
                }

                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    // Errors are reported through OkHttpWrapper.toastError here, rather than by
                    // showing e.message as the update requests do.
                    OkHttpWrapper.toastError(activityContext, e)
                    hideLoading()
                }

                override fun onComplete() {
                    super.onComplete()
                    hideLoading()
                }
            })
    }
}
