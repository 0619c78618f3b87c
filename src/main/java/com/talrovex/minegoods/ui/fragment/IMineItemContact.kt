/*
 * MVP contract that pairs the goods list screen's view with its presenter. The presenter is typed
 * with IMineItemView, so it calls the view methods below to push live data, paging state, dialogs
 * and the list position of a shelved item.
 */
package com.talrovex.minegoods.ui.fragment

import com.talrovex.models.MineLiveBean
import com.selmerix.core.arch.interfaces.BaseContract

/**
 * Contract for the shop's own goods list: live info row, paging and taking a live off the shelf.
 */
interface IMineItemContact {

    interface IMineItemView : BaseContract.View {

        // 顶部推荐数据
        fun updateRecommendData(data: MineLiveBean?)

        // 更新列表数据
        fun updateListData(data: List<MineLiveBean>?, isRefresh: Boolean)

        // 更新空状态
        fun updateEmptyState(isError: Boolean)

        // 是否还有更多
        fun enableLoadMore(enableLoadMore: Boolean)

        fun showLoadingDialog()

        fun dismissDialog()

        // 下架成功
        fun shelvesSuccess(position: Int)
    }

    interface IMineItemPresenter : BaseContract.Presenter<IMineItemView>
}
