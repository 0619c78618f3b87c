/*
 * Declares the MVP contract for the order home screen: a presenter paired with a view that shows
 * tab order counts, which may be null.
 */
package com.talrovex.ordermodule.ui.orderhome

import com.talrovex.ordermodule.model.OrderTabCount
import com.selmerix.core.arch.interfaces.BaseContract

interface IOrderHomeContact {
    interface IOrderHomePresenter : BaseContract.Presenter<IOrderHomeView>

    interface IOrderHomeView : BaseContract.View {
        fun fillTabViewCount(bean: OrderTabCount?)
    }
}
