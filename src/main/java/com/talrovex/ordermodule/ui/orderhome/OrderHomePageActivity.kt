/*
 * Hosts the order screen: a ViewPager of five order fragments under a sliding tab bar, with count
 * badges on tabs 1 to 3. On resume it registers for EventBus refresh events and asks
 * OrderHomePresenter for counts, which come back through fillTabViewCount; on pause it
 * unregisters. The first page shown comes from tab, filled by ARouter injection in initWidgets.
 */
package com.talrovex.ordermodule.ui.orderhome

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.talrovex.ordermodule.R
import com.talrovex.ordermodule.binding.OrderAllPageActivityBinding
import com.talrovex.ordermodule.helper.ORDER_ALL_PAIR
import com.talrovex.ordermodule.helper.ORDER_COMPLETE_DONE_PAIR
import com.talrovex.ordermodule.helper.ORDER_UN_PAY_PAIR
import com.talrovex.ordermodule.helper.ORDER_WAITING_RECEIVING_PAIR
import com.talrovex.ordermodule.helper.ORDER_WAITING_SEND_PAIR
import com.talrovex.ordermodule.helper.listener.OrderRefreshListener
import com.talrovex.ordermodule.model.OrderRefreshDataEvent
import com.talrovex.ordermodule.model.OrderTabCount
import com.talrovex.ordermodule.ui.fragment.allUnpay.AuFragment
import com.talrovex.ordermodule.ui.fragment.others.OthersFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.flyco.tablayout.widget.MsgView
import com.selmerix.core.arch.BaseBindMvpActivity
import com.selmerix.util.ViewUtils
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/order/home/page/path")
class OrderHomePageActivity :
        BaseBindMvpActivity<OrderHomePresenter, OrderAllPageActivityBinding>(),
        IOrderHomeContact.IOrderHomeView {

    private var fragmentList: ArrayList<Fragment> = ArrayList()
    private lateinit var titles: Array<String>

    /**
     * Index of the page shown first; 0 unless the route supplies a "tab" extra.
     */
    @JvmField
    @Autowired
    var tab = 0

    override fun requestLayoutId(): Int {
        return R.layout.order_all_page_activity
    }

    override fun requestMenuId(): Int {
        return R.menu.order_menu_search
    }

    override fun initWidgets(contentView: View?) {
        super.initWidgets(contentView)
        // This has to run before initFragments reads tab to choose the starting page.
        ARouter.getInstance().inject(this)
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.action_search) {
            ARouter.getInstance().build("/order/search/list/path")
                    .navigation()
            return true
        }
        return super.onMenuItemClick(item)
    }

    override fun setViewData(savedInstanceState: Bundle?) {
        super.setViewData(savedInstanceState)
        initFragments()
    }

    /**
     * Being sticky, the latest posted event is delivered as soon as onResume registers; only the
     * visible page refreshes, and only if it implements OrderRefreshListener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN , sticky = true)
    fun onEvent(event: OrderRefreshDataEvent) {
        val currentItem = mBinding.viewPager.currentItem
        val fragment = fragmentList[currentItem]

        // 刷新界面
        if (fragment is OrderRefreshListener) {
            fragment.orderAutoRefresh()
        }
    }

    override fun onResume() {
        super.onResume()

        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        // Counts are requested on every resume, so badges refresh whenever the screen comes back.
        presenter.getOrderTabCount()
    }

    override fun onPause() {
        super.onPause()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    private fun initFragments() {
        titles = arrayOf(
                ORDER_ALL_PAIR.second as String,
                ORDER_UN_PAY_PAIR.second as String,
                ORDER_WAITING_SEND_PAIR.second as String,
                ORDER_WAITING_RECEIVING_PAIR.second as String,
                ORDER_COMPLETE_DONE_PAIR.second as String
        )

        // After recreation the FragmentManager has already restored pages under
        // FragmentPagerAdapter's tag "android:switcher:<pager id>:<position>"; reusing them keeps
        // fragmentList holding the instances actually shown, which onEvent relies on.
        fragmentList.add(findPagerFragment(0) ?: AuFragment.newInstance(0))
        fragmentList.add(findPagerFragment(1) ?: AuFragment.newInstance(1))
        fragmentList.add(findPagerFragment(2) ?: OthersFragment.newInstance(3))
        fragmentList.add(findPagerFragment(3) ?: OthersFragment.newInstance(4))
        fragmentList.add(findPagerFragment(4) ?: OthersFragment.newInstance(5))

        mBinding.viewPager.adapter = fragmentAdapter
        mBinding.tabLayout.setViewPager(mBinding.viewPager, titles)
        // ViewPager clamps an out-of-range tab into 0..4.
        mBinding.viewPager.setCurrentItem(tab, true)

        // These indexes match the badges fillTabViewCount updates.
        intMsgViewView(mBinding.tabLayout.getMsgView(1), 1)
        intMsgViewView(mBinding.tabLayout.getMsgView(2), 2)
        intMsgViewView(mBinding.tabLayout.getMsgView(3), 3)


    }

    /**
     * Shows a zero badge at pos, then, in a posted runnable, styles it and shifts it left by half
     * the tab title's text width plus 5 dp; if msgView is null, nothing is posted.
     */
    private fun intMsgViewView(msgView: MsgView?, pos: Int) {
        mBinding.tabLayout.showMsg(pos, 0)// 显示小红点
        msgView?.post(object : Runnable {
            override fun run() {
                msgView.setTextColor(resources.getColor(R.color.main_color))
                msgView.strokeWidth = ViewUtils.dpToPx(0.5f)
                msgView.backgroundColor = resources.getColor(R.color.white)
                msgView.strokeColor = resources.getColor(R.color.main_color)
                val tabTextView =
                        mBinding.tabLayout.tabsContainer?.getChildAt(pos)?.findViewById<TextView>(R.id.tv_tab_title)

                val measureText = tabTextView?.let { tv ->
                    val paint = tv.paint
                    paint?.measureText(tv.text?.toString())
                } ?: 0F

                // Example: a 60 px title with dpToPx(5f) returning 15 gives -30 - 15 = -45; a
                // missing title view measures 0, leaving only the 5 dp shift.
                val vg = -(measureText / 2) - (ViewUtils.dpToPx(5f))
                mBinding.tabLayout.setMsgMargin(pos, vg, 10F)
            }
        })
    }

    /**
     * Returns null on first creation, before any page fragment exists.
     */
    private fun findPagerFragment(position: Int): Fragment? =
            supportFragmentManager.findFragmentByTag("android:switcher:${mBinding.viewPager.id}:$position")

    /**
     * Built at construction; getItem and getCount read fragmentList and getPageTitle reads the
     * lateinit titles, so none may run before initFragments fills them.
     */
    private val fragmentAdapter = object : FragmentPagerAdapter(supportFragmentManager){

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size

        }

            override fun getPageTitle(position: Int): CharSequence {
                 return titles[position]
            }

    }

    /**
     * A null response or field falls back to 0; tabs 1, 2 and 3 take the unpaid, paid and shipped
     * counts.
     */
    override fun fillTabViewCount(bean: OrderTabCount?) {
        mBinding.tabLayout.showMsg(1, bean?.unpaid ?: 0)
        mBinding.tabLayout.showMsg(2, bean?.paid ?: 0)
        mBinding.tabLayout.showMsg(3, bean?.shipped ?: 0)
    }

}
