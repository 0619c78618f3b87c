/*
 * Process-wide singleton that tracks live activities through the application's lifecycle
 * callbacks, adding each on create and removing it on destroy. finishAll finishes every tracked
 * activity and empties the list. init must run with the Application before any activity is
 * created, or earlier activities are never tracked. init also starts Reachability watching the
 * network.
 */
package com.selmerix.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.selmerix.util.network.Reachability;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive, so they can all be finished at once (sign-out). Its init
 * also starts watching the network for Reachability.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        // Unregistering first keeps a repeated init from registering twice, which would add every
        // created activity twice.
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
        Reachability.watch(application);
    }

    public void finishAll() {
        // Iterates over a copy, so callbacks that change the list during the loop cannot disturb
        // the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
