/*
 * Adds a fixed gap to one side of each item in a linear RecyclerView. The gap is given in dp and
 * converted to pixels once, at construction.
 */
package com.talrovex.commonlib.utils

import android.graphics.Rect
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.selmerix.util.ViewUtils

class LinearItemDecoration(space:Int,orientation:Int = LinearLayoutManager.VERTICAL,includeEdge:Boolean = true):RecyclerView.ItemDecoration() {

    private val orientation = orientation

    private val fromStart = includeEdge

    private val spacePx = ViewUtils.dpToPx(space.toFloat())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // With includeEdge each item gets the gap on its top or left, so the first item is spaced
        // from the list edge and the last is not. Without includeEdge the gap goes on the bottom
        // or right.
        if(orientation == LinearLayoutManager.VERTICAL){
            if(fromStart){
                outRect.top = spacePx
            }else{
                outRect.bottom = spacePx
            }
        }else{
            if(fromStart){
                outRect.left = spacePx
            }else{
                outRect.right = spacePx
            }
        }
    }
}
