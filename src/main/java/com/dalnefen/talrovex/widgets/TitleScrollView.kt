/*
 * Swaps the text of a title TextView as the content scrolls. Past the toolbar's height it shows
 * the scroll title; otherwise it shows the text the view had when it was handed in. Scrolling and
 * setSrcollTextTitle both go through updateTitle, and nothing changes until setTextTitleView has
 * been called.
 */
package com.dalnefen.talrovex.widgets

import android.content.Context
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.Toolbar
import android.util.AttributeSet
import android.widget.TextView

/**
 * 首页滚动容器：内容滚过标题栏高度后，标题栏显示店铺名（setSrcollTextTitle），滚回顶部时恢复原标题。
 */
class TitleScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : NestedScrollView(context, attrs, defStyleAttr) {

    private var toolbar: Toolbar? = null
    private var titleView: TextView? = null
    private var defaultTitle: CharSequence? = null
    private var scrollTitle: String? = null

    fun setToolBar(toolbar: Toolbar?) {
        this.toolbar = toolbar
    }

    fun setTextTitleView(titleView: TextView?) {
        this.titleView = titleView
        // The default is captured once, here, so text set on the view later is overwritten on the
        // next scroll change.
        defaultTitle = titleView?.text
    }

    fun setSrcollTextTitle(title: String?) {
        scrollTitle = title
        updateTitle()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        updateTitle()
    }

    private fun updateTitle() {
        val view = titleView ?: return
        // With a 168 px toolbar, scrollY 200 counts as scrolled and 100 does not. With no toolbar
        // set, any scroll above 0 counts.
        val scrolled = scrollY > (toolbar?.height ?: 0)
        // A null scroll title keeps the default even when scrolled.
        view.text = if (scrolled && scrollTitle != null) scrollTitle else defaultTitle
    }
}
