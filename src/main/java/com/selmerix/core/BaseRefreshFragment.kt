/*
 * Base fragment for a pull-to-refresh list screen that ties a RecyclerView, a SmartRefresh layout
 * and a lazily built EmptyLayout overlay to one binding. initWidgets wires this fragment as the
 * refresh and load-more listener, then sets up the RecyclerView and takes its adapter from the
 * subclass. The first fetch runs from either setViewData or lazyLoad, chosen by isNedLazyLoad.
 * Pull-down and the retry button both go to fetchDataRefreshing, and pull-up goes to loadMoreData.
 * Subclasses report results back through updateEmptyAndRefresh and finishLoadMore, which read
 * mAdapter and so need initRecyclerView to have run first.
 */
package com.selmerix.core

import android.graphics.Color
import android.os.Bundle
import android.support.annotation.DrawableRes
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.solnevik.widget.EmptyLayout
import com.solnevik.widget.empty.EmptyLayoutBuilder
import com.selmerix.core.arch.BaseBindingMvpFragment
import com.selmerix.core.arch.BasePresenter
import com.selmerix.core.arch.interfaces.BaseContract
import com.selmerix.core.databinding.FrameRefreshCommonLayoutBinding

/**
 * 带有刷新状态Fragment
 * 集成 EmptyLayout
 * 集成 SmartRefresh
 *
 */

abstract class BaseRefreshFragment<T, P : BasePresenter<out BaseContract.View>> : BaseBindingMvpFragment<P,FrameRefreshCommonLayoutBinding>(),
        OnRefreshListener, OnLoadMoreListener {

    /**
     * 空布局 如果用到此属性再延迟初始化
     * 自动集成 Error 层
     */
    val emptyLayout: EmptyLayout by lazy {
        // Built on first access, which normally happens in setViewData or lazyLoad. The overlay
        // text, image, background and retry action come from the overridable getters at that
        // moment, so overrides must not depend on state set later.
        val activity = activityContext
        EmptyLayoutBuilder(activity)
                .setContainer(getRootView())
                .setMessage(getErrorMsg())
                .setImageRes(getErrorDrawableRes())
                .setBackgroundColor(getEmptyBackgroundColor())
                .setOnRetryListener(View.OnClickListener { onRetryLoading() })
                .build()
    }

    /**
     * Stays null until initRecyclerView runs; updateEmptyAndRefresh dereferences it with !! and
     * throws if it is called before then.
     */
    var mAdapter: BaseQuickAdapter<T, out BaseViewHolder>? = null

    override fun requestLayoutId(): Int =
            R.layout.frame_refresh_common_layout

    override fun initWidgets(rootView: View) {
        super.initWidgets(rootView)
        initSmartRefresh()
        initRecyclerView()
    }

    private fun initSmartRefresh() {
        mBinding.refreshLayout.apply {
            setOnLoadMoreListener(this@BaseRefreshFragment)
            setOnRefreshListener(this@BaseRefreshFragment)
        }
    }

    private fun initRecyclerView() {
        (mBinding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Removing the animator turns off all item animations, including add, remove and move.
        mBinding.recyclerView.itemAnimator = null
        mBinding.recyclerView.setHasFixedSize(true)
        // Set before the adapter is attached, so subclasses can override
        // getRecyclerViewLayoutManager to pick a grid or another layout.
        mBinding.recyclerView.layoutManager = getRecyclerViewLayoutManager()
        getItemDecoration()?.let {
            mBinding.recyclerView.addItemDecoration(it)
        }
        mAdapter = getRecyclerAdapter()
        if (mAdapter == null) {
            throw IllegalStateException("you must init getRecyclerAdapter before using mAdapter")
        }
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun setViewData(savedInstanceState: Bundle?) {
        // Loading is shown in both entry points, but the fetch runs in only one of them. With
        // isNedLazyLoad true it happens in lazyLoad; with false it happens here.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        //如果延迟加载则数据懒加载
        if (isNedLazyLoad()) {
            return
        }
        fetchDataRefreshing()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        //不需要懒加载时数据已在 setViewData 中请求
        if (!isNedLazyLoad()) {
            return
        }
        fetchDataRefreshing()
    }


    /**
     * 重试按钮点击
     */
    protected fun onRetryLoading() {
        fetchDataRefreshing()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        fetchDataRefreshing()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMoreData()
    }

    /**
     * 子类实现该方法刷新数据
     */
    protected abstract fun fetchDataRefreshing()

    /**
     * 子类实现该方法加载更多
     */
    protected abstract fun loadMoreData()

    /**
     * 取消掉刷新效果
     */
    open fun cancelRefresh() {
        // Guarded so that a call after a load not started by pull-down leaves the layout
        // untouched.
        if (mBinding.refreshLayout.isRefreshing) {
            mBinding.refreshLayout.finishRefresh()
        }
    }

    /**
     * 子类根据需要重写这个方法生成相应的LayoutManager
     */
    open fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(activity)
    }

    /**
     * 根据是否还有下一页进行UI的刷新
     *
     * @param enableLoadMore 为 true 时还有下一页: 结束本次加载并开启加载更多, 否则关闭加载更多并标记没有更多数据
     */
    protected fun finishLoadMore(enableLoadMore: Boolean) {
        // For example, a page of results with more pages after it passes true, which ends the
        // spinner and keeps pull-up active. Passing false disables pull-up and shows the
        // no-more-data footer.
        if (enableLoadMore) {
            mBinding.refreshLayout.run {
                setEnableLoadMore(true)
                finishLoadMore()
            }
        } else {
            mBinding.refreshLayout.run {
                setEnableLoadMore(false)
                finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * 请求完成后根据结果刷新UI
     */
    protected fun updateEmptyAndRefresh(isError: Boolean) {
        cancelRefresh()
        // A failed request also disables load-more, so pull-up stays off until a later
        // finishLoadMore(true).
        if (isError) {
            finishLoadMore(false)
        }

        // Overlay choice: error with 0 items gives NETWORK_ERROR; error with 5 items already shown
        // gives HIDE_LAYOUT, so the old list stays visible; success with 0 items gives NODATA;
        // otherwise the overlay is hidden.
        if (isError && mAdapter!!.itemCount == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR)

        } else if (mAdapter!!.itemCount == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA)
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        }
    }


    /**
     * 如果需要显示空布局的文字, 子类重写
     *
     * @return 显示文字
     */
    open fun getErrorMsg(): String {
        return getString(R.string.widget_list_empty)
    }

    /**
     * 如果需要显示空布局的图片, 子类重写
     *
     * @return 图片id
     */
    @DrawableRes
    open fun getErrorDrawableRes(): Int {
        return R.drawable.widget_pic_empty
    }

    /**
     * 获得当前页面的数据适配器
     *
     * @return [BaseQuickAdapter]
     */
    protected abstract fun getRecyclerAdapter(): BaseQuickAdapter<T, out BaseViewHolder>

    /**
     * 如果需要Divider, 子类重写
     *
     * @return {[RecyclerView.ItemDecoration]}
     */
    open fun getItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }


    /**
     * 是否懒加载，默认懒加载。否的话在 [setViewData] 方法拿到数据
     */
    open fun isNedLazyLoad(): Boolean = true


    /**
     * 空视图的背景色, 子类可重写
     */
    open fun getEmptyBackgroundColor(): Int {
        // White by default; the value is an ARGB colour int, not a resource id.
        val color = Color.WHITE
        return color
    }


}
