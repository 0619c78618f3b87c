/*
 * Searches after-sale orders by keyword and shows the paged results in a list with pull-to-refresh
 * and load-more. Submitting a keyword goes through search(), which passes it to the presenter. The
 * presenter answers through updateListData, updateEmptyState and enableLoadMore, which fill the
 * adapter, stop the spinners and the dialog, and switch load-more on or off. After the first data
 * arrives, a header row is added to the list to carry the no-results message. Tapping a row opens
 * the detail route with that row's after-sale number.
 */
package com.talrovex.ordermodule.ui.search.aftersale

import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talrovex.commonlib.utils.SimpleTextWatcher
import com.talrovex.commonlib.utils.SpacesItemDecoration
import com.talrovex.ordermodule.R
import com.talrovex.ordermodule.adapter.AfterSaleItemAdapter
import com.talrovex.ordermodule.databinding.OrderSearchHeadLayoutBinding
import com.talrovex.ordermodule.databinding.OrderSearchPageActivityBinding
import com.talrovex.ordermodule.model.aftersale.AfterSaleItemBean
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.selmerix.core.arch.BaseBindMvpActivity
import com.selmerix.util.LoadingDialog
import com.selmerix.util.ToastUtils
import kotlinx.android.synthetic.main.order_search_page_activity.*

@Route(path = "/order/aftersale/search/path")
class AfterSaleSearchActivity : BaseBindMvpActivity<AfterSaleSearchPresenter,OrderSearchPageActivityBinding>(), IAfterSaleSearchContact.IAfterSaleSearchView, OnLoadMoreListener, OnRefreshListener {
    override fun requestLayoutId(): Int = R.layout.order_search_page_activity
    private  var mAdapter: AfterSaleItemAdapter?=null
    // Created by initHeadView on the first list update and null until then, so the header updates
    // in updateEmptyState do nothing before any list data has arrived.
    private var headLayoutBinding:OrderSearchHeadLayoutBinding?=null
    private var loadingDialog: LoadingDialog? = null

    override fun initWidgets(contentView: View?) {
        super.initWidgets(contentView)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.addItemDecoration(SpacesItemDecoration(30 , 0))
        mAdapter = AfterSaleItemAdapter()
        mBinding.recyclerView.adapter = mAdapter
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
        loadingDialog = LoadingDialog.create(finalActivity)

        search_iv.setOnClickListener {
            search()
        }

        // The keyboard's search and done actions both submit, and returning true marks the action
        // as handled.
        search_edt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId ==EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ){
                search()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // A hardware Enter submits when the key is released; returning false lets the event go on
        // to the field's own handling.
        search_edt.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP){
                search()
            }
            return@setOnKeyListener false
        }

        clear_iv.setOnClickListener {
            search_edt.text = null
        }

        // The clear icon shows only while the field holds at least one character.
        search_edt.addTextChangedListener(object : SimpleTextWatcher(){
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
               val search_clear = if ((s?.length?:0)>0) View.VISIBLE else View.GONE
                clear_iv.visibility =search_clear
            }

        })

        mAdapter?.setOnItemClickListener{
                adapter,view,position->
            val bean= mAdapter?.getItem(position)
            if (bean!=null){
                ARouter.getInstance().build("/order/aftersale/detail/path").withString("afterSaleNo", bean.after_sale_no).navigation()

            }

        }
        // Clicks on a row's child views are forwarded to the row click listener, so they open the
        // same detail page.
        mAdapter?.setOnItemChildClickListener { adapter, view, position -> mAdapter?.onItemClickListener?.onItemClick(adapter, view, position) }
    }
    // A blank keyword shows the field's hint as a toast and sends no request. Otherwise the
    // presenter restarts at page 1 with isRefresh false, which makes it show the loading dialog.
    private fun search(){
        val key_word=search_edt.text.toString().trim()
        if (key_word.isEmpty()){
            val  hint_word=search_edt.hint.toString()
            ToastUtils.makeShort(context,hint_word)
            return
        }
        presenter.keywords = key_word
        presenter.refresh(false)
    }

    // Pull-to-refresh restarts at page 1 without the loading dialog.
    override fun onRefresh(refreshLayout: RefreshLayout?) {
        presenter.refresh()
    }

    // Requests the presenter's current pageIndex, which handleLoadState has already moved past the
    // last page it loaded.
    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        presenter.searchOrderList()
    }

    // When isRefresh is true the adapter's data is replaced; otherwise a non-null page is appended
    // and a null one is skipped.
    override fun updateListData(bean: List<AfterSaleItemBean>?, isRefresh: Boolean) {
        if (isRefresh)
        { mAdapter?.setNewData(bean) }
        else
        {bean?.let {
            mAdapter?.addData(it)
        }
        }

         initHeadView()
    }

    private fun initHeadView(){
        if(headLayoutBinding == null){
            val inflater: LayoutInflater = LayoutInflater.from(context)
            headLayoutBinding = DataBindingUtil.inflate(inflater,R.layout.order_search_head_layout,null,false)
            mAdapter?.addHeaderView(headLayoutBinding?.root)
        }
    }

    // Runs after every request, whether it succeeds or fails. When the adapter's count is 1, which
    // this check takes to mean the header alone with no result rows, it shows the no-results text
    // with the trimmed keyword.
    override fun updateEmptyState(isError: Boolean) {

        if(mBinding.refreshLayout.isRefreshing) mBinding.refreshLayout.finishRefresh()

        hideLoading()
        if(mAdapter?.itemCount == 1){
            headLayoutBinding?.searchResultTv?.visibility = View.VISIBLE
            val key_word=search_edt.text.toString().trim()
            headLayoutBinding?.searchResultTv?.text=String.format("没有找到“%s”相关订单", key_word)
        }else{
            headLayoutBinding?.searchResultTv?.visibility = View.GONE
        }
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun showLoading() {
        loadingDialog?.show()
    }

    // true turns load-more back on and ends the current load-more spinner; false ends it in the
    // no-more-data state.
    override fun enableLoadMore(enableLoadMore: Boolean) {
        if(enableLoadMore){
            mBinding.refreshLayout.setEnableLoadMore(true)
            mBinding.refreshLayout.finishLoadMore()
        }else{
            mBinding.refreshLayout.isEnableLoadMore = false
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }
}
