/*
 * Builds the default footer for SmartRefreshLayout and is registered in BaseApplication's
 * companion init.
 */
package com.talrovex.commonlib

import android.content.Context
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.ClassicsFooter

internal object RefreshFooterCreator : DefaultRefreshFooterCreator {
    override fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
        return createClassicsFooter(context,layout)
    }

    private fun createClassicsFooter(context: Context, layout: RefreshLayout): ClassicsFooter {
        // Each call creates a new ClassicsFooter with the Scale spinner style, so no two layouts
        // share one footer view.
        val footer = ClassicsFooter(context)
        footer.setSpinnerStyle(SpinnerStyle.Scale)
        return footer
    }
}
