/*
 * Asks the presenter for the tab list when the view is set up and again on retry, then builds one
 * pager page per tab. The presenter answers through updateTabList with data or through updateEmpty
 * otherwise. The tab strip takes its titles and page count from the pager adapter.
 */
package com.dalnefen.talrovex.ui.finds

import com.solnevik.widget.EmptyLayout
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import com.dalnefen.talrovex.R
import com.dalnefen.talrovex.databinding.FragmentFindsBinding
import com.dalnefen.talrovex.models.FindsTabBean
import com.dalnefen.talrovex.ui.finds.item.ItemFragment
import com.selmerix.core.BaseTitleFragment

/**
 * 发现：按后台下发的分类（官方公告、活动广播）每类一页列表。
 */
class FindsFragment : BaseTitleFragment<FindsPresenter, FragmentFindsBinding>(), IFindContact.IFindView {

    override fun getTitleRes(): Int {
        return R.string.main_tab_name_finds
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_finds
    }

    override fun setViewData(savedInstanceState: Bundle?) {
        mPresenter.fetchTabData()
    }

    override fun updateTabList(data: List<FindsTabBean>?) {
        // A null list returns early and leaves the pager as it was, with no adapter if this is the
        // first answer.
        val tabs = data ?: return
        bBinding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            // Each tab's type selects its page: for a list with types 1 and 2, position 1 gives
            // ItemFragment.newInstance(2).
            override fun getItem(position: Int): Fragment = ItemFragment.newInstance(tabs[position].type)

            override fun getCount(): Int = tabs.size

            override fun getPageTitle(position: Int): CharSequence? = tabs[position].name
        }
        // Runs after the adapter is set, so the tab strip can read the page count and titles from
        // it.
        bBinding.tabLayout.setupWithViewPager(bBinding.viewPager)
    }

    override fun updateEmpty(isNetError: Boolean) {
        // Only a network error shows the error view; any other failure hides the empty layout.
        getEmptyLayout().setErrorType(if (isNetError) EmptyLayout.NETWORK_ERROR else EmptyLayout.HIDE_LAYOUT)
    }

    override fun onRetryLoading() {
        mPresenter.fetchTabData()
    }
}
