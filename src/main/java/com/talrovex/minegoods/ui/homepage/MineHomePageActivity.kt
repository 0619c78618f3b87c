/*
 * Hosts two MinetemFragment lists in a ViewPager with a tab strip. Position 0 is built with
 * SHELVE_STATUS and position 1 with THE_SHELVE_STATUS, matching the order of the titles array.
 * Between initWidgets and onDestroy it listens on EventBus for RefreshDataEvent and reloads the
 * lists that are not on screen.
 */
package com.talrovex.minegoods.ui.homepage

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.selmerix.core.arch.BaseBindingActivity
import com.talrovex.cloudgoods.R
import com.talrovex.cloudgoods.databinding.HomePageActivityBinding
import com.talrovex.minegoods.ui.fragment.MinetemFragment
import com.talrovex.models.event.RefreshDataEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的货盘: 已上架 / 已下架 两个列表
 */
@Route(path = "/mine/home/page")
class MineHomePageActivity : BaseBindingActivity<HomePageActivityBinding>() {

    private val titles = arrayOf("已上架", "已下架")
    /**
     * Built on first use, which comes from the adapter after mBinding exists. Fragments that the
     * FragmentManager restored after recreation are reused, so no second copy is added.
     */
    private val fragmentList by lazy {
        arrayListOf(
            findPagerFragment(0) ?: MinetemFragment.newInstance(MinetemFragment.SHELVE_STATUS),
            findPagerFragment(1) ?: MinetemFragment.newInstance(MinetemFragment.THE_SHELVE_STATUS)
        )
    }

    /**
     * FragmentPagerAdapter tags the fragments it adds with this android:switcher pattern of pager
     * id and position, so the lookup returns a restored fragment or null.
     */
    private fun findPagerFragment(position: Int) = supportFragmentManager
        .findFragmentByTag("android:switcher:${mBinding.viewPager.id}:$position") as MinetemFragment?

    override fun requestLayoutId(): Int = R.layout.cloud_mine_home_page_activity

    override fun checkData(savedInstanceState: Bundle?): Boolean = true

    override fun initWidgets(contentView: View?) {
        super.initWidgets(contentView)
        setTitle("我的货盘")
        mBinding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment = fragmentList[position]

            override fun getCount(): Int = fragmentList.size

            override fun getPageTitle(position: Int): CharSequence? = titles[position]
        }
        mBinding.tabLayout.setViewPager(mBinding.viewPager, titles)
        // Paired with the unregister in onDestroy, so events stop arriving once the Activity is
        // destroyed.
        EventBus.getDefault().register(this)
    }

    /**
     * 一个列表下架后, 另一个已显示过的列表重新加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshDataEvent) {
        fragmentList.forEachIndexed { index, fragment ->
            if (index != mBinding.viewPager.currentItem && fragment.view != null) fragment.refresh()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
