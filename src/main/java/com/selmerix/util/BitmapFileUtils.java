package com.selmerix.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps to files.
 */
public class BitmapFileUtils {

    /**
     * Writes the bitmap as JPEG at the given quality to path, making its folder if needed; the
     * bitmap is recycled afterwards when recycle is true.
     */
    public static File saveToFile(Bitmap bitmap, String path, int quality, boolean recycle) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot make " + dir);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            if (recycle) {
                bitmap.recycle();
            }
        }
        return file;
    }
}
