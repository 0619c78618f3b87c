/*
 * Builds a one-row bar in code: a title that takes the spare width and an action text on the
 * right. Both texts start from the ctvTitle and ctvAction XML attributes, and the action can be
 * changed and made clickable later.
 */
package com.dalnefen.talrovex.widgets

import android.content.Context
import android.support.annotation.DrawableRes
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dalnefen.talrovex.R

/**
 * 标题行：左侧标题，右侧操作文字（可带图标），点击操作文字触发 setActionClickListener 的回调。
 */
class CommonTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private val titleTv = TextView(context)
    private val actionTv = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Converts 16dp to pixels, e.g. 32 on a screen of density 2; used as side padding and,
        // divided by 4, as the icon gap (8 px there).
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        setPadding(padding, 0, padding, 0)
        // The Long literal is larger than Int's range, so toInt() keeps its bits as an opaque ARGB
        // colour.
        titleTv.setTextColor(0xFF333333.toInt())
        actionTv.setTextColor(resources.getColor(R.color.color_999999))
        actionTv.compoundDrawablePadding = padding / 4
        // Width 0 with weight 1 gives the title all the width left after the action text.
        addView(titleTv, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(actionTv, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // When attrs is null, as when the view is built in code, both strings come back null and
        // the texts stay empty.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleView)
        titleTv.text = a.getString(R.styleable.CommonTitleView_ctvTitle)
        actionTv.text = a.getString(R.styleable.CommonTitleView_ctvAction)
        // Returns the TypedArray for reuse; it must not be read after this.
        a.recycle()
    }

    /** 右侧操作文字和图标 */
    fun setTitleWithIcon(action: String, @DrawableRes iconRes: Int) {
        actionTv.text = action
        // Places the icon to the right of the text; an iconRes of 0 removes it.
        actionTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0)
    }

    fun setActionClickListener(listener: View.OnClickListener) {
        actionTv.setOnClickListener(listener)
    }
}
