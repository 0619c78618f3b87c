/*
 * Runs the add-or-edit address form against its presenter, which owns the AddressBean being built.
 * The input dialogs write region and street straight into that bean, while name, phone and detail
 * are copied from the text fields only after save passes its checks. The presenter's callbacks
 * either fill the form from a bean or close the screen with a result.
 */
package com.talrovex.address.ui.edit

import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.talrovex.address.R
import com.talrovex.address.binding.AddressEditActivityBinding
import com.talrovex.commonlib.bean.AddressBean
import com.talrovex.commonlib.utils.checkPhone
import com.alibaba.android.arouter.facade.annotation.Route
import com.selmerix.core.arch.BaseBindMvpActivity
import com.selmerix.util.KeyboardUtils
import com.selmerix.util.ToastUtils

/**
 * Adds an address, or with an "id" extra loads and edits that one. The smart-address text is
 * parsed by the backend into the fields. RESULT_OK tells the list to reload.
 */
@Route(path = "/address/edit/page")
class AddressEditActivity : BaseBindMvpActivity<AddressEditPresenter, AddressEditActivityBinding>(), IEditContact.IEditAddressView {

    /**
     * The address being filled in; created on first use when nothing was loaded.
     */
    private val address: AddressBean
        get() = presenter.addressBean ?: AddressBean().also { presenter.addressBean = it }

    override fun requestLayoutId(): Int {
        return R.layout.address_activity_edit_layout
    }

    override fun initWidgets(contentView: View) {
        super.initWidgets(contentView)
        // Exposes the activity to the layout's binding expressions.
        mBinding.self = this
        mBinding.smartIv.setOnClickListener {
            presenter.fetchAddressDetail(mBinding.edtSmart.text.toString().trim())
        }
        mBinding.clearTv.setOnClickListener { mBinding.edtSmart.setText("") }
    }

    override fun setViewData(savedInstanceState: Bundle?) {
        super.setViewData(savedInstanceState)
        mBinding.item = presenter.isEdit
        if (presenter.isEdit) {
            presenter.fetchAddressDetail()
        }
    }

    fun onSaveClick() {
        val name = mBinding.edtName.text.toString().trim()
        val phone = mBinding.edtPhone.text.toString().trim()
        val addr = mBinding.edtAddre.text.toString().trim()
        // The checks run in order and stop at the first failure, so at most one message shows. For
        // example, with name and phone filled but no region chosen, only the region message
        // appears and nothing is sent.
        when {
            TextUtils.isEmpty(name) -> ToastUtils.makeShort(this, "请填写收货人")
            // A failed phone check returns without this method showing any toast.
            !checkPhone(this, phone) -> return
            // The region is tested on the bean, not on a text field, so only the region dialog or
            // a loaded bean can satisfy this check.
            TextUtils.isEmpty(address.prov) -> ToastUtils.makeShort(this, "请选择所在地区")
            TextUtils.isEmpty(addr) -> ToastUtils.makeShort(this, "请填写详细地址")
            else -> {
                address.recipient_name = name
                address.recipent_phone_str = phone
                address.addr = addr
                // The bean sent is the presenter's, now holding the form text plus any region or
                // street the dialogs set.
                if (presenter.isEdit) presenter.editInfo() else presenter.addAddressRequest()
            }
        }
    }

    fun onLayoutClick() {
        KeyboardUtils.hideSoftInput(mBinding.root)
    }

    /**
     * Province, city and area, typed apart by spaces.
     */
    fun onStreetSelectClick() {
        showInputDialog(mBinding.locationTitleTv.text, mBinding.streetSelectTv.text) { text ->
            val parts = text.split(Regex("\\s+"))
            address.prov = parts.getOrNull(0)
            address.city = parts.getOrNull(1)
            address.area = parts.getOrNull(2)
            showRegion(address)
        }
    }

    fun onStreetChooseClick() {
        showInputDialog(mBinding.streetTitleTv.text, mBinding.streetTv.text) { text ->
            address.street = text
            mBinding.streetTv.text = text
        }
    }

    private fun showInputDialog(title: CharSequence, text: CharSequence?, onInput: (String) -> Unit) {
        val editText = EditText(this)
        editText.setText(text)
        // OK hands the trimmed text to onInput, and Cancel closes the dialog without calling it.
        AlertDialog.Builder(this).setTitle(title).setView(editText)
                .setPositiveButton(R.string.lib_ok) { _, _ -> onInput(editText.text.toString().trim()) }
                .setNegativeButton(R.string.lib_cancel, null)
                .show()
    }

    private fun showRegion(bean: AddressBean) {
        // Null parts are skipped, so prov P and city C with no area show as "P C".
        mBinding.streetSelectTv.text = listOfNotNull(bean.prov, bean.city, bean.area).joinToString(" ")
    }

    override fun addSuccess(bean: AddressBean?) {
        // A null bean leaves the form as it is. Only the views are filled here, and the
        // presenter's bean is not touched by this method.
        bean ?: return
        mBinding.edtName.setText(bean.recipient_name)
        mBinding.edtPhone.setText(bean.recipent_phone_str)
        mBinding.edtAddre.setText(bean.addr)
        mBinding.streetTv.text = bean.street
        showRegion(bean)
    }

    override fun editSuccess() {
        ToastUtils.makeShort(this, "添加成功")
        // The result has to be set before finish so that it reaches the calling screen.
        setResult(RESULT_OK)
        finish()
    }

    override fun updateAddressDetail(bean: AddressBean?) {
        ToastUtils.makeShort(this, "保存成功")
        setResult(RESULT_OK)
        finish()
    }
}
