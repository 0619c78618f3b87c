/*
 * Adapts a position-aware callback to a View.OnClickListener: the constructor fixes a listener and
 * an int position, and each click forwards that position together with the clicked view.
 */
package com.dalnefen.talrovex.ui.listener;

import android.view.View;

public final class PositionClickWrapper implements View.OnClickListener {

    final int position;
    final OnPositionClickListener listener;

    public PositionClickWrapper(OnPositionClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Reports the position captured at construction, so if the item later moves, the old value
        // is still sent until a new wrapper is attached.
        listener.onPositionClick(position, view);
    }

    public interface OnPositionClickListener {

        void onPositionClick(int position, View view);

    }


}
