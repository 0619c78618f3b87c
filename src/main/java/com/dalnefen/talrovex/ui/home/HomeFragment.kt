/*
 * Drives the home screen as the view for HomePresenter, showing store info, a fixed grid of
 * shortcut tabs, a list of orders and a row of setup prompts. A full reload goes through
 * delayRunnable, which asks the presenter for five things at once. It runs once when the widgets
 * are set up, and again 200 ms after the fragment is shown or the app returns to the foreground;
 * any pending run is removed first, so only the last trigger fires. Results come back through the
 * IHomeView callbacks, and each one that changes a prompt's visibility then calls
 * updateFunctionVisibility. Listeners and observers registered during setup are removed in
 * onDestroy.
 */
package com.dalnefen.talrovex.ui.home

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import com.talrovex.commonlib.bean.StoreInfoBean
import com.talrovex.commonlib.interf.IDataCallBack
import com.talrovex.commonlib.utils.AppLifecycleHandler
import com.talrovex.commonlib.utils.DividerDecoration
import com.talrovex.commonlib.utils.showShopSettingConfirDialog
import com.talrovex.commonlib.vip.NotifyVipListener
import com.talrovex.commonlib.vip.VipContext
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.barlibrary.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dalnefen.talrovex.R
import com.dalnefen.talrovex.adapter.HomeActualAdapter
import com.dalnefen.talrovex.adapter.HomeTabAdapter
import com.dalnefen.talrovex.databinding.FragmentHomeBinding
import com.dalnefen.talrovex.models.HomeOrderListBean
import com.dalnefen.talrovex.models.HomeTabBean
import com.dalnefen.talrovex.models.HomeUnPayCount
import com.dalnefen.talrovex.models.ShopSettingBean
import com.dalnefen.talrovex.models.event.HomeRefreshEvent
import com.solnevik.imageloader.ImageLoader
import com.selmerix.core.BaseTitleFragment
import com.selmerix.util.HandlerUtils
import com.selmerix.util.LoadingDialog
import com.selmerix.util.ToastUtils
import com.selmerix.util.span.SpanCallback
import com.selmerix.util.span.SpanUtils
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the target of VipContext VIP-state notifications, of the pull-to-refresh layout, and of
 * the presenter's result callbacks.
 */
class HomeFragment : BaseTitleFragment<HomePresenter, FragmentHomeBinding>(), NotifyVipListener, OnRefreshListener, IHomeContact.IHomeView {
    /**
     * Created in initWidgets and shown or dismissed only through showLoading and hideLoading.
     */
    private var loadingDialog: LoadingDialog? = null
    private var tabAdapter: HomeTabAdapter? = null
    private var actualAdapter: HomeActualAdapter? = null
    /**
     * Starts as true and is set to false by openVipPage just before it navigates.
     */
    private val vipAtomicBoolean = AtomicBoolean(true)//标记是打开的VIP弹出页面

    override fun getTitleRes(): Int {
        // Returns -1 rather than a resource id; the toolbar title text is instead assigned
        // directly in setViewData.
        return -1;
    }

    override fun requestMenuId(): Int {
        return R.menu.menu_home;
    }

    //手动刷新页面
    override fun onRefresh(refreshLayout: RefreshLayout?) {
        // A manual pull reloads only the order list, the goods state and the store info; shop
        // setting and VIP validity are not fetched again here.
        mPresenter.fetchHomeOrderList(false)
        mPresenter?.checkGoodsUpState(false)
        mPresenter.fetchStoreInfo()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Removing before reposting means quick hide/show toggles within 200 ms produce a single
        // reload.
        if (!hidden) {
            HandlerUtils.removeCallbacks(delayRunnable)
            HandlerUtils.postDelayed(delayRunnable, 200)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opts into the options menu so the items from requestMenuId can appear and reach
        // onMenuItemClick.
        setHasOptionsMenu(true)
    }

    override fun requestToolBarBackground(): Drawable? {
        return ContextCompat.getDrawable(activityContext, R.drawable.app_theme_trans_drawable)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_home;
    }

    /**
     * The adapters and listeners are bound before EventBus and VipContext registration, and the
     * first load is posted last with no delay.
     */
    override fun initWidgets(rootView: View?) {
        super.initWidgets(rootView)
        loadingDialog = LoadingDialog.create(activity)
        initRlv()
        initListener()
        EventBus.getDefault().register(this)
        // The scroll view gets the toolbar and title view; updateStoreInfo later puts the store
        // name into its scrolling title.
        bBinding.scrollView.setToolBar(toolbar)
        bBinding.scrollView.setTextTitleView(titleView)
        VipContext.getInstance().registerObserver(this)
        HandlerUtils.post(delayRunnable)
    }

    override fun setViewData(savedInstanceState: Bundle?) {
        toolbar.title = "首页"
        // Registered here and removed in onDestroy; it triggers the delayed reload whenever the
        // app comes to the foreground.
        AppLifecycleHandler.getInstance().addStartListener(refreshCallBack)
    }

    private fun initListener() {
        bBinding.apply {
            homeItemShopTv.setActionClickListener(View.OnClickListener {
                VipContext.getInstance().addShopCartGoods()
            })
            // The VIP prompt opens the page in purchase mode (renewal 0), while vipIv below opens
            // it in renewal mode (1).
            homeItemVipTv.setActionClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    openVipPage(false)
                }
            })
            vipIv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    openVipPage(true)
                }
            })
            // Without LinkMovementMethod, the clickable spans built in setActiveCodeValid would
            // not respond to taps.
            bBinding.untilTimeTv.movementMethod = LinkMovementMethod.getInstance()
            userHeadIv.setOnClickListener(View.OnClickListener {
                VipContext.getInstance().addShopCartGoods()
            })
            homeItemGoodsTv.setActionClickListener(View.OnClickListener {
                VipContext.getInstance().openOrderDetail("/mine/home/page")
            })
            // The "view all" action opens the order screen at tab index 0.
            orderTimeCv.setTitleWithIcon("查看全部", R.drawable.ic_right_arrow);
            orderTimeCv.setActionClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    VipContext.getInstance().openOrderActivityByTab(activityContext, 0);
                }

            })
        }
    }

    private fun initRlv() {
        bBinding.refreshLayout.setOnRefreshListener(this)
        //tab
        bBinding.desireRlv.layoutManager = GridLayoutManager(activityContext, 4)
        val data = mutableListOf<HomeTabBean>()
        data.add(HomeTabBean("店铺商品", R.drawable.ic_shop_goods, "/mine/home/page"))
        data.add(HomeTabBean("选品库", R.drawable.ic_choose_product_library, "/cloud/home/page"))
        data.add(HomeTabBean("我的订单", R.drawable.ic_home_order, "/order/home/page/path"))
        // A null path makes a tap show the "coming soon" toast instead of navigating.
        data.add(HomeTabBean("营销工具", R.drawable.ic_marketing, null))
        tabAdapter = HomeTabAdapter(data)
        bBinding.desireRlv.adapter = tabAdapter
        tabAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = tabAdapter?.getItem(position)
            item?.apply {
                // TextUtils.isEmpty treats both null and "" as empty.
                if (TextUtils.isEmpty(item.path)) {
                    ToastUtils.makeShort(activityContext, "近期开放,敬请期待")
                } else {
                    VipContext.getInstance().openOrderDetail(item.path)
                }
            }
        }
        bBinding.actualRlv.layoutManager = LinearLayoutManager(activityContext)
        bBinding.actualRlv.addItemDecoration(DividerDecoration(activityContext, 1f))
        actualAdapter = HomeActualAdapter()
        bBinding.actualRlv.adapter = actualAdapter
        actualAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = actualAdapter?.getItem(position)
            item?.apply {
                // Tapping an order row passes that row's order_no to openHomeTabActivity.
                VipContext.getInstance().openHomeTabActivity(activityContext, item.order_no)
            }
        }
    }


    override fun updateStoreInfo(bean: StoreInfoBean?) {
        // The same name goes to the header text and to the scroll view's title; a null bean passes
        // null to both.
        bBinding.shopNameTv.text = bean?.name
        bBinding.scrollView.setSrcollTextTitle(bean?.name)
        ImageLoader.getInstance().with(activityContext).load(bean?.logo).drawable(R.drawable.ic_default_head).placeholderRes(R.drawable.ic_default_head).into(bBinding.userHeadIv)
    }

    override fun fillTabViewCount(count: HomeUnPayCount?) {

    }


    override fun updateHomeOrderListData(list: List<HomeOrderListBean>?) {
        //如果列表数据为空，则显示空View
        actualAdapter?.setNewData(list)
        // The list is empty unless it is non-null with at least one item, so both null and an
        // empty list show emptyTv.
        var isEmpty = true
        if (list != null && !list.isEmpty()) {
            isEmpty = false
        }
        bBinding.emptyTv.visibility = if (isEmpty) View.VISIBLE else View.GONE
        updateFunctionVisibility()
    }

    override fun checkShopSetting(bean: ShopSettingBean?) {
        // Hidden only when isShopSetting is exactly true; a null bean or null flag leaves the
        // prompt visible.
        bBinding.homeItemShopTv.visibility = if (bean?.isShopSetting == true) View.GONE else View.VISIBLE
        updateFunctionVisibility()
    }

    /**
     * The flag drives two views in opposite directions: when active, the purchase prompt is hidden
     * and vipIv is shown, and when inactive the reverse.
     */
    override fun setActiveCodeValid(bean: ShopSettingBean?, isActive: Boolean) {
        //VIP状态
        bBinding.homeItemVipTv.visibility = if (isActive) View.GONE else View.VISIBLE
        //可开启状态按钮和有效期文案显示和隐藏
        bBinding.vipIv.visibility = if (!isActive) View.GONE else View.VISIBLE
        // When inactive, two clickable spans both open the purchase page; when active, a single
        // span shows expire_time and opens the renewal page.
        val text = SpanUtils.Builder(activityContext).then(object : SpanCallback<SpanUtils.Builder> {
            override fun onAppend(builder: SpanUtils.Builder) {
                if (!isActive) {// 关闭状态
                    builder.append("您还不是爱小铺VIP，", R.color.color_666666, object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            openVipPage(false)
                        }
                    }).append("立即开通", R.color.main_color, object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            openVipPage(false)
                        }
                    })
                } else {
                    builder.append("有效期至" + bean?.status?.expire_time, R.color.color_666666, object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            openVipPage(true)
                        }
                    })
                }
            }
        }).build()
        bBinding.untilTimeTv.text = text
        updateFunctionVisibility()
    }

    override fun checkGoodsUp(isBeanOn: Boolean) {
        // The goods prompt is hidden when isBeanOn is true and shown otherwise.
        bBinding.homeItemGoodsTv.visibility = if (isBeanOn) View.GONE else View.VISIBLE
        updateFunctionVisibility()
    }

    /**
     * A single shared instance is needed, because removeCallbacks only cancels a pending post of
     * this same object.
     */
    private val delayRunnable = object : Runnable {
        override fun run() {
            mPresenter?.fetchStoreInfo()
            mPresenter?.checkGoodsUpState(false)
            mPresenter?.checkShopSetting()
            mPresenter?.fetchHomeOrderList()
            mPresenter?.activeCodeValid()
        }
    }


    /**
     * Each foreground event cancels any pending reload before posting a new one, so only the last
     * event within 200 ms runs delayRunnable.
     */
    private val refreshCallBack = object : AppLifecycleHandler.StartListener {
        override fun onEvent() {
            //防止多次快速切换出现的切换问题，仅仅响应最后切换到前台的后执行。
            HandlerUtils.removeCallbacks(delayRunnable)
            //进入前台响应
            HandlerUtils.postDelayed(delayRunnable, 200)
        }

    }

    private fun openVipPage(isRenewal: Boolean) {
        vipAtomicBoolean.set(false)
        // The routed page reads "renewal" as 1 for a renewal and 0 for a new purchase.
        ARouter.getInstance().build("/vip/open/path").withInt("renewal", if (isRenewal) 1 else 0).navigation()
    }

    /**
     * shop_setting and a declined preview dialog both call addShopCartGoods; a confirmed preview
     * opens the after-sale page; other items go to the superclass.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        if (item != null && item?.getItemId() == R.id.shop_setting) {
            VipContext.getInstance().addShopCartGoods()
            return true;
        }
        if (item != null && item?.getItemId() == R.id.shop_preview) {
            showShopSettingConfirDialog(activityContext, supportFM, object : IDataCallBack<Boolean> {
                override fun onSuccess(data: Boolean) {
                    if (data) {
                        VipContext.getInstance().openAfterSalePage(activityContext);
                    } else {
                        VipContext.getInstance().addShopCartGoods()
                    }
                }
            })
            return true
        }
        return super.onMenuItemClick(item)
    }


    /**
     * Delivered on the main thread, since the resulting presenter callbacks update views; only
     * shop setting and store info are refetched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HomeRefreshEvent) {
        mPresenter?.checkShopSetting()
        mPresenter?.fetchStoreInfo()
    }


    /**
     * Passes true to checkGoodsUpState, unlike the other reload paths, which pass false.
     */
    override fun notifyVipState() {
        //VIP状态回调刷新
        mPresenter?.checkGoodsUpState(true)
    }

    /**
     * The row hides only when all three prompts are GONE; for example, shop and VIP hidden but
     * goods visible keeps it VISIBLE, and INVISIBLE counts as shown.
     */
    private fun updateFunctionVisibility() {
        val shopIsHide = bBinding.homeItemShopTv.visibility == View.GONE
        val vipIsHide = bBinding.homeItemVipTv.visibility == View.GONE
        val sendGoodsIsHide = bBinding.homeItemGoodsTv.visibility == View.GONE
        bBinding.functionLl.visibility = if (shopIsHide and vipIsHide and sendGoodsIsHide) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun showLoading() {
        loadingDialog?.show()
    }

    override fun hideLoading() {
        // The refresh animation is finished with a 100 ms delay only while a pull refresh is in
        // progress, so a plain load just dismisses the dialog.
        loadingDialog?.dismiss()
        if (bBinding.refreshLayout.isRefreshing) {
            bBinding.refreshLayout.finishRefresh(100)
        }

    }

    override fun initImmersionBar() {
        // Uses dark status bar icons on the f2f2f2 color; devices that cannot show dark icons get
        // the same color with an extra 0.2f argument.
        ImmersionBar.with(this).statusBarDarkFont(true).apply {
            if (ImmersionBar.isSupportStatusBarDarkFont()) {
                statusBarColorInt(resources.getColor(R.color.color_f2f2f2))
            } else {
                statusBarColorInt(resources.getColor(R.color.color_f2f2f2), 0.2f)
            }
        }.init();
    }

    override fun onDestroy() {
        super.onDestroy()
        VipContext.getInstance().removeObserver(this)
        // Removing the pending runnable keeps a queued reload from calling the presenter after the
        // fragment is destroyed.
        HandlerUtils.removeCallbacks(delayRunnable)
        EventBus.getDefault().unregister(this)
        AppLifecycleHandler.getInstance().removeStartListener(refreshCallBack)
    }
}
