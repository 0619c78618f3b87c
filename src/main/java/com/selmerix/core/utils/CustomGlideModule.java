/*
 * Configures Glide for the whole app. applyOptions sizes the memory cache and bitmap pool from
 * Glide's own calculation plus ten percent, places a fixed-size disk cache under the app's image
 * cache path, and picks the default decode format from the device class. Manifest module scanning
 * is off and no components are registered, so Glide's built-in loaders are used unchanged.
 */
package com.selmerix.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.selmerix.util.DeviceUtils;
import com.selmerix.util.cache.CacheConfig;

/**
 * Glide默认配置修改，可根据需要调整
 */

public class CustomGlideModule extends AppGlideModule {

    /**
     * 自定义缓存方案
     *
     * @param context
     * @param builder
     */
    @Override
    @SuppressLint("CheckResult")
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // The calculator is asked for two screens' worth of pixels. Its results are scaled below:
        // for example, a computed 20,000,000-byte memory cache becomes (int)(1.1 × 20,000,000) =
        // 22,000,000 bytes, and the cast drops any fraction.
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).setMemoryCacheScreens(2.0f).build();
        // 内存对象的缓存空间
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        // bitmap对象的缓存空间
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        // 使用MemorySizeCalculator计算出的大小，扩大1.1倍作为内存缓存和bitmap缓存
        builder.setMemoryCache(new LruResourceCache((int) (1.1 * defaultMemoryCacheSize)));
        builder.setBitmapPool(new LruBitmapPool((int) (1.1 * defaultBitmapPoolSize)));
        // The second argument is the disk cache limit in bytes: 262144000 = 250 × 1024 × 1024.
        builder.setDiskCache(new DiskLruCacheFactory(CacheConfig.IMAGE_CACHE_PATH, 262144000L));

        DecodeFormat decodeFormat;

        // ARGB_8888 takes 4 bytes per pixel and RGB_565 takes 2 with no alpha, so devices that are
        // not high-end use half the memory per decoded image.
        if (DeviceUtils.isHighEndDevice(context)) {
            decodeFormat = DecodeFormat.PREFER_ARGB_8888;
        } else {
            decodeFormat = DecodeFormat.PREFER_RGB_565;
        }

        RequestOptions requestOptions = new RequestOptions().format(decodeFormat);
        // Android 8.0 及以上的额外配置
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // From API 26 Glide can decode into hardware bitmaps; this keeps default loads as
            // ordinary bitmaps.
            requestOptions.disallowHardwareConfig();
        }
        builder.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from also loading modules declared in the manifest.
        return false;
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    }
}
