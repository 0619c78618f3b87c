/*
 * A LinearSnapHelper that snaps items to the start, end, top or bottom edge instead of the center.
 * It hands both the choice of snap view and the scroll distance to a GravitySnapDelegate, and an
 * optional listener hears the adapter position after a snap settles.
 */
package com.talrovex.commonlib.recyclerview;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GravityLinearSnapHelper extends LinearSnapHelper {

    public interface OnSnapPositionChangeListener {

        /**
         * Receives the adapter position of the completely visible item at the chosen edge once
         * scrolling goes idle after a snap.
         */
        void onSnapPositionChanged(int position);
    }

    @NonNull
    private final GravitySnapDelegate delegate;

    public GravityLinearSnapHelper(int gravity) {
        this(gravity, false, null);
    }

    public GravityLinearSnapHelper(int gravity, boolean allowSnapAfterFull) {
        this(gravity, allowSnapAfterFull, null);
    }

    public GravityLinearSnapHelper(int gravity, boolean allowSnapAfterFull, @Nullable OnSnapPositionChangeListener listener) {
        delegate = new GravitySnapDelegate(gravity, allowSnapAfterFull, listener);
    }


    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView)
            throws IllegalStateException {

        // The delegate clears any existing fling listener first, because SnapHelper refuses to
        // attach to a RecyclerView that already has one.
        delegate.attachToRecyclerView(recyclerView);
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager,
            @NonNull View targetView) {
        return delegate.calculateDistanceToFinalSnap(layoutManager, targetView);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return delegate.findSnapView(layoutManager);
    }

    public void setAllowSnapAfterFull(boolean allowSnapAfterFull) {
        delegate.setAllowSnapAfterFull(allowSnapAfterFull);
    }
}
