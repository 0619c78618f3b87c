/*
 * Binds a list of cart SKU rows into item views, one holder per row. setViewData either shows the
 * row as unavailable (null item, sold out, or live ended) or fills in its prices, remark and
 * checkbox. A checkbox click flips the item's selection, and handleSelectOrder then updates
 * childSet, reports to callback whether the whole list is selected, and sends the row's current
 * count to ShopCardSubject. isSubmitTag and isLiveEnd apply to every row, so they should be set
 * before the list is bound or redrawn.
 */
package com.dalnefen.talrovex.adapter

import android.text.TextUtils
import android.view.View
import com.talrovex.commonlib.interf.Callback
import com.talrovex.commonlib.utils.getRealMoney
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnefen.talrovex.R
import com.dalnefen.talrovex.databinding.ListItemNewOrderLayoutBinding
import com.dalnefen.talrovex.models.SkuListBean
import com.dalnefen.talrovex.utils.order.ShopCardSubject
import com.solnevik.imageloader.ImageLoader

class ShopCartChildAdapter(dataList: List<SkuListBean>? = null) :
    BaseQuickAdapter<SkuListBean, ShopCartChildAdapter.ShopChildViewHolder>(
        R.layout.list_item_new_order_layout, dataList
    ) {
    // Items whose checkbox is currently selected
    val childSet: MutableSet<SkuListBean> = HashSet()

    // Told whether every item of the list is selected
    var callback: Callback<Boolean>? = null

    /**
     * When true, each bound row hides its checkbox and cannot be swiped.
     */
    var isSubmitTag: Boolean = false

    /**
     * When true, every row is shown as unavailable, even if it is in stock.
     */
    var isLiveEnd: Boolean = false


    /**
     * Registers the slide menu and both remark views as child-click targets, so taps on them reach
     * the adapter's child click listener.
     */
    override fun convert(helper: ShopChildViewHolder?, item: SkuListBean?) {
        helper?.setViewData(item)
        helper?.addOnClickListener(R.id.item_slide)
        helper?.addOnClickListener(R.id.add_remark_tv)
        helper?.addOnClickListener(R.id.remark_cl)
    }


    inner class ShopChildViewHolder constructor(view: View) : BaseViewHolder(view) {
        private val binding: ListItemNewOrderLayoutBinding? = ListItemNewOrderLayoutBinding.bindView(view)

        fun setViewData(bean: SkuListBean?) {
            if (binding == null) return

            // A null bean takes this branch too, which is why the shared steps below use bean?.
            if (null == bean || bean.isSaleOut
                || isLiveEnd
            ) {
                binding.childCheckbox.setBackgroundResource(R.drawable.ic_sale_out_check)
                binding.childCheckbox.isEnabled = false

                binding.countView.visibility = View.GONE
                binding.txtGoodsPrice.visibility = View.INVISIBLE
                binding.txtGoodsPriceDg.visibility = View.INVISIBLE
                // The empty-goods icon shows only for sold-out items, so rows disabled by
                // isLiveEnd alone show no icon.
                binding.goodsEmptyIv.visibility =
                    if (null != bean && bean.isSaleOut) View.VISIBLE else View.INVISIBLE
                binding.txtGoodsPriceDg.text = "该宝贝已无法购买"

                binding.addRemarkTv.visibility = View.GONE
                binding.remarkCl.visibility = View.GONE

            } else {
                binding.txtGoodsPrice.visibility = View.VISIBLE
                binding.countView.visibility = View.VISIBLE
                binding.txtGoodsPriceDg.visibility = View.VISIBLE
                binding.childCheckbox.isEnabled = true
                // The main price shows cost_price, and the secondary line shows sale_price as the
                // retail price.
                binding.txtGoodsPrice.text = String.format("￥%s", getRealMoney(bean.cost_price))
                binding.childCheckbox.setBackgroundResource(R.drawable.cloud_checkbox_selectors)
                binding.txtGoodsPriceDg.text = String.format("零售价：￥%s", getRealMoney(bean.sale_price))
                // This also runs on every bind, not only on clicks, so an enabled row calls
                // onAddShopNum or onReduce each time it is bound.
                handleSelectOrder(bean)
                // The listener is set again on each bind, so a recycled view always toggles the
                // bean it currently shows.
                binding.childCheckbox.setOnClickListener {
                    bean.isSelected = !bean.isSelected
                    handleSelectOrder(bean)
                }
                if (TextUtils.isEmpty(bean.remark)) {
                    binding.addRemarkTv.visibility = View.VISIBLE
                    binding.remarkCl.visibility = View.GONE
                } else {
                    binding.addRemarkTv.visibility = View.GONE
                    binding.remarkCl.visibility = View.VISIBLE
                    binding.remarkContentTv.text = bean.remark
                }

            }
            // These steps run for both branches and hold whatever the bean's state.
            binding.childCheckbox.visibility = if (isSubmitTag) View.GONE else View.VISIBLE
            binding.swipeMenu.setSwipeEnable(!isSubmitTag)
            binding.countView.setCountData(bean?.num, bean)
            binding.goodsDescTv.text = bean?.commodity_name
            binding.goodsDescSubtitleTv.text = bean?.sku_rule_name

            ImageLoader.getInstance().with(mContext)
                .load(bean?.commodity_image)
                .drawable(R.drawable.ic_default_img)
                .placeholderRes(R.drawable.ic_default_img)
                .into(binding.coverIv)
        }

        private fun handleSelectOrder(bean: SkuListBean) {
            if (binding == null) return
            if (bean.isSelected) {
                childSet.add(bean)
            } else {
                childSet.remove(bean)
            }
            binding.childCheckbox.isSelected = bean.isSelected
            // Compares the selected count with the full list size. For example, 3 of 3 selected
            // sends true, and 2 of 3 sends false.
            callback?.onCall(childSet.size == data.size)
            if (bean.isSelected) {
                // Uses the count view's current number, so the count view must already hold this
                // bean's data when this runs.
                ShopCardSubject.getObservable().onAddShopNum(bean, binding.countView.currentNum)
            } else {
                ShopCardSubject.getObservable().onReduce(bean, binding.countView.currentNum)
            }
        }
    }
}
