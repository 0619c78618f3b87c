/*
 * A LinearLayoutManager whose smooth scrolls run at a fixed per-pixel speed derived from screen
 * density and stop with the target item aligned to the start of the list.
 */
package com.talrovex.commonlib.widgets

import android.content.Context
import android.graphics.PointF
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSmoothScroller
import android.support.v7.widget.RecyclerView
import android.util.DisplayMetrics

class SpeedLinearLayoutManger : LinearLayoutManager {

    private var millisecondsPerInch = 0.3f

    constructor(context: Context) : super(context) {
        val density = context.resources.displayMetrics.density
        // Scaled by density so that dividing by it again in calculateSpeedPerPixel cancels out.
        // Density 3 gives 0.3, and 0.3 / 3 = 0.1 ms per pixel, so a 1000 px scroll takes about 100
        // ms.
        millisecondsPerInch = density * 0.1f
    }


    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val mSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                // Direction comes from the layout manager itself, so orientation and reverse
                // layout are honoured.
                return this@SpeedLinearLayoutManger.computeScrollVectorForPosition(targetPosition)
            }
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return millisecondsPerInch / displayMetrics.density
            }
            override fun getVerticalSnapPreference(): Int {
                // Aligns the target item's start edge with the start of the list.
                return SNAP_TO_START
            }
        }
        mSmoothScroller.targetPosition = position
        startSmoothScroll(mSmoothScroller)
    }

}
