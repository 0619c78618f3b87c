/*
 * Binds CloudDetailBean entries into rows of a quick-adapter list. convert passes each item to
 * bindViewHolder, which fills the row through ContentViewHolder.setViewData and registers the
 * recommend, cart and share ids as child clicks, so the host's child-click listener receives those
 * taps. setViewData sets the texts and prices, loads the logo, fills the image grid, builds the
 * SKU chips and starts the countdown. It then applies sold-out or available styling. Tapping an
 * in-stock SKU chip stores that SKU on the bean and rewrites the price labels with the SKU's
 * values.
 */
package com.talrovex.adapter

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.talrovex.cloudgoods.R
import com.talrovex.cloudgoods.databinding.CloudListItemShiftDetailLayoutBinding
import com.talrovex.commonlib.bean.PhotoInfo
import com.talrovex.commonlib.utils.ImagePreviewHelper
import com.talrovex.commonlib.utils.getRealMoney
import com.talrovex.commonlib.widgets.MultiImageView
import com.talrovex.countdown.setEndTime
import com.talrovex.models.CloudDetailBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.library.AutoFlowLayout
import com.example.library.FlowAdapter
import com.solnevik.imageloader.ImageLoader

/**
 * The data list may be null. Each row inflates cloud_list_item_shift_detail_layout and is wrapped
 * in ContentViewHolder.
 */
class CloudSiftItemAdapter(dataList: MutableList<CloudDetailBean>?=null) :
    BaseQuickAdapter<CloudDetailBean, CloudSiftItemAdapter.ContentViewHolder>(R.layout.cloud_list_item_shift_detail_layout, dataList) {
    override fun convert(helper: ContentViewHolder?, item: CloudDetailBean?) {
        bindViewHolder(helper, item)
    }

    /**
     * Every call is null-safe, so a null holder leaves the row untouched. The three registered ids
     * are the buttons whose taps reach the adapter's child-click callback.
     */
    protected  fun bindViewHolder(holder: ContentViewHolder?, bean: CloudDetailBean?) {
        holder?.setViewData(bean)
        holder?.addOnClickListener(R.id.recommend_tv)
        holder?.addOnClickListener(R.id.shop_car_tv)
        holder?.addOnClickListener(R.id.share_tv)
    }

    inner class ContentViewHolder(view: View) :
        BaseViewHolder(view) {
        /**
         * Stays null if bind throws in init. Every access below is null-safe, so such a row is
         * left unfilled rather than crashing.
         */
        private var binding: CloudListItemShiftDetailLayoutBinding? = null

        init {
            try {
                binding = CloudListItemShiftDetailLayoutBinding.bind(view)
            } catch (e: Exception) {
            }
        }

        fun setViewData(bean: CloudDetailBean?) {
            // The cart button is hidden on every bind. changeViewState later restyles and enables
            // or disables it but never makes it visible.
            binding?.shopCarTv?.visibility = View.GONE
            binding?.brandNameTv?.text = bean?.brand_name
            binding?.goodsNameTv?.text = bean?.name
            binding?.goodDescTv?.text = String.format("商品尺码：%s", bean?.spec)
            binding?.styleNoTv?.text = String.format("款号：%s", bean?.style)
            binding?.styleItemNoTv?.text = String.format("款号：%s", bean?.item_no)
            // Assigning the flags replaces the paint's previous flags, so the tag price is struck
            // through and anti-aliased.
            binding?.tagPriceTag?.paint?.flags = (Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
            binding?.tagPriceTag?.text = String.format("￥:%s", getRealMoney(bean?.tag_price))
            // A null isRecommend counts as not recommended and selects the plain recommend label.
            binding?.recommendTv?.text = mContext.getString(if (bean?.isRecommend==true) R.string.cloud_cancel_recommend_tv else R.string.cloud_recommend_tv)
            binding?.recommendTv?.setBackgroundResource(if (bean?.isRecommend==true) R.drawable.lib_setting_stroke else R.drawable.lib_setting_bg)
            binding?.recommendTv?.setTextColor(mContext.resources.getColor(if ( bean?.isRecommend == true) R.color.main_color else R.color.white))
            // The labels first show bean-level prices. A SKU chip tap later overwrites them with
            // that SKU's prices.
            updateRelarPrice(bean?.cost_price,bean?.sale_price,bean?.agent_fee)

            // ic_default_brand is given both as the drawable and as the placeholder for the logo
            // request.
            binding?.brandLogoIv?.run {
                ImageLoader.getInstance().with(mContext).load(bean?.brand_logo).drawable(R.drawable.ic_default_brand).placeholderRes(
                    R.drawable.ic_default_brand).into(this)
            }

            initPicimgLayout(bean)
            initChildAdapter(bean)
            initLivingTime(bean)
            changeViewState(bean)
        }

        private fun initLivingTime(bean: CloudDetailBean?) {
            binding?.endTimeTv?.visibility = View.VISIBLE
            // The countdown view is made visible on every bind, and the start and end times are
            // passed to setEndTime.
            setEndTime(binding?.endTimeTv,bean?.start_time,bean?.end_time)
        }

        /**
         * Recycled rows need both branches to reset every view. For example, with isSaleOut true
         * the overlay shows and all three buttons are disabled and greyed. A recommended item
         * keeps the stroke shape, while others keep the filled shape. A null isSaleOut takes the
         * available branch.
         */
        private fun changeViewState(bean: CloudDetailBean?) {
            if (bean?.isSaleOut==true){
                binding?.layerFl?.visibility = View.VISIBLE
                binding?.shopCarTv?.setBackgroundResource(R.drawable.lib_setting_disable_stroke)
                binding?.shopCarTv?.setTextColor(mContext.resources.getColor(R.color.color_cfcfcf))
                binding?.shopCarTv?.isEnabled = false

                binding?.recommendTv?.setBackgroundResource(if (bean.isRecommend==true) R.drawable.lib_setting_disable_stroke else R.drawable.lib_setting_disable_bg)
                binding?.recommendTv?.setTextColor(mContext.resources.getColor(if ( bean.isRecommend == true) R.color.color_cfcfcf else R.color.white))
                binding?.recommendTv?.isEnabled = false

                binding?.shareTv?.setBackgroundResource(R.drawable.lib_setting_disable_bg)
                binding?.shareTv?.isEnabled = false
            }else {
                binding?.layerFl?.visibility = View.GONE
                binding?.shopCarTv?.setBackgroundResource(R.drawable.lib_setting_stroke)
                binding?.shopCarTv?.setTextColor(mContext.resources.getColor(R.color.main_color))
                binding?.shopCarTv?.isEnabled = true

                binding?.recommendTv?.setBackgroundResource(if (bean?.isRecommend==true) R.drawable.lib_setting_stroke else R.drawable.lib_setting_bg)
                binding?.recommendTv?.setTextColor(mContext.resources.getColor(if ( bean?.isRecommend == true) R.color.main_color else R.color.white))
                binding?.recommendTv?.isEnabled = true

                binding?.shareTv?.setBackgroundResource(R.drawable.lib_setting_bg)
                binding?.shareTv?.isEnabled = true
            }

        }

        /**
         * Called from setViewData with bean values and from the SKU click handler with SKU values.
         * Each value is passed through getRealMoney before display.
         */
        private fun updateRelarPrice(cost_price: Int?,sale_price:Int?,agent_fee:Int?){
            binding?.salePriceTag?.text=String.format("%s", getRealMoney(cost_price))
            binding?.realMoneyTv?.text = String.format("建议售价：%s", getRealMoney(sale_price))
            binding?.agentPriceTag?.text = getRealMoney(agent_fee)
        }

        private fun initPicimgLayout(bean: CloudDetailBean?) {
           bean?.let {
               val image=it?.image ?: mutableListOf()
               if (image!=null) {
                   // A null image list becomes an empty list. setList is deferred to the view's
                   // message queue instead of running during the bind.
                   binding?.multiImageView?.post(object : Runnable {
                       override fun run() {
                           binding?.multiImageView?.setList(toPhotoInfos(image))
                       }
                   })
               }
           }

            // The listener is replaced on each bind. Taps on sold-out items are ignored. Otherwise
            // mContext is cast to Activity to open the preview at the tapped position.
            binding?.multiImageView?.setOnItemClickListener(object : MultiImageView.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    if (bean?.isSaleOut==true){
                        return
                    }
                   ImagePreviewHelper.showPreviewActivity(mContext as Activity, bean?.image, position)
                }
            })
        }

        /**
         * Each URL becomes a PhotoInfo with a fixed 100 by 100 size.
         */
        private fun toPhotoInfos(list: MutableList<String>): ArrayList<PhotoInfo> {
            val infoList = ArrayList<PhotoInfo>()
            for (url in list) {
                infoList.add(PhotoInfo.Builder(url, 100, 100).build())
            }
            return infoList
        }

        private fun initChildAdapter(bean: CloudDetailBean?) {
            // A null bean or an empty SKU list clears the flow layout and adds no chips.
            if (bean == null || bean.sku?.isEmpty() == true) {
                binding?.autoLayout?.clearViews()
                return
            }
            val skuList=bean.sku
            var autoLayout=binding?.autoLayout
            autoLayout?.clearViews()//先清空等会在显示
            // Single selection: only one chip can be checked at a time.
            autoLayout?.setMultiChecked(false)
            autoLayout?.setAdapter(object : FlowAdapter<CloudDetailBean.SkuBean>(skuList){
                override fun getView(position: Int): View {
                    val view: View = mLayoutInflater.inflate(R.layout.cloud_list_item_sku_layout, null)
                    val titleView = view.findViewById<TextView>(R.id.sku_title_tv)!!
                    // Out-of-range positions return the inflated chip unfilled and untagged.
                    if (position >= 0 && position < skuList.size) {
                        val bean = skuList[position] as CloudDetailBean.SkuBean?
                        if (bean?.stock_num==0)titleView.setTextColor(mContext.resources.getColor(R.color.white))
                        // A null stock counts as 0, so the chip is disabled. A stock of 3 gives an
                        // enabled, clickable chip.
                        view?.isEnabled=bean?.stock_num?:0 >0
                        view?.isClickable=bean?.stock_num?:0 >0
                        titleView.text = bean?.sku_rule_name
                        // The tag stores the list index for the click handler below.
                        view.tag=position
                    }
                    return view
                }

            })
            autoLayout?.setOnItemClickListener(object : AutoFlowLayout.OnItemClickListener{
                override fun onItemClick(position: Int, child: View?) {
                    child?.let{
                        // Reads back the index stored as the tag in getView. A zero-stock SKU
                        // returns before any state changes.
                        val index= it.tag as Int
                        val skuBean=skuList[index]
                        if (skuBean.stock_num==0 ) return
                        // Keeps the selection on the data item and shows the chosen SKU's cost,
                        // suggested sale and agent prices.
                        bean?.chooseItemBean = skuList.get(index)
                        updateRelarPrice(skuBean.cost_price,skuBean.sale_price,skuBean.agent_fee)
                    }
            }
            })
        }


    }
}
