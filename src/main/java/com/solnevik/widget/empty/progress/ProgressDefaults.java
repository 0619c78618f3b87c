package com.solnevik.widget.empty.progress;

import android.graphics.drawable.Animatable;

/**
 * Defaults used in progress api
 * <ul>
 *     <li>{@link #FRAME_DELAY_MS}</li>
 *     <li>{@link #DURATION_MS}</li>
 * </ul>
 *
 */
public interface ProgressDefaults extends Animatable {
    /**
     * The delay in milliseconds that should be used for display and animated progresses. So
     * that you could make a 60 FPS run.
     */
    int FRAME_DELAY_MS = 16;

    /**
     * The duration in milliseconds that a progress action should take.
     */
    int DURATION_MS = 250;
}
