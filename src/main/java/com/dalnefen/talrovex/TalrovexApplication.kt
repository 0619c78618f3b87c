/*
 * Extends BaseApplication: onCreate adds the lifecycle callbacks before delegating, and the two
 * overrides receive the application, and the channel for push, as arguments.
 */
package com.dalnefen.talrovex

import android.app.Application
import com.dalnefen.talrovex.utils.crash.CrashHandler
import com.dalnefen.talrovex.utils.crash.CrashReporter
import com.dalnefen.talrovex.utils.leak.LeakWatcher
import com.talrovex.commonlib.BaseApplication
import com.talrovex.commonlib.utils.AppLifecycleHandler
import com.talrovex.pushmodule.initPushSdk

/**
 * 应用入口：网络、路由、分享由 BaseApplication 初始化，这里接入推送和崩溃/内存泄漏监控。
 */
class TalrovexApplication : BaseApplication() {

    override fun onCreate() {
        // Registered first, so the foreground callbacks (HomeFragment's reload) see every activity.
        registerActivityLifecycleCallbacks(AppLifecycleHandler.getInstance())
        super.onCreate()
    }

    override fun initPushSdkService(application: Application, channel: String) {
        initPushSdk(application, channel)
    }

    override fun initCrashMethod(application: BaseApplication) {
        // Sets up the crash handler, then the reporter, then the leak watcher, in that order on
        // every call.
        CrashHandler.getInstance().init(application)
        CrashReporter.getInstance().initAsync(application)
        LeakWatcher.getInstance().install(application)
    }
}
