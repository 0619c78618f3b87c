/*
 * Shows a searchable, paged order list and forwards user actions to SearchPresenter, which answers
 * through the ISearchView methods. A keyword search or pull-to-refresh restarts at page one, and
 * reaching the bottom asks for the next page. Results replace or extend the adapter's data. After
 * the first result, a header is added once, and it shows a not-found message whenever the list
 * holds only that header.
 */
package com.talrovex.ordermodule.ui.search.order

import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talrovex.commonlib.utils.SimpleTextWatcher
import com.talrovex.commonlib.utils.SpacesItemDecoration
import com.talrovex.ordermodule.R
import com.talrovex.ordermodule.adapter.list.OrderItemAdapter
import com.talrovex.ordermodule.databinding.OrderSearchHeadLayoutBinding
import com.talrovex.ordermodule.databinding.OrderSearchPageActivityBinding
import com.talrovex.ordermodule.model.OrderItemBean
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.selmerix.core.arch.BaseBindMvpActivity
import com.selmerix.util.LoadingDialog
import com.selmerix.util.ToastUtils
import kotlinx.android.synthetic.main.order_search_page_activity.*

/**
 * 订单搜索
 */
@Route(path = "/order/search/list/path")
class OrderSearchActivity : BaseBindMvpActivity<SearchPresenter, OrderSearchPageActivityBinding>(), ISearchContact.ISearchView, OnLoadMoreListener, OnRefreshListener {

    private var mAdapter: OrderItemAdapter? = null
    // Inflated on the first result and then reused. Until then it is null, so the empty-state text
    // is skipped.
    private var headLayoutBinding: OrderSearchHeadLayoutBinding? = null
    private var loadingDialog: LoadingDialog? = null

    override fun requestLayoutId(): Int {
        return R.layout.order_search_page_activity
    }

    override fun initWidgets(contentView: View?) {
        super.initWidgets(contentView)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activityContext)
        mBinding.recyclerView.addItemDecoration(SpacesItemDecoration(30, 0))

        mAdapter = OrderItemAdapter()
        mAdapter?.isSearch = true
        mBinding.recyclerView.adapter = mAdapter
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
        // Shown only for keyword searches, because the presenter calls showLoading only when
        // refresh is passed false.
        loadingDialog = LoadingDialog.create(finalActivity)

        search_iv.setOnClickListener { search() }
        // Both the search and done IME actions run a search and consume the event. Other actions
        // fall through.
        search_edt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                search()
                true
            } else {
                false
            }
        }
        // Enter acts only on key up, so a press searches once. Returning false leaves the event to
        // other handlers.
        search_edt.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                search()
            }
            false
        }
        clear_iv.setOnClickListener {
            search_edt.setText(null)
        }
        search_edt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // The clear icon is visible only while the field has text. Clearing through the
                // icon fires this watcher and hides the icon again.
                clear_iv.visibility = if ((s?.length ?: 0) > 0) View.VISIBLE else View.GONE
            }
        })

        // Looks the order up by position and opens the detail route with its order_no. A null item
        // is ignored.
        mAdapter?.setOnItemClickListener { _, _, position ->
            val item = mAdapter?.getItem(position)
            if (item != null) {
                ARouter.getInstance().build("/order/detail/path")
                        .withString("order_no", item.order_no)
                        .navigation()
            }
        }
    }

    private fun search() {
        val keywords = search_edt.text.toString().trim()
        // Blank or whitespace-only input sends no request. Instead, it toasts the field's hint.
        if (TextUtils.isEmpty(keywords)) {
            ToastUtils.makeShort(activityContext, search_edt.hint.toString())
            return
        }
        presenter.keywords = keywords
        // Passing false resets to page one and shows the loading dialog.
        presenter.refresh(false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        // Requests the presenter's current pageIndex, which handleLoadState has already moved past
        // the last loaded page.
        presenter.searchOrderList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        presenter.refresh()
    }

    override fun updateListData(bean: List<OrderItemBean>?, isRefresh: Boolean) {
        // isRefresh is true when the response's current page is 1, so a first page replaces old
        // results.
        if (isRefresh) {
            mAdapter?.setNewData(bean)
        } else {
            if (bean != null) {
                mAdapter?.addData(bean)
            }
        }
        // Runs before updateEmptyState on success, so the header exists when the not-found check
        // reads it.
        initHeadView()
    }

    private fun initHeadView() {
        if (headLayoutBinding == null) {
            headLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(activityContext), R.layout.order_search_head_layout, null, false)
            mAdapter?.addHeaderView(headLayoutBinding?.root)
        }
    }

    override fun updateEmptyState(isError: Boolean) {
        // Called after both success and failure, so it also ends the pull-to-refresh animation and
        // hides the dialog.
        if (mBinding.refreshLayout.isRefreshing()) {
            mBinding.refreshLayout.finishRefresh()
        }
        hideLoading()
        // Only the header is left, so the search found nothing
        if (mAdapter?.itemCount == 1) {
            headLayoutBinding?.searchResultTv?.setVisibility(View.VISIBLE)
            headLayoutBinding?.searchResultTv?.text = String.format("没有找到“%s”相关订单", search_edt.text.toString().trim())
        } else {
            headLayoutBinding?.searchResultTv?.setVisibility(View.GONE)
        }
    }

    override fun showLoading() {
        loadingDialog?.show()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun enableLoadMore(enable: Boolean) {
        // Enabling also finishes the running load-more. Disabling marks the footer as having no
        // more data.
        if (enable) {
            mBinding.refreshLayout.setEnableLoadMore(true)
            mBinding.refreshLayout.finishLoadMore()
        } else {
            mBinding.refreshLayout.setEnableLoadMore(false)
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }
}
