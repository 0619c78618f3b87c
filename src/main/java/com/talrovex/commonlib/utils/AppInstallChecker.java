/*
 * Asks DeviceUtils whether the app with the given package id is installed on the device.
 */
package com.talrovex.commonlib.utils;

import android.content.Context;

import com.selmerix.util.DeviceUtils;

public class AppInstallChecker {

    public static boolean isWeixinInstalled(Context context) {
        return DeviceUtils.isAppInstalled(context, "com.tencent.mm");
    }
}
