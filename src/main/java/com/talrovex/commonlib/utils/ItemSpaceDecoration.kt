/*
 * Sets the offsets for each item as the RecyclerView lays it out. The bottom gap is added only
 * when the item's adapter position equals the last index; for example, with 5 items only position
 * 4 gets it.
 */
package com.talrovex.commonlib.utils

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Puts [top] pixels above every row and [bottom] pixels below the last one.
 */
class ItemSpaceDecoration(private val top: Int, private val bottom: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = top
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            outRect.bottom = bottom
        }
    }
}
