/*
 * Fills the home page order list. Each HomeOrderListBean row shows the commodity name, a one-line
 * summary and the commodity picture. convert passes each item to ViewHolder, which binds the row
 * layout once and refreshes the views on every call. The picture uses ic_default_img both as the
 * placeholder and as the drawable.
 */
package com.dalnefen.talrovex.adapter

import android.view.View
import com.talrovex.commonlib.utils.getRealMoneyScaleTwo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnefen.talrovex.R
import com.dalnefen.talrovex.databinding.ListItemHomeActualLayoutBinding
import com.dalnefen.talrovex.models.HomeOrderListBean
import com.solnevik.imageloader.ImageLoader

/**
 * #### 首页订单列表的适配器
 */
class HomeActualAdapter(dataList:List<HomeOrderListBean>?=null)
    :BaseQuickAdapter<HomeOrderListBean,HomeActualAdapter.ViewHolder>(R.layout.list_item_home_actual_layout,
    dataList){


    override fun convert(helper: ViewHolder?, item: HomeOrderListBean?) {
        helper?.setViewData(item)
    }


    inner class ViewHolder(view: View): BaseViewHolder(view){

        private var  binding:ListItemHomeActualLayoutBinding ?= ListItemHomeActualLayoutBinding.bind(view)

        /*
        *  设置信息
        * */
        fun setViewData(bean:HomeOrderListBean?){
            // If binding is null, the whole block is skipped and the row keeps what it showed
            // before.
            binding?.run {
                titleText?.text=bean?.commodity_name
                // The three %s slots are filled in order with the spec name, the paid amount from
                // getRealMoneyScaleTwo and the recipient nickname. String.format prints a null
                // argument as the text "null".
                titleDescText?.text=String.format("规格：%s 价格:%s 下单人:%s",bean?.sku_rule_name,getRealMoneyScaleTwo(bean?.paid_amount),bean?.recipient_nick_name)
                coverImage?.run {
                    ImageLoader.getInstance().with(mContext)
                        .load(bean?.commodity_pic)
                        .drawable(R.drawable.ic_default_img)
                        .placeholderRes(R.drawable.ic_default_img)
                        .into(this)
                }

            }
        }

    }


}
