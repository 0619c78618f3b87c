/*
 * Lists orders for the status passed in the "status" argument, leaving the list, refresh layout
 * and empty state to BaseRefreshFragment. Pull-to-refresh and orderAutoRefresh both call
 * presenter.refresh, while load-more calls fetchDataByStatus. The presenter answers through
 * updateListData, updateEmptyState and enableLoadMore.
 */
package com.talrovex.ordermodule.ui.fragment.allUnpay

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selmerix.core.BaseRefreshFragment
import com.talrovex.ordermodule.adapter.list.OrderItemAdapter
import com.talrovex.ordermodule.helper.listener.OrderRefreshListener
import com.talrovex.ordermodule.model.OrderItemBean

/**
 * 全部 / 待付款 订单列表
 */
class AuFragment : BaseRefreshFragment<OrderItemBean, AuPresenter>(), IAuContact.IAuView, OrderRefreshListener {

    companion object {
        @JvmStatic
        fun newInstance(status: Int): AuFragment {
            val fragment = AuFragment()
            fragment.arguments = Bundle().apply { putInt("status", status) }
            return fragment
        }
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<OrderItemBean, out BaseViewHolder> = OrderItemAdapter()

    override fun fetchDataRefreshing() {
        presenter.refresh()
    }

    override fun loadMoreData() {
        presenter.fetchDataByStatus()
    }

    override fun orderAutoRefresh() {
        presenter.refresh()
    }

    override fun updateListData(bean: List<OrderItemBean>?, isRefresh: Boolean) {
        // A refresh replaces the rows even with null, while a later page is appended only when it
        // is non-null, so an empty response on load-more leaves the list as it was.
        if (isRefresh) {
            mAdapter?.setNewData(bean)
        } else if (bean != null) {
            mAdapter?.addData(bean)
        }
    }

    override fun updateEmptyState(isError: Boolean) {
        updateEmptyAndRefresh(isError)
    }

    override fun enableLoadMore(enableLoadMore: Boolean) {
        mBinding.refreshLayout.setEnableLoadMore(enableLoadMore)
        // The footer's loading state ends here whether or not more pages remain.
        mBinding.refreshLayout.finishLoadMore()
    }
}
