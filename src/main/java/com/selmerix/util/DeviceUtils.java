/*
 * Device and process checks, plus a reflective cleanup of the input method manager's view
 * references. Each method stands alone and keeps no state.
 */
package com.selmerix.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.util.List;

public class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * Lets go of the references the input method manager keeps to a finishing activity's views.
     */
    public static void releaseActivity(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Each private field is read by name and cleared only when its view belongs to this
        // activity, so views of other windows stay in place.
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object view = field.get(imm);
                if (view instanceof android.view.View && ((android.view.View) view).getContext() == activity) {
                    field.set(imm, null);
                }
            } catch (Throwable ignored) {
                // not on this platform version
            }
        }
    }

    /**
     * Not a low-RAM device and at least 2 GB of memory.
     */
    public static boolean isHighEndDevice(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.isLowRamDevice()) {
            return false;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // 2L forces long arithmetic: 2 * 1024 * 1024 * 1024 as int would overflow to a negative
        // number, while as long it is 2147483648 bytes.
        return info.totalMem >= 2L * 1024 * 1024 * 1024;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            // When the process list cannot be read, the caller is treated as the main process.
            return true;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == pid) {
                // The main process is named after the package, while extra processes carry a
                // suffix such as package:name and so fail this test.
                return context.getPackageName().equals(process.processName);
            }
        }
        // If the own pid is not listed, the process is also treated as main.
        return true;
    }
}
