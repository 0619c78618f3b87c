/*
 * Shows each ReasonsBean description beside a checkbox, checking only the row at selectedPosition.
 */
package com.talrovex.ordermodule.adapter

import android.widget.CheckBox
import android.widget.TextView
import com.talrovex.ordermodule.R
import com.talrovex.ordermodule.model.ReasonsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Reasons with one checked row; the first row starts checked.
 */
class ReasonItemAdapter(dataList: List<ReasonsBean>? = null) :
    BaseQuickAdapter<ReasonsBean, BaseViewHolder>(R.layout.order_reason_list_item_layout, dataList) {

    private var selectedPosition = 0

    /**
     * Redraws every row so the old row clears; a position outside the list, such as -1, leaves all
     * boxes unchecked.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder?, item: ReasonsBean?) {
        helper?.getView<TextView>(R.id.reason_desc_tv)?.text = item?.description
        helper?.getView<CheckBox>(R.id.checkbox)?.isChecked = helper?.adapterPosition == selectedPosition
        // Checkbox taps reach the child click listener; selectedPosition changes only through
        // setSelectedPosition.
        helper?.addOnClickListener(R.id.checkbox)
    }
}
