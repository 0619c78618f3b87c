/*
 * Shows each MineLiveBean of the list as its tempPicUrl picture, center-cropped into the same item
 * layout that ImageAdapter uses.
 */
package com.talrovex.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solnevik.imageloader.ImageLoader
import com.talrovex.cloudgoods.R
import com.talrovex.models.MineLiveBean

/**
 * The brands of the brand share sheet, each shown by the picture it will be shared with.
 */
class ImageBrandAdapter(dataList: List<MineLiveBean>) :
        BaseQuickAdapter<MineLiveBean, BaseViewHolder>(R.layout.cloud_share_image_item, dataList) {

    override fun convert(helper: BaseViewHolder, item: MineLiveBean?) {
        // A null item passes a null URL to load instead of failing here, so what shows in that
        // cell is left to the loader.
        ImageLoader.getInstance().with(mContext).load(item?.tempPicUrl).centerCrop().into(helper.getView(R.id.share_image_iv))
    }
}
