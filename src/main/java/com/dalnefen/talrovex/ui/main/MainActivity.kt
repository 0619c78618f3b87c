/*
 * Hosts the main screen: it sets up a navigation fragment over a container, asks the presenter for
 * an update check and, 2000 ms later, for a device-info upload. The presenter calls back
 * showUpdateDialog with the update result. A shared handler runs two delayed tasks: that upload
 * and the reset of the double-back exit flag. Tab numbers from later intents go to the navigation
 * fragment, and activity results go to UShare.
 */
package com.dalnefen.talrovex.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.quararen.ushare.UShare
import com.dalnefen.talrovex.R
import com.dalnefen.talrovex.databinding.ActivityMainBinding
import com.dalnefen.talrovex.listeners.BubbleNoticeListener
import com.dalnefen.talrovex.models.UpdateBean
import com.dalnefen.talrovex.ui.nav.NavFragmentKt
import com.dalnefen.talrovex.ui.update.UpdateDialog
import com.selmerix.core.arch.BaseBindMvpActivity
import com.selmerix.util.HandlerUtils
import com.selmerix.util.ToastUtils

@Route(path = "/home/page/path")
class MainActivity : BaseBindMvpActivity<MainPresenter, ActivityMainBinding>(), BubbleNoticeListener, IMainContact.IMainView {
    /**
     * Passes the notice value to the navigation fragment; before setViewData has found it, the
     * value is dropped.
     */
    override fun noticeMsg(msg: Int) {
        navFragment?.showMsg(msg)
    }

    private var navFragment: NavFragmentKt? = null

    override fun initWidgets(contentView: View?) {
        super.initWidgets(contentView)
        toolbar?.visibility = View.GONE
    }

    override fun requestLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun isToolBarEnable(): Boolean {
        return false
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing intent or missing extra selects tab 0.
        val tabIndex = intent?.getIntExtra("tab", 0) ?: 0
        navFragment?.doSelectItemFragment(tabIndex)
    }

    override fun setViewData(savedInstanceState: Bundle?) {
        val manager = supportFM
        // Must run before setup, and before noticeMsg or onNewIntent can reach the fragment.
        navFragment = manager.findFragmentById(R.id.fag_nav) as NavFragmentKt

        navFragment?.setup(activityContext, manager, R.id.main_container)

        presenter.checkUpdate()
        // Device info is sent 2000 ms after setup, separately from the update check started just
        // before, unless the screen is destroyed first.
        HandlerUtils.postDelayed(pushDeviceInfoRunnable, 2000)
    }

    /**
     * Kept as a field so that onDestroy removes the same instance that was posted.
     */
    private val pushDeviceInfoRunnable = Runnable { presenter?.pushDeviceInfo() }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // UShare sees the result first, before the base class handles it.
        UShare.INSTANCE.forwardActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun showUpdateDialog(bean: UpdateBean?) {
        UpdateDialog.show(supportFM, bean)
    }

    private var doubleBackToExitPressedOnce = false

    // Clears the pending exit once the back-press window has passed
    private val exitRunnable: () -> Unit = { doubleBackToExitPressedOnce = false }

    /**
     * The first press sets the flag and shows a toast; a second press within 2000 ms finishes the
     * activity. For example, presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms
     * only show the toast twice.
     */
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            finish()
        } else {
            doubleBackToExitPressedOnce = true
            ToastUtils.makeShort(activityContext, R.string.press_back_again_to_exit)

            HandlerUtils.postDelayed(Runnable(exitRunnable), 2000)
        }
    }

    override fun onDestroy() {
        // Releases UShare's hold on this activity and cancels the device-info upload if it has not
        // run yet.
        UShare.INSTANCE.release2(this)
        HandlerUtils.removeCallbacks(pushDeviceInfoRunnable)
        super.onDestroy()
    }
}
