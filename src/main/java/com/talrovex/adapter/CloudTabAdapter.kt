/*
 * Shows a row of category tabs with one of them highlighted. selectPos holds the highlighted
 * adapter position, and convert compares each row with it to pick the text colour and background.
 * notifySelectPosi moves the highlight by redrawing only the old row and the new row.
 */
package com.talrovex.adapter

import android.view.View
import android.widget.TextView

import com.talrovex.cloudgoods.R
import com.talrovex.models.CloudLiveBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CloudTabAdapter @JvmOverloads constructor(dataList: List<CloudLiveBean.CategoryBean>? = null)
    : BaseQuickAdapter<CloudLiveBean.CategoryBean, CloudTabAdapter.TabViewHolder>(R.layout.cloud_list_item_tab_layout, dataList) {

    /**
     * Starts at 0, so the first tab is highlighted before any tap, and after setNewData that is
     * the prepended entry.
     */
    var selectPos = 0

    override fun convert(helper: TabViewHolder?, item: CloudLiveBean.CategoryBean?) {
        helper?.getView<TextView>(R.id.tab_item_tv)?.text = item?.name
        helper?.getView<TextView>(R.id.tab_item_tv)?.setTextColor(mContext.resources.getColor(if (helper.adapterPosition == selectPos) R.color.main_color else R.color.color_666666))
        helper?.getView<TextView>(R.id.tab_item_tv)?.setBackgroundResource(if (helper.adapterPosition == selectPos) R.drawable.cloud_tab_shape_selected else R.drawable.cloud_tab_shape_normal)
    }

    fun notifySelectPosi(pos: Int) {
        if (selectPos >= 0) notifyItemChanged(selectPos)
        selectPos = pos
        notifyItemChanged(pos)
    }
    /**
     * The entry is inserted into the caller's own list, so that list grows by one and each
     * original category moves one position right: the category at index 2 is shown as tab 3.
     */
    override fun setNewData(data: MutableList<CloudLiveBean.CategoryBean>?) {
        // Prepend the "all" category tab
        if (data != null) {
            data.add(0, CloudLiveBean.CategoryBean(0, "全部"))
        }
        super.setNewData(data)
    }

    class TabViewHolder(view: View) : BaseViewHolder(view)
}
