/*
 * Shows a URL in an in-app web view, with its route arguments injected by ARouter in initWidgets.
 * isTransparent switches the toolbar background, the status bar setup and a white-tinted back
 * icon. A non-empty webTitle fixes the title; otherwise the page's own title is used.
 */
package com.dalnefen.talrovex.ui.browser

import com.solnevik.widget.EmptyLayout
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.barlibrary.ImmersionBar
import com.dalnefen.talrovex.R
import com.dalnefen.talrovex.databinding.ActivityBrowserBinding
import com.dalnefen.talrovex.widgets.ComWebView
import com.selmerix.core.arch.BaseBindingActivity
import kotlin.jvm.JvmField

/**
 * 站内浏览器
 */
@Route(path = "/browser/web/path")
class BrowserActivity : BaseBindingActivity<ActivityBrowserBinding>() {

    @Autowired
    @JvmField
    var webUrl: String? = null

    @Autowired
    @JvmField
    var webTitle: String? = null

    /** 透明模式 */
    @Autowired
    @JvmField
    var isTransparent: Boolean = false

    override fun requestToolBarBackground(): Drawable? {
        return if (isTransparent) {
            ContextCompat.getDrawable(this, R.drawable.app_theme_trans_drawable)
        } else {
            super.requestToolBarBackground()
        }
    }

    override fun initImmersionBar() {
        if (isTransparent) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .titleBarMarginTop(mBinding.includeToolbar.toolbar)
                    .statusBarColor(R.color.frame_base_transparent)
                    .statusBarDarkFont(false)
                    .init()
        } else {
            super.initImmersionBar()
        }
    }

    override fun initWidgets(contentView: View?) {
        super.initWidgets(contentView)
        // Injection fills webUrl, webTitle and isTransparent, so the checks below must come after
        // it.
        ARouter.getInstance().inject(this)
        // A null or empty URL closes the activity at once, before any toolbar or page setup.
        if (TextUtils.isEmpty(webUrl)) {
            finish()
            return
        }
        // In transparent mode the included toolbar is shown, set up and given a white back icon.
        if (isTransparent) {
            mBinding.includeToolbar.root.visibility = View.VISIBLE
            initToolbar(mBinding.includeToolbar.toolbar)
            setBackDrawable(Color.WHITE, R.drawable.icon_back_gray)
        }
        setTitle(webTitle)
        mBinding.webView.loadUrl(webUrl)
        mBinding.webView.setWebViewLoadingListener(loadingListener)
    }

    private fun setBackDrawable(color: Int, drawableRes: Int) {
        val drawable = ContextCompat.getDrawable(context, drawableRes)
        drawable?.let {
            // Bounds are set to the drawable's minimum size before tinting. If the resource does
            // not load, the navigation icon is left unchanged.
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            DrawableCompat.setTint(it, color)
            toolbar?.navigationIcon = it
        }
    }

    /**
     * This is a property initializer, so it runs at construction and exists before initWidgets
     * registers it. Page start and finish switch the empty layout between loading and hidden.
     */
    private val loadingListener = object : ComWebView.WebViewLoadingListener {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            emptyLayout?.setErrorType(EmptyLayout.NETWORK_LOADING)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            emptyLayout?.setErrorType(EmptyLayout.HIDE_LAYOUT)
        }

        override fun onReceivedTitle(title: String?) {
            // The page's title replaces the toolbar title only when no webTitle was passed in.
            if (TextUtils.isEmpty(webTitle)) {
                setTitle(title)
            }
        }

        override fun onProgressChanged(progress: Int) {

        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = false
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun requestLayoutId(): Int = R.layout.activity_browser

    /**
     * Any bundle is accepted, including null; the URL is checked in initWidgets instead.
     */
    override fun checkData(bundle: Bundle?): Boolean = true

}
