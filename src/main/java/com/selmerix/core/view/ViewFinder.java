/*
 * Typed findViewById helpers. T is inferred at the call site, so a wrong type fails there with
 * ClassCastException, and a null activity yields null.
 */
package com.selmerix.core.view;

import android.app.Activity;
import android.view.View;

public class ViewFinder {

    public static <T extends View> T findView(View view, int id) {
        return view.findViewById(id);
    }

    public static <T extends View> T findView(Activity activity, int id) {
        return activity == null ? null : activity.<T>findViewById(id);
    }
}
