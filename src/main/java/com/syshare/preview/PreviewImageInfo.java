/*
 * Carries one picture's URL, and because it is Serializable it can be passed whole inside an
 * Intent or Bundle.
 */
package com.syshare.preview;

import java.io.Serializable;

/**
 * One picture shown by ImagePreviewActivity.
 */
public class PreviewImageInfo implements Serializable {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
