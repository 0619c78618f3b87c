/*
 * One timestamp shared by the whole app, so an accepted click anywhere blocks all others for 500
 * ms.
 */
package com.selmerix.util;

import android.os.SystemClock;

/**
 * Drops a click that follows the last accepted one too closely (a double tap).
 */
public class ClickUtils {
    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    private ClickUtils() {
    }

    public static boolean isValidClick() {
        long now = SystemClock.elapsedRealtime();
        // With 500 ms, clicks at 1000 and 1300 give true then false; 1600 is accepted, since the
        // rejected click left the mark at 1000.
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static boolean canClick() {
        return isValidClick();
    }
}
