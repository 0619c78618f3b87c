/*
 * Restores a scroll position by summing the recorded heights of attached children into one pixel
 * offset from item 0; clear empties those heights.
 */
package com.talrovex.countdown

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.SparseIntArray

//记录子项高度，并按计算出的偏移量滚动RecyclerView
class OffsetLinearLayoutHelper(private val recyclerView: RecyclerView) {
    /**
     * Throws at construction unless the layout manager is a LinearLayoutManager.
     */
    private val layoutManager : LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
    private val heightMap : SparseIntArray = SparseIntArray()

    private fun recordChildHeights(pos : Int) {
        // Only attached children up to pos are measured, keyed by adapter position.
        val range = if (pos < layoutManager.childCount) pos else layoutManager.childCount
        for (i in 0 until range) {
            val view = recyclerView.getChildAt(i)
            heightMap.put(layoutManager.getPosition(view), view.height)
        }
    }

    fun scrollPosWithOffset(pos : Int) {
        try {
            recordChildHeights(pos)
            val index = layoutManager.findFirstVisibleItemPosition()
            val view = layoutManager.findViewByPosition(index)
            // The offset is the hidden part of the first visible item plus the heights of all
            // items before it, and items never recorded read as 0; for example, y of -30 with
            // items 0 and 1 at 100 each gives 230.
            var scrollY = -view!!.y.toInt()
            for (i in 0 until index) {
                val height = heightMap[i]
                scrollY += height
            }
            layoutManager.scrollToPositionWithOffset(0, -scrollY)
        } catch (e: Exception) {

        }
    }

    fun clear() {
        heightMap.clear()
    }
}
