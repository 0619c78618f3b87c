/*
 * Share settings that supply a fixed app package name and, after the base success handling, store
 * the platform string through setUmengToken.
 */
package com.talrovex.commonlib.share2;

import com.talrovex.commonlib.utils.AppPreferences;
import com.quararen.ushare.core.ShareConfig;

public class AppShareConfig extends ShareConfig {
    @Override
    public String getAppPackage() {
        return "com.dalnefen.talrovex";
    }

    @Override
    public void onShareSuccess(String platform) {
        super.onShareSuccess(platform);
        AppPreferences.getInstance().setUmengToken(platform);
    }
}
