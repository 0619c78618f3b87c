/*
 * Shows a paged list of cloud goods under horizontal category tabs and lets the user select items
 * and put them on shelves. Loading starts in lazyLoad, pull-to-refresh, a tab click, a platform
 * change or an empty-layout retry, and each of these calls presenter.refresh; load-more calls
 * fetchDataByPlatform instead. Results come back through the view callbacks updateListData,
 * updateEmptyState and finishLoadMore. Selection lives in the adapter's selectList and
 * canChooseList, and the adapter reports count changes through onChange, which drives the
 * select-all box, the counter and the shelves button.
 */
package com.talrovex.cloudgoods.ui.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.talrovex.adapter.CloudItemAdapter
import com.talrovex.adapter.CloudTabAdapter
import com.talrovex.cloudgoods.R
import com.talrovex.cloudgoods.databinding.CloudItemFragmentBinding
import com.talrovex.commonlib.interf.Callback
import com.talrovex.commonlib.utils.AppPreferences
import com.talrovex.commonlib.utils.ItemSpaceDecoration
import com.talrovex.countdown.showConfirmDialog
import com.talrovex.models.CloudLiveBean
import com.talrovex.models.ListBean
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.solnevik.widget.EmptyLayout
import com.solnevik.widget.empty.EmptyLayoutBuilder
import com.selmerix.core.arch.BaseBindingMvpFragment
import com.selmerix.util.LoadingDialog

class CloudItemFragment : BaseBindingMvpFragment<ItemPresenter, CloudItemFragmentBinding>(),
    CloudItemAdapter.DataChangeListener,
    IItemContact.IItemView,
    OnRefreshListener,
    OnLoadMoreListener{

    companion object {

        @JvmStatic
        fun newInstance(status: Int, keyWord : String? = null ) =
            CloudItemFragment().apply {
                // keyWord is stored even when null, so readers of the arguments get null rather
                // than a missing key.
                arguments = Bundle().apply {
                    putInt("status", status)
                    putString("keyWord", keyWord)
                }
            }

        const val LIVING_STATUS: Int = 0
        const val FORE_SHOW_STATUS: Int = 1

    }

    /**
     * Built on first access, so mBinding must already be bound by then; retry reloads from the
     * first page through presenter.refresh.
     */
    private val emptyLayout: EmptyLayout by lazy {
        EmptyLayoutBuilder(activityContext).setContainer(mBinding.emptyFl).setOnRetryListener(View.OnClickListener {
            presenter.refresh()
        }).build()
    }

    override fun requestLayoutId(): Int {
        return R.layout.cloud_item_fragment
    }


    override fun initWidgets(rootView: View?) {
        super.initWidgets(rootView)
        initRlv()
        initListenerMethod()
    }

    private fun initListenerMethod() {
        mBinding.selectAll.setOnClickListener {
            // With nothing choosable the click changes no selection state.
            if (mAdapter?.canChooseList?.isEmpty() == true) return@setOnClickListener
            if (mBinding.selectAll.isChecked){
                mAdapter?.selectAllMethod()
            }else{
                mAdapter?.selectList?.clear()
            }
            // After a clear the count is 0, so onChange unchecks the box, hides the counter and
            // greys the button.
            onChange(mAdapter?.selectList?.size ?: 0)
            mAdapter?.notifyDataSetChanged()
        }
        mBinding.shelvesTv.setOnClickListener { push() }
    }

    private fun push() {
        // When this preference is true the confirmation dialog is skipped and the push goes out at
        // once.
        val isShown = AppPreferences.getInstance().isShviesShown(1)
        val permissionMessage = getString(R.string.cloud_shelves_placeholder,mAdapter?.selectList?.size)
        if (isShown) {
            presenter.pushGoodsOnRequest(mAdapter?.selectList)
        } else {
            // selectList is read when onCall runs, so the selection made before the dialog opened
            // is what gets pushed.
            showConfirmDialog(activityContext, supportFM, 1, permissionMessage, object : Callback<Boolean> {
                override fun onCall(clickConfirm: Boolean) {
                    presenter.pushGoodsOnRequest(mAdapter?.selectList)
                }
            })
        }
    }

    private var mAdapter: CloudItemAdapter? = null
    private var mTabAdapter: CloudTabAdapter? = null
    private fun initRlv(){
        mBinding.smartLayout.setOnRefreshListener(this)
        mBinding.smartLayout.setOnLoadMoreListener(this)
        mBinding.tabsRlv.layoutManager =
            LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false)
        mTabAdapter = CloudTabAdapter()
        mBinding.tabsRlv.adapter = mTabAdapter
        // A tab click highlights that tab, stores its id as the presenter's category, and reloads
        // from the first page.
        mTabAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mTabAdapter?.getItem(position)
            if (item != null) {
                mTabAdapter?.notifySelectPosi(position)
                presenter.categoryId = item.id
                presenter.refresh()
            }
        }
        mBinding.contentRlv.layoutManager = LinearLayoutManager(activityContext)
        mBinding.contentRlv.addItemDecoration(
            ItemSpaceDecoration(0, 49)
        )
        mAdapter = CloudItemAdapter()
        mBinding.contentRlv.adapter = mAdapter
        mAdapter?.dataChangeListener = this
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter?.getItem(position)
            jumpGoodDetail(item, null)
        }
        mAdapter?.onItemChildListener = object : CloudItemAdapter.OnItemChildListener{
            override fun onItemClickChild(bean: ListBean?, integer: Int?) {
                jumpGoodDetail(bean, integer)
            }
        }
    }

    private fun jumpGoodDetail(bean: ListBean?, childId: Int?) {
        // Null items are ignored, so a click on an empty position does nothing.
        bean ?: return
        ARouter.getInstance().build("/cloud/detail/page").withString("id", bean.id)
            .run {
                if (childId != null) {
                    withInt("childId", childId)
                } else this
            }
            .withInt("livingStatus", presenter.status ?: 1)
            .navigation()
    }

    override fun setViewData(savedInstanceState: Bundle?) {
        loadingDialog = LoadingDialog.create(activity)
    }

    override fun lazyLoad() {
        super.lazyLoad()
        presenter.refresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        presenter.refresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        presenter.fetchDataByPlatform()
    }

    /**
     * A refresh replaces both tabs and list, while a load-more page appends list items only and
     * leaves the tabs as they are.
     */
    override fun updateListData(bean: CloudLiveBean?, isRefresh: Boolean) {
        if (isRefresh) {
            mTabAdapter?.setNewData(bean?.category)
            mAdapter?.setNewData(bean?.list)
        } else {
            bean?.list?.let { mAdapter?.addData(it) }
        }
        // With a null adapter the comparison is null != true, so the box stays clickable.
        mBinding.selectAll.isClickable = mAdapter?.canChooseList?.isEmpty() != true
    }

    override fun updateEmptyState(isError: Boolean) {

        if (mBinding.smartLayout.isRefreshing) mBinding.smartLayout.finishRefresh()

        // Relies on initRlv having created the adapter before any result arrives.
        val isEmptyList = mAdapter!!.itemCount == 0

        // error types: 1 error, 3 no data, 4 content
        if (isError && isEmptyList) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
        } else if (isEmptyList) {
            emptyLayout.setErrorType(EmptyLayout.NODATA)
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        }
    }

    override fun finishLoadMore(enableLoadMore: Boolean) {
        if (enableLoadMore) {
            // Resetting no-more-data matters after a refresh so that an earlier end-of-list state
            // no longer blocks paging.
            mBinding.smartLayout.setNoMoreData(false)
            mBinding.smartLayout.finishLoadMore()
        } else {

            mBinding.smartLayout.setNoMoreData(true)
            mBinding.smartLayout.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Runs after a successful push: resets the selection UI, marks each listed item whose id is in
     * the returned ids as shelved (is_shelves = 1), and clears the selection.
     */
    override fun shelvesSuccess(list: List<String>?) {
        onChange(0)
        val data = mAdapter?.data
        if (data != null && list != null) {
            data.forEach {bean->
                list.forEach {
                    if (it == bean.id) {
                        bean.is_shelves = 1
                    }
                }
            }
            mAdapter?.notifyDataSetChanged()
        }
        mAdapter?.selectList?.clear()
    }

    /**
     * Created in setViewData; until then show and dismiss do nothing.
     */
    private var loadingDialog: LoadingDialog? = null
    override fun showLoadingDialog() {
        loadingDialog?.show()
    }

    override fun dismissDialog() {
        loadingDialog?.dismiss()
    }

    override fun showLoading() {
        // error type 2: loading
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
    }

    override fun onChange(count: Int) {
        val isUnSelected = count <= 0
        // Checked only when every choosable item is selected: with 3 choosable, a count of 3
        // checks it and 2 does not; 0 of 0 stays unchecked.
        mBinding.selectAll.isChecked =
            (mAdapter?.canChooseList?.size ?: 0) == count && count > 0
        mBinding.shelvesTv.isClickable = !isUnSelected
        mBinding.chooseNumTv.visibility = if (isUnSelected) View.GONE else View.VISIBLE
        mBinding.shelvesTv.setBackgroundColor(
            if (isUnSelected) resources.getColor(R.color.color_cfcfcf) else resources.getColor(
                R.color.main_color
            )
        )
        mBinding.chooseNumTv.text = getString(R.string.cloud_choose_num_placeholder, count)
    }

    /**
     * With nedFetch false the platform is only recorded, and the next refresh uses it.
     */
    fun fetchDataByPlatform(platform: Int, nedFetch: Boolean = true) {
        presenter.platform = platform
        if (nedFetch) presenter.refresh()
    }

    /**
     * Only the first item with a matching id is updated; a null id matches an item whose id is
     * null. The whole list is then redrawn.
     */
    fun notifyItemChange(id: String?, isShelves: Int) {
        mAdapter?.data?.let { data ->
            for (bean in data) {
                if (id == bean?.id) {
                    bean?.is_shelves = isShelves
                    break
                }
            }
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
