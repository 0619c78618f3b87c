/*
 * Asks the system media scanner to index one saved file so that gallery apps list it; the call
 * returns at once and reports no result.
 */
package com.selmerix.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class GalleryUtils {

    private GalleryUtils() {
    }

    /**
     * Has the media scanner add the saved file, so it shows in the gallery.
     */
    public static void notifyGallery(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
