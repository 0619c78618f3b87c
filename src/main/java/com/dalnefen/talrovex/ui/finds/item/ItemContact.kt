/*
 * Contract for a finds list screen, whose view takes pages of FindsBean with a refresh flag, an
 * empty or error state, and a load-more switch.
 */
package com.dalnefen.talrovex.ui.finds.item

import com.dalnefen.talrovex.models.FindsBean
import com.selmerix.core.arch.interfaces.BaseContract

interface ItemContact {

    interface IItemView : BaseContract.View {
        fun updateListData(bean: List<FindsBean>?, isRefresh: Boolean)
        fun updateEmptyState(isError: Boolean)
        fun enableLoadMore(enableLoadMore: Boolean)
    }

    interface IItemPresenter : BaseContract.Presenter<IItemView>
}
