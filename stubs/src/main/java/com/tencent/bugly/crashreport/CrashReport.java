// Stands in for Tencent Bugly's crash reporter (com.tencent.bugly:crashreport). The served AAR
// uploads to Bugly's own servers from the moment it starts, which no run or test here may call.
// This plain stand-in keeps the settings CrashReporter gives it and, once started, logs each
// uncaught crash and each reported exception with those settings (uncaught crashes are then handed
// on to the handler that was in place).
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static final String TAG = "CrashReport";
    private static boolean developmentDevice;
    private static UserStrategy strategy;
    private static String appId;
    private static String userId;

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
        developmentDevice = isDevelopmentDevice;
    }

    /**
     * isDebug is ignored here, whereas the SDK uses it to turn on its own debug logging.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        initCrashReport(context, appId, isDebug, null);
    }

    public static synchronized void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy userStrategy) {
        if (userStrategy != null) {
            strategy = userStrategy;
        }
        if (CrashReport.appId == null) {
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                log("crash in " + thread.getName(), e);
                if (previous != null) {
                    previous.uncaughtException(thread, e);
                }
            });
        }
        CrashReport.appId = appId;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void postCatchedException(Throwable e) {
        log("caught", e);
    }

    private static void log(String what, Throwable e) {
        UserStrategy s = strategy;
        Log.e(TAG, what + " (app " + appId + ", user " + userId
                + (s == null ? "" : ", version " + s.appVersion + ", channel " + s.appChannel)
                + (developmentDevice ? ", development device" : "") + ")", e);
    }

    public static class UserStrategy {
        /**
         * uploadProcess, appReportDelay and appPackageName are kept but read nowhere; Bugly uses
         * the first two to decide whether this process reports and how long its start waits.
         */
        boolean uploadProcess = true;
        long appReportDelay;
        String appChannel;
        String appVersion;
        String appPackageName;

        public UserStrategy(Context context) {
            appPackageName = context == null ? null : context.getPackageName();
        }

        public UserStrategy setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
            return this;
        }

        public UserStrategy setAppReportDelay(long appReportDelay) {
            this.appReportDelay = appReportDelay;
            return this;
        }

        public UserStrategy setAppChannel(String appChannel) {
            this.appChannel = appChannel;
            return this;
        }

        public UserStrategy setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public UserStrategy setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
            return this;
        }
    }
}
