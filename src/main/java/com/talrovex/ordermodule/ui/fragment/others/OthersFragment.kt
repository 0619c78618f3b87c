/*
 * Lists orders for one status, filtered by host_side, and wires its own SmartRefreshLayout,
 * adapter and empty view. A filter tap stores the side on the presenter and refreshes;
 * pull-to-refresh and orderAutoRefresh refresh with the current side; load-more calls
 * fetchDataByStatus. The presenter answers through updateListData, updateEmptyState and
 * enableLoadMore, which keep the rows, header, footer and empty view in step.
 */
package com.talrovex.ordermodule.ui.fragment.others

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.selmerix.core.arch.BaseBindingMvpFragment
import com.solnevik.widget.EmptyLayout
import com.solnevik.widget.empty.EmptyLayoutBuilder
import com.talrovex.ordermodule.R
import com.talrovex.ordermodule.adapter.list.OrderItemAdapter
import com.talrovex.ordermodule.binding.OrderFragmentOthersBinding
import com.talrovex.ordermodule.helper.listener.OrderRefreshListener
import com.talrovex.ordermodule.model.OrderItemBean

/**
 * 待发货 / 待收货 / 已完成 订单列表, 可按 全部 / 我的订单 / 代买订单 筛选 (host_side 0 / 1 / 2)
 */
class OthersFragment : BaseBindingMvpFragment<OtherPresenter, OrderFragmentOthersBinding>(), IOtherContact.IOtherView,
        OrderRefreshListener, OnRefreshListener, OnLoadMoreListener {

    private val mAdapter = OrderItemAdapter()

    /**
     * Built on first use, so mBinding must be ready by then; its retry button refreshes with
     * whatever filter is current.
     */
    private val emptyLayout: EmptyLayout by lazy {
        EmptyLayoutBuilder(activityContext)
                .setContainer(mBinding.orderEmptyFl)
                .setMessage("暂无订单")
                .setImageRes(R.drawable.ic_default_img)
                .setBackgroundColor(Color.WHITE)
                .setOnRetryListener(View.OnClickListener { presenter.refresh() })
                .build()
    }

    companion object {
        @JvmStatic
        fun newInstance(status: Int): OthersFragment {
            val fragment = OthersFragment()
            fragment.arguments = Bundle().apply { putInt("status", status) }
            return fragment
        }
    }

    override fun requestLayoutId(): Int = R.layout.order_fragment_others_layout

    override fun initWidgets(rootView: View?) {
        super.initWidgets(rootView)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activityContext)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
        mBinding.tabAllTv.setOnClickListener { chooseHostSide(0) }
        mBinding.tabMineOrderTv.setOnClickListener { chooseHostSide(1) }
        mBinding.tabBuyerOrderTv.setOnClickListener { chooseHostSide(2) }
        // Only the All tab is selected before any tap; after that, chooseHostSide keeps exactly
        // one tab selected.
        mBinding.tabAllTv.isSelected = true
    }

    override fun setViewData(savedInstanceState: Bundle?) {
        super.setViewData(savedInstanceState)
        presenter.refresh()
    }

    private fun chooseHostSide(hostSide: Int) {
        mBinding.tabAllTv.isSelected = hostSide == 0
        mBinding.tabMineOrderTv.isSelected = hostSide == 1
        mBinding.tabBuyerOrderTv.isSelected = hostSide == 2
        // The side is stored before refresh so the reload already uses the new filter; for
        // example, tapping the buyer tab sets 2.
        presenter.hostSide = hostSide
        presenter.refresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter.refresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        presenter.fetchDataByStatus()
    }

    override fun orderAutoRefresh() {
        presenter.refresh()
    }

    /**
     * A refresh replaces the rows, null included, while a later page is appended only when it is
     * non-null.
     */
    override fun updateListData(bean: List<OrderItemBean>?, isRefresh: Boolean) {
        if (isRefresh) {
            mAdapter.setNewData(bean)
        } else if (bean != null) {
            mAdapter.addData(bean)
        }
    }

    override fun updateEmptyState(isError: Boolean) {
        // finishRefresh runs only while the header is refreshing, so a call after load-more leaves
        // the header alone.
        if (mBinding.refreshLayout.isRefreshing) {
            mBinding.refreshLayout.finishRefresh()
        }
        // Rows take precedence: with 5 rows the empty view is hidden whatever isError says, while
        // with 0 rows an error shows the network error layout and no error shows the no-data
        // layout.
        emptyLayout.setErrorType(if (mAdapter.itemCount > 0) EmptyLayout.HIDE_LAYOUT else if (isError) EmptyLayout.NETWORK_ERROR else EmptyLayout.NODATA)
    }

    override fun enableLoadMore(enableLoadMore: Boolean) {
        mBinding.refreshLayout.setEnableLoadMore(enableLoadMore)
        mBinding.refreshLayout.finishLoadMore()
    }
}
