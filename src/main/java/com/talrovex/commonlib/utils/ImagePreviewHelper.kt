/*
 * Wraps each image URL in a PreviewImageInfo and opens ImagePreviewActivity at the given index,
 * returning without starting anything when imgs is null or empty.
 */
package com.talrovex.commonlib.utils

import android.app.Activity
import com.syshare.preview.ImagePreviewActivity
import com.syshare.preview.PreviewImageInfo
import java.util.ArrayList

object ImagePreviewHelper {

fun showPreviewActivity(context: Activity, imgs: List<String>?, index: Int = 0) {
    val imageList = ArrayList<PreviewImageInfo>()
    imageList.clear()
    imgs?.forEach {
        val item = PreviewImageInfo()
        item.setImageUrl(it)
        imageList.add(item)
    }
    if(imageList.isEmpty()){
        return
    }
    ImagePreviewActivity.start(context, imageList, index)
}
}
