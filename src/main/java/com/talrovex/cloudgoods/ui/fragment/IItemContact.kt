/*
 * Declares the calls the cloud list presenter makes on its view. They hand over a page of lives,
 * switch the empty or error state, end load-more, report a successful shelving with its list of
 * strings, and show or hide a blocking dialog.
 */
package com.talrovex.cloudgoods.ui.fragment

import com.talrovex.models.CloudLiveBean
import com.selmerix.core.arch.interfaces.BaseContract

/**
 * Contract for the cloud list: the presenter pages the lives and pushes the chosen ones onto the
 * shop's shelf.
 */
interface IItemContact {

    interface IItemView : BaseContract.View {

        // 更新列表数据, isRefresh 为 true 时替换
        fun updateListData(bean: CloudLiveBean?, isRefresh: Boolean)

        // 更新空状态
        fun updateEmptyState(isError: Boolean)

        // 结束加载更多
        fun finishLoadMore(enableLoadMore: Boolean)

        // 上架成功
        fun shelvesSuccess(list: List<String>?)

        fun showLoadingDialog()

        fun dismissDialog()
    }

    interface IItemPresenter : BaseContract.Presenter<IItemView>
}
