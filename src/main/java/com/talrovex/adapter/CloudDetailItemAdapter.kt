/*
 * Binds each CloudDetailBean to one row of a BaseQuickAdapter list. convert passes the item to
 * ContentViewHolder.setViewData and registers child clicks for the recommend, shop-car and share
 * views. setViewData reads the adapter-wide flags fromMine, trailer and searchState, so changing a
 * flag only affects rows bound after the change. It fills the texts and prices and loads the
 * images, then changeViewState restyles the buttons for sold-out items. Tapping a SKU chip stores
 * the chosen SKU on the bean and replaces the price texts with that SKU's prices.
 */
package com.talrovex.adapter

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.talrovex.cloudgoods.R
import com.talrovex.cloudgoods.databinding.CloudListItemDetailLayoutBinding
import com.talrovex.commonlib.bean.PhotoInfo
import com.talrovex.commonlib.utils.ImagePreviewHelper
import com.talrovex.commonlib.utils.getRealMoney
import com.talrovex.commonlib.widgets.MultiImageView
import com.talrovex.models.CloudDetailBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.library.AutoFlowLayout
import com.example.library.FlowAdapter
import com.solnevik.imageloader.ImageLoader

/**
 * dataList may be null; it is passed to the base adapter together with the row layout every item
 * is inflated from.
 */
class CloudDetailItemAdapter(dataList: List<CloudDetailBean>? = null) :
    BaseQuickAdapter<CloudDetailBean, CloudDetailItemAdapter.ContentViewHolder>(
        R.layout.cloud_list_item_detail_layout, dataList
    ) {

    /**
     * Read by isSearchState during binding; the default false keeps the shop-car button hidden.
     */
    private var searchState: Boolean = false

    inner class ContentViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Stays null if bind throws; every later access goes through ?., so a failed bind leaves
         * the row unfilled instead of crashing.
         */
        private var binding: CloudListItemDetailLayoutBinding? = null

        init {
            try {
                binding = CloudListItemDetailLayoutBinding.bind(view)
            } catch (e: Exception) {

            }

        }

        /**
         * Styling order matters: the recommend styles set here are overwritten by changeViewState
         * for sold-out items, and a null bean still binds, with each %s field printed as "null".
         */
        fun setViewData(bean: CloudDetailBean?) {
            binding?.apply {
                // Share is always hidden here, although changeViewState still restyles and enables
                // or disables it.
                shareTv?.visibility = View.GONE
                if (isFromMine()) {
                    brandNameTv?.visibility = View.VISIBLE
                    brandImg?.visibility = View.VISIBLE
                } else {
                    brandNameTv?.visibility = View.GONE
                    brandImg?.visibility = View.GONE
                }
                shopCarTv?.visibility = if (isSearchState()) View.VISIBLE else View.GONE
                brandNameTv?.text = bean?.brand_name
                nameTv?.text = bean?.name
                specTv?.text = String.format("商品尺码：%s", bean?.spec)
                styleTv?.text = String.format("款式：%s", bean?.style)
                itemNoTv?.text = String.format("款号：%s", bean?.item_no)
                // Assigning flags replaces every existing paint flag with just strike-through and
                // anti-alias.
                tagPriceTv?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                tagPriceTv?.text = String.format("￥:%s", getRealMoney(bean?.tag_price))
                // Only an explicit true from isRecommend shows the cancel text; a null bean falls
                // to the plain recommend text.
                recommendTv?.text = if (bean?.isRecommend() == true) {
                    mContext.getString(R.string.cloud_cancel_recommend_tv)
                } else {
                    mContext.getString(R.string.cloud_recommend_tv)
                }
                //推荐按钮样式
                recommendTv?.setBackgroundResource(if (bean?.isRecommend() == true) R.drawable.lib_setting_stroke else R.drawable.lib_setting_bg)
                recommendTv?.setTextColor(
                    mContext.resources.getColor(
                        if (bean?.isRecommend() == true) R.color.main_color else R.color.white
                    )
                )
                //更新相关价格
                updateRelatedPrice(bean?.cost_price, bean?.sale_price, bean?.agent_fee)
                brandImg?.apply {
                    // The brand image is always the default drawable, whatever the bean holds.
                    ImageLoader.getInstance().with(mContext).drawable(R.drawable.ic_default_brand)
                        .placeholderRes(R.drawable.ic_default_brand).into(this)
                }
                initPicimgLayout(bean)
                recommendTv?.visibility = if (isTrailer()) View.GONE else View.VISIBLE
                //商品下架状态的处理
                changeViewState(bean)
                // In trailer mode the SKU layout is hidden and no flow adapter is built, so no SKU
                // can be chosen.
                if (isTrailer()) {
                    skuLayout?.visibility = View.GONE
                } else {
                    initChildAdapter(bean)
                }
            }
        }

        /**
         * Both branches set every button's background, colour and enabled state, because recycled
         * holders would otherwise keep a previous item's disabled look. A bean counts as sold out
         * only when it is non-null and isSaleOut returns true.
         */
        private fun changeViewState(bean: CloudDetailBean?) {
            binding?.apply {
                if (bean != null && bean.isSaleOut()) {
                    saleOutLayout?.visibility = View.VISIBLE
                    shareTv?.setBackgroundResource(R.drawable.lib_setting_disable_stroke)
                    shareTv?.setTextColor(mContext.resources.getColor(R.color.color_cfcfcf))
                    shareTv?.isEnabled = false
                    recommendTv?.setBackgroundResource(if (bean.isRecommend()) R.drawable.lib_setting_disable_stroke else R.drawable.lib_setting_disable_bg)
                    recommendTv?.setTextColor(
                        mContext.resources.getColor(
                            if (bean.isRecommend()) R.color.color_cfcfcf else R.color.white
                        )
                    )
                    recommendTv?.isEnabled = false
                    shopCarTv?.setBackgroundResource(R.drawable.lib_setting_disable_bg)
                    shopCarTv?.isEnabled = false
                } else {
                    saleOutLayout?.visibility = View.GONE
                    shareTv?.setBackgroundResource(R.drawable.lib_setting_stroke)
                    shareTv?.setTextColor(mContext.resources.getColor(R.color.main_color))
                    shareTv?.isEnabled = true
                    recommendTv?.setBackgroundResource(if (bean?.isRecommend() == true) R.drawable.lib_setting_stroke else R.drawable.lib_setting_bg)
                    recommendTv?.setTextColor(
                        mContext.resources.getColor(
                            if (bean?.isRecommend() == true) R.color.main_color else R.color.white
                        )
                    )
                    recommendTv?.isEnabled = true
                    shopCarTv?.setBackgroundResource(R.drawable.lib_setting_bg)
                    shopCarTv?.isEnabled = true
                }
            }
        }

        /**
         * All three values pass through getRealMoney; only the sale price gets a label.
         */
        private fun updateRelatedPrice(costPrice: Int?, salePrice: Int?, agentFee: Int?) {
            binding?.apply {
                costPriceTv?.text = String.format("%s", getRealMoney(costPrice))
                suggestPriceTv?.text = String.format("建议售价：%s", getRealMoney(salePrice))
                agentFeeTv?.text = getRealMoney(agentFee)
            }
        }

        /**
         * Keeps list order and wraps each path in a PhotoInfo with a fixed 100 by 100 size.
         */
        private fun buildPhotoList(list: List<String>): ArrayList<PhotoInfo> {
            val photoList = arrayListOf<PhotoInfo>()
            for (path in list) {
                val absolutePath = path
                val photoInfo = PhotoInfo.Builder(absolutePath, 100, 100).build()
                photoList.add(photoInfo)
            }
            return photoList
        }

        private fun initPicimgLayout(bean: CloudDetailBean?) {
            // A missing image list becomes empty, so setList still runs and replaces the images
            // left from a recycled row.
            val image = bean?.image ?: emptyList<String>()
            if (image != null) {
                binding?.multiImageView?.apply {
                    // Queued with post, so the list is set on the UI thread after the current
                    // binding pass.
                    post {
                        binding?.multiImageView?.setList(buildPhotoList(image))
                    }
                }
            }
            // Taps are ignored for sold-out items. Otherwise the preview opens at the tapped
            // position, which needs mContext to be an Activity or the cast throws.
            binding?.multiImageView?.setOnItemClickListener(object :
                MultiImageView.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    if (bean?.isSaleOut() == true) {
                        return
                    }
                    ImagePreviewHelper.showPreviewActivity(mContext as Activity, bean?.image, position)
                }
            })
        }

        /**
         * A null item or an empty SKU list hides the layout and skips building the chips.
         */
        private fun initChildAdapter(detail: CloudDetailBean?) {
            if (detail == null || detail.sku?.isEmpty() == true) {
                binding?.skuLayout?.visibility = View.GONE
                return
            }
            binding?.skuLayout?.visibility = View.VISIBLE
            val skuList = detail.sku
            binding?.skuLayout?.apply {
                // Clears the chips from an earlier binding before the new adapter adds this item's
                // SKUs.
                clearViews()
                setMultiChecked(false)
                setAdapter(object : FlowAdapter<CloudDetailBean.SkuBean>(skuList) {
                    // Each chip stores its index in the view tag for the click handler. Example:
                    // stock_num 3 gives an enabled, clickable chip, while 0 gives white text and a
                    // disabled, unclickable chip.
                    override fun getView(i: Int): View {
                        val view = mLayoutInflater.inflate(R.layout.cloud_list_item_sku_layout, null)
                        val skuTv = view.findViewById<TextView>(R.id.sku_title_tv)!!
                        if (i >= 0 && i < skuList.size) {
                            val bean = skuList[i]
                            if (bean.stock_num == 0) {
                                skuTv.setTextColor(mContext.resources.getColor(R.color.white))
                            }
                            view.isEnabled = bean.stock_num > 0
                            view.isClickable = bean.stock_num > 0
                            skuTv.text = bean.sku_rule_name
                            view.tag = i
                        }
                        return view
                    }
                })
                setOnItemClickListener(object : AutoFlowLayout.OnItemClickListener {
                    override fun onItemClick(i: Int, view: View) {
                        // The SKU is looked up through the index stored in the tag, not the
                        // position argument.
                        val intValue = view.tag as Int
                        val bean = skuList[intValue]
                        //选择无货的规则不能选择
                        if (bean.stock_num == 0) return
                        // The choice is stored on the data bean itself, so it stays with the item
                        // rather than with the recycled view.
                        detail.chooseItemBean = bean
                        //更新相关价格
                        updateRelatedPrice(bean.cost_price,bean.sale_price,bean.agent_fee)
                    }
                })
            }

        }
    }

    /**
     * The three child ids are registered on every bind, so the adapter's child-click listener
     * receives taps on those buttons.
     */
    override fun convert(helper: ContentViewHolder?, item: CloudDetailBean?) {
        helper?.setViewData(item)
        helper?.addOnClickListener(R.id.recommend_tv)
        helper?.addOnClickListener(R.id.shop_car_tv)
        helper?.addOnClickListener(R.id.share_tv)
    }

    //是否来自于我的
    private var fromMine = false
    /**
     * Read during binding to show or hide the brand name and brand image.
     */
    fun setFromMine(isFromMine: Boolean) {
        fromMine = isFromMine
    }

    fun isFromMine(): Boolean {
        return fromMine
    }

    //是否是预告状态
    private var trailer: Boolean = false
    /**
     * When true, binding hides the recommend button and the SKU layout.
     */
    fun setTrailer(isTrailer: Boolean) {
        trailer = isTrailer
    }

    fun isTrailer(): Boolean {
        return trailer
    }

    //是否来自于搜索
    fun setSearchState(isSearch: Boolean) {
        // Only affects rows bound after the call.
        searchState = isSearch
    }

    fun isSearchState(): Boolean {
        return searchState
    }
}
