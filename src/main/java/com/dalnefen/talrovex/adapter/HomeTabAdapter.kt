/*
 * Binds each HomeTabBean to one list_item_home_tab_layout row, setting its name text and icon
 * resource. A null item passes null text and resource id 0.
 */
package com.dalnefen.talrovex.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnefen.talrovex.R
import com.dalnefen.talrovex.models.HomeTabBean

/**
 * #### 首页功能入口的适配器
 */
class HomeTabAdapter(dataList: List<HomeTabBean>?) :
    BaseQuickAdapter<HomeTabBean, BaseViewHolder>(R.layout.list_item_home_tab_layout, dataList) {

    override fun convert(helper: BaseViewHolder?, item: HomeTabBean?) {
        helper?.getView<TextView>(R.id.tab_name_tv)?.text = item?.tabName
        helper?.getView<ImageView>(R.id.tab_icon_iv)?.setImageResource(item?.tabRes ?: 0)
    }
}
