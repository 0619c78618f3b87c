/*
 * Drives a bottom navigation bar of four NavigationButtonKt tabs, each bound in setViewData to an
 * icon, a title and a fragment class. A host calls setup once the binding exists; setup stores the
 * fragment manager and container id, removes leftover fragments and selects the home tab. Clicks
 * and doSelectItemFragment both go through doSelect. doSelect tracks the current tab in
 * mCurrentNavButton and reports a repeat tap to the reselect listener. Otherwise it swaps content
 * in doTabChanged, which hides the old tab's fragment and shows the new one, creating it on first
 * use.
 */
package com.dalnefen.talrovex.ui.nav

import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.view.View
import com.dalnefen.talrovex.R
import com.dalnefen.talrovex.databinding.FragmentHomeNavBinding
import com.dalnefen.talrovex.ui.finds.FindsFragment
import com.dalnefen.talrovex.ui.home.HomeFragment
import com.dalnefen.talrovex.ui.mine.MineFragment
import com.dalnefen.talrovex.ui.shop.ShopCartFragment
import com.selmerix.core.arch.BaseBindingFragment
import com.selmerix.util.ViewUtils
import com.selmerix.util.shape.BorderShape

class NavFragmentKt :
    BaseBindingFragment<FragmentHomeNavBinding>(), View.OnClickListener {

    private var mContext: Context? = null
    /**
     * Id of the view that holds the tab fragments; it stays 0 until setup runs.
     */
    private var mContainerId: Int = 0
    private var mFragmentManager: FragmentManager? = null
    /**
     * Tab selected now; null until the first doSelect, then compared with each tapped button to
     * detect a reselect.
     */
    var mCurrentNavButton: NavigationButtonKt? = null
    private var mOnNavigationReselectListener: OnNavigationReselectListener? = null
    private var mOnNavigationSelectListener: OnNavigationSelectListener? = null

    interface OnNavigationReselectListener {
        fun onReselect(navigationButton: NavigationButtonKt)
    }

    interface OnNavigationSelectListener {
        fun onSelectPosition(viewId: Int)
    }

    override fun requestLayoutId() = R.layout.fragment_home_nav

    override fun initWidgets(rootView: View?) {
        super.initWidgets(rootView)
        // One dp in pixels, passed as the top value of the RectF given to BorderShape; the other
        // three values are 0.
        val radio = ViewUtils.dpToPx(1f).toFloat()
        var shapeDrawable = ShapeDrawable(BorderShape(RectF(0f, radio, 0f, 0f)))
        var layerDrawable: LayerDrawable? = null

        // From API 23 the theme-aware getColor(id, theme) is used with a null theme; older
        // versions use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            shapeDrawable.paint.color = resources.getColor(R.color.color_858897, null)
            // A transparent layer sits under the border shape; the stack becomes the root view's
            // background.
            layerDrawable = LayerDrawable(
                arrayOf(
                    ColorDrawable(resources.getColor(R.color.trans, null)),
                    shapeDrawable
                )
            )
        } else {
            shapeDrawable.paint.color = resources.getColor(R.color.color_858897)
            layerDrawable = LayerDrawable(
                arrayOf(
                    ColorDrawable(resources.getColor(R.color.trans)),
                    shapeDrawable
                )
            )
        }

        rootView?.background = layerDrawable

        // All four tabs share this fragment as click listener, and onClick routes them to
        // doSelect.
        mBinding.navItemHome.setOnClickListener(this)
        mBinding.navItemMe.setOnClickListener(this)
        mBinding.navItemGoods.setOnClickListener(this)
        mBinding.navItemFinds.setOnClickListener(this)
    }

    override fun setViewData(savedInstanceState: Bundle?) {
        // Each tab gets the fragment class that doTabChanged instantiates on first selection; the
        // class name also becomes the tab's fragment tag.
        mBinding.navItemHome.init(R.drawable.tab_icon_home, R.string.main_tab_name_home, HomeFragment::class.java)
        mBinding.navItemFinds.init(R.drawable.tab_icon_finds, R.string.main_tab_name_finds, FindsFragment::class.java)
        mBinding.navItemGoods.init(R.drawable.tab_icon_cart, R.string.main_tab_name_order, ShopCartFragment::class.java)
        mBinding.navItemMe.init(R.drawable.tab_icon_me, R.string.main_tab_name_my, MineFragment::class.java)
    }

    override fun onClick(v: View?) {
        (v as? NavigationButtonKt)?.apply {
            doSelect(this)
        }
    }

    fun setup(
        context: Context,
        fragmentManager: FragmentManager,
        contentId: Int,
        listener: OnNavigationReselectListener? = null,
        selectListener: OnNavigationSelectListener? = null
    ) {
        mContext = context
        mFragmentManager = fragmentManager
        mContainerId = contentId
        mOnNavigationReselectListener = listener
        mOnNavigationSelectListener = selectListener
        // Runs before the first select, so the home fragment added next is the only content
        // fragment in the manager.
        clearOldFragment()
        doSelect(mBinding.navItemHome)
    }

    // Removes every fragment of the manager except this one
    private fun clearOldFragment() {
        val transaction = mFragmentManager?.beginTransaction()
        val fragments = mFragmentManager?.fragments
        if (transaction == null || fragments == null || fragments.size == 0) return
        var needCommit = false
        fragments.forEach {
            if (it != this) {
                transaction.remove(it)
                needCommit = true
            }
        }
        // commitNow applies the removals at once, before doSelect builds its own transaction.
        if (needCommit) transaction.commitNow()
    }

    /**
     * Maps 0 to home, 1 to finds and every other value, negatives included, to me; the goods tab
     * is not reachable from here.
     */
    fun doSelectItemFragment(pos: Int) {
        when (pos) {
            0 -> doSelect(mBinding.navItemHome)
            1 -> doSelect(mBinding.navItemFinds)
            else -> doSelect(mBinding.navItemMe)
        }
    }

    private fun doSelect(newNavButton: NavigationButtonKt) {
        var oldNavBtn: NavigationButtonKt? = null
        mCurrentNavButton?.apply {
            oldNavBtn = this
            // 判断是否重复选择
            if (this == newNavButton) {
                // A tap on the current tab only notifies the reselect listener; no transaction
                // runs and the select listener is not called.
                onReselect(this)
                return
            }
            setSelected(false)
        }
        newNavButton.setSelected(true)
        // mCurrentNavButton is updated only after this call, because doTabChanged needs the
        // previous tab to hide its fragment.
        doTabChanged(oldNavBtn, newNavButton)
        mCurrentNavButton = newNavButton
        // Passes the tab's view id, not its position.
        mOnNavigationSelectListener?.onSelectPosition(newNavButton.id)
    }

    private fun onReselect(navigationButton: NavigationButtonKt) {
        mOnNavigationReselectListener?.onReselect(navigationButton)
    }

    private fun doTabChanged(oldNavButton: NavigationButtonKt?, newNavButton: NavigationButtonKt?) {
        val ft: FragmentTransaction? = mFragmentManager?.beginTransaction()
        oldNavButton?.run {
            getFragment()?.apply {
                ft?.hide(this)
            }
        }
        if (newNavButton != null) {
            // On the first visit the fragment is created from the tab's class and added under its
            // class-name tag. Later visits show the kept instance, so each tab's fragment is
            // hidden rather than removed.
            if (newNavButton.getFragment() == null) {
                val fragment = Fragment.instantiate(mContext, newNavButton.getClx()?.name, null)
                ft?.add(mContainerId, fragment, newNavButton.getTag())
                newNavButton.setFragment(fragment)
            } else {
                ft?.show(newNavButton.getFragment()!!)
            }
        }
        // commit is asynchronous, unlike the commitNow in clearOldFragment.
        ft?.commit()
    }

    fun showMsg(num: Int) {
        // A count of 0 hides the cart badge; any other value, negatives included, goes to
        // UnreadMsgUtils to display.
        if (num == 0) {
            mBinding.cartMsgTip.visibility = View.GONE
        } else {
            com.flyco.tablayout.utils.UnreadMsgUtils.show(mBinding.cartMsgTip, num)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    fun backPress(): Boolean {
        // Always false, so this fragment never handles the back press itself.
        return false
    }
}
