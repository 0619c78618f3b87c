/*
 * Watches a RecyclerView's scrolling and stops a JZVideoPlayerStandard once the item holding it
 * has moved past an edge of the visible range. The listener keeps the first and last visible
 * positions and the child views at both ends. When the first position grows, it checks the old top
 * view, and when the last position shrinks, it checks the old bottom view. Only a
 * LinearLayoutManager is handled.
 */
package com.dalnefen.talrovex.utils

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import cn.jzvd.JZVideoPlayer
import cn.jzvd.JZVideoPlayerStandard
import com.dalnefen.talrovex.R

class FindsViewHelper(private val recyclerView: RecyclerView?) {

    /**
     * Starting at -1 means a first scroll event that reports position 0 or higher takes the first
     * branch and records the views, and stopPlayingVideo gets null and does nothing.
     */
    private var firstItemPosition = -1
    private var lastItemPosition = 0

    private var firstView: View? = null
    private var lastView: View? = null

    init {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lm = recyclerView?.layoutManager
                if (lm is LinearLayoutManager) {
                    val last = lm.findLastVisibleItemPosition()
                    val first = lm.findFirstVisibleItemPosition()
                    val index = lm.childCount
                    // Example: with 2..5 stored and 3..6 now visible, 2 < 3, so the view that
                    // showed position 2 is checked and 3..6 is stored.
                    if (firstItemPosition < first) {
                        firstItemPosition = first
                        lastItemPosition = last

                        stopPlayingVideo(firstView)

                        firstView = recyclerView?.getChildAt(0)
                        lastView = recyclerView?.getChildAt(index - 1)
                    } else if (lastItemPosition > last) {
                        firstItemPosition = first
                        lastItemPosition = last
                        stopPlayingVideo(lastView)

                        firstView = recyclerView?.getChildAt(0)
                        lastView = recyclerView?.getChildAt(index - 1)
                    }
                }
            }
        })
    }

    private fun stopPlayingVideo(view: View?) {
        view?.let {
            if (it.findViewById<View?>(R.id.video_player) != null) {

                val player = it.findViewById<View>(R.id.video_player) as JZVideoPlayerStandard
                // 3 and 7 are the player states that still hold the video
                if (player.currentState == 3 || player.currentState == 7) {

                    player.setSystemUiVisibility(6)

                    JZVideoPlayer.releaseAllVideos()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun releaseAllVideos() {
            JZVideoPlayer.releaseAllVideos()
        }
    }
}
