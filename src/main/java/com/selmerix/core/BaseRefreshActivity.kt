/*
 * List screen base on a fixed layout holding a SmartRefresh layout and a RecyclerView. initWidgets
 * does the wiring, and setViewData shows the loading state and starts the first fetch.
 * Pull-to-refresh and retry call fetchDataRefreshing, and load-more calls loadMoreData. The
 * subclass ends each request through showEmptyState and through enableLoadMore or disableLoadMore,
 * since nothing else here finishes a refresh or a load-more.
 */
package com.selmerix.core

import com.solnevik.widget.EmptyLayout
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.selmerix.core.arch.BaseBindMvpActivity
import com.selmerix.core.arch.BasePresenter
import com.selmerix.core.arch.interfaces.BaseContract
import com.selmerix.core.databinding.FrameRefreshCommonLayoutBinding

/**
 * 带有刷新状态的列表Activity: SmartRefresh + EmptyLayout, 与 [BaseRefreshFragment] 相同
 */
abstract class BaseRefreshActivity<T, P : BasePresenter<out BaseContract.View>> : BaseBindMvpActivity<P, FrameRefreshCommonLayoutBinding>(),
        OnRefreshListener, OnLoadMoreListener {

    var quickAdapter: BaseQuickAdapter<T, out BaseViewHolder>? = null

    override fun requestLayoutId(): Int = R.layout.frame_refresh_common_layout

    override fun initWidgets(contentView: View) {
        // The base call applies the title. mBinding is already set by createView.
        super.initWidgets(contentView)
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
        mBinding.recyclerView.layoutManager = getRecyclerViewLayoutManager()
        // Kept so that showEmptyState can count items.
        quickAdapter = getRecyclerAdapter()
        mBinding.recyclerView.adapter = quickAdapter
    }

    override fun setViewData(savedInstanceState: Bundle?) {
        super.setViewData(savedInstanceState)
        // The loading state covers the list until showEmptyState decides what to show.
        showLoading()
        fetchDataRefreshing()
    }

    override fun onRetryLoading() {
        // super puts the layout back into the loading state before the refetch.
        super.onRetryLoading()
        fetchDataRefreshing()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fetchDataRefreshing()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMoreData()
    }

    protected abstract fun fetchDataRefreshing()

    protected abstract fun loadMoreData()

    protected abstract fun getRecyclerAdapter(): BaseQuickAdapter<T, out BaseViewHolder>

    open fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    /**
     * 还有下一页: 结束本次加载, 可继续加载更多
     */
    protected fun enableLoadMore() {
        mBinding.refreshLayout.setEnableLoadMore(true)
        mBinding.refreshLayout.finishLoadMore()
    }

    /**
     * 没有下一页
     */
    protected fun disableLoadMore() {
        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
    }

    /**
     * 请求完成后结束刷新, 按结果和条目数显示错误/空/内容
     */
    protected fun showEmptyState(isError: Boolean) {
        // Only a pull-to-refresh needs finishing. The first load and a retry run with no refresh
        // in progress.
        if (mBinding.refreshLayout.isRefreshing) {
            mBinding.refreshLayout.finishRefresh()
        }
        // A null adapter counts as empty. Example: an error with 5 items already shown hides the
        // layout and keeps the old list; an error with 0 items shows the network error; success
        // with 0 items shows no data.
        val isEmpty = (quickAdapter?.itemCount ?: 0) == 0
        when {
            isError && isEmpty -> getEmptyLayout().setErrorType(EmptyLayout.NETWORK_ERROR)
            isEmpty -> getEmptyLayout().setErrorType(EmptyLayout.NODATA)
            else -> getEmptyLayout().setErrorType(EmptyLayout.HIDE_LAYOUT)
        }
    }
}
