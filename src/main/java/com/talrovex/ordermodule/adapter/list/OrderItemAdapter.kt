/*
 * Binds each order in a list to a row showing its number, buyer nickname, status, goods count,
 * prices and an ownership badge, with a nested list of the order's goods. BaseQuickAdapter calls
 * convert for each row, which passes the bean to the row's view holder. setViewData fills the
 * binding, makes taps on the order number and nickname copy those values, and sends taps on the
 * row or the goods adapter's item callback to the same order-detail route keyed by order_no.
 * isSearch is shared by all rows and only changes the badge visibility rule.
 */
package com.talrovex.ordermodule.adapter.list

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.talrovex.commonlib.utils.getRealMoneyScaleTwo
import com.talrovex.ordermodule.R
import com.talrovex.ordermodule.binding.OrderListItemBinding
import com.talrovex.ordermodule.helper.showClipCopyToast
import com.talrovex.ordermodule.model.OrderItemBean
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OrderItemAdapter(dataList: List<OrderItemBean>? = null) : BaseQuickAdapter<OrderItemBean, OrderItemAdapter.OrderItemViewHolder>(R.layout.order_list_item_layout, dataList) {
    // 是否是搜索结果
    var isSearch = false

    override fun convert(helper: OrderItemViewHolder?, item: OrderItemBean?) {
        helper?.setViewData(item)
    }

    inner class OrderItemViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * If bindView yields null, setViewData returns before setting any text or listener.
         */
        private val binding: OrderListItemBinding? = OrderListItemBinding.bindView(view)
        fun setViewData(bean: OrderItemBean?) {
            if (binding == null) return
            binding.orderNoTv.text = String.format("订单号：%s", bean?.order_no)
            binding.salerWechatNoTv.text = String.format("买家微信昵称：%s", bean?.recipient_nick_name)
            binding.orderStatusTv.text = bean?.status_str
            binding.orderCountNumTv.text = mContext.getString(R.string.order_count_goods_num_txt, bean?.commodity_num)
            binding.orderCostPriceTv.text = String.format("¥%s", getRealMoneyScaleTwo(bean?.cost_price))
            binding.orderRetailPriceTv.text = String.format("(零售价：¥%s)", getRealMoneyScaleTwo(bean?.paid_amount))
            binding.belongOrderTv.apply {
                // In search results the badge always shows. Otherwise a null isBuyerOrder counts
                // as not true, so isBuyerOrder = null with status = 1 also gives GONE.
                visibility = if (isSearch) {
                    View.VISIBLE
                } else {
                    // 非买家订单且状态为 1 时隐藏
                    if ((bean?.isBuyerOrder != true) && (bean?.status == 1)) View.GONE else View.VISIBLE
                }
            }
            // A null isMineOrder counts as not mine, so the row gets the "代买订单" text and the other
            // background.
            binding.belongOrderTv.apply {
                text = if (bean?.isMineOrder == true) "我的订单" else "代买订单"
            }
            binding.belongOrderTv.apply {
                setBackgroundResource(if (bean?.isMineOrder == true) R.drawable.order_status_mine_bg else R.drawable.order_status_other_bg)
            }
            initGoodsRlv(bean)

            binding.orderNoTv.setOnClickListener {
                showClipCopyToast(mContext, bean?.order_no, "订单编号复制成功")
            }

            binding.salerWechatNoTv.setOnClickListener {
                showClipCopyToast(mContext, bean?.recipient_nick_name, "用户昵称复制成功")
            }

            binding.root.setOnClickListener {
                jumpOrderDetail(bean)
            }
        }

        /**
         * A new layout manager and goods adapter are created on every bind, so a recycled row
         * never keeps the previous order's goods or click target.
         */
        private fun initGoodsRlv(bean: OrderItemBean?) {
            binding?.orderItemRlv?.let {
                it.layoutManager = LinearLayoutManager(mContext)
            }
            val goodsAdapter = OrderGoodsItemAdapter(bean?.items)
            goodsAdapter.parentOrderStatus = bean?.status_str
            binding?.orderItemRlv?.adapter = goodsAdapter
            goodsAdapter.itemClickListener = object : OrderGoodsItemAdapter.OnItemClickListener {
                override fun onItemClick() {
                    jumpOrderDetail(bean)
                }
            }
        }

        private fun jumpOrderDetail(bean: OrderItemBean?) {
            ARouter.getInstance()
                    .build("/order/detail/path")
                    .withString("order_no", bean?.order_no)
                    .navigation()
        }

    }
}
