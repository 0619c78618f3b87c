/*
 * Draws a divider under each RecyclerView item. getItemOffsets reserves dividerHeight pixels below
 * every child, and onDrawOver paints the drawable into that space, on top of the children and
 * across the list's padded width.
 */
package com.talrovex.commonlib.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talrovex.commonlib.R;
import com.selmerix.util.ViewUtils;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private int dividerHeight;

    public DividerDecoration(Context context, float dividerHeight) {
        divider = ContextCompat.getDrawable(context, R.drawable.line_default_divider);
        this.dividerHeight = ViewUtils.dpToPx(dividerHeight);
    }

    /**
     * A null drawable falls back to the default divider. As in the other constructor, the height
     * is given in dp and converted to pixels here.
     */
    public DividerDecoration(Context context, Drawable divider, int dividerHeight) {
        if (divider == null) {
            this.divider = ContextCompat.getDrawable(context, R.drawable.line_default_divider);
        } else {
            this.divider = divider;
        }
        this.dividerHeight = ViewUtils.dpToPx(dividerHeight);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item, including the last one, gets the bottom gap, and any offsets the superclass
        // set are overwritten.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();

        for (int index = 0; index < childCount; index++) {
            View child = parent.getChildAt(index);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts just below the child's bottom margin. getBottom ignores
            // translation, so during item animations the divider stays at the laid-out position.
            int top = child.getBottom() + layoutParams.bottomMargin;
            int bottom = top + dividerHeight;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
