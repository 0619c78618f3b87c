/*
 * Draws the view's text with a vertical linear gradient that runs from the top of the view to its
 * measured height. The colors come from the view's first styled attribute, an integer array
 * resource, with g_default_gradient_fg as the fallback. onSizeChanged rebuilds the gradient for
 * the new height, onLayout puts it on the text paint, and setmForegroundColor rebuilds and applies
 * it at once.
 */
package com.dalnefen.talrovex.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.dalnefen.talrovex.R;

/**
 *
 *
 * 支持渐变文本的textview，默认从上到下 ，渐变色为g_default_gradient_fg
 */

public class GradientColorTextView extends android.support.v7.widget.AppCompatTextView {

    /**
     * These colors are used as they are in the layout editor preview, where the constructor skips
     * loading resources.
     */
    private int[] colors = {0xFFFDCB95,0xFFCD8845};
    private LinearGradient gradient;
    public GradientColorTextView(Context context) {
        this(context,null);
    }

    public GradientColorTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public GradientColorTextView(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Resources resources = getResources();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientColorTextView, defStyleAttr,
                0);

        // Index 0 is the first attribute of the GradientColorTextView styleable; when it is unset,
        // the default array id is used.
        int resId = typedArray.getResourceId(0, R.array.g_default_gradient_fg);
        if (!isInEditMode()) {
            String typeName = resources.getResourceTypeName(resId);
            try {
                switch (typeName) {
                    case "array":
                        colors = resources.getIntArray(resId);
                        break;
                    default:
                        colors = resources.getIntArray(R.array.g_default_gradient_fg);
                        break;
                }
            } catch (Exception ex) {
                colors = resources.getIntArray(R.array.g_default_gradient_fg);
            }
        }
        typedArray.recycle();
    }


    public void setmForegroundColor(int[] colors){
        this.colors = colors;
        // Uses the current measured height, which is 0 before the view is first measured.
        gradient = new LinearGradient(0, 0, 0,  this.getMeasuredHeight(), colors, null, Shader.TileMode.CLAMP);
        getPaint().setShader(gradient);
        invalidate();
        requestLayout();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: with a height of 120 and two colors, the first color sits at y 0 and the second
        // at y 120, evenly spaced because positions are null; CLAMP extends the end colors beyond
        // that range.
        gradient = new LinearGradient(0, 0, 0,  this.getMeasuredHeight(), colors, null, Shader.TileMode.CLAMP);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        //大小改变设置渐变
        if(changed){
            getPaint().setShader(gradient);
        }
    }
}
