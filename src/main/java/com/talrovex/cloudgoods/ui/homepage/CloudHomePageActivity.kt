/*
 * Shows two paged item lists under a tab strip and lets the user switch platform; the choice is
 * stored under the "platform" preference key and pushed to the visible page. A back-button tap
 * asks the presenter for the brand list, whose reply reaches fillPlatformData and opens a chooser
 * dialog. A pick there updates the title, icon and visible page. refreshPending then carries the
 * change to the next page shown. Refresh events from the event bus go to the visible page while
 * the screen is resumed.
 */
package com.talrovex.cloudgoods.ui.homepage

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.MenuItem
import android.view.View
import com.talrovex.cloudgoods.R
import com.talrovex.cloudgoods.databinding.CloudHomePageActivityBinding
import com.talrovex.cloudgoods.ui.dialog.ChooseShopTypeFragment
import com.talrovex.cloudgoods.ui.fragment.CloudItemFragment
import com.talrovex.commonlib.utils.AppPreferences
import com.talrovex.commonlib.utils.BABY_WAREHOUSE_PAIR
import com.talrovex.countdown.getPlatform
import com.talrovex.models.BrandBean
import com.talrovex.models.event.RefreshDataEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solnevik.imageloader.ImageLoader
import com.selmerix.core.arch.BaseBindMvpActivity
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/cloud/home/page")
class CloudHomePageActivity : BaseBindMvpActivity<CloudHomePresenter, CloudHomePageActivityBinding>(), ICloudContact.ICloudView {
	private lateinit var titles: Array<String>
	private var fragmentList = ArrayList<Fragment>()
	/**
	 * Set to true after a platform pick and reset by the next page change, which passes the value
	 * as the second argument to fetchDataByPlatform.
	 */
	private val refreshPending = AtomicBoolean(false)

	//选择的平台
	private var currentPlatform = BABY_WAREHOUSE_PAIR.first

	/**
	 * Serves pages straight from fragmentList, so the list must be filled before initFragments
	 * attaches the adapter, and titles must match it index for index.
	 */
	private val fragmentAdapter =
		object : FragmentPagerAdapter(supportFragmentManager) {
			override fun getItem(position: Int): Fragment {
				return fragmentList[position]
			}

			override fun getCount(): Int {
				return fragmentList.size
			}

			override fun getPageTitle(position: Int): CharSequence? {
				return titles[position]
			}
		}

	override fun requestLayoutId(): Int {
		return R.layout.cloud_home_page_activity
	}

	// The layout brings its own title bar (include_toolbar), set up in initWidgets.
	override fun isToolBarEnable(): Boolean = false

	override fun initWidgets(contentView: View?) {
		super.initWidgets(contentView)
		initToolbar(mBinding.includeToolbar.toolbar)
		mBinding.includeToolbar.toolbarTitleTv.text = BABY_WAREHOUSE_PAIR.second
		mBinding.includeToolbar.backButton.setOnClickListener {
			presenter.getPlatformData()
		}
		mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
			override fun onPageScrollStateChanged(state: Int) {
			}

			override fun onPageScrolled(
				position: Int,
				positionOffset: Float,
				positionOffsetPixels: Int,
			) {
			}

			override fun onPageSelected(position: Int) {
				val current = getCurrentFragment()
				// The flag is read before it is cleared, so only the first page change after a
				// pick sees true; e.g. pick on page 0, swipe to page 1 gives true, swipe back
				// gives false.
				current?.fetchDataByPlatform(currentPlatform, refreshPending.get())
				refreshPending.set(false)
			}

		})
	}

	override fun setViewData(savedInstanceState: Bundle?) {
		// Restores the last chosen platform, or 2 when nothing was saved, and retitles the toolbar
		// from it.
		currentPlatform = AppPreferences.getInstance().getInt("platform", 2)
		mBinding.includeToolbar.toolbarTitleTv.text = getPlatform(currentPlatform).second
		initFragments()
	}

	override fun fillPlatformData(data: List<BrandBean>?) {
		// Captured before the dialog opens, so a selection reloads whichever page was visible when
		// the brand list arrived.
		val current = getCurrentFragment()
		ChooseShopTypeFragment.showDialogFragment(supportFM, data, currentPlatform,
			object : ChooseShopTypeFragment.ItemChooseListener<BrandBean> {
				override fun onSelect(t: BrandBean) {
					mBinding.includeToolbar.toolbarTitleTv.text = t.name
					//点击赋值
					currentPlatform = t.platform
					AppPreferences.getInstance().setInt("platform", t.platform)
					ImageLoader.getInstance().with(activityContext).load(t.icon)
						.into(mBinding.includeToolbar.brandIv)
					current?.fetchDataByPlatform(t.platform)
					// Only the visible page was reloaded above; the flag makes the other page
					// learn of the change on the next swipe.
					refreshPending.set(true)
				}
			})

	}

	/**
	 * As a sticky subscriber, it receives the latest RefreshDataEvent posted while paused when
	 * onResume registers it again, on the main thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	fun onEvent(event: RefreshDataEvent) {
		getCurrentFragment()?.notifyItemChange(event.id.toString(), event.is_shelves)
	}

	override fun onResume() {
		super.onResume()
		// The isRegistered checks stop repeated resume and pause cycles from registering twice or
		// unregistering a subscriber that is not registered.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this)
		}
	}

	override fun onPause() {
		super.onPause()
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this)
		}
	}

	/**
	 * 生成两个列表
	 */
	private fun initFragments() {
		titles = arrayOf("品牌热播", "开仓预告")
		//首先初始化fragment
		fragmentList.add(findPagerFragment(0) ?: CloudItemFragment.newInstance(1))
		fragmentList.add(findPagerFragment(1) ?: CloudItemFragment.newInstance(0))
		mBinding.viewPager.adapter = fragmentAdapter
		mBinding.tabLayout.setViewPager(mBinding.viewPager, titles)
		mBinding.viewPager.setCurrentItem(0, true)
	}

	private fun findPagerFragment(position: Int): Fragment? =
		supportFragmentManager.findFragmentByTag("android:switcher:${mBinding.viewPager.id}:$position")

	private fun getCurrentFragment(): CloudItemFragment? {
		// Indexes fragmentList by the pager's current item, so initFragments must have run first.
		return fragmentList[mBinding.viewPager.currentItem] as CloudItemFragment
	}

	override fun requestMenuId(): Int {
		return R.menu.cloud_menu_search
	}

	override fun onMenuItemClick(item: MenuItem?): Boolean {
		if (item?.itemId == R.id.action_search) {
			//跳转到搜索页面
			ARouter.getInstance().build("/search/home/page").navigation()
			return true
		} else {
			return super.onMenuItemClick(item)
		}
	}

}
