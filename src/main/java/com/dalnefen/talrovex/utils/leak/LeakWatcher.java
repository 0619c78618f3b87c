package com.dalnefen.talrovex.utils.leak;

import android.app.Application;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

/**
 * Memory leak watcher(base on LeakCanary)
 */
public class LeakWatcher {
    private static LeakWatcher instance = null;
    /**
     * Singleton
     */
    public static LeakWatcher getInstance() {
        // The instance is created on the first call and reused by every later call.
        if (instance == null) {
            instance = new LeakWatcher();
        }
        return instance;
    }

    private RefWatcher refWatcher = null;
    private LeakWatcher() {
        refWatcher = null;
    }

    /**
     * Installs LeakCanary for the application.
     * @param application current application.
     */
    public void install(Application application) {
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        refWatcher = LeakCanary.install(application);
    }

    /**
     * Memory watcher to monitor an object.
     */
    public void watch(Object watchObject) {
        // refWatcher stays null until install has run outside the analyzer process, so before
        // that, or inside that process, watching does nothing.
        if (refWatcher == null) {
            return;
        }

        refWatcher.watch(watchObject);
    }

}
