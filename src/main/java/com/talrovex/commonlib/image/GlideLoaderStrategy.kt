/*
 * Loads images through Glide on behalf of the generic loader strategy. loadImage turns a
 * LoaderOptions into Glide RequestOptions, covering the placeholder or error drawable, disk
 * caching, size, scale mode and rounded corners. It then picks one source and loads it into the
 * target view with a low-resolution thumbnail. pauseRequests and resumeRequests forward to the
 * Glide request manager for the given context. clearDiskCache works on the application-wide cache.
 */
package com.talrovex.commonlib.image

import android.app.Activity
import android.content.Context
import android.support.v4.app.FragmentActivity
import com.talrovex.commonlib.AppContext
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.selmerix.util.LogUtils
import com.solnevik.imageloader.BaseImageLoaderStrategy
import com.solnevik.imageloader.LoaderOptions
import com.solnevik.imageloader.LoaderOptions.ImageCornerType

class GlideLoaderStrategy : BaseImageLoaderStrategy {

    companion object {
        const val TAG = "GlideLoaderStrategy"
    }

    override fun clearMemoryCache() {

    }

    /**
     * Maps the loader's corner type to the matching RoundTransform flag; any value not listed
     * falls back to CornerFlags.ALL.
     */
    private fun cornerTypeToResId(cornerType: ImageCornerType): Int {
        return when(cornerType) {
            ImageCornerType.TOP -> RoundTransform.CornerFlags.TOP
            ImageCornerType.TOP_LEFT -> RoundTransform.CornerFlags.TOP_LEFT
            ImageCornerType.TOP_RIGHT -> RoundTransform.CornerFlags.TOP_RIGHT
            ImageCornerType.BOTTOM -> RoundTransform.CornerFlags.BOTTOM
            ImageCornerType.BOTTOM_LEFT -> RoundTransform.CornerFlags.BOTTOM_LEFT
            ImageCornerType.BOTTOM_RIGHT -> RoundTransform.CornerFlags.BOTTOM_RIGHT
            else -> RoundTransform.CornerFlags.ALL
        }
    }

    override fun loadImage(context : Context?, options: LoaderOptions) {
        context?.let {
            if(isContextDestroyed(it)) {
                return
            }
            var requestOptions = RequestOptions()
            // A placeholder wins: the error drawable is set only when placeholderResId is 0 or
            // less, so placeholder 5 with drawableResId 9 gives a placeholder and no error image.
            if(options.placeholderResId > 0) {
                requestOptions = requestOptions.placeholder(options.placeholderResId)
            }else if(options.drawableResId > 0) {
                requestOptions = requestOptions.error(options.drawableResId)
            }

            // skipCache turns off Glide's disk cache for this request; otherwise Glide picks the
            // strategy from the data source.
            if(options.skipCache) {
                requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE)
            } else {
                requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            }

            // Both sides must be positive; width 200 with height 0 skips the override, and Glide
            // then sizes from the target view.
            if(options.targetHeight > 0 && options.targetWidth > 0) {
                requestOptions = requestOptions.override(options.targetWidth, options.targetHeight)
            }

            // Exactly one scale mode is applied: centerCrop takes precedence over centerInside,
            // and fitCenter is the default.
            if(options.isCenterCrop) {
                requestOptions = requestOptions.centerCrop()
            } else if(options.isCenterInside) {
                requestOptions = requestOptions.centerInside()
            } else {
                requestOptions = requestOptions.fitCenter()
            }

            if(options.bitmapAngle > 0) {
                requestOptions.transform(RoundTransform(it, options.bitmapAngle.toInt(), cornerTypeToResId(options.cornerType)))
            }

            var builder = Glide.with(it)
                .setDefaultRequestOptions(requestOptions)
                .run {
                    // Source order: an existing file first; a null or missing file falls through
                    // to errorResId, and only without one is the url loaded.
                    options.file?.let { file ->
                        if(file.exists()) {
                            return@run this.load(file)
                        }
                    }

                    var loadFrom = if(options.errorResId > 0) {
                        this.load(options.errorResId)
                    } else {
                        LogUtils.log(TAG, "before parse: options.url: ${options.url}")
                        this.load(options.url)
                    }
                    // The thumbnail loads the same source at a tenth of the target size, e.g.
                    // 40x30 for a 400x300 view, and shows it until the full image arrives.
                    loadFrom.thumbnail(0.1F)
                }

            if(context is FragmentActivity && context.isDestroyed) {
                return
            }
            builder.into(options.targetView)
        }
    }

    override fun pauseRequests(context: Context?) {
        context?.run {
            if(isContextDestroyed(this)) {
                return
            }
            // Pauses only requests held by the request manager Glide keeps for this context, such
            // as the one tied to a single Activity's lifecycle.
            Glide.with(this).pauseRequests()
        }
    }

    override fun resumeRequests(context: Context?) {
        context?.run {
            if(isContextDestroyed(this)) {
                return
            }
            Glide.with(this).resumeRequests()
        }
    }

    override fun clearDiskCache() {
        // Uses the application context, so no caller context is needed; Glide requires this call
        // to run off the main thread.
        Glide.get(AppContext.getContext()).clearDiskCache()
    }

    /**
     * An Activity that is destroyed or finishing counts as destroyed, which turns loadImage,
     * pauseRequests and resumeRequests into no-ops; any other Context passes.
     */
    private fun isContextDestroyed(context: Context): Boolean {
        return if(context is Activity) {
            context?.run {
                isDestroyed || isFinishing
            }?: true
        } else {
            false
        }
    }
}
