/*
 * Shows an order's brand groups as rows, each with a brand name, a logo and a nested list of its
 * goods driven by a GoodsItemAdapter. parentOrderStatus and itemClickListener are set on this
 * outer adapter, then copied or forwarded into each nested list at bind time, so both should be
 * set before rows are bound. A tap on a brand header or on any nested goods row ends in the same
 * onItemClick.
 */
package com.talrovex.ordermodule.adapter.list

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.talrovex.commonlib.utils.LinearItemDecoration
import com.talrovex.ordermodule.R
import com.talrovex.ordermodule.databinding.OrderChildListItemLayoutBinding
import com.talrovex.ordermodule.model.OrderGoodsItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solnevik.imageloader.ImageLoader

/**
 * For Function: 订单商品二级列表适配器
 */
class OrderGoodsItemAdapter(dataList:MutableList<OrderGoodsItemBean>?=null)
    :BaseQuickAdapter<OrderGoodsItemBean,OrderGoodsItemAdapter.OrderItemVH>(R.layout.order_child_list_item_layout,dataList) {
    //父订单状态
    var parentOrderStatus: String? = null
    /**item 监听回调*/
    var itemClickListener: OnItemClickListener? = null
    inner class OrderItemVH(view: View):BaseViewHolder(view){
        private val binding = OrderChildListItemLayoutBinding.bind(view)
        /**
         * Kept per holder and created only once, so rebinding a recycled row does not stack
         * another spacing decoration onto the same RecyclerView.
         */
        private var linearItemDecoration: LinearItemDecoration? = null

        fun setViewData(bean:OrderGoodsItemBean?){
            binding?.apply {
               brandNameTv.text = bean?.bran_name
               ImageLoader.getInstance().with(mContext).load(bean?.brand_logo)
                   .drawable(R.drawable.ic_default_brand)
                   .placeholderRes(R.drawable.ic_default_brand)
                   .into(brandLogoIv)
               brandItemCl.setOnClickListener { itemClickListener?.onItemClick() }
                initGoodsRlv(bean)
           }
        }

        /**
         * 初始化商品列表数据
         * */
        private fun initGoodsRlv(bean:OrderGoodsItemBean?){
            binding?.apply {
                orderChildRlv?.layoutManager = LinearLayoutManager(mContext)
            }
            if (linearItemDecoration == null){
                linearItemDecoration = LinearItemDecoration(10)
                binding?.apply { orderChildRlv?.addItemDecoration(linearItemDecoration!!) }
            }
            // A fresh inner adapter is built on each bind over order_items. parentOrderStatus is
            // copied at this moment, so a later change to the outer field reaches only rows bound
            // after it.
            val goodsItemAdapter = GoodsItemAdapter(bean?.order_items).apply {
                parentOrderStatus = this@OrderGoodsItemAdapter.parentOrderStatus
            }
            binding?.apply { orderChildRlv?.adapter = goodsItemAdapter }
            // Inner row taps are forwarded with their adapter, view and position discarded.
            goodsItemAdapter.setOnItemClickListener { _, _, _ -> itemClickListener?.onItemClick() }
        }
    }

    override fun convert(helper: OrderItemVH?, item: OrderGoodsItemBean?) {
        helper?.setViewData(item)
    }

    /**
     * onItemClick carries no position or bean, so the listener cannot tell which row was tapped.
     */
    interface OnItemClickListener{
        /**
         * 点击回调
         * */
        fun onItemClick()
    }
}
