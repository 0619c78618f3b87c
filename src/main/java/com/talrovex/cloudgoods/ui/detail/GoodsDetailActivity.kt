/*
 * Shows one live's goods: a header with the live's logo, name, total and countdown above a
 * pull-to-refresh, load-more list. The presenter drives the screen and calls back through
 * IDetailView to fill the header, replace or append pages, and report failure or the end of the
 * data. It also keeps the cart badge current. Item clicks on recommend or cart go to the presenter
 * with the data position. The header takes the first adapter row, so positions coming back for
 * scrolling or change notices are shifted by headerLayoutCount.
 */
package com.talrovex.cloudgoods.ui.detail

import com.solnevik.widget.EmptyLayout
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.selmerix.core.arch.BaseBindMvpActivity
import com.selmerix.util.LoadingDialog
import com.selmerix.util.ToastUtils
import com.solnevik.imageloader.ImageLoader
import com.talrovex.adapter.CloudDetailItemAdapter
import com.talrovex.cloudgoods.R
import com.talrovex.cloudgoods.databinding.GoodsDetailActivityBinding
import com.talrovex.cloudgoods.databinding.GoodsDetailHeadBinding
import com.talrovex.cloudgoods.ui.fragment.ItemPresenter
import com.talrovex.countdown.setEndTime
import com.talrovex.models.CloudDetailBean
import com.talrovex.models.ListBean
import com.talrovex.models.event.RefreshDataEvent
import org.greenrobot.eventbus.EventBus

/**
 * 商品详情: 品牌活动头部 + 商品列表(推荐/取消推荐, 选规格加入购物车)
 */
@Route(path = "/cloud/detail/page")
class GoodsDetailActivity : BaseBindMvpActivity<DetailPresenter, GoodsDetailActivityBinding>(),
    IDetailContact.IDetailView, OnRefreshListener, OnLoadMoreListener {

    private val mAdapter = CloudDetailItemAdapter()
    /**
     * Inflated without a parent in initWidgets and used as the adapter's header. showHead and
     * setTotal write into it, so calling them before initWidgets throws the lateinit access error.
     */
    private lateinit var headBinding: GoodsDetailHeadBinding
    /**
     * Created in setViewData; the safe calls make showProgress and hideProgress no-ops before
     * that.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun requestLayoutId(): Int = R.layout.cloud_activity_goods_detail

    override fun isToolBarEnable(): Boolean = false

    override fun initWidgets(contentView: View?) {
        super.initWidgets(contentView)
        initToolbar(mBinding.includedBinding.toolbar)
        mBinding.includedBinding.backButton.visibility = View.GONE
        mBinding.includedBinding.shopCartFl.visibility = View.VISIBLE
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
        mBinding.goodsRecyclerView.layoutManager = LinearLayoutManager(this)
        headBinding = GoodsDetailHeadBinding.inflate(layoutInflater)
        // Adds one header row, so adapter row = data position + headerLayoutCount.
        mAdapter.addHeaderView(headBinding.root)
        mBinding.goodsRecyclerView.adapter = mAdapter
        mAdapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
            val bean = mAdapter.getItem(position) ?: return@OnItemChildClickListener
            when (view?.id) {
                // An item that is already recommended is cancelled. Otherwise the presenter's
                // shelf state picks between a plain recommend and push-and-recommend.
                R.id.recommend_tv -> when {
                    bean.isRecommend -> presenter.cancelRecommend(bean, position)
                    // 活动未上架时先上架再推荐
                    presenter.isShelves -> presenter.recommendRequest(bean, position)
                    else -> presenter.pushAndRecommendRequest(bean, position)
                }
                R.id.shop_car_tv -> {
                    // Adding to the cart needs a chosen spec; without one, only a toast is shown.
                    if (bean.chooseItemBean == null) {
                        ToastUtils.makeShort(activityContext, "请选择一种规格")
                    } else {
                        presenter.addShopCart(bean.chooseItemBean)
                    }
                }
            }
        })
    }

    override fun setViewData(savedInstanceState: Bundle?) {
        super.setViewData(savedInstanceState)
        loadingDialog = LoadingDialog.create(this)
        mAdapter.setFromMine(presenter.isFromMine())
        // livingStatus 0 marks items as trailer. Search mode is on for a search screen or when
        // livingStatus equals SEARCH_STATUS.
        mAdapter.setTrailer(presenter.livingStatus == 0)
        mAdapter.setSearchState(presenter.isSearchState || presenter.livingStatus == ItemPresenter.SEARCH_STATUS)
        presenter.refresh()
        presenter.getShopCartNumRequest()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter.refresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Asks for the next page; pull-to-refresh restarts through refresh instead.
        presenter.fetchDataByPlatform()
    }

    override fun showHead(bean: ListBean?) {
        setTitle(bean?.name)
        headBinding.titleTv.text = bean?.name
        headBinding.priceTv.text = getString(R.string.cloud_brand_num_tv, bean?.total?.toString())
        ImageLoader.getInstance().with(this).load(bean?.logo).into(headBinding.imageIv)
        setEndTime(headBinding.countdownTv, bean?.start_time, bean?.end_time)
    }

    override fun showPageLoading() {
        // Shows full-page loading only when the list is empty, so paging over existing rows keeps
        // them visible.
        if (mAdapter.data.isEmpty()) showLoading()
    }

    override fun showList(list: List<CloudDetailBean>?, isRefresh: Boolean) {
        // A refresh replaces the data even when the list is null; an append with null adds
        // nothing.
        if (isRefresh) mAdapter.setNewData(list) else list?.let { mAdapter.addData(it) }
    }

    override fun setTotal(total: Int?) {
        headBinding.descTv.text = getString(R.string.cloud_brand_num_tv, (total ?: 0).toString())
    }

    override fun setHasMore(hasMore: Boolean) {
        mBinding.refreshLayout.setNoMoreData(!hasMore)
        // With more pages the footer resets for the next load; otherwise it shows the no-more-data
        // state.
        if (hasMore) mBinding.refreshLayout.finishLoadMore() else mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
    }

    override fun setFailed(isFailed: Boolean) {
        if (mBinding.refreshLayout.isRefreshing) mBinding.refreshLayout.finishRefresh()
        // Shows the error page only when the call failed and nothing is on screen yet. A failed
        // later page keeps the list and hides the error layout.
        getEmptyLayout().setErrorType(if (isFailed && mAdapter.data.isEmpty()) EmptyLayout.NETWORK_ERROR else EmptyLayout.HIDE_LAYOUT)
    }

    override fun onRetryLoading() {
        super.onRetryLoading()
        presenter.refresh()
    }

    override fun scrollTo(pos: Int) {
        // Converts a data position to an adapter row: with one header, pos 3 scrolls to row 4.
        mBinding.goodsRecyclerView.scrollToPosition(pos + mAdapter.headerLayoutCount)
    }

    override fun setShopCartCount(count: Int) {
        mBinding.includedBinding.txCarCount.text = count.toString()
        mBinding.includedBinding.txCarCount.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    override fun showProgress() {
        loadingDialog?.show()
    }

    override fun hideProgress() {
        loadingDialog?.dismiss()
    }

    override fun onRecommendChanged(bean: CloudDetailBean?, pos: Int) {
        mAdapter.notifyItemChanged(pos + mAdapter.headerLayoutCount)
        // 推荐前上架了活动时, 通知列表更新上架状态
        if (!presenter.isShelves && bean?.isRecommend == true) {
            // Later recommend clicks then go straight to recommendRequest. The sticky event
            // carries the live id and 1, and it also reaches subscribers registered after it was
            // posted.
            presenter.isShelves = true
            EventBus.getDefault().postSticky(RefreshDataEvent(presenter.headBean?.id, 1))
        }
    }

    override fun onAddCartSuccess() {
        ToastUtils.makeShort(activityContext, "添加购物车成功")
        // Fetches the count again so the badge shows the new cart total.
        presenter.getShopCartNumRequest()
    }
}
