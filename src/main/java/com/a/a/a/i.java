/*
 * Reads values attached to the app's own installed APK. Each public lookup first gets the APK path
 * from d(context) and returns null when that path is null or empty, so no File is built without a
 * path. a(Context, String) returns a() of the b(Context) result, or the default when that result
 * is null. b(Context, String) reads one key from the map that c(Context) gets from d.b.
 */
package com.a.a.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.File;
import java.util.Map;

public final class i {
    private i() {
    }

    @Nullable
    public static String a(@NonNull Context context) {
        // Passes a null default, so a missing result comes back as null.
        return a(context, null);
    }

    @Nullable
    public static String a(@NonNull Context context, @NonNull String defaultChannel) {
        c_2 channelInfo = b(context);
        if (channelInfo == null) {
            return defaultChannel;
        }
        return channelInfo.a();
    }

    @Nullable
    public static c_2 b(@NonNull Context context) {
        String apkPath = d(context);
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        }
        return d.a(new File(apkPath));
    }

    @Nullable
    public static String b(@NonNull Context context, @NonNull String key) {
        Map<String, String> extraMap = c(context);
        if (extraMap == null) {
            return null;
        }
        // Null both when there is no map and when the key is absent.
        return extraMap.get(key);
    }

    @Nullable
    public static Map<String, String> c(@NonNull Context context) {
        String apkPath = d(context);
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        }
        return d.b(new File(apkPath));
    }

    // Path of the installed APK, or null when it can't be read.
    @Nullable
    private static String d(@NonNull Context context) {
        String apkPath = null;
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo == null) {
                return null;
            }
            apkPath = applicationInfo.sourceDir;
            return apkPath;
        } catch (Throwable th) {
            return apkPath;
        }
    }
}
