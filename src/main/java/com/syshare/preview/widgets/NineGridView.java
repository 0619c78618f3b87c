/*
 * Keeps one static ImageLoader that every caller shares. setImageLoader has to run before
 * getImageLoader is used, because until then the field is null.
 */
package com.syshare.preview.widgets;

import android.content.Context;
import android.widget.ImageView;

/**
 * Holds the app-wide loader the preview uses to show its pictures.
 */
public class NineGridView {

    private static ImageLoader imageLoader;

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);
    }
}
