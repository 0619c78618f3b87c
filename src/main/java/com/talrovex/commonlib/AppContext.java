/*
 * Static holder: setContext replaces the one shared value, and getContext returns null until it
 * has been set.
 */
package com.talrovex.commonlib;

import android.content.Context;

/**
 * Holds the application context for code that has no Context of its own. Set by
 * BaseApplication.onCreate and cleared on exit.
 */
public class AppContext {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AppContext.context = context;
    }
}
