/*
 * Draws a frame as a path made of the full bounds and an inner rectangle inset by the border
 * widths, rebuilt on each resize.
 */
package com.selmerix.util.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

/**
 * Draws a border of the given widths (left, top, right, bottom) along the edges of its bounds.
 */
public class BorderShape extends Shape {
    private final RectF border;
    private final Path path = new Path();

    public BorderShape(RectF border) {
        this.border = border;
    }

    @Override
    protected void onResize(float width, float height) {
        path.reset();
        // With even-odd fill the inner rectangle becomes a hole; e.g. 100x50 bounds with border
        // (2,1,2,1) leave a 2 px edge left and right and a 1 px edge top and bottom.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, width, height, Path.Direction.CW);
        path.addRect(border.left, border.top, width - border.right, height - border.bottom, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        canvas.drawPath(path, paint);
    }
}
