/*
 * A search box built on EditText that listens to its own text, focus and key events. Releasing
 * Enter hides the keyboard and notifies an OnSearchClickListener. A clear icon at the right end
 * empties the field when touched, and every text change is copied into a shared static string. The
 * clear icon reference is recomputed from the text length in afterTextChanged and again in onDraw,
 * which re-applies the left and right compound drawables on each draw; onTouchEvent only hit-tests
 * while that reference is set.
 */
package com.talrovex.commonlib.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.talrovex.commonlib.R
import com.selmerix.util.KeyboardUtils

@SuppressLint("AppCompatCustomView")
class SearchEditText :EditText,TextWatcher,View.OnFocusChangeListener, View.OnKeyListener {

    private var listener: OnSearchClickListener? = null

    private var isIconLeft: Boolean = false
    /**
     * Set by onKey for every key event and true only when the last key was Enter; while it is
     * true, focus changes leave isIconLeft untouched.
     */
    private var  pressSearch: Boolean = false

    /**
     * Snapshot of the compound drawables (left, top, right, bottom) taken on the first draw; only
     * the left one is reused, so later setCompoundDrawables calls cannot replace the original left
     * icon.
     */
    private var drawables: Array<Drawable>? = null
    private var drawableLeft: Drawable? = null
    private var drawableDel: Drawable? = null
    private var eventX: Int = 0
    private var eventY: Int = 0
    private var rect: Rect? = null

    companion object {
        private val  TAG:String  = "SearchEditText"
        /**
         * Lives in the companion, so all instances share it and it holds the text of whichever
         * field changed last.
         */
        var searchStr: String  = ""
    }

    constructor(context: Context) : this(context, null) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.editTextStyle) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun setOnSearchClickListener(listener: OnSearchClickListener) {
        this.listener = listener
    }


    /**
     * The view registers itself as its own focus, key and text listener, so the overrides below
     * receive these events.
     */
    private fun init() {
        onFocusChangeListener = this
        setOnKeyListener(this)
        addTextChangedListener(this)
    }


    override fun onDraw(canvas: Canvas) {

        if (isIconLeft) {
            // The clear icon is shown only while there is text; for an empty field the right slot
            // is null.
            drawableDel = if (length() < 1) null else resources.getDrawable(R.drawable.lib_qx)
            if (drawables == null)
                drawables = compoundDrawables

            if (drawableLeft == null) {
                // Element 0 is the left drawable; if the layout gave none it stays null and no
                // left icon is drawn.
                drawableLeft = drawables!![0]
            }

            // Re-applies the icons with intrinsic bounds before the text is drawn, so any change
            // to drawableDel since the last draw shows up here.
            setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, drawableDel, null)
            super.onDraw(canvas)
        } else {
            drawableDel = if (length() < 1) null else resources.getDrawable(R.drawable.lib_qx)
            if (drawables == null)
                drawables = compoundDrawables

            if (drawableLeft == null) {
                drawableLeft = drawables!![0]
            }

            val interval = paint.measureText(text.toString())
            val padding = compoundDrawablePadding
            val iconLeftSize = if(drawableLeft == null) 0  else drawableLeft!!.intrinsicWidth

            setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, drawableDel, null)

            super.onDraw(canvas)
        }
    }


    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!pressSearch){
            if (TextUtils.isEmpty(text.toString())){
                // The focus state decides isIconLeft only for an empty field and only when Enter
                // was not the last key.
                isIconLeft = hasFocus
            }
        }
    }

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        pressSearch = keyCode == KeyEvent.KEYCODE_ENTER
            // Acts on release only, so one Enter press fires the listener once rather than for
            // both down and up; nothing happens without a listener.
            if (pressSearch && event.action == KeyEvent.ACTION_UP) {
                if (listener != null){
                KeyboardUtils.hideSoftInput(v)
                listener?.onSearchClick(v)
                }
            }

        // Returning false leaves the key to the view's default handling.
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (drawableDel != null && event.action == MotionEvent.ACTION_UP) {
            eventX = event.rawX.toInt()
            eventY = event.rawY.toInt()
            Log.i(TAG, "eventX = $eventX; eventY = $eventY")
            if (rect == null)
                rect = Rect()
            getGlobalVisibleRect(rect)
            // Narrows the view's global visible rect to a strip at its right edge as wide as the
            // clear icon. For example, right 1000 and icon width 48 give left 952, so a touch at
            // raw x 970 within the vertical bounds clears the text.
            rect?.left = (rect?.right ?: 0) - (drawableDel?.intrinsicWidth ?: 0)
            if (rect!!.contains(eventX, eventY))
                // Clearing fires afterTextChanged, which sets drawableDel back to null.
                setText(null)
        }

        // The same hit test on press clears the text at once, before the finger lifts.
        if (drawableDel != null && event.action == MotionEvent.ACTION_DOWN) {
            eventX = event.rawX.toInt()
            eventY = event.rawY.toInt()
            Log.i(TAG, "eventX = $eventX; eventY = $eventY")
            if (rect == null)
                rect = Rect()
            getGlobalVisibleRect(rect)
            rect?.left = (rect?.right ?: 0) - (drawableDel?.intrinsicWidth ?: 0)
            if (rect!!.contains(eventX, eventY)) {
                drawableDel = resources.getDrawable(R.drawable.lib_qx)
                setText(null)
            }
        } else {
            // For every event that is not a press, and for a press while drawableDel is null, the
            // icon reference is set again; onDraw and afterTextChanged later recompute it from the
            // text length.
            drawableDel = resources.getDrawable(R.drawable.lib_qx)
        }
        return super.onTouchEvent(event)
    }


    interface OnSearchClickListener  {
        fun onSearchClick(view : View)
    }

    override fun afterTextChanged(s: Editable) {
        drawableDel = if (length() < 1) null else resources.getDrawable(R.drawable.lib_qx)
        // Copies the new text into the shared companion field after every edit, including
        // clearing.
        searchStr = s.toString()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
