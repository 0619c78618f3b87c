/*
 * Binds each group of an order-detail list (its logistics line, brand name and logo) and nests a
 * child list of the group's goods under it. The adapter's convert hands each bean to the view
 * holder. The holder sets the logistics text and visibility, loads the brand, then builds a fresh
 * OrderDetailChildItemAdapter over order_items. isMerchantsOrder, orderStatus and
 * itemClickListener are read only while a row binds, so they must be set before binding; later
 * changes appear only after a rebind.
 */
package com.talrovex.ordermodule.adapter.detail

import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.talrovex.commonlib.utils.LinearItemDecoration
import com.talrovex.ordermodule.R
import com.talrovex.ordermodule.databinding.OrderChildListItemLayoutBinding
import com.talrovex.ordermodule.helper.convertIntToChinese
import com.talrovex.ordermodule.helper.showClipCopyToast
import com.talrovex.ordermodule.model.GoodsItemBean
import com.talrovex.ordermodule.model.OrderGoodsItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solnevik.imageloader.ImageLoader

class OrderDetailItemAdapter(dataList: List<OrderGoodsItemBean>?=null) :
    BaseQuickAdapter<OrderGoodsItemBean, OrderDetailItemAdapter.OrderItemVH>(R.layout.order_child_list_item_layout,dataList) {

    override fun convert(helper: OrderItemVH?, item: OrderGoodsItemBean?) {
        helper?.setViewData(item)
    }


    /**
     * Copied onto each child adapter when a group binds.
     */
    var isMerchantsOrder = false

    /**
     * Compared as text against "1" and "2"; null or empty also hides the logistics line.
     */
    var orderStatus:String?=null

    /**
     * Receives the taps that the child lists pass up; while null, taps do nothing.
     */
    var itemClickListener: DetailItemClickListener? = null

    inner class OrderItemVH(view: View) : BaseViewHolder(view) {
        private val binding: OrderChildListItemLayoutBinding? = OrderChildListItemLayoutBinding.bind(view)

        fun setViewData(bean: OrderGoodsItemBean?) {
            if (binding==null)
                return
            // Bounds are needed because setCompoundDrawables, unlike the intrinsic-bounds variant,
            // draws nothing for a drawable without bounds.
            val drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_copy)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

            // Express info is only shown for statuses other than "1" and "2"
            binding.logisticsTv.visibility =
                if (TextUtils.isEmpty(orderStatus)
                    || orderStatus == 1.toString()
                    || orderStatus == 2.toString()
                    || bean==null
                    || !bean.isShowExpress) View.GONE else View.VISIBLE

             // With express info, the text gets the copy icon on its right and a click that copies
             // expressInfo through showClipCopyToast; a null expressCount is formatted as 0.
             binding.logisticsTv.text = if (TextUtils.isEmpty(bean?.expressInfo)) {
                 "以下商品还未填写物流信息"
             } else {
                 binding.logisticsTv.setCompoundDrawables(null, null, drawable, null)
                 binding.logisticsTv.setOnClickListener(object :View.OnClickListener{
                     override fun onClick(view: View?) {
                         showClipCopyToast(mContext,bean?.expressInfo)
                     }
                 })
                 String.format("包裹%s物流信息：%s", convertIntToChinese( bean?.expressCount?:0), bean?.expressInfo)
             }

            binding.brandNameTv.text = bean?.bran_name
            ImageLoader.getInstance().with(mContext)
                .load(bean?.brand_logo).drawable(R.drawable.ic_default_brand).placeholderRes(R.drawable.ic_default_brand)
                .into(binding.brandLogoIv)

            initGoodsRlv(bean)
        }


        /**
         * Kept per holder so a recycled holder adds the 15 spacing decoration only once; adding it
         * on every bind would stack the spacing.
         */
        private var linearItemDecoration: LinearItemDecoration? = null

        /**
         * Each bind replaces the layout manager and child adapter rather than updating the
         * existing ones.
         */
        private fun initGoodsRlv(bean: OrderGoodsItemBean?) {
            binding?.orderChildRlv?.layoutManager = LinearLayoutManager(mContext)
            val childAdapter = OrderDetailChildItemAdapter(bean?.order_items)
            setChildClickListener(childAdapter)
            if (linearItemDecoration == null) {
                linearItemDecoration = LinearItemDecoration(15)
                binding?.orderChildRlv?.addItemDecoration(linearItemDecoration!!)
            }
            // Set before the adapter is attached, so the child rows bind with the current value.
            childAdapter.isMerchantsOrder = isMerchantsOrder
            binding?.orderChildRlv?.adapter = childAdapter
        }


        /**
         * Looks up the tapped goods by its position in the child adapter, ignores null items and
         * dispatches on the tapped view's id.
         */
        private fun setChildClickListener(childAdapter: OrderDetailChildItemAdapter) {
            childAdapter?.onItemChildClickListener=object : BaseQuickAdapter.OnItemChildClickListener {
                 override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    val item = childAdapter.getItem(position)
                    item?.also {
                        when {
                            view?.id == R.id.close_goods_order_tv -> //关闭商品
                                itemClickListener?.onItemClick(it)
                            view?.id == R.id.link_tv -> //链接跳转
                                itemClickListener?.jumpLinkApp(it)
                            view?.id == R.id.commodity_status_tv -> {
                                // 申请售后: passed on only when the goods item is not in after-sale
                                // status.
                                if (!it.isAfterSaleStatus) itemClickListener?.applyAfterSale(it)
                            }
                        }
                    }

                }
            }
        }
    }


    /**
     * Implemented by the host to act on taps in the nested goods rows; each method receives the
     * tapped GoodsItemBean.
     */
    interface DetailItemClickListener {

        /**
         * 售后
         */
        fun applyAfterSale(itemBean: GoodsItemBean?)

        /**
         * 链接跳转
         */
        fun jumpLinkApp(itemBean: GoodsItemBean?)

        fun onItemClick(itemBean: GoodsItemBean?)


    }
}
