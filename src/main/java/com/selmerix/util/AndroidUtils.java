package com.selmerix.util;

import android.content.ContentResolver;
import android.content.Context;

public class AndroidUtils {

    private AndroidUtils() {
    }

    /**
     * The android.resource URI of a resource, usable where a path or URL is expected.
     */
    public static String getResPath(Context context, int resId) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId;
    }
}
