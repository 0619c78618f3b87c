/*
 * Builds the default header for SmartRefreshLayout and is registered in BaseApplication's
 * companion init.
 */
package com.talrovex.commonlib

import android.content.Context
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.header.ClassicsHeader

internal object RefreshHeaderCreator : DefaultRefreshHeaderCreator{


    override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
        return createClassicsHeader(context, layout)
    }

    private fun createClassicsHeader(context: Context, layout: RefreshLayout): ClassicsHeader {
        // Each call creates a new ClassicsHeader with the Scale spinner style, so no two layouts
        // share one header view.
        val header = ClassicsHeader(context)
        header.setSpinnerStyle(SpinnerStyle.Scale)
        return header
    }
}
