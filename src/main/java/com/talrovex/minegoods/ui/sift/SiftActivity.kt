/*
 * Shows a refreshable, pageable list of CloudDetailBean items and routes taps on item buttons to
 * recommend, add-to-cart and share actions. BaseRefreshActivity calls fetchDataRefreshing and
 * loadMoreData, which ask the presenter for data. The presenter answers through updateListData,
 * updateEmptyState, finishLoadMore, scrollExactlyPos and shelvesSuccess. Recommendation toggles
 * pass through recommendRequest, which may ask for confirmation before calling the presenter.
 * After a toggle succeeds, the row is redrawn and a RefreshDataEvent is posted.
 */
package com.talrovex.minegoods.ui.sift

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.talrovex.adapter.CloudSiftItemAdapter
import com.talrovex.cloudgoods.R
import com.talrovex.commonlib.interf.Callback
import com.talrovex.commonlib.utils.AppPreferences
import com.talrovex.commonlib.widgets.SpeedLinearLayoutManger
import com.talrovex.countdown.showConfirmDialog
import com.talrovex.models.CloudDetailBean
import com.talrovex.models.event.RefreshDataEvent
import com.talrovex.share.TranformDialogFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selmerix.core.BaseRefreshActivity
import com.selmerix.util.ToastUtils
import org.greenrobot.eventbus.EventBus

@Route(path = "/mine/sift/home/page")
class SiftActivity : BaseRefreshActivity<CloudDetailBean, SiftPresenter>(), ISiftContact.ISiftView {

    /**
     * Created on first use by getRecyclerViewLayoutManager and then reused, so every call returns
     * the same instance.
     */
    private var linearLayoutManager: LinearLayoutManager? = null


    override fun initWidgets(contentView: View) {
        super.initWidgets(contentView)
        // Registered after super.initWidgets; if quickAdapter is null, the ?. call registers no
        // listener.
        quickAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?,
                                          position: Int) {

                // A null item or one that is not a CloudDetailBean ends the handler with no
                // action.
                val cloudDetailBean = quickAdapter?.getItem(position) as? CloudDetailBean ?: return

                when {
                    view?.id == R.id.recommend_tv -> {
                        recommendRequest(cloudDetailBean, position)
                    }
                    view?.id == R.id.shop_car_tv -> {
                        // A chosen spec is required only when the adapter is a
                        // CloudSiftItemAdapter; otherwise chooseItemBean is passed to addShopCart
                        // even when it is null.
                        if (quickAdapter is CloudSiftItemAdapter && cloudDetailBean.chooseItemBean == null) {
                            ToastUtils.makeShort(activityContext, "请选择一种规格")
                            return
                        }
                        presenter.addShopCart(cloudDetailBean.chooseItemBean)
                    }
                    view?.id == R.id.share_tv -> {
                        // The share dialog needs an image, so items without one are ignored.
                        if(cloudDetailBean.image == null)return
                        TranformDialogFragment.showShareDialogFragment(supportFragmentManager, cloudDetailBean.image, cloudDetailBean)
                    }
                }
            }
        })
    }


    private fun recommendRequest(bean: CloudDetailBean, position: Int) {

        // When isShviesShown(2) returns true, both adding and cancelling go straight to the
        // presenter with no dialog.
        if (AppPreferences.getInstance().isShviesShown(2)) {

            if (bean.isRecommend) {
                // 取消精选推荐
                presenter.cancelRecommend(bean, position)
            } else {
                //精选推荐
                presenter.recommendRequest(bean, position)
            }
            return
        }

        // Otherwise only adding a recommendation is confirmed first, and the callback calls
        // recommendRequest whatever Boolean it receives; cancelling is never confirmed.
        if (!bean.isRecommend) {
            showConfirmDialog(activityContext, supportFM, 2,
                    "您确定要上架到精选推荐吗？", object : Callback<Boolean> {
                override fun onCall(ittt: Boolean) {
                    presenter.recommendRequest(bean, position)
                }
            })
        } else {
            presenter.cancelRecommend(bean, position)
        }

    }


    override fun fetchDataRefreshing() {
        presenter.refresh()
    }


    override fun loadMoreData() {

        presenter.fetchDataByPlatform()
    }

    override fun updateListData(bean: List<CloudDetailBean>, isRefresh: Boolean) {

        if (isRefresh) {
            // On a refresh, setNewData replaces the whole list; any other load appends the page
            // with addData.
            quickAdapter?.setNewData(bean)
        } else {
            quickAdapter?.addData(bean)
        }
    }

    override fun updateEmptyState(isError: Boolean) {
        showEmptyState(isError)
    }

    override fun finishLoadMore(enableLoadMore: Boolean) {
        if (enableLoadMore) {
            enableLoadMore()
        } else {
            disableLoadMore()
        }
    }

    override fun scrollExactlyPos(pos: Int) {
        // The scroll is posted to run 500 ms later instead of running at once.
        mBinding.recyclerView.postDelayed({
            mBinding.recyclerView.smoothScrollToPosition(pos)
        }, 500)
    }


    /**
     * 精选推荐状态更新成功，刷新对应条目
     */
    override fun shelvesSuccess(bean: CloudDetailBean?, position: Int) {
        // Only the row at position is redrawn, and the event then tells other pages to refresh.
        quickAdapter?.notifyItemChanged(position)
        //通知其他页面刷新数据
        EventBus.getDefault().post(RefreshDataEvent())
    }


    override fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager {

        if (linearLayoutManager == null) {
            linearLayoutManager = SpeedLinearLayoutManger(activityContext)
        }
        // The cast holds because the field is only ever set to a SpeedLinearLayoutManger, which is
        // assignable to LinearLayoutManager.
        return linearLayoutManager as LinearLayoutManager
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<CloudDetailBean, out BaseViewHolder> {
        // The shop-cart spec check in the click listener applies only because this returns a
        // CloudSiftItemAdapter.
        return CloudSiftItemAdapter()
    }
}
