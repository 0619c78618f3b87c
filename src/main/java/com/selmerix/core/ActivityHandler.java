/*
 * Lets presenters and views reach screen services without knowing whether the host is an activity
 * or a fragment. BaseActivity answers most calls itself, and BaseFragment forwards them to its
 * host activity. CountNumView gets one by casting its context.
 */
package com.selmerix.core;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.Window;

/**
 * What a presenter may do with its host screen. Activities and fragments of the framework
 * implement it and hand themselves out.
 */
public interface ActivityHandler {

    Intent getIntent();

    Activity getActivity();

    Context getContext();

    LayoutInflater getLayoutInflater();

    /**
     * The framework android.app manager, as opposed to the support one below.
     */
    FragmentManager getPlatformFragmentManager();

    android.support.v4.app.FragmentManager getSupportFragmentManager();

    Resources getResources();

    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);

    Window getWindow();

    /**
     * BaseFragment also reports true while it has no host activity.
     */
    boolean isDestroyed();
}
