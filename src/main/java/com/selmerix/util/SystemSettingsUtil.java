/*
 * Builds a settings Intent for this package and starts it from any Context.
 */
package com.selmerix.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class SystemSettingsUtil {

    private SystemSettingsUtil() {
    }

    /**
     * Opens the app's notification settings (the app details on older systems).
     */
    public static void openNotificationSettings(Context context) {
        Intent intent;
        // Android O added a per-app notification screen keyed by package name; older systems get
        // the app details page, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        }
        // Needed when the context is not an activity, such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
