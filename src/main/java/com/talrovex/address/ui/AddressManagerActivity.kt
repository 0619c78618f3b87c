/*
 * Shows the user's addresses in a pull-to-refresh list and acts as the view for an
 * AddressPresenter. The screen asks the presenter to refresh, and the presenter pushes results
 * back through updateListData, updateEmptyState and finishLoadMore. Row child taps open the edit
 * page, delete the row, or make it the default. For delete and default, the presenter answers
 * through deleteSuccess and setDefaultRequest with the same position. A plain row tap returns that
 * address as JSON in the "address" extra and closes the screen.
 */
package com.talrovex.address.ui

import com.solnevik.widget.EmptyLayout
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import com.talrovex.address.R
import com.talrovex.address.adapter.AddressAdapter
import com.talrovex.address.binding.AddressManagerActivityBinding
import com.talrovex.commonlib.bean.AddressBean
import com.talrovex.commonlib.utils.SpacesItemDecoration
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.selmerix.core.arch.BaseBindMvpActivity
import com.selmerix.util.JsonUtils
import com.selmerix.util.LoadingDialog
import com.selmerix.util.ToastUtils

@Route(path = "/address/manager/list/page")
class AddressManagerActivity : BaseBindMvpActivity<AddressPresenter, AddressManagerActivityBinding>(),IAdressContact.IAdressView,OnRefreshListener{

    private var adapter:AddressAdapter?=null
    private var loadingDialog:LoadingDialog?=null

    override fun requestLayoutId(): Int {
        return R.layout.address_activity_manager_layout
    }

    override fun initWidgets(contentView: View) {
        super.initWidgets(contentView)
        // A pull gesture calls onRefresh on this activity.
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(getActivity())
        mBinding.recyclerView.addItemDecoration(SpacesItemDecoration(0,50))
        adapter = AddressAdapter()
        mBinding.recyclerView.adapter = adapter
        mBinding.addAddressTv.setOnClickListener {
            // Started for a result so onActivityResult can reload the list after the edit page
            // returns.
            ARouter.getInstance().build("/address/edit/page")
                    .navigation(getActivity(), REQUEST_EDIT_CODE)
        }
    }

    override fun setViewData(savedInstanceState: Bundle?) {
        super.setViewData(savedInstanceState)
        loadingDialog = LoadingDialog.create(getFinalActivity())
        // The first load uses the presenter's default argument, while pulls and returns from
        // editing pass false.
        presenter.refresh()
        adapter?.setOnItemChildClickListener {_, view, pos ->
            adapter?.getItem(pos)?.let { bean ->
                when {
                    // Editing passes the row's id as "id"; the add button above opens the same
                    // page without it.
                    view?.id==R.id.edit_address_tv -> ARouter.getInstance().build("/address/edit/page")
                            .withInt("id",bean.id).navigation(getActivity(), REQUEST_EDIT_CODE)
                    view?.id==R.id.delete_address_tv -> {
                        // The position is passed along so deleteSuccess removes that same row.
                        presenter.deleteAddress(bean.id,pos)
                    }
                    view?.id == R.id.select_all -> {
                        presenter.setDefaultRequest(bean,pos)
                    }
                }
            }
        }
        // Return the chosen address to the caller as a serialized string
        adapter?.setOnItemClickListener { _, _, pos ->
            adapter?.getItem(pos)?.let {
                val str = JsonUtils.toJson(it)
                setResult(RESULT_OK, Intent().putExtra("address",str))
                finish()
            }
        }
    }

    /**
     * Pull-to-refresh reloads with false, the same call onActivityResult makes.
     */
    override fun onRefresh(refreshLayout: RefreshLayout?) {
        presenter.refresh(false)
    }

    /**
     * When isRefresh is true, the whole list is replaced; when it is false, the new rows are
     * appended after the current ones.
     */
    override fun updateListData(bean: List<AddressBean>, isRefresh: Boolean) {
        if (isRefresh) {
            adapter?.setNewData(bean)
        } else {
            adapter?.addData(bean)
        }
    }

    override fun updateEmptyState(isError: Boolean) {
        // Stops the pull spinner whatever the outcome.
        mBinding.refreshLayout.finishRefresh()
        // The network-error page appears only when an error arrives with no items. If rows are
        // already shown, the overlay stays hidden instead.
        val isEmpty = (adapter?.itemCount == 0)
        when {
            isError && isEmpty -> getEmptyLayout().setErrorType(EmptyLayout.NETWORK_ERROR)
            isEmpty -> getEmptyLayout().setErrorType(EmptyLayout.NODATA)
            else -> getEmptyLayout().setErrorType(EmptyLayout.HIDE_LAYOUT)
        }
    }

    /**
     * True keeps load-more enabled for further pages; false marks the end and turns it off.
     */
    override fun finishLoadMore(enableLoadMore: Boolean) {
        if (enableLoadMore) loadComplete() else loadMoreEnd()
    }

    override fun deleteSuccess(pos: Int) {
        adapter?.remove(pos)
        ToastUtils.makeShort(getActivity(),"删除成功")
    }

    override fun setDefaultRequest(pos: Int) {
        // The row is redrawn from its bean, so the checkbox shows whatever isDefault holds when
        // this runs.
        adapter?.notifyItemChanged(pos)
    }

    override fun showLoadingDialog() {
        loadingDialog?.show()
    }

    override fun dismissDialog() {
        loadingDialog?.dismiss()
    }

    private fun loadComplete() {
        adapter?.loadMoreComplete()
        adapter?.setEnableLoadMore(true)
    }

    private fun loadMoreEnd() {
        adapter?.loadMoreEnd(true)
        adapter?.setEnableLoadMore(false)
    }

    /**
     * Retrying from the error page reloads with the presenter's default argument.
     */
    override fun onRetryLoading() {
        super.onRetryLoading()
        presenter.refresh()
    }

    /**
     * The empty and error pages are drawn inside this container.
     */
    override fun getInitPageView(): ViewGroup {
        return mBinding.emptyFl
    }

    override fun getErrorDrawableRes(): Int {
        return R.drawable.ic_address_empty
    }

    override fun getErrorMsg(): String {
        return getString(R.string.address_empty_tip)
    }

    companion object {
        /**
         * Identifies launches of the edit page.
         */
        const val REQUEST_EDIT_CODE = 0x11
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK triggers a reload, whatever the requestCode. A cancelled result leaves the
        // list as it is.
        if (resultCode == RESULT_OK) {
            presenter.refresh(false)
        }
    }
}
