/*
 * Binds a list of MineLiveBean rows, each showing brand details, an end-time countdown and a
 * horizontal nested list of commodities. convert passes each item to
 * ContentViewHolder.setViewData, which sets visibility by platform and status first, then fills
 * the texts, countdown and child list. A tap on a nested commodity reaches childClickListener with
 * the row bean and the commodity id. Taps on transport_tv and sold_out_tv go through the base
 * adapter's child-click mechanism. status is shared by all rows.
 */
package com.talrovex.adapter

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.talrovex.cloudgoods.R
import com.talrovex.cloudgoods.databinding.MineListItemContentBinding
import com.talrovex.commonlib.utils.PaddingDecoration
import com.talrovex.countdown.getPlatform
import com.talrovex.countdown.setEndTime
import com.talrovex.models.CommodityBean
import com.talrovex.models.MineLiveBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solnevik.imageloader.ImageLoader

class MineItemAdapter(dataList: List<MineLiveBean>? = null,status:Int = 1) : BaseQuickAdapter<MineLiveBean, MineItemAdapter.ContentViewHolder>(R.layout.cloud_mine_list_item_content_layout, dataList) {

    var status =1
    var childClickListener: ItemChildClickListener? = null

    /**
     * The constructor parameter is not a property, so it is copied here; because status is read on
     * every bind, a later change only affects rows bound afterwards.
     */
    init {
        this.status = status
    }

    inner class ContentViewHolder(view : View): BaseViewHolder(view) {

        private val binding = MineListItemContentBinding.bind(view)
        private var paddingDecoration : PaddingDecoration?=null
        fun setViewData(bean: MineLiveBean?){
            changeViewState(bean)
            binding.branchNameTv.text = bean?.name
            binding.branchNumTv.text = mContext.getString(R.string.cloud_brand_num_tv,bean?.total?.toString())
            binding.brandNameTv.text = getPlatform(bean?.platform).second
            livingTime(bean)
            initChildAdapter(bean)
        }

        private fun changeViewState(bean: MineLiveBean?) {

            // A null bean does not match 0 and so takes the else branch, showing the full brand
            // layout with empty values.
            if(bean?.platform==0){
                binding.brandNameTv.visibility = View.GONE
                binding.suggestIv.visibility = View.VISIBLE
                binding.coverIv.visibility = View.GONE
                binding.endTimeTv.visibility = View.GONE
                binding.branchNameTv.visibility = View.GONE
                binding.branchNumTv.visibility = View.GONE
                binding.soldOutTv.visibility = View.GONE
            }else{
                binding.brandNameTv.visibility = View.VISIBLE
                binding.suggestIv.visibility = View.GONE
                binding.coverIv.visibility = View.VISIBLE
                binding.endTimeTv.visibility = View.VISIBLE
                binding.branchNameTv.visibility = View.VISIBLE
                binding.branchNumTv.visibility = View.VISIBLE
                binding.soldOutTv.visibility = View.VISIBLE
                ImageLoader.getInstance().with(mContext)
                    .centerCrop()
                    .load(bean?.logo)
                    .drawable(R.drawable.ic_default_brand)
                    .placeholderRes(R.drawable.ic_default_brand)
                    .into(binding.coverIv)

                // Action buttons are only shown for status 1
                if(status ==1){
                    binding.soldOutTv.visibility = View.VISIBLE
                    binding.transportTv.visibility = View.VISIBLE
                }else {
                    binding.bottomContentTv.visibility = View.GONE
                    binding.transportTv.visibility = View.GONE
                    binding.soldOutTv.visibility = View.GONE
                }

            }


        }

        private fun initChildAdapter(bean: MineLiveBean?){
            binding.goodsRlv.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
            // Holders are recycled, so the decoration is added once per holder; adding it on every
            // bind would stack another 30 of left padding each time.
            if (paddingDecoration==null){
                paddingDecoration = PaddingDecoration(30,0,0,0)
                binding.goodsRlv.addItemDecoration(paddingDecoration!!)
            }
            // A new child adapter is built on every bind, so its click listener captures the bean
            // of the current row rather than a recycled one.
            val childAdapter =  CloudItemChildAdapter(bean?.commodity)
            binding.goodsRlv.adapter = childAdapter

            childAdapter.setOnItemClickListener { adapter, view, position ->
                val item = childAdapter.getItem(position) as CommodityBean?
                if (item!=null){
                    this@MineItemAdapter.childClickListener?.onItemClickChild(bean,item.id)

                }
            }

        }

        // 更新倒计时
        private fun livingTime(bean: MineLiveBean?) {
            // Platform 0 rows keep endTimeTv hidden, so the countdown is skipped for them.
            if (bean?.platform == 0) return // 不需要倒计时
            setEndTime(binding.endTimeTv, bean?.start_time, bean?.end_time)
        }


    }

    override fun convert(helper: ContentViewHolder?, item: MineLiveBean?){
        helper?.setViewData(item)

        helper?.addOnClickListener(R.id.transport_tv)
        helper?.addOnClickListener(R.id.sold_out_tv)
    }

    /**
     * Receives the row's bean and the tapped commodity's id, which may be null.
     */
    interface ItemChildClickListener {
        fun onItemClickChild( data : MineLiveBean?,id :Int?)
    }





}
