/*
 * A PagerSnapHelper whose snap target and distance come from the same GravitySnapDelegate as
 * GravityLinearSnapHelper, reusing that class's listener interface, while fling handling stays
 * with PagerSnapHelper. Only plain LinearLayoutManager lists are accepted.
 */
package com.talrovex.commonlib.recyclerview;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GravityPagerSnapHelper extends PagerSnapHelper {

    @NonNull
    private final GravitySnapDelegate delegate;

    public GravityPagerSnapHelper(int gravity) {
        this(gravity, false, null);
    }

    public GravityPagerSnapHelper(int gravity, boolean allowSnapAfterFull) {
        this(gravity, allowSnapAfterFull, null);
    }

    public GravityPagerSnapHelper(int gravity, boolean allowSnapAfterFull, @Nullable GravityLinearSnapHelper.OnSnapPositionChangeListener listener) {
        delegate = new GravitySnapDelegate(gravity, allowSnapAfterFull, listener);
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView)
            throws IllegalStateException {
        // GridLayoutManager extends LinearLayoutManager, so it needs its own test to be rejected,
        // while any non-linear manager fails the instanceof test and throws. A null view passes,
        // so the helper can still be detached.
        if (recyclerView != null && (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager) || recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            throw new IllegalStateException("GravityPagerSnapHelper needs a RecyclerView with a LinearLayoutManager");
        }
        // Delegate first: it drops any existing fling listener, which would otherwise make super
        // throw.
        delegate.attachToRecyclerView(recyclerView);
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    @Nullable
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager,
            @NonNull View targetView) {
        return delegate.calculateDistanceToFinalSnap(layoutManager, targetView);
    }

    @Override
    @Nullable
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return delegate.findSnapView(layoutManager);
    }

    public void setAllowSnapAfterFull(boolean allowSnapAfterFull) {
        delegate.setAllowSnapAfterFull(allowSnapAfterFull);
    }
}
