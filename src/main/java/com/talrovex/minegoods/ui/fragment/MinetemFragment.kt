/*
 * Shows a refreshable list of MineLiveBean items for the shelves value given to newInstance, and
 * sends row and child-view taps to detail navigation, share dialogs or a confirm-then-remove flow.
 * The presenter fills the list through the view callbacks: updateRecommendData keeps one
 * platform-0 entry at index 0, and updateListData replaces or appends pages. Refreshing clears the
 * adapter before asking the presenter to reload. A successful removal drops the row locally and
 * posts RefreshDataEvent on the default EventBus.
 */
package com.talrovex.minegoods.ui.fragment

import android.os.Bundle
import android.view.View
import com.talrovex.adapter.MineItemAdapter
import com.talrovex.cloudgoods.R
import com.talrovex.commonlib.interf.Callback
import com.talrovex.commonlib.interf.IDataCallBack
import com.talrovex.commonlib.utils.AppPreferences
import com.talrovex.commonlib.utils.showShopSettingConfirDialog
import com.talrovex.commonlib.vip.VipContext
import com.talrovex.countdown.showConfirmDialog
import com.talrovex.models.MineLiveBean
import com.talrovex.models.event.RefreshDataEvent
import com.talrovex.share.TranformBrandDialogFragment
import com.talrovex.share.TranformRecommendDialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selmerix.core.BaseRefreshFragment
import com.selmerix.util.ClickUtils
import com.selmerix.util.LoadingDialog
import com.selmerix.util.ToastUtils
import org.greenrobot.eventbus.EventBus

open class MinetemFragment : BaseRefreshFragment<MineLiveBean, MineItemPresenter>(),
    IMineItemContact.IMineItemView {
    /**
     * Created in setViewData, so show and dismiss calls made before then do nothing.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun initWidgets(rootView: View) {
        super.initWidgets(rootView)
        mAdapter?.setOnItemChildClickListener(object :
            BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                child: View?,
                position: Int
            ) {
                // Rejected taps return before any item lookup or dialog.
                if (!ClickUtils.isValidClick()) {
                    return
                }

                val bean = mAdapter?.getItem(position) ?: return
                if (child?.id == R.id.sold_out_tv) {
                    showConfirmDialog(bean, position)
                } else if (child?.id == R.id.transport_tv) {
                    // Platform 0 marks the recommend entry: it shares only its own commodity
                    // images, while other items open the brand share built over the whole list.
                    if (bean.platform == 0) {
                        showSingleShareDialog(bean)
                    } else {
                        shopShareDialogFragment(bean.id)
                    }
                }
            }
        })
        mAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                val item = mAdapter?.getItem(position) ?: return
                jumpGoodDetail(item, -1)
            }
        })
        (mAdapter as MineItemAdapter?)?.let {
            // The adapter's own child callback supplies an id that jumpGoodDetail forwards as the
            // "childId" extra.
            it.childClickListener = object : MineItemAdapter.ItemChildClickListener {
                override fun onItemClickChild(item: MineLiveBean?, id: Int?) {
                    item ?: return
                    jumpGoodDetail(item, id)
                }
            }
        }

        (mAdapter as MineItemAdapter).status = presenter.shelves
        if (presenter.shelves == 0) {
            mBinding.tipTv.visibility = View.VISIBLE
        } else {
            mBinding.tipTv.visibility = View.GONE
        }
    }

    private fun jumpGoodDetail(data: MineLiveBean, childId: Int?) {
        // end_time is in seconds and is scaled to milliseconds, so end_time 1000 becomes 1,000,000
        // ms, which is already past, and a non-0 platform item gets the toast instead of
        // navigating. Platform-0 items navigate whatever their end_time.
        if ((data.end_time * 1000 - System.currentTimeMillis() <= 0 && data.platform != 0)) {
            ToastUtils.makeShort(
                activityContext,
                "该活动已结束,在直播中和预告的品牌活动可正常点击进入详情页"
            )
        } else {
            val cpath = if (data.platform == 0) "/mine/sift/home/page" else "/cloud/detail/page"
            val postcard = ARouter.getInstance().build(cpath).withString("id", data.id.toString())
            // Row clicks pass -1, which is still sent as an extra; only a null id from the child
            // callback leaves "childId" out.
            childId?.let {
                postcard.withInt("childId", it)
            }
            postcard.withString("from", "mine").navigation()
        }
    }

    override fun setViewData(savedInstanceState: Bundle?) {
        super.setViewData(savedInstanceState)
        loadingDialog = LoadingDialog.create(activity)
    }

    private fun showSingleShareDialog(bean: MineLiveBean) {
        var urlList = ArrayList<String>()
        for (sub in bean.commodity) {
            urlList.add(sub.image)
        }

        TranformRecommendDialogFragment.showRecommendShareDialog(
            supportFM,
            urlList,
            bean.commodity
        )
    }

    private fun shopShareDialogFragment(id: Int) {
        var liveList = mAdapter?.data ?: return
        //需要过滤掉推荐的数据
        var transformData = liveList.filter {
            return@filter it.platform != 0
        }.onEach {
            it.tempPicUrl = it.commodity?.get(0)?.image
        }

        // If no item matches id, the first item stays selected; if several match, the last one
        // wins.
        var selectedPosition = 0
        transformData.forEachIndexed { index, sub ->
            if (sub.id == id) {
                selectedPosition = index
            }
        }

        showShopSettingConfirDialog(
            activityContext,
            supportFM,
            object :
                IDataCallBack<Boolean> {
                override fun onSuccess(result: Boolean) {
                    // True opens the brand share at the tapped item; false calls addShopCartGoods
                    // instead.
                    if (result) {
                        TranformBrandDialogFragment.showBranShareDialogFragment(
                            supportFM,
                            transformData,
                            selectedPosition
                        )
                    } else {
                        VipContext.getInstance().addShopCartGoods()
                    }
                }

            })
    }

    private fun showConfirmDialog(bean: MineLiveBean, position: Int) {
        // Once the preference for key 3 is set, removal runs without asking again.
        if (AppPreferences.getInstance().isShviesShown(3)) {
            presenter.cancelSoldOut(bean.id, position)
        } else {
            showConfirmDialog(
                activityContext,
                supportFM,
                3,
                "确定要下架1个品牌吗？",
                object : Callback<Boolean> {
                    override fun onCall(t: Boolean) {
                        presenter.cancelSoldOut(bean.id, position)
                    }

                }, "商品下架")
        }
    }

    fun refresh() {
        //顶部为推荐数据时先移除
        if (mAdapter?.getItem(0)?.platform == 0) {
            mAdapter?.remove(0)
        }
        fetchDataRefreshing()
    }

    override fun fetchDataRefreshing() {
        // Clearing leaves itemCount at 0, so the first refreshed page is set with setNewData. If a
        // recommend entry arrives first, the page is appended after it instead.
        mAdapter?.setNewData(null)
        presenter.refresh()
    }

    override fun loadMoreData() {
        presenter.fetchDataByPlatform()
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<MineLiveBean, out BaseViewHolder> {
        // The status is fixed when the adapter is built and is set again in initWidgets.
        return MineItemAdapter(status = presenter.shelves)
    }

    override fun updateRecommendData(data: MineLiveBean?) {
        data ?: return

        // Removing an existing platform-0 head before inserting keeps a single recommend entry at
        // the top.
        if (mAdapter?.getItem(0)?.platform == 0) {
            mAdapter?.remove(0)
        }
        mAdapter?.addData(0, data)
    }

    override fun updateListData(data: List<MineLiveBean>?, isRefresh: Boolean) {
        data ?: return
        if (isRefresh) {
            // A non-empty adapter during refresh means the recommend entry is already there, so
            // the page is appended to keep it.
            if (mAdapter?.itemCount == 0) {
                mAdapter?.setNewData(data)
            } else {
                mAdapter?.addData(data)
            }
        } else {
            mAdapter?.addData(data)
        }
    }

    override fun dismissDialog() {
        loadingDialog?.dismiss()
    }

    override fun showLoadingDialog() {
        loadingDialog?.show()
    }

    override fun updateEmptyState(isError: Boolean) {
        updateEmptyAndRefresh(isError)
    }

    override fun enableLoadMore(enableLoadMore: Boolean) {
        finishLoadMore(enableLoadMore)
    }

    //下架成功
    override fun shelvesSuccess(position: Int) {
        // position is the index captured when the tap happened and is passed back by the
        // presenter.
        mAdapter?.remove(position)
        EventBus.getDefault().post(RefreshDataEvent())
    }

    companion object {
        const val SHELVE_STATUS = 1
        const val THE_SHELVE_STATUS = 0

        @JvmStatic
        fun newInstance(shelves: Int): MinetemFragment {
            val fragment = MinetemFragment()
            val bundle = Bundle()
            // The shelves value travels in the arguments under the "shelves" key.
            bundle.putInt("shelves", shelves)
            fragment.arguments = bundle
            return fragment
        }
    }
}
