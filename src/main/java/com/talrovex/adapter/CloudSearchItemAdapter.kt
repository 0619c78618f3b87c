/*
 * Binds each CloudDetailBean to one row of the cloud goods search list, showing names, prices,
 * images and a flow layout of size chips. convert hands the row to ContentViewHolder.setViewData,
 * which reads the adapter flags isFromMine and isSearchState at bind time, so changing them only
 * affects rows bound afterwards. setViewData fills text and prices, then calls changeViewState,
 * initPicimgLayout and initChildAdapter in that order. The recommend, cart and share buttons are
 * registered as child clicks for the host to handle, while tapping a size chip is handled here.
 */
package com.talrovex.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.talrovex.cloudgoods.R
import com.talrovex.cloudgoods.databinding.CloudSearchListItemDetailLayoutBinding
import com.talrovex.commonlib.bean.PhotoInfo
import com.talrovex.commonlib.utils.ImagePreviewHelper
import com.talrovex.commonlib.utils.getRealMoney
import com.talrovex.commonlib.widgets.MultiImageView
import com.talrovex.countdown.getPlatform
import com.talrovex.models.CloudDetailBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.library.AutoFlowLayout
import com.example.library.FlowAdapter
import com.solnevik.imageloader.ImageLoader

/**
 * 搜索-云货盘
 */
class CloudSearchItemAdapter(dataList: List<CloudDetailBean>? = null) : BaseQuickAdapter<CloudDetailBean, CloudSearchItemAdapter.ContentViewHolder>(R.layout.cloud_search_list_item_detail_layout, dataList) {

    /**
     * 是否是从个人货盘进来
     */
    var isFromMine: Boolean = true

    /**
     * 是否是搜索状态
     */
    var isSearchState: Boolean = false

    /**
     * Click handling for the three buttons goes through BaseQuickAdapter's item child click
     * listener, so the host screen decides what a tap on recommend, cart or share does.
     */
    override fun convert(helper: ContentViewHolder?, item: CloudDetailBean?) {
        helper?.setViewData(item)
        helper?.addOnClickListener(R.id.recommend_tv)
        helper?.addOnClickListener(R.id.shop_car_tv)
        helper?.addOnClickListener(R.id.share_tv)
    }

    /**
     * An inner class, so every bind reads the adapter's current isFromMine, isSearchState,
     * mContext and mLayoutInflater.
     */
    inner class ContentViewHolder(view: View) : BaseViewHolder(view) {

        private var binding: CloudSearchListItemDetailLayoutBinding?

        init {
            // If binding fails, binding stays null and every later access is null-safe, so the row
            // is left unfilled instead of crashing.
            binding = try {
                CloudSearchListItemDetailLayoutBinding.bind(view)
            } catch (e: Exception) {
                null
            }
        }

        fun setViewData(bean: CloudDetailBean?) {
            // The cart button is hidden on every bind, even though changeViewState still styles
            // and enables it.
            binding?.shopCarTv?.visibility = View.GONE
            if (isFromMine) {
                binding?.brandNameTv?.visibility = View.VISIBLE
                binding?.brandImage?.visibility = View.VISIBLE
                binding?.platformTv?.visibility = View.VISIBLE
            } else {
                binding?.platformTv?.visibility = View.GONE
                binding?.brandNameTv?.visibility = View.GONE
                binding?.brandImage?.visibility = View.GONE
            }
            // The share button shows only while isSearchState is true.
            binding?.shareTv?.visibility = if (isSearchState) View.VISIBLE else View.GONE
            // getPlatform returns a pair, and its second element is used as the platform label.
            binding?.platformTv?.text = getPlatform(bean?.platform).second
            binding?.brandNameTv?.text = bean?.brand_name
            binding?.nameTv?.text = bean?.name
            binding?.specTv?.text = String.format("商品尺码：%s", bean?.spec)
            binding?.styleTv?.text = String.format("款号：%s", bean?.style)
            binding?.itemNoTv?.text = String.format("款号：%s", bean?.item_no)
            binding?.recommendTv?.text = mContext.getString(if (bean?.isRecommend == true) R.string.cloud_cancel_recommend_tv else R.string.cloud_recommend_tv)
            // Assigning the flags replaces any existing paint flags, leaving the tag price struck
            // through and anti-aliased.
            binding?.tagPriceTv?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            binding?.tagPriceTv?.text = String.format("￥:%s", getRealMoney(bean?.tag_price))
            binding?.recommendTv?.setBackgroundResource(if (bean?.isRecommend == true) R.drawable.lib_setting_stroke else R.drawable.lib_setting_bg)
            binding?.recommendTv?.setTextColor(mContext.resources.getColor(if (bean?.isRecommend == true) R.color.main_color else R.color.white))
            // These are the item-level prices. A size tap later overwrites them with that size's
            // prices, and the next bind restores them.
            updateRelarPrice(bean?.cost_price, bean?.sale_price, bean?.agent_fee)

            // The brand image is set to the default brand drawable for every item, not loaded from
            // item data.
            binding?.brandImage?.let {
                ImageLoader.getInstance().with(mContext)
                    .drawable(R.drawable.ic_default_brand)
                    .placeholderRes(R.drawable.ic_default_brand)
                    .into(it)
            }
            // changeViewState must run after the recommend styling above so that a sold-out item's
            // disabled styling replaces it.
            changeViewState(bean)
            initPicimgLayout(bean)
            initChildAdapter(bean)
        }

        /**
         * 修改UI状态
         */
        private fun changeViewState(bean: CloudDetailBean?) {
            // Rows are recycled, so each branch sets every property it touches. A sold-out row
            // shows the overlay and disables all three buttons. The recommend button still keeps
            // its stroke or filled shape according to isRecommend.
            if (bean?.isSaleOut == true) {
                binding?.saleOutLayout?.visibility = View.VISIBLE
                binding?.shopCarTv?.setBackgroundResource(R.drawable.lib_setting_disable_stroke)
                binding?.shopCarTv?.setTextColor(mContext.resources.getColor(R.color.color_cfcfcf))
                binding?.shopCarTv?.isEnabled = false
                binding?.recommendTv?.setBackgroundResource(if (bean.isRecommend) R.drawable.lib_setting_disable_stroke else R.drawable.lib_setting_disable_bg)
                binding?.recommendTv?.setTextColor(mContext.resources.getColor(if (bean.isRecommend) R.color.color_cfcfcf else R.color.white))
                binding?.recommendTv?.isEnabled = false
                binding?.shareTv?.setBackgroundResource(R.drawable.lib_setting_disable_bg)
                binding?.shareTv?.isEnabled = false
            } else {
                binding?.saleOutLayout?.visibility = View.GONE
                binding?.shopCarTv?.setBackgroundResource(R.drawable.lib_setting_stroke)
                binding?.shopCarTv?.setTextColor(mContext.resources.getColor(R.color.main_color))
                binding?.shopCarTv?.isEnabled = true
                binding?.recommendTv?.setBackgroundResource(if (bean?.isRecommend == true) R.drawable.lib_setting_stroke else R.drawable.lib_setting_bg)
                binding?.recommendTv?.setTextColor(mContext.resources.getColor(if (bean?.isRecommend == true) R.color.main_color else R.color.white))
                binding?.recommendTv?.isEnabled = true
                binding?.shareTv?.setBackgroundResource(R.drawable.lib_setting_bg)
                binding?.shareTv?.isEnabled = true
            }
        }


        /**
         * Each amount is converted by getRealMoney. This is called from setViewData with item
         * values and from a size tap with that size's values.
         */
        private fun updateRelarPrice(cost_price: Int?, sale_price: Int?, agent_fee: Int?) {
            binding?.costPriceTv?.text = String.format(
                "%s",
                getRealMoney(cost_price)
            )
            binding?.suggestPriceTv?.text = String.format("建议售价：%s", getRealMoney(sale_price))
            binding?.agentFeeTv?.text = getRealMoney(agent_fee)
        }

        private fun initPicimgLayout(item: CloudDetailBean?) {
            // A null image list becomes an empty one, so getPhoto always receives a non-null list.
            val image = item?.image ?: emptyList<String>()
            if (image != null) {

                // post queues setList to run later on the UI thread instead of during this bind.
                binding?.picImages?.post {
                    binding?.picImages?.setList(getPhoto(image))
                }
            }
            // The listener is replaced on each bind and captures this item. Taps on a sold-out
            // item are ignored. Otherwise it opens the preview with the raw URL list and the
            // tapped index. mContext must be an Activity, or the cast throws.
            binding?.picImages?.setOnItemClickListener(object : MultiImageView.OnItemClickListener {
                override fun onItemClick(view: View, i: Int) {
                    if (item?.isSaleOut == true) {
                        return
                    }
                    ImagePreviewHelper.showPreviewActivity(mContext as Activity, item?.image, i)
                }
            })
        }

        /**
         * Each URL becomes a PhotoInfo with a fixed 100 by 100 size. Order is kept, so image index
         * i in the grid matches item.image[i].
         */
        private fun getPhoto(list: List<String>): ArrayList<PhotoInfo> {
            val photoList = ArrayList<PhotoInfo>()
            list.forEach {
                photoList.add(PhotoInfo.Builder(it, 100, 100).build())
            }
            return photoList
        }

        /**
         * 尺码改变
         */
        @SuppressLint("InflateParams")
        private fun initChildAdapter(item: CloudDetailBean?) {
            // A null item or an empty size list clears the old size chips and returns.
            if (item == null || item.sku?.isEmpty() == true) {
                binding?.skuLayout?.clearViews()
                return
            }
            val b = item.sku
            val autoFlowLayout: AutoFlowLayout? = binding?.skuLayout
            // Clearing first stops chips from a recycled row from piling up under the new item.
            autoFlowLayout?.clearViews()
            // Turns off multi-selection, so at most one chip is chosen.
            autoFlowLayout?.setMultiChecked(false)
            autoFlowLayout?.setAdapter(object : FlowAdapter<CloudDetailBean.SkuBean>(b) {
                override fun getView(i: Int): View {
                    // The chip is inflated without a parent, so its root layout params are
                    // dropped. That is what the lint suppression on this method covers.
                    val view = mLayoutInflater.inflate(R.layout.cloud_list_item_sku_layout, null)
                    val skuTitleTv = view.findViewById<TextView>(R.id.sku_title_tv)!!
                    // An index out of range returns a blank chip with no tag.
                    if (i >= 0 && i < b?.size!!) {
                        val bean = b[i]
                        if (bean.stock_num == 0) {
                            skuTitleTv.setTextColor(mContext.resources.getColor(R.color.white))
                        }
                        skuTitleTv.setTextColor(mContext.resources.getColor(if (bean.stock_num == 0) R.color.white else R.color.color_666666))
                        // A chip with zero stock gets white text and is neither enabled nor
                        // clickable.
                        view.isEnabled = bean.stock_num > 0
                        view.isClickable = bean.stock_num > 0
                        skuTitleTv.text = bean.sku_rule_name
                        // The index stored here is read back in the click listener to find this
                        // chip's SkuBean.
                        view.tag = i
                    }
                    return view
                }
            })
            autoFlowLayout?.setOnItemClickListener(object : AutoFlowLayout.OnItemClickListener {
                override fun onItemClick(i: Int, view: View) {
                    // For example, tapping the third chip gives tag 2 and sku[2]. If its stock_num
                    // is 0, the tap does nothing. Otherwise that size is stored on the item and
                    // the three price fields show its cost, sale and agent fee.
                    val tag = view.tag as Int
                    val bean =
                        b[tag]
                    if (bean.stock_num == 0) {
                        return
                    }
                    // The choice is kept on the data item itself, so it stays with the item and
                    // not with the recycled row.
                    item.setChooseItemBean(bean)
                    updateRelarPrice(bean.cost_price, bean.sale_price, bean.agent_fee)
                }
            })
        }
    }
}
