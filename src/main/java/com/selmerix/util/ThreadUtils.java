/*
 * Gets a task onto the main thread, and skips posting when the caller is already there.
 */
package com.selmerix.util;

import android.os.Looper;

public class ThreadUtils {

    private ThreadUtils() {
    }

    /**
     * Runs at once on the main thread, else posts there.
     */
    public static void runOnUiThread(Runnable runnable) {
        // A thread with no Looper gets null here, so its task is posted too.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            postOnUiThread(runnable);
        }
    }

    public static void postOnUiThread(Runnable runnable) {
        HandlerUtils.post(runnable);
    }
}
