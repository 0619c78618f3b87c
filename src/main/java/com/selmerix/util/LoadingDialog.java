/*
 * Shows a bare ProgressBar in a translucent, full-screen Dialog; create builds one only for a
 * non-null activity, and show and dismiss are guarded against a finishing activity and a dialog
 * that is not on screen.
 */
package com.selmerix.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.widget.ProgressBar;

/**
 * A modal spinner over the screen while a request runs. Back cancels it, a touch outside does
 * not.
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // Clears the window background so that only the spinner is drawn over the screen.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * @return null without an activity
     */
    public static LoadingDialog create(FragmentActivity activity) {
        return activity == null ? null : new LoadingDialog(activity);
    }

    @Override
    public void show() {
        Context context = getContext();
        // Showing over an activity that is finishing is skipped, because its window is going away.
        if (context instanceof FragmentActivity && ((FragmentActivity) context).isFinishing()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }
}
