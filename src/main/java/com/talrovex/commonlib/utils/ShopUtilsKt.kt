/*
 * Shop-level helpers: server result codes, phone validation with toast feedback, and formatting of
 * prices held in cents. Also opening the store's WeChat mini program and a touch hit-test. The
 * top-level vars miniProgramId, qrcodeImg and wechatNo are shared state: jumpWeixinProgram and
 * showShopSettingConfirDialog read them on each call.
 */
package com.talrovex.commonlib.utils

import android.content.Context
import android.support.v4.app.FragmentManager
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.talrovex.commonlib.R
import com.talrovex.commonlib.interf.IDataCallBack
import com.talrovex.commonlib.session.UserSession
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.selmerix.dialog.CommonDialogFragment
import com.selmerix.util.DeviceUtils
import com.selmerix.util.ToastUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.regex.Pattern

/**
 * RedirectInterceptor compares the response envelope's code with this value to decide on a token
 * retry.
 */
const val TOKEN_EXPIRED_CODE = 100002
const val FORBID_LOGIN_CODE = 130009
const val TOKEN_VALID_CODE = 130010
const val VIP_FORBID_RENEWAL_CODE = 130011

/**
 * When these stay null or empty, showShopSettingConfirDialog shows its prompt and
 * jumpWeixinProgram uses its default mini-program name.
 */
var miniProgramId:String? = null

var qrcodeImg:String? = null

var wechatNo:String? = null

private const val PHONE_REGEX = "^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9]))\\d{8}\$"

private val PHONE_PATTERN: Pattern = Pattern.compile(PHONE_REGEX)

/**
 * Length is checked first, so a wrong-length number gets its own toast; only an 11-character
 * string reaches the pattern.
 */
fun checkPhone(mContext: Context,phone: String): Boolean {
    if (phone.length != 11) {
        ToastUtils.makeShort(mContext,"手机号应为11位数")
        return false
    } else {
        val isMatch = PHONE_PATTERN.matcher(phone).matches()
        if (!isMatch) ToastUtils.makeShort(mContext,"请填入正确的手机号")
        return isMatch

    }
}

/**
 * Integer division drops the cents, so 1999 gives "19" and null gives null.
 */
fun getGlobalPrice(price: Int?):String? = try {
    (price?.div(100))?.toString()
}catch (e:Exception){
    price?.toString()
}

/**
 * 1999 gives "19.99", 1500 gives "15" once trailing zeros are stripped, and null is treated as 0
 * and gives "0".
 */
fun getRealMoney(price: Int?):String? = try {
    BigDecimal(price ?: 0).divide(BigDecimal(100),2, RoundingMode.HALF_DOWN).stripTrailingZeros().toPlainString()
}catch (e:Exception){
    price?.toString()
}

/**
 * A fractional input makes the rounding matter: 1234.5 becomes 12.345, which HALF_DOWN rounds to
 * "12.34". NaN or infinity makes BigDecimal throw, so the catch returns the raw value.
 */
fun getRealMoneyScaleTwo(price: Double?):String? = try {
    BigDecimal(price ?: 0.0).divide(BigDecimal(100),2, RoundingMode.HALF_DOWN).stripTrailingZeros().toPlainString()
}catch (e:Exception){
    price?.toString()
}

/**
 * Returns after a toast when WeChat is not installed. A non-empty wechatNo replaces the default
 * mini-program name. Without a stored store, shop_id appears as "null" in the path.
 */
fun jumpWeixinProgram(context: Context,params:String? = null) {
    val isWxInstalled = DeviceUtils.isAppInstalled(context, "com.tencent.mm")
    if (!isWxInstalled) {
        ToastUtils.makeShort(context, "你未安装微信")
        return
    }
    val api: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
    val req = WXLaunchMiniProgram.Req()
    val wechatId = if(TextUtils.isEmpty(wechatNo)) "YOUR_MINI_PROGRAM_ID" else wechatNo
    req.userName = wechatId
    val item = UserSession.getStore()
    req.path = "/pages/index/index?id=${item?.shop_id}"
    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
    api.sendReq(req)
}

fun inRangeOfView(view: View, ev: MotionEvent): Boolean {
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    val x = location[0]
    val y = location[1]
    // Points exactly on the view's edges count as inside.
    return !(ev.x < x || ev.x > x + view.getWidth() || ev.y < y || ev.y > y + view.getHeight())
}

/**
 * When miniProgramId and qrcodeImg are both set, the callback gets true at once and no dialog
 * appears. Otherwise confirm reports false and closes the dialog, while cancel closes it without
 * calling back.
 */
fun showShopSettingConfirDialog(context: Context, fragmentManager: FragmentManager, callback: IDataCallBack<Boolean>? = null){
    if(!TextUtils.isEmpty(miniProgramId) && !TextUtils.isEmpty(qrcodeImg)){
        callback?.onSuccess(true)
        return
    }
    val rootView = LayoutInflater.from(context).inflate(R.layout.lib_shop_confirm_dialog, null)
    val dialog = CommonDialogFragment.CommonDialogBuilder()
            .setCancelOnTouchOutside(true)
            .setGravity(Gravity.CENTER)
            .build()
    dialog.showWithView(fragmentManager, rootView)
    rootView.findViewById<TextView>(R.id.confirm_tv).setOnClickListener{
        callback?.onSuccess(false)
        dialog.dismiss()
    }
    rootView.findViewById<TextView>(R.id.cancel_tv).setOnClickListener{
        dialog.dismiss()
    }
}
