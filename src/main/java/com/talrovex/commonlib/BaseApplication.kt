/*
 * Sets up process-wide services when the app starts: debug flag, shared context, network listener,
 * session, API config, activity tracking, routing, image loading, sharing, HTTP client and cache.
 * onCreate runs these in a fixed order because later steps read earlier results. initARouter and
 * initUShare read DebugConfig.isDebug, and initNetwork reads ApiConfig.apiHost. Subclasses extend
 * startup through initPushSdkService and initCrashMethod, which do nothing here.
 */
package com.talrovex.commonlib

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.StrictMode
import android.support.multidex.MultiDex
import com.alibaba.android.arouter.launcher.ARouter
import com.talrovex.commonlib.interceptor.RedirectInterceptor
import com.talrovex.commonlib.interceptor.SessionInterceptor
import com.talrovex.commonlib.session.UserSession
import com.talrovex.commonlib.utils.ApiConfig
import com.talrovex.commonlib.utils.NineGridImageLoader
import com.talrovex.commonlib.utils.RomChecker
import com.talrovex.commonlib.image.GlideLoaderStrategy
import com.talrovex.commonlib.utils.network.NetworkCallbacks
import com.quararen.ushare.ShareConfig
import com.quararen.ushare.UShare
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syshare.preview.widgets.NineGridView
import com.selmerix.core.eventbus.EventBusHolder
import com.selmerix.http.RetrofitManager
import com.selmerix.util.AppManager
import com.selmerix.util.AppUtils
import com.selmerix.util.cache.CacheConfig
import com.selmerix.util.config.DebugConfig
import com.selmerix.util.network.Reachability
import com.solnevik.imageloader.ImageLoader
import org.greenrobot.eventbus.EventBus

abstract class BaseApplication : Application(){

    companion object {
        /**
         * Runs once when the class is initialized and installs the classic header and footer as
         * defaults for every SmartRefreshLayout created afterwards.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaderCreator)
            //设置全局的Footer构建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator(RefreshFooterCreator)
        }

        @JvmStatic
        fun exitApp() {
            // Finishes every tracked activity and clears the shared context before System.exit(0)
            // ends the process.
            AppManager.getInstance().finishAll()
            AppContext.setContext(null)
            System.exit(0)
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex has to be installed here, before onCreate, so that classes in secondary dex
        // files can load during startup.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        val context: Context = this
        // Set first because initARouter and initUShare read it further down.
        DebugConfig.isDebug = AppUtils.isDebug(context);
        AppContext.setContext(context)

        Reachability.setListener(NetworkCallbacks());

        UserSession.restore()
        var app = this
        // Must run before initNetwork, which uses ApiConfig.apiHost as the base URL.
        ApiConfig.init(app)
        AppManager.getInstance().init(app)
        initARouter(app)
        initImageLoader();
        initUShare(app)
        initNetwork(app)
        initCrashMethod(this)
        CacheConfig.init(app)

        // From API 24 on, this installs a VM policy built with no options, which replaces any VM
        // policy set earlier.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
        }
    }

    private fun  initImageLoader(){
        ImageLoader.getInstance().setImageLoader(GlideLoaderStrategy())
        NineGridView.setImageLoader(NineGridImageLoader())
    }

    private fun initARouter(application:Application){
        // ARouter logging and debug mode are switched on only in debug builds, ahead of
        // ARouter.init.
        if (DebugConfig.isDebug) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(application)

    }


    private fun initUShare(application: Application) {
        // The ROM brand serves as the channel for both the share config and the push hook, so both
        // get the same value.
        val channel = RomChecker.getRomBrand()

        UShare.INSTANCE.init(application, ShareConfig.ConfigBuilder(
                "YOUR_UMENG_APP_KEY",
                "YOUR_UMENG_MESSAGE_SECRET")
                .setChannel(channel)
                .setFlags(DebugConfig.isDebug, true)
                .setWeixin(
                        "YOUR_WECHAT_APP_ID",
                        "YOUR_WECHAT_APP_SECRET")
                .build())
        initPushSdkService(application, channel)
    }

    /**
     * for subclass
     */
    open fun initPushSdkService(application: Application, channel: String) {
    }


    private fun initTopEventBus(){
        try {
            EventBusHolder.setBus(EventBus.builder().installDefaultEventBus())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun initNetwork(app: Application) {
        var context: Context = app
        // Request logging is on for every build type except release. The session and redirect
        // interceptors and ErrorCodeHandler are attached to the client, and failed connections are
        // retried.
        RetrofitManager.okHttpBuilder(context) .setLogEnable(BuildConfig.BUILD_TYPE!="release")
                .addInterceptor(SessionInterceptor(context))
                .setRetryOnConnectionFailure(true)
                .addNormalInterceptor(RedirectInterceptor())
                .addErrorHandler(ErrorCodeHandler)
                .retrofitBuilder(ApiConfig.apiHost).build()
    }


    /**
     * for subclass
     */
    open fun initCrashMethod(application: BaseApplication) {
    }
}
