/*
 * Text view that draws all of its text in the default bold typeface, set once when it is built.
 */
package com.dalnefen.talrovex.widgets

import android.content.Context
import android.graphics.Typeface
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet

/**
 * 数据数字文本：加粗显示。
 */
class SpecTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle)
    : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Runs after the superclass constructor, so it replaces any typeface or textStyle applied
        // from XML.
        typeface = Typeface.DEFAULT_BOLD
    }
}
