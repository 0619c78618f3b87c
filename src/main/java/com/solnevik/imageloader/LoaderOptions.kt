/*
 * Gathers the settings for one image request in a chainable builder, where each setter stores its
 * value and returns the same object. into records the target view and hands the whole object, with
 * the context given at construction, to the shared ImageLoader, which forwards it to the
 * registered strategy. Settings left untouched keep their defaults: zero ids and sizes, RGB_565
 * config and ALL corners.
 */
package com.solnevik.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.support.annotation.DrawableRes
import android.widget.ImageView
import java.io.File

/**
 * 图片加载框架细分参数配置
 */

open class LoaderOptions(private var context: Context?) {
    /**目标*/
    lateinit var targetView: ImageView
    /** drawable 资源 */
    var drawableResId: Int = 0
    /** url 线上图片地址 */
    var url: String? = null

    var errorResId: Int = 0
    /** 是否跳过网络缓存 */
    var skipCache: Boolean = false
    /** 本地图片文件 */
    var file: File? = null
    /** 图片裁剪方式，裁剪到合适大小 */
    var isCenterCrop: Boolean = false
    /** 图片裁剪方式，缩小显示在 ImageView 中 */
    var isCenterInside: Boolean = false
    /** 设置图片显示格式 */
    var config: Bitmap.Config = Bitmap.Config.RGB_565
    /** 图片的宽高 */
    var targetWidth: Int = 0
    /**
     * Set together with targetWidth by resize, and both stay 0 unless it is called.
     */
    var targetHeight: Int = 0
    /** 图片圆角角度 */
    var bitmapAngle: Float = 0.toFloat()
    /** 图片圆角类型 */
    var cornerType: ImageCornerType = ImageCornerType.ALL
    /** 默认占位符的背景 */
    var placeholder: Drawable? = null
    /** 资源 id */
    var placeholderResId: Int = 0
    fun into(targetView: ImageView) {
        // targetView is lateinit, so it is assigned before dispatch, because reading it unassigned
        // throws.
        this.targetView = targetView
        ImageLoader.getInstance().loadOptions(context, this)
    }

    fun drawable(drawableResId: Int): LoaderOptions {
        this.drawableResId = drawableResId
        return this
    }

    fun placeholder(placeholder: Drawable): LoaderOptions {
        this.placeholder = placeholder
        return this
    }

    fun placeholderRes(@DrawableRes placeholderResId: Int): LoaderOptions {
        this.placeholderResId = placeholderResId
        return this
    }

    fun centerCrop(): LoaderOptions {
        // Only sets this flag and leaves isCenterInside as it was.
        this.isCenterCrop = true
        return this
    }

    fun centerInside(): LoaderOptions {
        this.isCenterInside = true
        return this
    }

    fun config(config: Bitmap.Config): LoaderOptions {
        this.config = config
        return this
    }

    fun resize(targetWidth: Int, targetHeight: Int): LoaderOptions {
        this.targetWidth = targetWidth
        this.targetHeight = targetHeight
        return this
    }

    fun angle(bitmapAngle: Float, cornerType: ImageCornerType): LoaderOptions {
        // Radius and corner type are always set together, so ALL stays in effect only when angle
        // is never called.
        this.bitmapAngle = bitmapAngle
        this.cornerType = cornerType
        return this
    }

    fun skipCache(skipNetCache: Boolean): LoaderOptions {
        this.skipCache = skipNetCache
        return this
    }

    fun load(url: String?): LoaderOptions {
        // url and file are stored separately, and setting one does not clear the other.
        this.url = url
        return this
    }

    fun load(file: File?): LoaderOptions {
        this.file = file
        return this
    }

    fun error(@DrawableRes errorResId: Int): LoaderOptions {
        this.errorResId = errorResId
        return this
    }

    /**
     * 圆角类型
     */
    enum class ImageCornerType {
        ALL, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, TOP, BOTTOM, LEFT, RIGHT
    }
}
