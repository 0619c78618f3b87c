/*
 * Defines the contract between the address list screen and its presenter. The presenter drives the
 * view: it passes each page of results with a flag saying whether they replace or extend the list,
 * and it reports delete and set-default results by the row's list position.
 */
package com.talrovex.address.ui

import com.talrovex.commonlib.bean.AddressBean
import com.selmerix.core.arch.interfaces.BaseContract

interface IAdressContact {
    interface IAdressView : BaseContract.View {
        fun updateListData(bean: List<AddressBean>, isRefresh: Boolean)
        /**
         * Ends the refresh and shows the error, empty or content state.
         */
        fun updateEmptyState(isError: Boolean)
        fun finishLoadMore(enableLoadMore: Boolean)
        fun deleteSuccess(pos: Int)
        fun setDefaultRequest(pos: Int)
        fun showLoadingDialog()
        fun dismissDialog()
    }

    interface IAdressPresenter : BaseContract.Presenter<IAdressView>
}
