/*
 * Builds and shows centered dialogs from inflated layouts: editing a cart item's remark, entering
 * a VIP activation code, a renewal contact panel and an order confirmation tip. Each function
 * inflates its layout, finds and wires its views, builds a CommonDialogFragment that cancels on
 * outside touch, and shows it on the given FragmentManager with showWithView. The VIP and renewal
 * dialogs share the same QR image loading, image saving and jumpWeixinApp wiring, and both return
 * the shown dialog to the caller.
 */
package com.dalnefen.talrovex.utils

import android.content.Context
import android.content.DialogInterface
import android.support.v4.app.FragmentManager
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.talrovex.commonlib.interf.Callback
import com.talrovex.commonlib.share.switchmap.ShareHelper
import com.talrovex.commonlib.utils.AppInstallChecker
import com.talrovex.commonlib.utils.AppPreferences
import com.talrovex.commonlib.utils.SimpleTextWatcher
import com.talrovex.commonlib.utils.miniProgramId
import com.talrovex.commonlib.utils.qrcodeImg
import com.dalnefen.talrovex.R
import com.solnevik.imageloader.ImageLoader
import com.selmerix.dialog.CommonDialogFragment
import com.selmerix.util.ClipboardUtils
import com.selmerix.util.ToastUtils

/**
 * Default state for showOrderTipDialog. It is the key under which the checkbox choice is
 * stored.
 */
const val ORDER_CONFIRM_TAG = 5

/**
 * Shows nothing when fragmentManager is null. A non-empty msg is prefilled with the cursor placed
 * after its last character. callback is reached only through the confirm path; cancel and outside
 * touch close the dialog without calling it.
 */
fun showRemarkDialogFragment(context: Context, fragmentManager: FragmentManager?, skuId: Int?, msg: String?, callback: Callback<String?>?) {
    if (fragmentManager == null) {
        return
    }

    val view = LayoutInflater.from(context).inflate(R.layout.dialog_shop_cart_remark_layout, null)

    val edtRemark = view.findViewById<EditText>(R.id.edt_remark)

    if(!TextUtils.isEmpty(msg)){
        edtRemark.setText(msg)
        edtRemark.setSelection(msg?.length?:0)
    }

    // Caps the remark at 50 characters while typing or pasting.
    edtRemark.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))
    edtRemark.addTextChangedListener(object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            if ((s?.length ?: 0) > 50) {
                ToastUtils.makeShort(context, "最多只能输入50个字额")
            }
        }
    })
    val dialog: CommonDialogFragment = CommonDialogFragment.CommonDialogBuilder().setCancelOnTouchOutside(true).setGravity(Gravity.CENTER).build()

    dialog.showWithView(fragmentManager!!, view)

    val confirm_tv = view.findViewById<TextView>(R.id.confirm_tv)

    confirm_tv.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            // Leading and trailing whitespace is dropped before both the check and the request: "
            // ab " is sent as "ab", while "   " shows a toast and leaves the dialog open.
            val remark = edtRemark.text.toString()
            if (TextUtils.isEmpty(remark.trim())) {
                ToastUtils.makeShort(context, "请输入备注信息")
                return
            }
            // The dialog stays open until the request calls back; only then is it dismissed and t
            // passed on to the caller's callback.
            changeRemarkGoodsItemRequest(context, skuId, remark.trim(), object : Callback<String?> {
                override fun onCall(t: String?) {
                    dialog!!.dismiss()
                    callback?.onCall(t)
                }
            })
        }
    })

    val cancel_tv = view.findViewById<TextView>(R.id.cancel_tv)
    cancel_tv.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog!!.dismiss()
        }
    })
}


/**
 * Returns null without showing anything when fragmentManager is null. Otherwise it returns the
 * shown dialog, which the activate button does not dismiss, so the caller has to close it.
 */
fun showVipOpenDialogFragment(context: Context, fragmentManager: FragmentManager?, callback: Callback<String?>?): CommonDialogFragment? {
    if (fragmentManager == null) {
        return null
    }
    val view = LayoutInflater.from(context).inflate(R.layout.dialog_vip_open_layout, null)
    val qrcode_iv = view.findViewById<ImageView>(R.id.qrcode_iv)
    val edtCode = view.findViewById<EditText>(R.id.edt_code)
    val weixinNo = view.findViewById<TextView>(R.id.weixin_no)
    // The text view shows qrcodeImg, the same value jumpWeixinApp copies. miniProgramId is the
    // image address used for both display and saving.
    weixinNo.text = qrcodeImg
    view.findViewById<TextView>(R.id.save_qrcode).setOnClickListener {
        SaveImageHelper.save(context, miniProgramId)
    }

    view.findViewById<TextView>(R.id.jump_qrcode).setOnClickListener {
        jumpWeixinApp(context)
    }

    ImageLoader.getInstance().with(context)
            .load(miniProgramId)
            .placeholderRes(R.drawable.ic_default_img)
            .drawable(R.drawable.ic_default_img)
            .into(qrcode_iv)

    val dialog: CommonDialogFragment = CommonDialogFragment.CommonDialogBuilder().setCancelOnTouchOutside(true).setGravity(Gravity.CENTER).build()

    dialog.showWithView(fragmentManager, view)

    // An empty or whitespace-only code shows a toast and stops here. Otherwise callback receives
    // the trimmed code, so " A1B2 " becomes "A1B2".
    view.findViewById<TextView>(R.id.activate_tv).setOnClickListener {
        val addr = edtCode.text.toString()
        if (TextUtils.isEmpty(addr.trim())) {
            ToastUtils.makeShort(context, "输入VIP激活码")
            return@setOnClickListener
        }
        callback?.onCall(edtCode.text.toString().trim())
    }

    return dialog;
}

/**
 * Shows the same QR panel as the VIP dialog, without the code input. title replaces the
 * explanation text, and an explicit null argument overrides the default.
 */
fun showRenewalDialogFragment(context: Context, fragmentManager: FragmentManager?, title: String? = "请联系客服完成续费"): CommonDialogFragment? {
    if (fragmentManager == null) {
        return null
    }
    val view = LayoutInflater.from(context).inflate(R.layout.dialog_vip_renewal_layout, null)
    view.findViewById<TextView>(R.id.explain_title).text = title
    val qrcode_iv = view.findViewById<ImageView>(R.id.qrcode_iv)
    val weixinNo = view.findViewById<TextView>(R.id.weixin_no)
    weixinNo.text = qrcodeImg
    view.findViewById<TextView>(R.id.save_qrcode).setOnClickListener {
        SaveImageHelper.save(context, miniProgramId)
    }

    view.findViewById<TextView>(R.id.jump_qrcode).setOnClickListener {
        jumpWeixinApp(context)
    }

    ImageLoader.getInstance().with(context)
            .load(miniProgramId)
            .placeholderRes(R.drawable.ic_default_img)
            .drawable(R.drawable.ic_default_img)
            .into(qrcode_iv)

    val dialog: CommonDialogFragment? = CommonDialogFragment.CommonDialogBuilder()
            .setCancelOnTouchOutside(true)
            .setGravity(Gravity.CENTER)
            .build()

    dialog!!.showWithView(fragmentManager, view)

    return dialog
}


/**
 * state is the key passed to setShviesShown. callback receives true only from the confirm button.
 */
fun showOrderTipDialog(context: Context, fragmentManager: FragmentManager, state: Int = ORDER_CONFIRM_TAG, callback: Callback<Boolean>?) {
    val view = LayoutInflater.from(context).inflate(R.layout.shop_cart_submit_confirm_dialog,null)
    val dialog = CommonDialogFragment.CommonDialogBuilder().setCancelOnTouchOutside(true).setGravity(Gravity.CENTER).build()
    // Storing the checkbox on dismiss, rather than in a button handler, records it however the
    // dialog closes: confirm, cancel or outside touch.
    dialog.setDismissListener(object : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface?) {
            AppPreferences.getInstance().setShviesShown(state, view.findViewById<CheckBox>(R.id.select_all).isChecked)

        }
    })
    dialog.showWithView(fragmentManager, view)
    view.findViewById<TextView>(R.id.confirm_tv).setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            callback?.onCall(true)
            dialog.dismiss()
        }
    })

    val cancel_tv = view.findViewById<TextView>(R.id.cancel_tv)
    cancel_tv.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    })
}



/**
 * The account text is copied and announced before the install check, so it reaches the clipboard
 * even when WeChat is missing and the app is not opened.
 */
private fun jumpWeixinApp(context: Context) {
    ClipboardUtils.copyText(context, qrcodeImg)
    ToastUtils.makeShort(context, "客服微信号已复制")
    if (!AppInstallChecker.isWeixinInstalled(context)) {
        ToastUtils.makeShort(context, "你未安装微信")
    } else
        ShareHelper.launchWeixinApp(context)
}
