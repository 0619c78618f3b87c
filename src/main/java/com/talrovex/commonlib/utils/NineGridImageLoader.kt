/*
 * NineGridView calls onDisplayImage for each cell, and this passes the url to the shared
 * ImageLoader bound to the given context, which loads it into that cell's ImageView.
 */
package com.talrovex.commonlib.utils

import android.content.Context
import android.widget.ImageView
import com.syshare.preview.widgets.NineGridView
import com.solnevik.imageloader.ImageLoader

/**
 * Shows the preview's pictures through the app's image loader.
 */
class NineGridImageLoader : NineGridView.ImageLoader {
    override fun onDisplayImage(context: Context, imageView: ImageView, url: String?) {
        ImageLoader.getInstance().with(context).load(url).into(imageView)
    }
}
