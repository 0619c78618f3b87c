/*
 * Binds each ShippersBean to one row of order_item_express_company_view by writing its
 * shipper_name into companyTv. The CompanyVH holder builds the row binding once per row view, so
 * convert only sets text.
 */
package com.talrovex.ordermodule.adapter

import android.view.View
import com.talrovex.ordermodule.R
import com.talrovex.ordermodule.binding.OrderExpressCompanyViewBinding
import com.talrovex.ordermodule.model.LogisticsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Express companies offered for a tracking number, one name per row.
 */
class LogiscsItemAdapter(dataList: List<LogisticsBean.ShippersBean>? = null) :
    BaseQuickAdapter<LogisticsBean.ShippersBean, LogiscsItemAdapter.CompanyVH>(
        R.layout.order_item_express_company_view,
        dataList
    ) {

    override fun convert(helper: CompanyVH?, item: LogisticsBean.ShippersBean?) {
        // A null holder or binding leaves the row untouched through the ?. chain; a null item or
        // shipper_name sets null text, which the TextView shows as empty.
        helper?.binding?.companyTv?.text = item?.shipper_name
    }

    inner class CompanyVH(view: View) : BaseViewHolder(view) {
        val binding: OrderExpressCompanyViewBinding? = OrderExpressCompanyViewBinding.bindView(view)
    }
}
