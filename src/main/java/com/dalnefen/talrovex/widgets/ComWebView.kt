/*
 * Passes page start, finish and link handling from its WebViewClient, and title and progress from
 * its WebChromeClient, to one optional listener. Both clients are installed in init and read
 * loadingListener on every event, so a listener set or replaced later takes effect immediately.
 * JavaScript and DOM storage are switched on for every page.
 */
package com.dalnefen.talrovex.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 站内浏览器的 WebView：开启 JavaScript，把页面加载、标题、进度和链接跳转交给 WebViewLoadingListener。
 */
class ComWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : WebView(context, attrs) {

    /**
     * While this is null, every event is dropped, because each forwarding call uses a safe call.
     */
    private var loadingListener: WebViewLoadingListener? = null

    interface WebViewLoadingListener {
        fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)
        fun onPageFinished(view: WebView?, url: String?)
        fun onReceivedTitle(title: String?)
        fun onProgressChanged(progress: Int)
        fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean
    }

    init {
        // The annotation covers the assignment below, which turns JavaScript on for every page
        // loaded here.
        @SuppressLint("SetJavaScriptEnabled")
        settings.javaScriptEnabled = true
        // Lets pages use localStorage and sessionStorage.
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                loadingListener?.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                loadingListener?.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // With no listener this returns false, so the WebView loads the link itself; a
                // listener returning true stops that load.
                return loadingListener?.shouldOverrideUrlLoading(view, url) ?: false
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                loadingListener?.onReceivedTitle(title)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // newProgress runs from 0 to 100.
                loadingListener?.onProgressChanged(newProgress)
            }
        }
    }

    /**
     * Pass null to stop receiving events.
     */
    fun setWebViewLoadingListener(listener: WebViewLoadingListener?) {
        loadingListener = listener
    }
}
