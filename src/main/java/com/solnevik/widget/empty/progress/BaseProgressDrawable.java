package com.solnevik.widget.empty.progress;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.annotation.NonNull;

/**
 * Base for all progress drawables
 *
 */
public abstract class BaseProgressDrawable extends Drawable implements Animatable, ProgressDefaults {
    /**
     * The default stroke width
     */
    private static final int DEFAULT_STROKE_WIDTH = 4;

    /**
     * The current progress between 0 and 1.
     */
    protected float progress;

    /**
     * The display status
     */
    private boolean running;

    /**
     * The progress {@link Paint}, used to paint the progress
     */
    protected Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The background {@link Paint}, used to paint the background
     */
    protected Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The callback to hand over to {@link #scheduleSelf(Runnable, long)} for indeterminate
     * progresses.
     */
    private final Runnable frameCallback = new Runnable() {
        @Override
        public void run() {
            // Only advances one frame; the next frame is scheduled from draw(), so the animation
            // runs only while the drawable is actually drawn.
            if (running) {
                advance();
                invalidateSelf();
            } else {
                unscheduleSelf(this);
            }
        }
    };

    /**
     * The colors the {@link #progressPaint} takes in turn.
     *
     * @see #nextColor
     */
    private int[] colors = new int[]{
            0xCC000000, 0xFFFE7865, 0xFF842398
    };

    /**
     * The color index of the color which is in use {@link #progressPaint}.
     *
     * @see #nextColor
     */
    private int colorIndex = 0;

    /**
     * Creates a new progress with a progress width of
     * {@link #DEFAULT_STROKE_WIDTH}, a background width of {@link #DEFAULT_STROKE_WIDTH},
     * a progress color of {@link #colors}[0] and a background color of a 0x32000000
     */
    public BaseProgressDrawable() {
        Paint p = backgroundPaint;
        p.setStyle(Paint.Style.STROKE);
        p.setAntiAlias(true);
        p.setDither(true);
        p.setStrokeWidth(DEFAULT_STROKE_WIDTH);
        p.setColor(0x32000000);

        p = progressPaint;
        p.setStyle(Paint.Style.STROKE);
        p.setAntiAlias(true);
        p.setDither(true);
        p.setStrokeWidth(DEFAULT_STROKE_WIDTH);
        p.setColor(colors[0]);

    }

    /**
     * Applies the given progress and changes the current progress.
     *
     * @param progress the progress between 0 and 1.
     */
    protected abstract void applyProgress(float progress);

    /**
     * Called whenever the background should be drawn.
     *
     * @param canvas the canvas into the background should be drawn into
     * @param paint the paint with which the background should be drawn
     */
    protected abstract void drawBackground(Canvas canvas, Paint paint);

    /**
     * Called whenever the progress should be drawn
     *
     * @param canvas the canvas into the progress should be drawn
     * @param paint the paint with which the progress should be drawn
     */
    protected abstract void drawProgress(Canvas canvas, Paint paint);

    /**
     * Called whenever the progress view is in an
     * {@link #isRunning() indeterminate state} and
     * should display a new frame (after {@link ProgressDefaults#FRAME_DELAY_MS}).
     */
    protected abstract void advance();

    @Override
    public int getIntrinsicHeight() {
        // A size of twice the widest stroke, e.g. 8 for the default 4 px strokes.
        int minSize = (int) (Math.max(backgroundPaint.getStrokeWidth(),
                progressPaint.getStrokeWidth()) * 2);

        return minSize;
    }

    @Override
    public int getIntrinsicWidth() {
        int minSize = (int) (Math.max(backgroundPaint.getStrokeWidth(),
                progressPaint.getStrokeWidth()) * 2);

        return minSize;
    }

    /**
     * Returns the stroke width of the background
     * @return a positive value indicating the stroke width of the background.
     *
     * @see #setBackgroundStrokeWidth(float)
     * @see #getProgressStrokeWidth()
     */
    public float getBackgroundStrokeWidth() {
        return backgroundPaint.getStrokeWidth();
    }

    /**
     * @param width the new stroke width of the background, has to be greater than 0
     *
     * @see #setBackgroundStrokeWidth(float)
     * @see #setProgressStrokeWidth(float)
     */
    public void setBackgroundStrokeWidth(float width) {
        backgroundPaint.setStrokeWidth(width);
        // Recomputes the geometry that subclasses derive from the stroke width; they skip all-zero
        // bounds, so before layout this changes nothing.
        onBoundsChange(getBounds());
    }

    /**
     * Returns the stroke width of the progress
     * @return a positive value indicating the stroke width of the progress.
     *
     * @see #setProgressStrokeWidth(float)
     * @see #getBackgroundStrokeWidth()
     */
    public float getProgressStrokeWidth() {
        return progressPaint.getStrokeWidth();
    }

    /**
     * @param width the new stroke width of the progress, has to be greater than 0
     *
     * @see #getProgressStrokeWidth()
     * @see #setBackgroundStrokeWidth(float)
     */
    public void setProgressStrokeWidth(float width) {
        progressPaint.setStrokeWidth(width);
        onBoundsChange(getBounds());
    }

    /**
     * @return the current color of the background
     *
     * @see #setBackgroundColor(int)
     */
    public int getBackgroundColor() {
        return backgroundPaint.getColor();
    }

    /**
     * @param color the new color of the background
     */
    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
    }

    /**
     * @return the {@link #colors} used
     *
     * @see #setColors(int[])
     */
    public int[] getColors() {
        return colors;
    }

    /**
     * Set up a set of colors which will be used while the progress is showing. If more than one
     * is given they are changed in turn while animating. After the
     * last color is reached the first one is taken again.
     *
     * @param colors the colors to use, may not be <code>null</code>.
     */
    public void setColors(int[] colors) {
        // A null array is ignored and the current colors stay. Other arrays are kept by reference,
        // so later edits to the caller's array change the colors used.
        if (colors == null) return;

        this.colors = colors;
        // Starts at -1 so the nextColor call below selects index 0. An empty array makes nextColor
        // throw ArrayIndexOutOfBoundsException.
        this.colorIndex = -1; // set next color to 0

        this.nextColor();
    }

    /**
     * Changes the color index of {@link #progressPaint} to the next color.
     */
    int nextColor() {
        int[] colors = this.colors;
        Paint p = this.progressPaint;

        // if more than one color is given change color
        if (colors.length > 1) {
            // Wraps to the start, e.g. with 3 colors index 2 moves to 0.
            int cIndx = colorIndex + 1;

            if (cIndx >= colors.length) {
                cIndx = 0;
            }

            p.setColor(colors[cIndx]);
            this.colorIndex = cIndx;
        } else {
            // only one color is given set always that color
            p.setColor(colors[0]);
        }

        return p.getColor();
    }

    /**
     * Returns the progress between 0 and 1.
     *
     * @return a value 1 >= <code>value</code> >= 0
     */
    public float getProgress() {
        return progress;
    }

    /**
     * Sets the progress to the given value. If the given value is outside of the range,
     * the closest matching number of the range is set.
     *
     * @param value a value 1 >= <code>value</code> >= 0, if this value is not within
     *              0 and 1 the closest matching value is applied
     */
    public void setProgress(float value) {
        if (value < 0) {
            progress = 0;
        } else if (value > 1) {
            progress = 1;
        } else {
            progress = value;
        }

        // Stopping first keeps the indeterminate animation from overwriting the state
        // applyProgress sets next.
        stop(); // Stop in case there is a run progress currently running

        applyProgress(progress);
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }


    @Override
    public void start() {
        if (!running) {
            running = true;

            // scheduleSelf only takes effect when a Drawable.Callback, normally the hosting view,
            // is attached.
            scheduleSelf(frameCallback, SystemClock.uptimeMillis() + FRAME_DELAY_MS);
        }
    }

    @Override
    public void stop() {
        if (running) {
            running = false;

            unscheduleSelf(frameCallback);
            invalidateSelf();
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Save and restore so canvas changes made by subclass drawing do not leak to the caller.
        final int c = canvas.save();
        final Paint background = backgroundPaint, progress = progressPaint;

        // A transparent color or a zero-width stroke skips the draw call entirely.
        if (background.getColor() != Color.TRANSPARENT && background.getStrokeWidth() > 0) {
            drawBackground(canvas, background);
        }

        // While running, the progress is drawn regardless of the progress value. When stopped, it
        // is drawn only for a progress above 0, so 0 shows just the background.
        if (running) {
            if (progress.getColor() != Color.TRANSPARENT && progress.getStrokeWidth() > 0) {
                drawProgress(canvas, progress);
            }

            scheduleSelf(frameCallback, SystemClock.uptimeMillis() + FRAME_DELAY_MS);
        } else if (this.progress > 0 && (progress.getColor() != Color.TRANSPARENT && progress.getStrokeWidth() > 0)) {
            drawProgress(canvas, progress);
        }

        canvas.restoreToCount(c);
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the progress paint takes the alpha; the background keeps its own.
        progressPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        boolean invalidateSelf = false;
        final Paint b = backgroundPaint, p = progressPaint;

        // Are the filters not the same set the filter to the background
        if (b.getColorFilter() != cf) {
            b.setColorFilter(cf);
            invalidateSelf = true;
        }

        // Are the filters not the same set the filter to the progress
        if (p.getColorFilter() != cf) {
            p.setColorFilter(cf);
            invalidateSelf = true;
        }

        // Are the filters not the same than invalidate itself
        if (invalidateSelf) {
            invalidateSelf();
        }
    }

    @Override
    public int getOpacity() {
        final Paint background = backgroundPaint, progress = progressPaint;

        // If either the background or the progress use xfermodes the opacity is translucent
        if (background.getXfermode() != null || progress.getXfermode() != null) {
            return PixelFormat.TRANSLUCENT;
        }

        // Otherwise try to get an opacity based on the progress
        final int alpha = Color.alpha(progress.getColor());

        if (alpha == 0) {
            return PixelFormat.TRANSPARENT;
        } else if (alpha == 255) {
            return PixelFormat.OPAQUE;
        }

        // Other values of transparency are not covered yet and are simply translucent
        return PixelFormat.TRANSLUCENT;
    }
}
