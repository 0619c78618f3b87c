/*
 * Sets up push delivery and decides where a tapped notification leads. initPushSdk calls
 * ShareManager.init before it reads ShareManager.getInstance and that instance's push agent. It
 * then sets the agent's notification options and installs a click handler. The handler sends taps
 * to UriProxyActivity using the message's "schema" extra. Last, initChannelPushSdk registers one
 * vendor push channel, chosen from Build.MANUFACTURER.
 */
package com.talrovex.pushmodule

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.talrovex.commonlib.share2.AppShareConfig
import com.talrovex.commonlib.share2.ShareManager
import com.talrovex.pushmodule.ui.UriProxyActivity
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar

/**
 * 是否是小米手机
 */
fun isMIUI(): Boolean {
   // The match ignores case, so a manufacturer reported as "Xiaomi" still returns true.
   return Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)
}

/**
 * 是否是华为手机
 */
fun isEMUI(): Boolean {
  return Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true)
}

/**
 * 是否是OPPO手机
 */
fun isOPPO(): Boolean {
 return Build.MANUFACTURER.equals("OPPO", ignoreCase = true)
}

/**
 * 是否是vivo
 */
fun isVIVO(): Boolean {
 return Build.MANUFACTURER.equals("vivo", ignoreCase = true)
}

/**
 * Brands are checked in the order Xiaomi, Huawei, vivo, OPPO, and only the first match registers.
 * Any other manufacturer gets no vendor channel.
 */
private fun initChannelPushSdk(app: Application) {
    if (isMIUI()) {
        // Xiaomi and OPPO registration take an id/key pair, while Huawei and vivo take only the
        // Application.
        MiPushRegistar.register(app, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY")
    } else if (isEMUI()) {
        HuaWeiRegister.register(app)
    } else if (isVIVO()) {
        VivoRegister.register(app)
    } else if (isOPPO()) {
        OppoRegister.register(app, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET")
    }
}

fun initPushSdk(app: Application, channel: String) {
    //setProcessEvent设置为true时，使用统计SDK接口进行Activity的统计，不用传入Context参数进行统计
    UMConfigure.setProcessEvent(true)
    ShareManager.init(app, AppShareConfig())
    val pushAgentProvider = ShareManager.getInstance()
    // Both overrides route taps the same way, and both fall back to the base launchApp on failure.
    val handler = object : UmengNotificationClickHandler() {
        override fun dealWithCustomAction(context: Context?, msg: UMessage?) {
            // The base custom action runs before the schema routing below.
            super.dealWithCustomAction(context, msg)
            val map = msg?.extra
            if (map != null && !map.isEmpty()) {
                try {
                    // Kotlin's getValue throws when "schema" is absent, so a message without that
                    // key reaches the catch and opens the app normally.
                    val schema = map.getValue("schema")
                    // An empty schema is replaced by "/home/page/path".
                    UriProxyActivity.start(context, if (TextUtils.isEmpty(schema)) "/home/page/path" else schema)
                } catch (exception: Exception) {
                    super.launchApp(context, msg)
                }
            } else {
                super.launchApp(context, msg)
            }
        }

        // On success the base launchApp is not called, so UriProxyActivity stands in for the
        // normal app launch.
        override fun launchApp(context: Context?, msg: UMessage?) {
            val map = msg?.extra
            if (map != null && !map.isEmpty()) {
                try {
                    val schema = map.getValue("schema")
                    UriProxyActivity.start(context, if (TextUtils.isEmpty(schema)) "/home/page/path" else schema)
                } catch (exception: Exception) {
                    super.launchApp(context, msg)
                }
            } else {
                super.launchApp(context, msg)
            }
        }
    }
    // Every setting uses a null-safe call, so if getPushAgent returns null, these lines do
    // nothing.
    pushAgentProvider.getPushAgent()?.notificationPlaySound = 0
    pushAgentProvider.getPushAgent()?.notificationPlayLights = 1
    pushAgentProvider.getPushAgent()?.notificationPlayVibrate = 1
    pushAgentProvider.getPushAgent()?.setNoDisturbMode(0, 0, 0, 0)
    pushAgentProvider.getPushAgent()?.displayNotificationNumber = 0
    pushAgentProvider.getPushAgent()?.notificationClickHandler = handler
    // 初始化其他渠道的推送平台，按手机品牌判断
    initChannelPushSdk(app)
}
