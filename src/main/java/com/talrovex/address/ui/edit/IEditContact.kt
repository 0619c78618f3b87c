/*
 * Contract for the edit address screen: the view receives three result callbacks, and the
 * presenter adds nothing beyond BaseContract.Presenter.
 */
package com.talrovex.address.ui.edit

import com.talrovex.commonlib.bean.AddressBean
import com.selmerix.core.arch.interfaces.BaseContract

interface IEditContact {
    interface IEditAddressView : BaseContract.View {
        fun addSuccess(bean: AddressBean?)
        fun editSuccess()
        fun updateAddressDetail(bean: AddressBean?)
    }

    interface IEditAddressPresenter : BaseContract.Presenter<IEditAddressView> {

    }
}
