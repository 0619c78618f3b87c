/*
 * Finds the Lifecycle behind a presenter's view. Activities and support fragments supply their
 * own, and a View uses its context, which must itself be a FragmentActivity.
 */
package com.selmerix.core.support;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.selmerix.core.arch.interfaces.BaseContract;
import com.selmerix.util.LogUtils;
import com.selmerix.util.config.DebugConfig;

public class LifecycleHelper {
    public static Lifecycle getContextLifecycle(Context context) {
        if (context instanceof FragmentActivity) {
            return ((FragmentActivity) context).getLifecycle();
        } else if (DebugConfig.isDebug) {
            throw new RuntimeException("lifecycle is null, check your Activity or Fragment");
        } else {
            LogUtils.warn("lifecycle is null, check your Activity or Fragment");
            return null;
        }
    }

    public static Lifecycle getHostLifecycle(BaseContract.View host) {
        if (host instanceof FragmentActivity) {
            return ((FragmentActivity) host).getLifecycle();
        } else if (host instanceof Fragment) {
            return ((Fragment) host).getLifecycle();
        } else if (host instanceof View) {
            return getContextLifecycle(((View) host).getContext());
        } else {
            // Any other host, including null, throws regardless of the debug flag.
            throw new RuntimeException("lifecycle is null, check your Activity or Fragment");
        }
    }
}
