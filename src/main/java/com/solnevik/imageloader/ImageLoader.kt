/*
 * Holds one shared image loader that passes loading, pausing, resuming and cache clearing to a
 * pluggable strategy. Register a strategy with setImageLoader first, because until then each call
 * does nothing.
 */
package com.solnevik.imageloader

import android.content.Context
import android.support.annotation.NonNull

/**
 * 图片加载框架
 */
class ImageLoader private constructor() {
    /**
     * 设置图片加载框架
     */
    private var sLoader: BaseImageLoaderStrategy? = null

    companion object {
        @JvmStatic
        fun getInstance(): ImageLoader {
            return SingletonHolder.INSTANCE
        }
    }

    private object SingletonHolder {
        /**
         * Built on first access to the holder, and every getInstance call returns this same
         * instance.
         */
        val INSTANCE = ImageLoader()
    }

    fun setImageLoader(loader: BaseImageLoaderStrategy?) {
        // Null is ignored, so a registered strategy can be replaced but never cleared.
        if (loader != null) this.sLoader = loader
    }

    fun with(@NonNull context: Context): LoaderOptions {
        // Each call returns a fresh options object, so requests share no settings.
        return LoaderOptions(context)
    }

    fun loadOptions(context: Context?, options: LoaderOptions) {
        sLoader?.loadImage(context, options)
    }

    /**
     * 清空磁盘缓存
     */
    fun clearDiskCache() {
        sLoader?.clearDiskCache()
    }

    /**
     * 暂停请求
     */
    fun pauseRequests(context: Context?) {
        sLoader?.pauseRequests(context)
    }

    /**
     * 清空内存缓存
     */
    fun clearMemoryCache() {
        sLoader?.clearMemoryCache()
    }

    /**
     * 恢复请求
     */
    fun resumeRequests(context: Context?) {
        sLoader?.resumeRequests(context)
    }
}
