/*
 * Defines the view and presenter contract for the widget that changes a cart item's quantity.
 */
package com.dalnefen.talrovex.widgets.count

import com.selmerix.core.arch.interfaces.BaseContract

interface ICountContact {
    interface ICountView : BaseContract.View {
        fun operateGoodsNum(num:Int,isAdd:Boolean)
    }
    interface ICountPresenter:BaseContract.Presenter<ICountView>{

    }
}
