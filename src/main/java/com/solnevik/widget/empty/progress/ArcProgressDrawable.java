package com.solnevik.widget.empty.progress;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * The {@link BaseProgressDrawable} for displays and animates progresses that use an arc,
 * for determinate and indeterminate duration.
 *
 */
public class ArcProgressDrawable extends BaseProgressDrawable {
    /**
     * The minimum sweep.
     */
    private static final int MIN_SWEEP = 3;

    /**
     * The maximum sweep
     */
    private static final int MAX_SWEEP = 255;

    /**
     * The default size returned by {@link #getIntrinsicWidth()}.
     */
    private static int DEFAULT_SIZE = 56;

    /**
     * The minimal size returned by {@link #getIntrinsicWidth()}.
     */
    private int minSize = DEFAULT_SIZE;

    /**
     * The maximal size returned by {@link #getIntrinsicWidth()}.
     */
    private int maxSize = DEFAULT_SIZE;

    /**
     * The size of the arc
     */
    private RectF arcBounds = new RectF();

    /**
     * The start and sweep angle
     */
    private float startAngle = 0f, sweepAngle = 0f;

    /**
     * An index representing in which direction the sweep goes. '+' increase the progress
     * and - decreases the progress
     */
    private int sweepDirection = -MIN_SWEEP;

    /**
     * Create a new progress that uses an arc for display.
     *
     * @param minSize the minimal size this progress should have.
     * @param maxSize the maximal size this progress should have.
     */
    public ArcProgressDrawable(int minSize, int maxSize) {
        // Unlike the no-argument constructor, this one does not set a round stroke cap, so the arc
        // ends stay square.
        this.minSize = minSize;
        this.maxSize = maxSize;
    }

    /**
     * Creates a new progress that uses an arc for display.
     */
    public ArcProgressDrawable() {
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public int getIntrinsicHeight() {
        // Twice the widest stroke plus 10, then clamped so that maxSize wins over both minimums.
        // For example, 4 px strokes give 18, and with the default 56/56 the result is 56.
        int minSize = (int) (Math.max(backgroundPaint.getStrokeWidth(),
                progressPaint.getStrokeWidth()) * 2 + 10);
        return Math.min(maxSize, Math.max(minSize, this.minSize));
    }

    @Override
    public int getIntrinsicWidth() {
        int minSize = (int) (Math.max(backgroundPaint.getStrokeWidth(),
                progressPaint.getStrokeWidth()) * 2 + 10);
        return Math.min(maxSize, Math.max(minSize, this.minSize));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        if (bounds.left == 0 && bounds.top == 0 && bounds.right == 0 && bounds.bottom == 0) {
            // In case the bounds where not parsed (view is created and bounds will be set later all bounds are 0)
            // it causes a progress to have a bounds.radius of 0
            return;
        }

        final int cx, cy, radius, indentHalf;

        cx = bounds.centerX();
        cy = bounds.centerY();
        // Radius is half the shorter side. The arc is inset by half the widest stroke plus 1 px so
        // the stroke stays inside the bounds. For example, 56x56 bounds with a 4 px stroke give an
        // arc from 3 to 53.
        radius = Math.min(bounds.height(), bounds.width()) >> 1;
        indentHalf = ((int) Math.max(getProgressStrokeWidth(), getBackgroundStrokeWidth())) >> 1;

        arcBounds.set(cx - radius + indentHalf + 1,
                cy - radius + indentHalf + 1,
                cx + radius - indentHalf - 1,
                cy + radius - indentHalf - 1);
    }

    @Override
    protected void applyProgress(float progress) {
        startAngle = 0;
        // Progress 0..1 becomes 0..360 degrees. drawProgress negates it, so a determinate arc
        // grows counter-clockwise from 0 degrees.
        sweepAngle = progress * 360;
    }

    @Override
    protected void advance() {
        // Rotates 5 degrees per frame, so at 16 ms per frame a full turn takes about 72 frames.
        startAngle += 5;

        if (startAngle > 360) {
            startAngle -= 360;
        }

        // The sweep moves in steps of 3 between 3 and 258. Above the top it turns down, and at the bottom
        // it flips and takes the next color, so each grow-and-shrink cycle changes color once.
        // Values off the multiple-of-3 grid, such as those left by applyProgress, fall below 3 and
        // are snapped to exactly 3 so the equality check can match.
        if (sweepAngle > MAX_SWEEP) {
            sweepDirection = -MIN_SWEEP;
        } else if (sweepAngle < MIN_SWEEP) {
            sweepAngle = MIN_SWEEP;
            return;
        } else if (sweepAngle == MIN_SWEEP) {
            sweepDirection = -sweepDirection;

            nextColor();
        }

        sweepAngle += sweepDirection;
    }

    @Override
    protected void drawBackground(Canvas canvas, Paint paint) {
        canvas.drawArc(arcBounds, 0, 360, false, paint);
    }

    @Override
    protected void drawProgress(Canvas canvas, Paint paint) {
        // The negative sweep draws backwards from the rotating start angle.
        canvas.drawArc(arcBounds, startAngle, -sweepAngle, false, paint);
    }
}
