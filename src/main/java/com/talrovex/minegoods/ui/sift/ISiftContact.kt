/*
 * Declares the contract between the sift list screen and its presenter. The view receives list
 * pages, paging state, empty or error state, updated rows and a scroll target. The presenter adds
 * nothing beyond the base contract.
 */
package com.talrovex.minegoods.ui.sift

import com.talrovex.models.CloudDetailBean
import com.selmerix.core.arch.interfaces.BaseContract

/**
 * Groups the view and presenter interfaces so both sides refer to one contract.
 */
interface ISiftContact {


    /** 视图层 */
    interface ISiftView : BaseContract.View {

        // 更新空状态
        fun updateEmptyState(isError: Boolean)

        // 结束加载更多
        fun finishLoadMore(enableLoadMore: Boolean)

        // 上下架处理
        fun shelvesSuccess(bean: CloudDetailBean?, pos: Int)

        // 更新列表数据
        fun updateListData(bean: List<CloudDetailBean>, isRefresh: Boolean)

        //滚动到指定位置
        fun scrollExactlyPos(pos: Int)
    }

    /** 逻辑层 */
    interface ISiftPresenter : BaseContract.Presenter<ISiftView>
}
