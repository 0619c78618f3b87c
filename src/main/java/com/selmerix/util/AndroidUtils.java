package com.selmerix.util;

import android.content.ContentResolver;
import android.content.Context;

public class AndroidUtils {

    private AndroidUtils() {
    }

    /**
     * The uri text of a resource of the app, e.g. android.resource://com.example/2131165300.
     */
    public static String getResPath(Context context, int resId) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId;
    }
}
