/*
 * Selection changes flow both ways. A brand click sets the flags of that brand's lines and redraws
 * the child list, while the child adapter reports back through its callback to set the brand's
 * flag. Bulk changes post to ShopCardSubject with a null item and 0. The derived getters read data
 * again on each access, so they always reflect the current flags.
 */
package com.dalnefen.talrovex.adapter

import android.support.v4.app.FragmentActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.talrovex.commonlib.interf.Callback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnefen.talrovex.R
import com.dalnefen.talrovex.databinding.ListItemShopCartLayoutBinding
import com.dalnefen.talrovex.models.ShopCartBean
import com.dalnefen.talrovex.models.SkuListBean
import com.dalnefen.talrovex.utils.deleteGoodsItemRequest
import com.dalnefen.talrovex.utils.order.ShopCardSubject
import com.dalnefen.talrovex.utils.showRemarkDialogFragment
import com.solnevik.imageloader.ImageLoader

/**
 * The cart grouped per brand: one card per brand, its goods listed by ShopCartChildAdapter.
 * A line can be selected when it is not sold out and its brand's live has not ended; the
 * selection is kept in the lines themselves (SkuListBean.isSelected).
 */
class ShopCartAdapter(dataList: List<ShopCartBean>? = null) :
    BaseQuickAdapter<ShopCartBean, ShopCartAdapter.ShopCartViewHolder>(
        R.layout.list_item_shop_cart_layout, dataList
    ) {

    /**
     * On the order confirm page the lines are only shown: no checkbox and no sliding.
     */
    private var isOrderConfirm = false

    /**
     * Read only when rows are bound, so set it before the list is shown or refresh afterwards.
     */
    fun setOrderConfirm(orderConfirm: Boolean) {
        isOrderConfirm = orderConfirm
    }

    private fun selectableGoods(): List<SkuListBean> =
        data.filter { !it.isLiveEnd }.flatMap { it.sku_list }.filter { !it.isSaleOut }

    /**
     * Collected into a Set, so entries that are equal as SkuListBean count once in goodsTotal.
     */
    val selectedGoods: Set<SkuListBean?>
        get() = selectableGoods().filter { it.isSelected }.toSet()

    /**
     * The brands with their selected lines only, as the order confirm page lists them.
     */
    val selectedIds: List<ShopCartBean>
        get() = data.filter { !it.isLiveEnd }.mapNotNull { brand ->
            val lines = brand.sku_list.filter { !it.isSaleOut && it.isSelected }
            // The brand is cloned and the clone gets the filtered lines, so data keeps its full
            // sku_list. Brands with no such line are dropped.
            if (lines.isEmpty()) null else (brand.clone() as ShopCartBean).also { it.sku_list = lines }
        }

    val goodsCount: Int
        get() = selectableGoods().size

    /**
     * Cost of the selected lines, in cents.
     */
    val goodsTotal: Int?
        get() = selectedGoods.sumBy { (it?.cost_price ?: 0) * (it?.num ?: 0) }

    /**
     * Brand flags are set too, but never to true for an ended brand, and sold-out lines keep their
     * flags. Then every row is redrawn and one add or reduce event is posted.
     */
    fun setSelectAll(selectAll: Boolean) {
        selectableGoods().forEach { it.isSelected = selectAll }
        data.forEach { it.isSelected = selectAll && !it.isLiveEnd }
        notifyDataSetChanged()
        notifySelection(selectAll)
    }

    /**
     * Posts onAddShopNum when lines were selected and onReduce when they were cleared, passing
     * null and 0 in both cases.
     */
    private fun notifySelection(added: Boolean) {
        if (added) {
            ShopCardSubject.getObservable().onAddShopNum(null, 0)
        } else {
            ShopCardSubject.getObservable().onReduce(null, 0)
        }
    }

    override fun convert(helper: ShopCartViewHolder?, item: ShopCartBean?) {
        helper?.setViewData(item)
    }

    /**
     * The binding is created once per holder. setViewData builds a new child adapter and new
     * listeners each time a row is bound.
     */
    inner class ShopCartViewHolder(view: View) : BaseViewHolder(view) {
        private val binding: ListItemShopCartLayoutBinding = ListItemShopCartLayoutBinding.bindView(view)

        fun setViewData(bean: ShopCartBean?) {
            if (bean == null) return
            binding.brandNameTv.text = bean.brand_name
            ImageLoader.getInstance().with(mContext)
                .load(bean.brand_logo)
                .into(binding.brandLogo)
            binding.shopGoodsState.visibility = if (bean.isLiveEnd) View.VISIBLE else View.GONE
            // On the confirm page the checkbox area is hidden, so its click listener below cannot
            // fire there.
            binding.checkSmallCl.visibility = if (isOrderConfirm) View.GONE else View.VISIBLE
            binding.selectCheckbox.isEnabled = !bean.isLiveEnd

            val childAdapter = ShopCartChildAdapter(bean.sku_list)
            childAdapter.isSubmitTag = isOrderConfirm
            childAdapter.isLiveEnd = bean.isLiveEnd
            // Only the brand flag and checkbox change here, and no ShopCardSubject event is
            // posted.
            childAdapter.callback = object : Callback<Boolean> {
                override fun onCall(data: Boolean) {
                    bean.isSelected = data
                    binding.selectCheckbox.isSelected = data
                }
            }
            binding.checkSmallCl.setOnClickListener {
                // Ended brands ignore the click, in line with the disabled checkbox.
                if (bean.isLiveEnd) return@setOnClickListener
                val select = !bean.isSelected
                bean.isSelected = select
                // Sold-out lines are left untouched, so toggling on never selects them.
                bean.sku_list.filter { !it.isSaleOut }.forEach { it.isSelected = select }
                binding.selectCheckbox.isSelected = select
                childAdapter.notifyDataSetChanged()
                notifySelection(select)
            }
            childAdapter.setOnItemChildClickListener { _, view, position ->
                val sku = childAdapter.getItem(position) ?: return@setOnItemChildClickListener
                // A slide delete asks the whole cart to reload through ShopCardSubject instead of
                // removing the row here. A remark edit redraws only that line.
                when (view.id) {
                    R.id.item_slide -> deleteGoodsItemRequest(mContext, sku.sku_id, object : Callback<Boolean> {
                        override fun onCall(data: Boolean) {
                            ShopCardSubject.getObserver().notifyData()
                        }
                    })
                    // The fragment manager is null when mContext is not a FragmentActivity.
                    R.id.add_remark_tv, R.id.remark_cl -> showRemarkDialogFragment(
                        mContext, (mContext as? FragmentActivity)?.supportFragmentManager, sku.sku_id, sku.remark,
                        object : Callback<String?> {
                            override fun onCall(data: String?) {
                                sku.remark = data
                                childAdapter.notifyItemChanged(position)
                            }
                        })
                }
            }
            binding.childRlv.layoutManager = LinearLayoutManager(mContext)
            binding.childRlv.adapter = childAdapter
            // Restores the checkbox from the stored flag, because recycled holders keep the state
            // of the row they showed before.
            binding.selectCheckbox.isSelected = bean.isSelected
        }
    }
}
