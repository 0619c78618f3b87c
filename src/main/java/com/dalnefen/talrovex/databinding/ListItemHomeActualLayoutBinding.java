/*
 * Exposes a home list row's cover image, title and description as typed fields. bind wraps a row
 * that is already inflated, and the concrete subclass supplies the three views through the
 * protected constructor.
 */
package com.dalnefen.talrovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.databinding.DataBindingUtil;

/**
 * Base type for the list_item_home_actual_layout layout: one final field per view the code uses.
 */
public abstract class ListItemHomeActualLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.TextView titleDescText;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * titleDescText comes before titleText here, while the layout puts the title first; the
     * subclass matches them by slot index.
     */
    protected ListItemHomeActualLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView coverImage
        , android.widget.TextView titleDescText
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.titleDescText = titleDescText;
        this.titleText = titleText;
    }

    /**
     * Uses the default binding component, so any component set globally through DataBindingUtil
     * applies to this row.
     */
    public static ListItemHomeActualLayoutBinding bind(@NonNull View view) {
        // The view must carry the layout's root tag, or the mapper throws.
        return (ListItemHomeActualLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.dalnefen.talrovex.R.layout.list_item_home_actual_layout);
    }
}
