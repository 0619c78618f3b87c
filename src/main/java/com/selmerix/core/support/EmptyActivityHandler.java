/*
 * Null-object ActivityHandler that BasePresenter hands out when no view is attached: getters
 * return null, start calls are ignored and isDestroyed reports false.
 */
package com.selmerix.core.support;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.Window;

import com.selmerix.core.ActivityHandler;

public class EmptyActivityHandler implements ActivityHandler {
    @Override
    public Intent getIntent() {
        // Returns a fresh empty Intent on each call instead of null, so callers reading extras get
        // nothing rather than a NullPointerException.
        return new Intent();
    }

    @Override
    public Activity getActivity() {
        return null;
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        return null;
    }

    @Override
    public FragmentManager getPlatformFragmentManager() {
        return null;
    }

    @Override
    public android.support.v4.app.FragmentManager getSupportFragmentManager() {
        return null;
    }

    @Override
    public Resources getResources() {
        return null;
    }

    @Override
    public void startActivity(Intent intent) {

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {

    }

    @Override
    public Window getWindow() {
        return null;
    }

    @Override
    public boolean isDestroyed() {
        // Reports false even though no live activity exists, so an isDestroyed check alone does
        // not reveal this handler.
        return false;
    }
}
