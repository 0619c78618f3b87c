/*
 * Binds each AddressBean to one list row through a view-binding holder. It also registers the
 * edit, delete and default-checkbox views as child-click targets, so the hosting screen receives
 * those taps through its item-child click listener.
 */
package com.talrovex.address.adapter

import android.view.View
import com.talrovex.address.R
import com.talrovex.address.binding.AddressListItemBinding
import com.talrovex.commonlib.bean.AddressBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AddressAdapter(dataList: List<AddressBean>? = null) : BaseQuickAdapter<AddressBean, AddressAdapter.AddressViewHolder>(R.layout.address_list_item_new_layout, dataList) {

    override fun convert(helper: AddressViewHolder?, item: AddressBean?) {
        helper?.setViewData(item)
        helper?.addOnClickListener(R.id.edit_address_tv)
        helper?.addOnClickListener(R.id.delete_address_tv)
        helper?.addOnClickListener(R.id.select_all)
    }

    inner class AddressViewHolder(view: View) : BaseViewHolder(view){
        private val binding:AddressListItemBinding = AddressListItemBinding.bind(view)
        fun setViewData(bean: AddressBean?) {
            // A null bean or field is formatted as the text null rather than left blank.
            binding.namePhoneTv.text = String.format("%s\t\t%s", bean?.recipient_name, bean?.recipent_phone_str)
            binding.addressDetailTv.text = String.format("%s%s%s%s%s", bean?.prov,bean?.city,bean?.area,bean?.street,bean?.addr)
            // The checked listener is cleared before the state is set, so a recycled row's old
            // listener cannot fire for the new item.
            binding.selectAll.setOnCheckedChangeListener(null)
            binding.selectAll.isChecked = bean?.isDefault?:false
        }
    }
}
