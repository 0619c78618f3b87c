/*
 * Binds a list of brand rows, each with a selection checkbox, logo, name, total, countdown and a
 * horizontal nested list of goods. Selection lives in selectList, a list of ids shared by the
 * adapter and every view holder. Only rows whose isBeanOn is false can be checked or selected in
 * bulk. Each checkbox change reports the new selection size through dataChangeListener. Clicks on
 * nested goods are forwarded with their parent row through onItemChildListener.
 */
package com.talrovex.adapter

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.talrovex.cloudgoods.R
import com.talrovex.cloudgoods.databinding.CloudListItemContentLayoutBinding
import com.talrovex.commonlib.utils.PaddingDecoration
import com.talrovex.countdown.setEndTime
import com.talrovex.models.ListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solnevik.imageloader.ImageLoader

class CloudItemAdapter(dataList: List<ListBean>? = null)
    : BaseQuickAdapter<ListBean, CloudItemAdapter.ContentViewHolder>(R.layout.cloud_list_item_content_layout, dataList) {

    var dataChangeListener: DataChangeListener? = null
    var onItemChildListener: OnItemChildListener? = null

    /**
     * The setter only assigns, so a replacement list becomes the one that checkboxes read and
     * write from then on.
     */
    var selectList: MutableList<String> = mutableListOf() // 仅保存非直播中的id
        set(value) {
            field = value
        }

    override fun convert(helper: ContentViewHolder?, item: ListBean?) {
        helper?.run {
            setViewData(item)
        }
    }

    interface DataChangeListener{
        fun onChange(count: Int)
    }

    interface OnItemChildListener {
        /**
         * 触发goods
         */
        fun onItemClickChild(data: ListBean?, id: Int?)
    }

    /**
     * Adds the id of each selectable row, with a null id stored as an empty string. It does not
     * call dataChangeListener or redraw rows itself.
     */
    fun selectAllMethod(){
        data.forEach {
            if (it != null && !it.isBeanOn){
                addSelectMap(it.id.orEmpty())
            }
        }
    }

    /**
     * Builds a new list on every read. For example, 5 rows with 2 of them on gives 3.
     */
    val canChooseList: MutableList<ListBean> get() {
        val list = mutableListOf<ListBean>()
        data.forEach {
            if (it != null && !it.isBeanOn){
                list.add(it)
            }
        }
        return list
    }

    /**
     * The contains check keeps ids unique, so calling selectAllMethod twice leaves the count
     * unchanged.
     */
    private fun addSelectMap(id: String){
        if (!selectList.contains(id)){
            selectList.add(id)
        }
    }

    inner class ContentViewHolder(view: View) : BaseViewHolder(view) {
        private val binding = CloudListItemContentLayoutBinding.bind(view)

        private var paddingDecoration: PaddingDecoration? = null

        private fun deleteSelect(id: String){
            if (selectList.contains(id)){
                selectList.remove(id)
            }
        }

        fun setViewData(bean: ListBean?){
            // Holders are reused, so the previous bind's listener is cleared first. Otherwise
            // setting isChecked below would add or remove the old row's id.
            binding.selectCheckbox.setOnCheckedChangeListener(null)
            binding.selectCheckbox.setButtonDrawable(
                    if (bean != null && !bean.isBeanOn){
                        R.drawable.cloud_checkbox_selectors
                    }else{//如果已经选了就一定不可以再选
                        R.drawable.cloud_ic_bean_on
                    })
            // Rows that are on always show checked. Other rows reflect membership in selectList,
            // and a null bean shows unchecked.
            binding.selectCheckbox.isChecked = if(bean != null && bean.isBeanOn) true else selectList.contains(bean?.id)
            binding.selectCheckbox.isClickable = bean != null && !bean.isBeanOn
            binding.selectCheckbox.isEnabled = bean != null && !bean.isBeanOn
            binding.cardContainer.setCardBackgroundColor(mContext.resources.getColor(if (bean != null && bean.isBeanOn) R.color.color_e3e3e3 else R.color.white))
            binding.goodsLiveState.visibility = if (bean != null && bean.isBeanOn) View.VISIBLE else View.GONE
            binding.branchNameTv.text = bean?.name
            binding.branchNumTv.text = mContext.getString(R.string.cloud_brand_num_tv, bean?.total?.toString())
            livingTime(bean)
            ImageLoader.getInstance().run {
                with(mContext)
                        .centerCrop()
                        .drawable(R.drawable.ic_default_img)
                        .placeholderRes(R.drawable.ic_default_img)
                        .load(bean?.logo)
                        .into(binding.coverIv)
            }
            // This listener captures this bind's bean, so it edits only that row's id.
            binding.selectCheckbox.setOnCheckedChangeListener { compoundButton, b ->
                val id = bean?.id ?: ""
                if (b) {//增加
                    addSelectMap(id)
                } else {//删除
                    deleteSelect(id)
                }
                dataChangeListener?.onChange(selectList.size)
            }

            initChildAdapter(bean)
        }

        private fun initChildAdapter(bean: ListBean?){
            binding.goodsRlv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            // The decoration is added once per holder. Adding it on every rebind would stack the
            // padding.
            if (paddingDecoration == null) {
                paddingDecoration = PaddingDecoration(5, 0, 0, 0)
                binding.goodsRlv.addItemDecoration(paddingDecoration!!)
            }
            // A fresh child adapter is built on each bind, from the row's commodity list.
            val childAdapter = CloudItemChildAdapter(bean?.commodity)
            binding.goodsRlv.adapter = childAdapter
            childAdapter.setOnItemClickListener { adapter, view, position ->
                val item = childAdapter.getItem(position)
                item?.run {
                    // The id here is the clicked CommodityBean's id, sent together with the parent
                    // row.
                    onItemChildListener?.onItemClickChild(bean, id)
                }
            }
        }

        private fun livingTime(bean: ListBean?){
            // The end-time view is filled from the row's start and end times.
            setEndTime(binding.endTimeTv, bean?.start_time, bean?.end_time)
        }
    }
}
