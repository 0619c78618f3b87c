/*
 * Fills each after-sale list row from its bean: convert passes the holder to bindItem, which asks
 * the holder to bind the data and registers the detail text as a child click target. Each holder
 * builds its view binding once, and bindData writes the names, price texts and quantity, then
 * loads the brand logo and product picture through ImageLoader with default drawables as fallback.
 */
package com.talrovex.ordermodule.adapter

import android.view.View
import com.talrovex.commonlib.utils.getRealMoneyScaleTwo
import com.talrovex.ordermodule.R
import com.talrovex.ordermodule.databinding.OrderAftersaleListItemLayoutBinding
import com.talrovex.ordermodule.model.aftersale.AfterSaleItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solnevik.imageloader.ImageLoader
import com.solnevik.imageloader.LoaderOptions

class AfterSaleItemAdapter(dataList: MutableList<AfterSaleItemBean>? = null) :
    BaseQuickAdapter<AfterSaleItemBean, AfterSaleItemAdapter.OrderItemVH>(
        R.layout.order_aftersale_list_item_layout,
        dataList
    ) {
    override fun convert(helper: OrderItemVH?, item: AfterSaleItemBean?) {
        bindItem(helper, item)
    }

    protected fun bindItem(
        vh: OrderItemVH?, bean: AfterSaleItemBean?
    ) {
        vh?.bindData(bean)
        // Registered through BaseQuickAdapter, so taps on the detail text reach the adapter's item
        // child click listener along with this row's position.
        vh?.addOnClickListener(R.id.check_detail_tv)
    }

    inner class OrderItemVH(view: View) : BaseViewHolder(view) {
        private val binding: OrderAftersaleListItemLayoutBinding?

        init {
            // Bound once per holder, so rebinding a recycled row reuses the same view references.
            binding = OrderAftersaleListItemLayoutBinding.bind(view)
        }

        fun bindData(bean: AfterSaleItemBean?) {
            if (binding == null) return
            with(binding!!) {
                commodityNameTv.text = bean?.commodity_name
                commodityPayMoneyTv.text = String.format("¥ %s", getRealMoneyScaleTwo(bean?.paid_amount))
                // If the bean or its sku_num is null, %s prints the word null, giving the text x
                // null.
                commodityNumTv.text = String.format("x %s", bean?.sku_num)
                commodityRuleNameTv.text = bean?.sku_rule_name
                commodityRealMoneyTv.text = String.format("零售价：¥%s", getRealMoneyScaleTwo(bean?.sku_amount))
                brandNameTv.text = bean?.brand_name
                ImageLoader.getInstance().with(mContext)
                    .load(bean?.brand_logo)
                    .drawable(R.drawable.ic_default_brand)
                    .placeholderRes(R.drawable.ic_default_brand)
                    .into(binding!!.brandLogoIv)

                ImageLoader.getInstance().with(mContext)
                    .load(bean?.commodity_pic)
                    .angle(5f, LoaderOptions.ImageCornerType.ALL)
                    .drawable(R.drawable.ic_default_img)
                    .placeholderRes(R.drawable.ic_default_img)
                    .into(binding!!.commodityIv)
            }
        }
    }
}
