/*
 * Static pass-throughs to View.setBackground and TextView.setTextDirection. The
 * @TargetApi(LOLLIPOP) annotation only silences lint's API-level check and adds no runtime version
 * check.
 */
package com.solnevik.widget.empty.compat;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class ViewHelper {

    /**
     * Sets the background.
     */
    public static void setBackground(View v, Drawable background) {
        v.setBackground(background);
    }

    /**
     * Sets the text direction.
     */
    public static void setTextDirection(TextView v, int textDirection) {
        v.setTextDirection(textDirection);
    }
}
