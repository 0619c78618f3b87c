/*
 * Immutable picture record made only through its nested Builder. The Builder takes url, width and
 * height in its one constructor, and build() copies them into a new PhotoInfo whose fields never
 * change afterwards.
 */
package com.talrovex.commonlib.bean;

/**
 * A picture of a MultiImageView grid: its url and the size it is shown at when alone.
 */
public class PhotoInfo {
    private final String url;
    private final int width;
    private final int height;

    /**
     * Private, so the only way to get a PhotoInfo is Builder.build().
     */
    private PhotoInfo(Builder builder) {
        this.url = builder.url;
        this.width = builder.width;
        this.height = builder.height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static class Builder {
        private final String url;
        private final int width;
        private final int height;

        public Builder(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public PhotoInfo build() {
            return new PhotoInfo(this);
        }
    }
}
