/*
 * Turns a view click into a Callback.onItemClick call, passing the clicked view and the list
 * position fixed when this listener was built.
 */
package com.talrovex.address.listener;

import android.view.View;

/**
 * 列表点击事件监听
 */

public final class ItemClickListener implements View.OnClickListener {

    final Callback listener;

    final int position;

    public ItemClickListener(Callback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position,v);
    }

    public interface Callback {
        void onItemClick(int position,View view);

    }
}
