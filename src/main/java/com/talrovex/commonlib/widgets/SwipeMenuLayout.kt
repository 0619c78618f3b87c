/*
 * Measures the first child at the row's width and the menu children at their natural width, then
 * lays them side by side so the menu starts just past the right edge. Touch handling scrolls the
 * whole layout horizontally between 0 and menuWidth instead of moving the children. A horizontal
 * drag past the touch slop is intercepted, then followed, and the row snaps open or closed on
 * release.
 */
package com.talrovex.commonlib.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup

/**
 * A list row whose first child fills the width and whose other children, the menu, wait to its
 * right. Dragging left reveals the menu; a release past half of it keeps it open.
 */
class SwipeMenuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        ViewGroup(context, attrs, defStyle) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var swipeEnable = true
    /**
     * Sum of the visible menu children's widths, recomputed on each measure; it is the farthest
     * that scrollX can reach.
     */
    private var menuWidth = 0
    private var downX = 0f
    private var lastX = 0f

    /**
     * Called on every bind, so a recycled row also starts closed.
     */
    fun setSwipeEnable(enable: Boolean) {
        swipeEnable = enable
        scrollTo(0, 0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        menuWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // UNSPECIFIED lets each menu child take the width it wants instead of being squeezed
            // to fit the row.
            val widthSpec = if (i == 0) widthMeasureSpec else MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            measureChild(child, widthSpec, heightMeasureSpec)
            if (i > 0) menuWidth += child.measuredWidth
            height = Math.max(height, child.measuredHeight)
        }
        val width = if (childCount > 0) getChildAt(0).measuredWidth else 0
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val width = if (i == 0) measuredWidth else child.measuredWidth
            child.layout(left, 0, left + width, measuredHeight)
            left += width
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
            }
            // Only horizontal distance counts. The parent is told not to intercept, so a list
            // cannot scroll the gesture away mid-swipe.
            MotionEvent.ACTION_MOVE -> if (swipeEnable && Math.abs(ev.x - downX) > touchSlop) {
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnable) return super.onTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                // A finger moving left raises scrollX, and the result is clamped. For example,
                // with menuWidth 200 and scrollX 180, a 40 px move to the left gives 220, which is
                // kept at 200.
                val x = Math.min(menuWidth, Math.max(0, scrollX + (lastX - ev.x).toInt()))
                scrollTo(x, 0)
                lastX = ev.x
            }
            // Snaps on release: with menuWidth 200, a release at 120 opens fully and a release at
            // 100 closes.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> scrollTo(if (scrollX > menuWidth / 2) menuWidth else 0, 0)
        }
        return true
    }
}
