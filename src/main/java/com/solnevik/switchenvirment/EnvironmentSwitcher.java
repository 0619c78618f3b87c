/*
 * Holds one instance that reads and writes the chosen environment's value in private
 * SharedPreferences; the switch listener and its onlyOnChange flag are static and shared, set
 * apart from init, and switchEnvironment stores the value first and notifies after.
 */
package com.solnevik.switchenvirment;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the chosen environment across starts. Only a build that enabled switching reads the
 * choice; any other build runs on Release.
 */
public class EnvironmentSwitcher {
    private static final String PREFS = "switch_environment";
    private static final String KEY = "environment";
    private static final EnvironmentSwitcher INSTANCE = new EnvironmentSwitcher();
    private static OnSwitchListener switchListener;
    private static boolean onlyOnChange;

    private SharedPreferences preferences;
    private boolean enabled;
    /**
     * Value used when nothing has been stored yet.
     */
    private int defaultValue;

    private EnvironmentSwitcher() {
    }

    public static EnvironmentSwitcher getInstance() {
        return INSTANCE;
    }

    /**
     * @param enabled      whether this build may switch (debug builds)
     * @param defaultValue the environment value used until one is chosen
     */
    public void init(Context context, boolean enabled, int defaultValue) {
        this.preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.enabled = enabled;
        this.defaultValue = defaultValue;
    }

    public Environment getEnvironment() {
        // Before init, or when switching is off, the answer is always Release, whatever is stored.
        if (!enabled || preferences == null) {
            return Environment.Release;
        }
        // A stored value that matches no environment maps to Release.
        return Environment.valueOf(preferences.getInt(KEY, defaultValue));
    }

    /**
     * Stores the choice and tells the listener; with onlyOnChange, choosing the current one does
     * nothing.
     */
    public void switchEnvironment(Environment environment) {
        // With onlyOnChange the choice is compared with the stored one, so picking the current
        // environment again neither writes nor notifies.
        if (!enabled || (onlyOnChange && environment == getEnvironment())) {
            return;
        }
        // apply updates the in-memory value at once and writes to disk later, so getEnvironment
        // already sees the new choice when the listener runs.
        preferences.edit().putInt(KEY, environment.getValue()).apply();
        if (switchListener != null) {
            switchListener.onSwitch(environment);
        }
    }

    public static void setOnSwitchListener(OnSwitchListener listener, boolean onlyOnChange) {
        EnvironmentSwitcher.switchListener = listener;
        EnvironmentSwitcher.onlyOnChange = onlyOnChange;
    }

    public interface OnSwitchListener {
        void onSwitch(Environment environment);
    }
}
