/*
 * Saves bitmaps to files and recycles them. The short saveBitmap overload uses quality 100 and
 * keeps the bitmap.
 */
package com.selmerix.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtils {

    private BitmapUtils() {
    }

    public static File saveBitmap(Bitmap bitmap, String path) {
        return saveBitmap(bitmap, path, 100, false);
    }

    /**
     * Writes the bitmap to path, as PNG when the path ends with .png, else JPEG.
     *
     * @return the file, null when it could not be written
     */
    public static File saveBitmap(Bitmap bitmap, String path, int quality, boolean recycle) {
        if (bitmap == null || path == null) {
            return null;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            // Parent directories are made first; if that fails, the FileOutputStream below throws,
            // and the method returns null.
            parent.mkdirs();
        }
        // The quality value only affects JPEG, because PNG compression is lossless and ignores it.
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
        } catch (IOException e) {
            LogUtils.logError(e.getMessage());
            return null;
        } finally {
            // Recycled in finally, so with recycle set the bitmap is recycled whether or not the
            // write worked.
            if (recycle) {
                recycle(bitmap);
            }
        }
        return file;
    }

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
