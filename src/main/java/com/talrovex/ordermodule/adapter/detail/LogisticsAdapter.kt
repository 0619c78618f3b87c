/*
 * Shows goods items as selectable rows with a picture and name, and keeps the order item numbers
 * of checked rows in the adapter-level list. Each bind reads that list to set the row's checkbox,
 * and checkbox changes, including those caused by tapping the row, write back to it.
 */
package com.talrovex.ordermodule.adapter.detail

import android.view.View
import com.talrovex.ordermodule.R
import com.talrovex.ordermodule.databinding.OrderLogisticsListItemLayoutBinding
import com.talrovex.ordermodule.model.GoodsItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solnevik.imageloader.ImageLoader

class LogisticsAdapter @JvmOverloads constructor(
    dataList: List<GoodsItemBean>? = null
) : BaseQuickAdapter<GoodsItemBean, LogisticsAdapter.LogisticsVH>(
    R.layout.order_logistics_list_item_layout,
    dataList
) {

    /**
     * Shared by every row; holds the order_item_no of each checked item and survives view
     * recycling, since the rows read it rather than keeping their own state.
     */
    var list: MutableList<String?> = mutableListOf()

    override fun convert(helper: LogisticsVH?, item: GoodsItemBean?) {
        helper?.setViewData(item)
    }

    inner class LogisticsVH(view: View) : BaseViewHolder(view) {
        private val binding: OrderLogisticsListItemLayoutBinding? = OrderLogisticsListItemLayoutBinding.bind(view)

        fun setViewData(bean: GoodsItemBean?) {
            if (binding == null) {
                return
            }

            // Clears the listener left from the holder's previous item first, so setting isChecked
            // here does not add or remove that item's number in list.
            binding.checkbox.setOnCheckedChangeListener(null)
            binding.checkbox.isChecked = list.contains(bean?.order_item_no)

            binding.commodityDescTv.setText(bean?.commodity_name)

            binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The row tap only flips the checkbox; the checkbox listener below then
                    // updates list.
                    val contains = list.contains(bean?.order_item_no)
                    binding.checkbox.isChecked = !contains
                }

            })
            binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    list.add(bean?.order_item_no)
                } else {
                    list.remove(bean?.order_item_no)
                }
            }

            ImageLoader.getInstance()
                .with(mContext)
                .load(bean?.commodity_pic)
                .drawable(R.drawable.ic_default_img)
                .placeholderRes(R.drawable.ic_default_img)
                .into(binding.commodityIv)

        }
    }

}
