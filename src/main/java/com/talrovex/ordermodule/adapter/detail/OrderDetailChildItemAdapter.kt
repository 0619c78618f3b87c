/*
 * Binds each goods item of an order detail into a row with picture, name, prices, quantity, spec
 * and item number, and decides which action views appear from the item's status and the
 * isMerchantsOrder flag. convert fills the row through the holder, then registers the close, link
 * and status views as child-click targets, so taps on them reach the adapter's child-click
 * listener. Every bind resets visibility and text size before applying the status rules, so a
 * recycled row does not keep the previous item's state.
 */
package com.talrovex.ordermodule.adapter.detail

import android.util.TypedValue
import android.view.View
import com.talrovex.commonlib.utils.getRealMoneyScaleTwo
import com.talrovex.ordermodule.R
import com.talrovex.ordermodule.binding.OrderChildGoodsListItemLayoutBinding
import com.talrovex.ordermodule.helper.showClipCopyToast
import com.talrovex.ordermodule.model.GoodsItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solnevik.imageloader.ImageLoader
import com.solnevik.imageloader.LoaderOptions

class OrderDetailChildItemAdapter @JvmOverloads constructor(
    dataList: List<GoodsItemBean>? = null
) : BaseQuickAdapter<GoodsItemBean, OrderDetailChildItemAdapter.OrderItemVH>(
    R.layout.order_child_goods_list_item_layout,
    dataList
) {

    /**
     * Read on each bind, so changing it only affects rows bound afterwards.
     */
    var isMerchantsOrder = false

    override fun convert(helper: OrderItemVH?, item: GoodsItemBean?) {
        helper?.setViewData(item)
        // A view left GONE by setViewData cannot be tapped, so the status rules decide which of
        // these three ids can fire.
        helper?.addOnClickListener(R.id.close_goods_order_tv)
        helper?.addOnClickListener(R.id.link_tv)
        helper?.addOnClickListener(R.id.commodity_status_tv)

    }

    inner class OrderItemVH(view: View) : BaseViewHolder(view) {
        private val binding: OrderChildGoodsListItemLayoutBinding? = OrderChildGoodsListItemLayoutBinding.bindView(view)

        fun setViewData(bean: GoodsItemBean?) {
            if (binding == null) {
                return
            }


            binding.orderCl.visibility = View.VISIBLE
            binding.goodsOrderNoTv.visibility = View.VISIBLE
            binding.goodsItemStatusTv.visibility = View.VISIBLE

            // Sizes are in sp, so they follow the user's font scale.
            binding.goodsOrderNoTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            binding.closeGoodsOrderTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)

            // All three action views start hidden; only one branch below can show any of them.
            binding.closeGoodsOrderTv.visibility = View.GONE
            binding.commodityStatusTv.visibility = View.GONE
            binding.linkTv.visibility = View.GONE
            if (isMerchantsOrder) {
                // Visible only for status "3", "4" or "5"; with status "3" the link view is shown
                // as well.
                binding.closeGoodsOrderTv.visibility =
                    if ((bean?.status == "3" || bean?.status == "4" || bean?.status == "5") && bean?.status != "2") View.VISIBLE else View.GONE
                binding.linkTv.visibility = if (bean?.status == "3") View.VISIBLE else View.GONE
            } else {
                // A null bean has a null status, so this view is shown for it.
                binding.commodityStatusTv.visibility =
                    if (bean?.status == "1" || bean?.status == "2") View.GONE else View.VISIBLE
            }


            //未支付的全部不显示平台
            binding.commodityPlatformTv.visibility =
                if (bean?.status == "1") View.GONE else View.VISIBLE
            //关闭原因只有关闭的展示
            binding.closeReasonTv.visibility =
                if (bean?.status == "2") View.VISIBLE else View.GONE
            //售后状态
            val afterSaleStatus =
                if (bean == null) false else !bean.isAfterSaleStatus
            //售后状态按钮是否不可以点击
            binding.commodityStatusTv.setTextColor(mContext.resources.getColor(R.color.color_F4AE62))

            if (afterSaleStatus) {
                binding.commodityStatusTv.setClickable(true)
                binding.commodityStatusTv.setBackgroundResource(
                    R.drawable.order_after_status_bg
                )
            } else {
                // Not clickable and given a plain white background, so it reads as a label, not a
                // button.
                binding.commodityStatusTv.setClickable(false)
                binding.commodityStatusTv.setBackgroundColor(
                    mContext.resources.getColor(
                        R.color.white
                    )
                )
            }
            binding.commodityStatusTv.text = if (afterSaleStatus) "售后" else "售后中"

            binding.commodityPlatformTv.text = bean?.supply_platform_str
            // String.format renders a null closed_reason as the text "null".
            binding.closeReasonTv.text = String.format("关闭原因：%s", bean?.closed_reason)
            binding.goodsItemStatusTv.text = bean?.status_str
            binding.goodsOrderNoTv.text = String.format("商品单号：%s", bean?.order_item_no)
            binding.commodityNameTv.text = bean?.commodity_name
            binding.commodityPayMoneyTv.text =
                String.format("¥ %s", getRealMoneyScaleTwo(bean?.cost_price))
            binding.commodityNumTv.text = String.format("x %s", bean?.sku_num)
            binding.commodityRuleNameTv.text = bean?.sku_rule_name
            binding.commodityRealMoneyTv.text =
                String.format("零售价：¥%s", getRealMoneyScaleTwo(bean?.sku_amount))
            // A new listener is set on every bind, so the tap uses the current bean's item number
            // rather than one from an earlier bind.
            binding.goodsOrderNoTv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    showClipCopyToast(mContext, bean?.order_item_no)
                }

            })

            // Rounds all four corners by 5 and uses the default image both while loading and as
            // the fallback.
            ImageLoader.getInstance()
                .with(mContext)
                .load(bean?.commodity_pic)
                .angle(5f, LoaderOptions.ImageCornerType.ALL)
                .drawable(R.drawable.ic_default_img)
                .placeholderRes(R.drawable.ic_default_img)
                .into(binding.commodityIv)

        }

    }
}
