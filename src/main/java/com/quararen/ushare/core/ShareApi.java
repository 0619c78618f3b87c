/*
 * Gets the Umeng PushAgent for a context, applies the config's resource package, starts
 * registration and hands the device token to the config's onShareSuccess. The config is read only
 * in the constructor and in the callback. getPushAgent exposes the agent for other push calls.
 */
package com.quararen.ushare.core;

import android.content.Context;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * Holds the Umeng push agent, registered with the config's resource package at creation.
 */
public class ShareApi {
    private final PushAgent pushAgent;

    public ShareApi(Context context, final ShareConfig shareConfig) {
        // A null context leaves the agent null and skips registration, so getPushAgent can return
        // null.
        pushAgent = context == null ? null : PushAgent.getInstance(context);
        if (pushAgent == null) {
            return;
        }
        // With the default null package, the agent's package setting is left untouched.
        if (shareConfig.getAppPackage() != null) {
            pushAgent.setResourcePackageName(shareConfig.getAppPackage());
        }
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // The token goes only to the config; this class keeps no copy.
                shareConfig.onShareSuccess(deviceToken);
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

    public PushAgent getPushAgent() {
        return pushAgent;
    }
}
