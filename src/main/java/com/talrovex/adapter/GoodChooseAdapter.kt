/*
 * Lists brands as image-and-name cards and marks at most one of them as chosen. selectPosition
 * holds the chosen adapter position, or -1 for none. The inner holder reads it while binding to
 * set the stroke background and show the check icon, and notifySelectPosition moves the mark.
 */
package com.talrovex.adapter

import android.view.View

import com.talrovex.cloudgoods.R
import com.talrovex.cloudgoods.databinding.GoodsChooseListItemBinding
import com.talrovex.models.BrandBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solnevik.imageloader.ImageLoader

class GoodChooseAdapter @JvmOverloads constructor(data: List<BrandBean>? = null) : BaseQuickAdapter<BrandBean, GoodChooseAdapter.GoodViewHolder>(R.layout.goods_choose_list_item, data) {

    var selectPosition = -1

    override fun convert(helper: GoodViewHolder?, item: BrandBean?) {
        helper?.setViewData(item)
    }

    /**
     * Assigning after the notify calls still works, because notifyItemChanged only schedules a
     * rebind and convert reads the new value later. When nothing is chosen, the old row is
     * skipped.
     */
    fun notifySelectPosition(pos: Int) {
        if (selectPosition > -1) notifyItemChanged(selectPosition)
        notifyItemChanged(pos)
        selectPosition = pos
    }

    inner class GoodViewHolder(view: View) : BaseViewHolder(view) {
        private val binding = GoodsChooseListItemBinding.bind(view)

        fun setViewData(bean: BrandBean?) {
            if (selectPosition == adapterPosition) {
                binding.root.setBackgroundResource(R.drawable.lib_setting_stroke)
            } else {
                binding.root.setBackgroundResource(0)
            }
            binding.selectIv.visibility = if (selectPosition != adapterPosition) View.GONE else View.VISIBLE
            binding.businessSubtitle.text = bean?.name
            ImageLoader.getInstance().with(mContext)
                .load(bean?.icon)
                .drawable(R.drawable.ic_default_img)
                .placeholderRes(R.drawable.ic_default_img)
                .into(binding.ivIcon)
        }
    }
}
