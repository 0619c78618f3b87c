package com.solnevik.widget.empty.progress;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * The {@link BaseProgressDrawable} for displaying and animating progresses that use a linear bar for
 * display of the duration. Duration may be determinate and indeterminate.
 */
public class LinearProgressDrawable extends BaseProgressDrawable {
    /**
     * The center y of the progress view for the linear progresses.
     */
    private float centerY;

    /**
     * The x start of the indeterminate and determinate progress.
     * Also the x start of the total progress.
     */
    private float startX;

    /**
     * The end x of the total progress. Also of the determinate progress
     */
    private float endX;

    /**
     * The length of an indeterminate segment when it is first used during the
     * animation.
     */
    private float segmentLength = 400f;

    /**
     * The phase by during advance is called on the progress. The value may not
     * be greater than 1
     */
    private float phaseStep = 0.008f;

    /**
     * The start of the progress.
     */
    private float segmentStart;

    /**
     * The end of the progress
     */
    private float segmentEnd;

    /**
     * The current phase in which the progress is in.
     */
    private float phase;

    /**
     * The mode the indeterminate animation is in. It moves on to the next mode
     * whenever the color changes.
     * <ol>
     *     <li>1 - The segment grows with the phase and shrinks again after half of it.</li>
     *     <li>2 - The segment has a length of segmentLength * phase / 2.</li>
     *     <li>3 - The segment grows with the position until it would exceed segmentLength, then it is half of segmentLength.</li>
     * </ol>
     */
    private int mode = 1;

    /**
     * Creates a new linear progress.
     *
     * <b>Warning</b> as progress width should not be set higher than the view height that is
     * it is quite pointless.
     */
    public LinearProgressDrawable() {

    }

    /**
     *
     * <b>Warning</b> as <code>phaseStep</code> should be only used when subclassing
     * {@link LinearProgressDrawable} else the constructor with 0 arguments should be used.
     *
     * @param phaseStep the value which used to advance the phase of the progress each
     *                  animation loop, see {@link #advance}. It can also be seen as the speed the
     *                  progress pulses. The value may not be greater than 1.
     *
     *
     * @see #FRAME_DELAY_MS
     */
    public LinearProgressDrawable(float phaseStep) {
        this.phaseStep = phaseStep;
    }

    /**
     * {@inheritDoc}
     *
     * It is necessary to overwrite this method as super.getIntrinsicHeight calculates the
     * wrong value for that progress variant.
     *
     */
    @Override
    public int getIntrinsicHeight() {
        // The bar is a single horizontal line, so its height is just the widest stroke, e.g. 4.
        return (int) Math.max(backgroundPaint.getStrokeWidth(), progressPaint.getStrokeWidth());
    }

    /**
     * {@inheritDoc}
     *
     * As the linear progress should be applied onto the view it should take up the maximum
     * width.
     *
     */
    @Override
    public int getIntrinsicWidth() {
        return 32767;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        if (bounds.left == 0 && bounds.top == 0 && bounds.right == 0 && bounds.bottom == 0) {
            // In case the bounds where not parsed (view is created and bounds will be set later all bounds are 0)
            // it causes a progress to have a bounds.radius of 0
            return;
        }

        startX = bounds.left;
        endX = bounds.right;
        centerY = bounds.centerY();
        // The maximal indeterminate segment becomes half the width, e.g. bounds 0..400 give 200,
        // replacing the initial 400.
        this.segmentLength = (endX - startX) * 0.5f;

        // Reapplies a determinate progress so the bar matches the new width. A progress of 0 keeps
        // the segment from before.
        if (this.progress != 0)
            applyProgress(this.progress);
    }

    @Override
    int nextColor() {
        // Mode cycles 1, 2, 3, 1 with every color change, including the one setColors triggers.
        if (++this.mode > 3) this.mode = 1;

        return super.nextColor();
    }

    @Override
    protected void applyProgress(float progress) {
        segmentStart = startX;
        segmentEnd = startX + (endX - startX) * progress;
    }

    @Override
    protected void advance() {
        // The default step of 0.008 gives 125 frames per pass, about 2 s at 16 ms per frame.
        // Subtracting 1 keeps the overshoot, so the pass restarts smoothly.
        float phase = this.phase += this.phaseStep;
        if (phase > 1) {
            this.phase = phase -= 1;

            this.nextColor();
        }

        // The segment center moves linearly from startX to endX during one phase pass.
        float segmentLength = this.segmentLength,
                currentLength = (endX - startX) * phase,
                center = startX + currentLength, segmentLengthHalf;

        // Grows with the phase and shrinks after the middle, peaking at half of segmentLength. For
        // example, width 400 gives 100 at phase 0.5.
        if (this.mode == 1) {
            if (phase > 0.5f) {
                segmentLength *= (1 - phase);
            } else {
               segmentLength *= phase;
            }
        } else if (this.mode == 2) {
            segmentLength *= phase / 2;

            if (center + segmentLength > endX) {
                segmentLength = endX - center;
            }
        } else {
            // Test whether the same length is now larger than the maximal segment length
            segmentLength = currentLength + currentLength > segmentLength ?
                    segmentLength / 2 : currentLength;

            // Make sure the new segment length can grow the full length
            if (center +  segmentLength > endX) {
                segmentLength = endX - center;
            }
        }

        // The value is used as a half-length, so the segment spans twice it around the center. The
        // start never falls below startX, because in every mode this half is at most
        // currentLength.
        segmentLengthHalf = segmentLength;

        segmentStart = center - segmentLengthHalf;
        segmentEnd = center + segmentLengthHalf;

    }

    @Override
    protected void drawBackground(Canvas canvas, Paint paint) {
        canvas.drawLine(startX, centerY, endX, centerY, paint);
    }

    @Override
    protected void drawProgress(Canvas canvas, Paint paint) {
        canvas.drawLine(segmentStart, centerY, segmentEnd, centerY, paint);
    }
}
