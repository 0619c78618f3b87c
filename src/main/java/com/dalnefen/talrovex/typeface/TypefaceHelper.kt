/*
 * Loads typefaces from app assets by path and caches them in one file-level map shared by all
 * callers. Access is synchronized on that map, so a path that loads is read from assets once per
 * process.
 */
package com.dalnefen.talrovex.typeface

import android.content.Context
import android.graphics.Typeface
import android.support.v4.util.SimpleArrayMap
import android.util.Log

private const val TAG = "TypefaceHelperKt"

/** [TypefaceHelper] 缓存 */
private val TYPEFACE_CACHE = SimpleArrayMap<String, Typeface>()

/** 根据字体文件的路径加载字体样式 */
fun getTypefaceByPath(context: Context, typePath: String): Typeface? {
    return synchronized(TYPEFACE_CACHE) {
        if (!TYPEFACE_CACHE.containsKey(typePath)) {
            try {
                val typeface = Typeface.createFromAsset(context.assets, typePath)
                TYPEFACE_CACHE.put(typePath, typeface)
            } catch (e: Exception) {
                Log.d(TAG, "Could not get typeface '$typePath' because ${e.message}")
                // Failures are not cached, so a missing or bad path is tried again on every call.
                return null
            }
        }
        TYPEFACE_CACHE[typePath]
    }
}
