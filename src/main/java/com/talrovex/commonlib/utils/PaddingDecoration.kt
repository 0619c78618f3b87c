/*
 * Writes the four constructor values into every item's offsets, so neighbouring items are
 * separated by the sum of their facing offsets. For example, top 8 and bottom 8 leave 16 px
 * between rows.
 */
package com.talrovex.commonlib.utils

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * The same offsets, in pixels, on every item.
 */
class PaddingDecoration(private val left: Int, private val top: Int, private val right: Int, private val bottom: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(left, top, right, bottom)
    }
}
