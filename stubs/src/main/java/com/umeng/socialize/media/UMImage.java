// Stands in for the Umeng share SDK (com.umeng.socialize.media.UMImage), not served: an image to
// share, from a bitmap, a URL, a drawable resource or a file; asFile() writes it out when needed.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UMImage extends BaseMediaObject {

    private final Context context;
    private Bitmap bitmap;
    private File file;
    private int resId;

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    public UMImage(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    public UMImage(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    /** The image as a local file, or null for a remote URL. */
    public File asFile() {
        if (file != null) return file;
        if (bitmap == null && resId != 0) bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap == null) return null;
        File out = new File(context.getCacheDir(), "umeng_share_" + System.identityHashCode(this) + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            file = out;
        } catch (IOException e) {
            return null;
        }
        return file;
    }
}
