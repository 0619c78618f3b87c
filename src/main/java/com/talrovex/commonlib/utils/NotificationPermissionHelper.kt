/*
 * Decides whether to prompt the user to enable notifications and reports the outcome through an
 * optional IDataCallBack. openSettingPage reports success at once when
 * AppPreferences.isOpenNotifyToday() is true or the SDK is below KitKat. Otherwise it asks
 * isNotificationEnabled, which checks the package's notification importance on Oreo and later,
 * then does a reflective AppOpsManager lookup. When that returns false, showNotifyOpenDialog shows
 * a dialog. Both of its buttons store the current time in AppPreferences, and only the cancel
 * button calls the callback.
 */
package com.talrovex.commonlib.utils

import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v4.app.FragmentActivity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.talrovex.commonlib.R
import com.talrovex.commonlib.interf.IDataCallBack
import com.selmerix.dialog.CommonDialogFragment
import com.selmerix.util.SystemSettingsUtil

internal const val CHECK_OP_NO_THROW = "checkOpNoThrow"

internal const val OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION"

@RequiresApi(Build.VERSION_CODES.KITKAT)
private fun isNotificationEnabled(context: Context): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (notificationManager.importance == NotificationManager.IMPORTANCE_NONE) {
            return false
        }
    }
    val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
    val applicationInfo = context.applicationInfo
    val pkg = context.applicationContext.packageName
    val uid = applicationInfo.uid

    try {
        // checkOpNoThrow and OP_POST_NOTIFICATION are hidden, so they are reached via reflection
        val clazz = Class.forName(AppOpsManager::class.java.name)
        val checkOpNoThrowMethod = clazz.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String::class.java)
        val opPostNotification = clazz.getDeclaredField(OP_POST_NOTIFICATION)
        // The argument to get is ignored for a static field, so passing Int::class.java does not
        // affect the value read.
        val value = opPostNotification.get(Int::class.java) as Int
        // Only MODE_ALLOWED counts as enabled, so MODE_IGNORED, MODE_ERRORED or MODE_DEFAULT all
        // yield false.
        return checkOpNoThrowMethod.invoke(manager, value, uid, pkg) as Int == AppOpsManager.MODE_ALLOWED

    } catch (e: Exception) {

    }

    // A reflection failure is swallowed and reaches this line, so notifications are treated as
    // disabled and the dialog is shown.
    return false
}

fun openSettingPage(context: Context, callBack: IDataCallBack<Boolean>?) {
    if (AppPreferences.getInstance().isOpenNotifyToday()) {
        callBack?.onSuccess(true)
        return
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

        if (!isNotificationEnabled(context)) {
            showNotifyOpenDialog(context, callBack)
        } else {
            callBack?.onSuccess(true)
        }

    } else {
        callBack?.onSuccess(true)
    }
}


fun showNotifyOpenDialog(context: Context, callBack: IDataCallBack<Boolean>?) {
    // The cast throws ClassCastException unless context is a FragmentActivity.
    val supportFragmentManager = (context as FragmentActivity).supportFragmentManager

    val messageView: View = LayoutInflater.from(context).inflate(R.layout.lib_notify_open_confirm_dialog, null)

    val dialog = CommonDialogFragment.CommonDialogBuilder()
            .setCancelOnTouchOutside(true)
            .setGravity(Gravity.CENTER)
            .build()

    dialog.showWithView(supportFragmentManager, messageView)
    messageView.findViewById<TextView>(R.id.confirm_tv).setOnClickListener {
        dialog.dismiss()
        // This path opens system settings but never invokes callBack, so the caller gets no result
        // from it.
        AppPreferences.getInstance().setOpenNotifyTime(System.currentTimeMillis())
        SystemSettingsUtil.openNotificationSettings(context)
    }
    messageView.findViewById<TextView>(R.id.cancel_tv).setOnClickListener {
        dialog.dismiss()
        AppPreferences.getInstance().setOpenNotifyTime(System.currentTimeMillis())
        callBack?.onSuccess(true)
    }
}
