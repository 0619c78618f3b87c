/*
 * Lazily builds one shared ShareApi from the context and config given to init. init must run
 * before the first getInstance call, because the instance is created once from whatever is stored
 * then, and later init calls do not rebuild it.
 */
package com.talrovex.commonlib.share2;

import android.content.Context;

public class ShareManager {

    private ShareManager() {
    }

    private static com.quararen.ushare.core.ShareApi instance = null;
    private static Context appContext;
    private static com.quararen.ushare.core.ShareConfig shareConfig;

    /**
     * 获取分享实例
     */
    public synchronized static com.quararen.ushare.core.ShareApi getInstance() {
        if (instance == null) {
            instance = new com.quararen.ushare.core.ShareApi(appContext, shareConfig);
        }
        return instance;
    }

    public static void init(Context app, com.quararen.ushare.core.ShareConfig shareConfig) {
        appContext = app;
        ShareManager.shareConfig = shareConfig;
    }

    public static com.quararen.ushare.core.ShareConfig getConfig() {
        return shareConfig;
    }

}
