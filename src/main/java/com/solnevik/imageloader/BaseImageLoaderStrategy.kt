/*
 * Contract a backend implements to load images, pause or resume requests, and clear both caches.
 */
package com.solnevik.imageloader

import android.content.Context

interface BaseImageLoaderStrategy {
    fun loadImage(context: Context?, options: LoaderOptions)
    fun pauseRequests(context: Context?)
    fun clearDiskCache()
    fun clearMemoryCache()
    fun resumeRequests(context: Context?)
}
