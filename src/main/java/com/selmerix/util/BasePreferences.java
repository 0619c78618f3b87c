/*
 * Wraps one private SharedPreferences file, opened by name in the constructor, so subclasses read
 * and write typed values by key. Every write uses its own editor and apply. apply updates the
 * in-memory values at once and saves them to disk in the background, so a read right after a write
 * already sees the new value.
 */
package com.selmerix.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file with typed accessors, for app preference classes to extend.
 */
public class BasePreferences {
    private final SharedPreferences preferences;

    protected BasePreferences(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    protected void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Reading a key stored under another type throws ClassCastException from SharedPreferences.
     */
    protected boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    protected void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    protected String getString(String key) {
        return getString(key, null);
    }

    protected String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    protected void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    protected long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    /**
     * Unlike the other accessors, the int pair is public and usable from outside subclasses.
     */
    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    protected void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
