/*
 * Writes to Logcat: the debug and info methods print only while DebugConfig.isDebug is true,
 * checked at each call, while error and warn always print; the one-argument forms and the alias
 * methods all use the shared tag.
 */
package com.selmerix.util;

import android.util.Log;

import com.selmerix.util.config.DebugConfig;

/**
 * Logcat output, debug levels only in debug builds.
 */
public class LogUtils {
    private static final String TAG = "selmerix";

    private LogUtils() {
    }

    public static void d(String tag, String msg) {
        if (DebugConfig.isDebug) {
            // String.valueOf turns a null message into the text null, so null never reaches Log.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (DebugConfig.isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    /**
     * Alias of d, so it logs only in debug builds.
     */
    public static void log(String msg) {
        d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String msg) {
        i(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        e(TAG, msg);
    }

    public static void logError(String msg) {
        e(TAG, msg);
    }
}
