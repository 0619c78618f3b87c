/*
 * Fills the profile page from presenter answers and turns each row click into an action. Whenever
 * the page is set up or shown again, refresh asks the presenter for the user, the activation-code
 * check and the cache size, and the answers come back through the IMineView callbacks.
 * isWeChatBound is derived from the name given to updateWeChatName and decides whether the WeChat
 * row binds or unbinds. initWidgets gives the layout this fragment, so the layout calls the
 * onXxxEntryClick handlers.
 */
package com.dalnefen.talrovex.ui.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.talrovex.commonlib.bean.User
import com.talrovex.commonlib.utils.qrcodeImg
import com.talrovex.commonlib.vip.VipContext
import com.dalnefen.talrovex.R
import com.dalnefen.talrovex.databinding.FragmentMineBinding
import com.selmerix.core.BaseTitleFragment
import com.selmerix.util.ClipboardUtils
import com.selmerix.util.LoadingDialog
import com.selmerix.util.ToastUtils

/**
 * 我的：账号、VIP、微信绑定、客服微信、缓存、隐私政策、联系客服、小铺设置、收货地址、我的订单
 */
class MineFragment : BaseTitleFragment<MinePresenter, FragmentMineBinding>(), IMineContact.IMineView {

    /**
     * Created on the first showLoading and reused for every later one.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Set only in updateWeChatName, so a tap on the WeChat row before the first user answer starts
     * authorization.
     */
    private var isWeChatBound = false

    override fun getTitleRes(): Int {
        return R.string.main_tab_name_my
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun initWidgets(rootView: View?) {
        super.initWidgets(rootView)
        // Hands the layout this fragment so its click attributes can reach the onXxxEntryClick
        // methods.
        bBinding.setMineFragment(this)
    }

    override fun setViewData(savedInstanceState: Bundle?) {
        super.setViewData(savedInstanceState)
        refresh()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Fetches again only when the fragment becomes visible, such as on a return to this tab,
        // which setViewData alone would not cover.
        if (!hidden) refresh()
    }

    private fun refresh() {
        mPresenter.getUserInfo()
        mPresenter.activeCodeValid()
        mPresenter.calculateCacheSize()
    }

    override fun updateUserInfo(user: User?) {
        // Shows the phone number when there is no nickname; if the view is absent, the safe call
        // skips the update.
        rootView.findViewById<TextView>(R.id.c2_mine_name_tv)?.text = user?.nickname ?: user?.phone
        bBinding.profileAccountNoTv.text = user?.phone
        // The nickname is used as the WeChat name, so any account with a nickname shows as bound.
        updateWeChatName(user?.nickname)
    }

    override fun updateWeChatName(name: String?) {
        // Treats both null and the empty string as not bound, e.g. a nickname of "" gives the
        // unbound label.
        isWeChatBound = !TextUtils.isEmpty(name)
        bBinding.profileBindWeichatTv.text = if (isWeChatBound) name else "未绑定"
    }

    /** Called from the presenter's background thread. */
    override fun updateCacheSize(size: String?) {
        // Posted to the UI thread because views may only be changed there.
        activityContext.runOnUiThread { bBinding.profileCacheClearTv.text = size }
    }

    /** Called from the presenter's background thread. */
    override fun clearSuccess() {
        activityContext.runOnUiThread { ToastUtils.makeShort(activityContext, "清除成功") }
    }

    override fun showLoading() {
        // Built lazily; dismiss does not clear the field, so later calls show the same dialog
        // again.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(activityContext)
        }
        loadingDialog?.show()
    }

    /**
     * Also ends activeCodeValid, which sets the VIP state and the customer-service WeChat number.
     */
    override fun hideLoading() {
        loadingDialog?.dismiss()
        // Reads the VIP flag at the moment loading ends, so the label shows whatever the last
        // check stored.
        bBinding.profileVipTv.text = if (VipContext.getInstance().isVip()) "VIP会员" else "开通VIP"
        // qrcodeImg is displayed as text, the same value onFourthEntryClick copies.
        bBinding.profileWeichatNoTv.text = qrcodeImg
    }

    /** VIP会员 */
    fun onFirstEntryClick() {
        openVip()
    }

    /** 账号：复制 */
    fun onSecondEntryClick() {
        // Copies what the row displays: the phone number, or an empty string when the user had
        // none.
        ClipboardUtils.copyText(activityContext, bBinding.profileAccountNoTv.text.toString())
        ToastUtils.makeShort(activityContext, "已复制到粘贴板")
    }

    /** 绑定 / 解绑微信 */
    fun onThirdEntryClick() {
        // Follows the state from the last updateWeChatName, so taps switch between unbinding and
        // starting authorization.
        if (isWeChatBound) {
            mPresenter.unBindWeChat()
        } else {
            mPresenter.authorizationWeChat()
        }
    }

    /** 客服微信：复制 */
    fun onFourthEntryClick() {
        ClipboardUtils.copyText(activityContext, qrcodeImg)
        ToastUtils.makeShort(activityContext, "客服微信号已复制")
    }

    /** 清除缓存 */
    fun onFifthEntryClick() {
        // The presenter reports completion through clearSuccess, which posts its toast to the UI
        // thread.
        mPresenter.clearCache()
    }

    /** 隐私政策 */
    fun onSixthEntryClick() {
        openBrowser("隐私政策", "http://www.app.example/privacy-policy")
    }

    /** 头部：小铺设置 */
    fun onSeventhEntryClick() {
        // The header and the row in onTenthEntryClick trigger this same action.
        VipContext.getInstance().addShopCartGoods()
    }

    /** VIP卡片 */
    fun onEighthEntryClick() {
        openVip()
    }

    /** 联系客服 */
    fun onNinthEntryClick() {
        openBrowser("联系客服", "http://www.app.example/customer-service")
    }

    /** 小铺设置 */
    fun onTenthEntryClick() {
        VipContext.getInstance().addShopCartGoods()
    }

    /** 收货地址 */
    fun onEleventhEntryClick() {
        // The path must match the address list page's route, or ARouter finds no target.
        ARouter.getInstance().build("/address/manager/list/page").navigation(activityContext)
    }

    /** 我的订单 */
    fun onTwelfthEntryClick() {
        // Opens the order list on tab 0.
        VipContext.getInstance().openOrderActivityByTab(activityContext, 0)
    }

    /**
     * The keys webTitle and webUrl are the ones BrowserActivity's injector reads.
     */
    private fun openBrowser(title: String, url: String) {
        ARouter.getInstance().build("/browser/web/path")
            .withString("webTitle", title)
            .withString("webUrl", url)
            .navigation(activityContext)
    }

    /**
     * The VIP page: a VIP shop renews, any other opens with an activation code.
     */
    private fun openVip() {
        // Sends renewal 1 for a VIP and 0 otherwise; VipOpenActivity shows its renewal dialog for
        // 1 and its code dialog for 0.
        ARouter.getInstance().build("/vip/open/path")
            .withInt("renewal", if (VipContext.getInstance().isVip()) 1 else 0)
            .navigation(activityContext)
    }
}
