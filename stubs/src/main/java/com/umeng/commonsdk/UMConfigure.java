// Stands in for Umeng common (com.umeng.commonsdk.UMConfigure). The served jar (umsdk common 9.4.4)
// holds class files without stack map frames (e.g. UMConfigure.checkShareSdk) that the JVM
// Robolectric runs on refuses to load (VerifyError), and it would call Umeng's hosts. This keeps
// the settings the app passes and nothing else.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;
    private static String pushSecret;
    private static boolean logEnabled;
    private static boolean processEvent;

    /**
     * deviceType is ignored and the stored values change nothing, so setLogEnabled shows no SDK
     * logs here as it does with Umeng.
     */
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
        UMConfigure.pushSecret = pushSecret;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setProcessEvent(boolean enabled) {
        processEvent = enabled;
    }
}
