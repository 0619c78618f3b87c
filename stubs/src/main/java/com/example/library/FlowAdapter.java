// Stands in for AutoFlowLayout (com.example.library.FlowAdapter), not served: gives the views that an
// AutoFlowLayout lays out, one per item.
package com.example.library;

import android.view.View;

import java.util.List;

public abstract class FlowAdapter<T> {

    private final List<T> list;

    public FlowAdapter(List<T> list) {
        this.list = list;
    }

    public int getCount() {
        return list == null ? 0 : list.size();
    }

    public abstract View getView(int position);
}
