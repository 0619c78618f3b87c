/*
 * Binds each goods item in the nested horizontal list: sale price, struck-through tag price and a
 * rounded cover image. It holds no selection state; clicks are wired by the parent adapter.
 */
package com.talrovex.adapter

import android.graphics.Paint
import android.view.View
import com.talrovex.cloudgoods.R
import com.talrovex.cloudgoods.databinding.CloudListItemChildLayoutBinding
import com.talrovex.commonlib.utils.getRealMoney
import com.talrovex.models.CommodityBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solnevik.imageloader.ImageLoader
import com.solnevik.imageloader.LoaderOptions

class CloudItemChildAdapter(dataList: List<CommodityBean>? = null)
    : BaseQuickAdapter<CommodityBean, CloudItemChildAdapter.ChildViewHolder>(R.layout.cloud_list_item_child_layout, dataList) {

    override fun convert(helper: ChildViewHolder?, item: CommodityBean?) {
        helper?.run {
            setViewData(item)
        }
    }

    inner class ChildViewHolder(view: View) : BaseViewHolder(view) {
        private val binding = CloudListItemChildLayoutBinding.bind(view)

        fun setViewData(bean: CommodityBean?){
            // getRealMoney formats the raw price, and a null bean passes null to it.
            binding.settlePriceTv.text = "￥${getRealMoney(bean?.sale_price)}"
            binding.suggestedPriceTv.run {
                // Assigning the flags replaces every existing paint flag with only anti-aliasing
                // and strikethrough.
                paint.flags = Paint.ANTI_ALIAS_FLAG or  // 设置抗锯齿
                        Paint.STRIKE_THRU_TEXT_FLAG//中划线
                text = "￥${getRealMoney(bean?.tag_price)}"
            }
            ImageLoader.getInstance().run {
                // Rounds all four corners by 3, with the default image used both as placeholder
                // and fallback.
                with(mContext)
                        .angle(3.0f, LoaderOptions.ImageCornerType.ALL)
                        .load(bean?.image)
                        .drawable(R.drawable.ic_default_img)
                        .placeholderRes(R.drawable.ic_default_img)
                        .into(binding.childCoverIv)
            }
        }
    }
}
