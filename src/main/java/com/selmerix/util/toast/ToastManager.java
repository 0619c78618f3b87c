/*
 * Keeps a single instance that remembers the last toast it showed; each make method builds a toast
 * on the application context and passes it to show, which cancels the previous toast before
 * showing the new one.
 */
package com.selmerix.util.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Makes and shows toasts, one at a time: a new one cancels the one still showing.
 */
public class ToastManager {
    private static final ToastManager INSTANCE = new ToastManager();
    /**
     * Last toast passed to show, cancelled when the next one arrives; nothing clears it.
     */
    private Toast current;

    private ToastManager() {
    }

    public static ToastManager getInstance() {
        return INSTANCE;
    }

    public Toast makeText(Context context, CharSequence text, int duration, int gravity, int xOffset, int yOffset) {
        // The application context keeps the toast from holding on to the calling activity.
        Toast toast = Toast.makeText(context.getApplicationContext(), text, duration);
        toast.setGravity(gravity, xOffset, yOffset);
        return show(toast);
    }

    public Toast makeViewToast(Context context, CharSequence text, View view, int duration, int gravity, int xOffset, int yOffset) {
        Toast toast = new Toast(context.getApplicationContext());
        // Only a TextView receives the text; any other view is shown as it is and the text is
        // ignored.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        toast.setView(view);
        toast.setDuration(duration);
        toast.setGravity(gravity, xOffset, yOffset);
        return show(toast);
    }

    public Toast makeIconToast(Context context, String title, Drawable icon, int gravity, int duration) {
        Context app = context.getApplicationContext();
        LinearLayout layout = new LinearLayout(app);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView iconView = new ImageView(app);
        iconView.setImageDrawable(icon);
        layout.addView(iconView);
        // A null title leaves just the icon, centred in the vertical layout.
        if (title != null) {
            TextView titleView = new TextView(app);
            titleView.setText(title);
            layout.addView(titleView);
        }
        Toast toast = new Toast(app);
        toast.setView(layout);
        toast.setDuration(duration);
        // The offsets are fixed at zero; only the gravity is chosen.
        toast.setGravity(gravity, 0, 0);
        return show(toast);
    }

    private Toast show(Toast toast) {
        if (current != null) {
            current.cancel();
        }
        current = toast;
        toast.show();
        return toast;
    }
}
