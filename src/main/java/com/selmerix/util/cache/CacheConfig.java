/*
 * Picks one cache root at init, preferring external storage, and creates fixed subfolders under it
 * whose paths are kept in static fields; the fields stay null until init runs.
 */
package com.selmerix.util.cache;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps its files: under the external cache dir, or the internal one when there is
 * no external storage. Set by {@link #init} at start; the dir paths end with a separator.
 */
public class CacheConfig {
    public static String cachePath;
    /**
     * Images the app makes to share or save (posters, codes).
     */
    public static String IMAGE_DIR;
    /**
     * Glide's disk cache.
     */
    public static String IMAGE_CACHE_PATH;
    /**
     * Downloaded files (images to share).
     */
    public static String DOWNLOAD_DIR;

    private CacheConfig() {
    }

    public static void init(Context context) {
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is not available.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        cachePath = dir.getPath();
        IMAGE_DIR = makeDir(dir, "image");
        IMAGE_CACHE_PATH = makeDir(dir, "glide");
        DOWNLOAD_DIR = makeDir(dir, "download");
    }

    private static String makeDir(File parent, String name) {
        File dir = new File(parent, name);
        dir.mkdirs();
        // The trailing separator lets callers append a file name directly, e.g. IMAGE_DIR + name.
        return dir.getPath() + File.separator;
    }
}
