/*
 * Contract between the cart page and its presenter. The presenter adds nothing to the base
 * presenter contract, while the view receives the default address, the cart lines, the end of a
 * refresh and the result of a clear.
 */
package com.dalnefen.talrovex.ui.shop

import com.talrovex.commonlib.bean.AddressBean
import com.dalnefen.talrovex.models.ShopCartBean
import com.selmerix.core.arch.interfaces.BaseContract

interface IShopCartContact {

    interface IShopCartPresenter : BaseContract.Presenter<IShopCartView> {

    }

    interface IShopCartView : BaseContract.View {

        /**
         * The default address of the account; null when it has none.
         */
        fun updateDefaultAddress(bean: AddressBean?)

        /**
         * Empties the list before a reload that shows loading.
         */
        fun clearCartList()

        /**
         * Both the list and its entries are nullable, so the view must check each line before
         * using it.
         */
        fun showCartList(dataList: List<ShopCartBean?>?)

        /**
         * Ends the pull to refresh; isError is true when the cart could not be fetched.
         */
        fun finishRefresh(isError: Boolean)

        /**
         * isDelete is true after deleting the selected goods, false after clearing expired ones.
         */
        fun showClearResult(isDelete: Boolean)
    }
}
