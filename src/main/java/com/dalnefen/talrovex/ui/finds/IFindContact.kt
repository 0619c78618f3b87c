/*
 * Defines what the finds presenter and its view exchange: the view receives the tab list and an
 * empty-state flag.
 */
package com.dalnefen.talrovex.ui.finds

import com.dalnefen.talrovex.models.FindsTabBean
import com.selmerix.core.arch.interfaces.BaseContract

interface IFindContact {

    interface IFindPresenter: BaseContract.Presenter<IFindView> {

    }

    interface IFindView: BaseContract.View {



        fun updateTabList(data: List<FindsTabBean>?)


        fun updateEmpty(isNetError: Boolean)
    }
}
