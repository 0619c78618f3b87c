/*
 * Binds each URL string to one item view by loading it center-cropped into share_image_iv through
 * the shared ImageLoader singleton, and the list passed in becomes the adapter's data.
 */
package com.talrovex.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solnevik.imageloader.ImageLoader
import com.talrovex.cloudgoods.R

/**
 * The images of a share sheet, one page each.
 */
class ImageAdapter(dataList: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.cloud_share_image_item, dataList) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        ImageLoader.getInstance().with(mContext).load(item).centerCrop().into(helper.getView(R.id.share_image_iv))
    }
}
