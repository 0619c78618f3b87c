/*
 * Holds the application Context in a SoftReference and caches the app's label, so that denial tips
 * can be formatted without a Context being passed in.
 */
package com.zenberix

import android.app.Application
import android.content.Context
import java.lang.ref.SoftReference

private var softReference: SoftReference<Context>? = null

private var appName: String = ""

fun initPermission(application: Application) {
    softReference = SoftReference(application.applicationContext)
    // This must follow the line above, because getAppName reads the label through softReference
    // and returns an empty string while it is unset.
    appName = getAppName()
}

private fun getAppName():String{
    val context = softReference?.get()?:return ""
    return context.getString(softReference?.get()?.applicationInfo?.labelRes?:0)?:""
}

internal fun getTipsStr(tipsId: Int):String{
    // 没有可用的 Context 时退回到只显示应用名
    val format = softReference?.get()?.getString(tipsId) ?: "%s"
    // The tips resource is expected to contain one %s, which receives the cached app name.
    return String.format(format, appName)
}
