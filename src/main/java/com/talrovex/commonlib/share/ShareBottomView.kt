/*
 * Builds one equal-width cell with a title and an icon for each share platform. Each cell's title
 * and top icon come from ShareItem.create. Each click reads the listener field at tap time, so a
 * listener set after construction still receives taps.
 */
package com.talrovex.commonlib.share

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * The row of share platforms (WeChat, Moments, QQ) shown in a bottom dialog; a tap reports the
 * platform.
 */
class ShareBottomView(context: Context) : LinearLayout(context) {

    private var listener: OnPlatformClickListener? = null

    init {
        orientation = HORIZONTAL
        // Converts 16 dp to pixels for the current density; for example, density 2.0 gives 32 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(0, padding, 0, padding)
        for (media in arrayOf(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)) {
            val item = ShareItem.create(media, false)
            val itemView = TextView(context)
            itemView.gravity = Gravity.CENTER
            itemView.text = item.title
            itemView.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0)
            itemView.setOnClickListener { listener?.onPlatformClick(item.media) }
            // Width 0 with weight 1 gives the three cells equal shares of the row.
            addView(itemView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setOnPlatformClickListener(listener: OnPlatformClickListener) {
        this.listener = listener
    }

    interface OnPlatformClickListener {
        fun onPlatformClick(platform: SHARE_MEDIA)
    }
}
