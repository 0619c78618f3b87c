/*
 * Applies the same offsets to every item, so adjacent items are separated by twice each value. For
 * example, topBottom 10 gives 20 px between rows but only 10 px at the top and bottom edges of the
 * list.
 */
package com.talrovex.commonlib.utils

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Pixels around every item: leftRight on both sides, topBottom above and below.
 */
class SpacesItemDecoration(private val leftRight: Int, private val topBottom: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(leftRight, topBottom, leftRight, topBottom)
    }
}
