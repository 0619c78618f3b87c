/*
 * Binds each goods entry of a sub-order into one list row showing name, spec, quantity, cost and
 * retail prices, a rounded product image and a status label. parentOrderStatus must be set before
 * rows are bound, because each bind compares the item's status_str against it to decide whether
 * the label shows. BaseQuickAdapter calls convert for each position, which passes the bean to the
 * holder's setViewData.
 */
package com.talrovex.ordermodule.adapter.list

import android.text.TextUtils
import android.view.View
import com.talrovex.commonlib.utils.getRealMoneyScaleTwo
import com.talrovex.ordermodule.R
import com.talrovex.ordermodule.binding.OrderChildGoodsListItemLayoutBinding
import com.talrovex.ordermodule.model.GoodsItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solnevik.imageloader.ImageLoader
import com.solnevik.imageloader.LoaderOptions

/**
 * For Function: 子单订单商品列表适配器
 */
class GoodsItemAdapter(dataList:MutableList<GoodsItemBean>?=null):
    BaseQuickAdapter<GoodsItemBean,GoodsItemAdapter.OrderItemVH>(R.layout.order_child_goods_list_item_layout,dataList) {
    //父订单状态
    var parentOrderStatus: String? = null

    inner class OrderItemVH(view: View):BaseViewHolder(view){
        /**
         * Created once for each inflated row view, then reused on every rebind of this holder.
         */
        private val binding = OrderChildGoodsListItemLayoutBinding.bindView(view)

        fun setViewData(bean:GoodsItemBean?){
           binding?.apply {
               commodityNameTv.text = bean?.commodity_name
               commodityPayMoneyTv.text = String.format("¥ %s",getRealMoneyScaleTwo(bean?.cost_price))
               commodityNumTv.text = String.format("x %s",bean?.sku_num)
               commodityRuleNameTv.text = bean?.sku_rule_name
               commodityRealMoneyTv.text = String.format("零售价：¥%s",getRealMoneyScaleTwo(bean?.sku_amount))
               val statusStr = bean?.status_str
               //若商品的状态和父订单状态一致,则该字段不显示;否则显示本条商品的状态
               //过滤条件:若父订单状态为空 || 或者若商品状态和父订单状态一致,则该字段不显示
               commodityStatusTv.visibility = if (TextUtils.isEmpty(parentOrderStatus) || statusStr == parentOrderStatus) View.GONE else View.VISIBLE
               // The text is written even when the label is hidden, so a recycled row never keeps
               // a previous item's status.
               commodityStatusTv.text = statusStr
               // Corners are rounded by 5 on all sides, and ic_default_img is shown while the
               // image loads.
               ImageLoader.getInstance().with(mContext).load(bean?.commodity_pic).angle(5f, LoaderOptions.ImageCornerType.ALL)
                   .drawable(R.drawable.ic_default_img)
                   .placeholderRes(R.drawable.ic_default_img)
                   .into(commodityIv)
           }
        }
    }

    override fun convert(helper: OrderItemVH?, item: GoodsItemBean?) {
        helper?.setViewData(item)
    }

}
