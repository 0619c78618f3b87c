/*
 * Carries the title, description, link and image sources for one share, built with create and the
 * chainable setters and consumed by UShare.share2. The image fields start from process-wide
 * defaults that UShare.init stores through setDefaultImage.
 */
package com.quararen.ushare;

import android.graphics.Bitmap;

import com.umeng.socialize.media.UMImage;

public class ShareContent {
    public String title;
    public String description;
    public String url;
    /**
     * Defaults are copied when the object is constructed, so instances made before setDefaultImage
     * keep null and 0.
     */
    public String imageUrl = defaultImageUrl;
    public Bitmap bitmap;
    public int imageResId = defaultImageResId;
    /**
     * Used as the thumbnail of the chosen image, not as the image itself.
     */
    public UMImage image;


    private static String defaultImageUrl;
    private static int defaultImageResId;

    public static void setDefaultImage(String url, int resId) {
        defaultImageUrl = url;
        defaultImageResId = resId;
    }

    public static ShareContent create(String title, String description, String url) {
        ShareContent shareContent = new ShareContent();
        shareContent.title = title;
        shareContent.description = description;
        shareContent.url = url;
        return shareContent;
    }

    public ShareContent setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public ShareContent setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public ShareContent setImage(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareContent setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }
}
