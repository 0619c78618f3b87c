/*
 * Top-level helpers that show confirmation dialogs in a CommonDialogFragment, centred and
 * cancelable by a touch outside. showConfirmDialog fills in a title and message and calls back
 * true on confirm. On dismissal it stores the checkbox state in AppPreferences under the given
 * state key. showWeixinShareConfirmDialog shows a fixed layout and only signals confirm.
 */
package com.talrovex.countdown

import android.content.Context
import android.content.DialogInterface
import android.support.v4.app.FragmentManager
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.TextView
import com.talrovex.cloudgoods.R
import com.talrovex.commonlib.interf.Callback
import com.talrovex.commonlib.utils.AppPreferences
import com.selmerix.dialog.CommonDialogFragment

/**
 * State keys passed to showConfirmDialog and forwarded to setShviesShown; PUSH_ON is the default.
 */
const val PUSH_ON = 1
const val RECOMMEND_STATE = 2
const val SOLD_OUT_STATE = 3
fun showConfirmDialog(context: Context,
                     fragmentManager: FragmentManager,
                     state: Int = PUSH_ON,
                     msg: String,
                     callback: Callback<Boolean>?,
                     title: String? = "操作提示"
                     ) {
    val view = LayoutInflater.from(context).inflate(R.layout.cloud_confirm_dialog, null)
    view.findViewById<TextView>(R.id.confirm_title_tv).text = title
    view.findViewById<TextView>(R.id.shelves_num_tv).text = msg
    val fragment = CommonDialogFragment.CommonDialogBuilder()
        .setCancelOnTouchOutside(true)
        .setGravity(Gravity.CENTER)
        .build()
    // Runs on dismissal, so the checkbox is saved after both confirm and cancel, since each of
    // them calls dismiss.
    fragment.setDismissListener(DialogInterface.OnDismissListener {
        AppPreferences.getInstance().setShviesShown(state, view.findViewById<CheckBox>(R.id.select_all).isChecked)
    })

    fragment.showWithView(fragmentManager, view)

    view.findViewById<TextView>(R.id.confirm_tv).setOnClickListener {
        callback?.onCall(true)
        fragment.dismiss()
    }

    // Cancel closes the dialog without calling back, so the callback only ever receives true from
    // this dialog.
    view.findViewById<TextView>(R.id.cancel_tv).setOnClickListener {
        fragment.dismiss()
    }

}

fun showWeixinShareConfirmDialog(context: Context,
                                fragmentManager: FragmentManager,
                                callback: Callback<Boolean>?
) {
    val view = LayoutInflater.from(context).inflate(R.layout.cloud_share_weixin_circle_confirm_dialog, null)
    val fragment = CommonDialogFragment.CommonDialogBuilder()
        .setCancelOnTouchOutside(true)
        .setGravity(Gravity.CENTER)
        .build()

    fragment.showWithView(fragmentManager, view)
    view.findViewById<TextView>(R.id.confirm_tv).setOnClickListener {
        // Unlike showConfirmDialog, confirm passes false and no checkbox choice is saved.
        callback?.onCall(false)
        fragment.dismiss()
    }

    view.findViewById<TextView>(R.id.cancel_tv).setOnClickListener {
        fragment.dismiss()
    }

}
