/*
 * Holds typed references to the two views of the navigation-item layout that carry ids, an image
 * and a text, so callers read them as fields instead of searching the tree. The static inflate
 * builds the view tree and returns its binding, and the concrete subclass fills the fields through
 * the protected constructor.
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
 * Base type for the layout_nav_item layout: one final field per view the code uses.
 */
public abstract class LayoutNavItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView title;

    /**
     * _localFieldCount tells the base how many observable fields to track; the concrete subclass
     * passes 0.
     */
    protected LayoutNavItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    public static LayoutNavItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, the new view gets layout params from root
        // but is not added to it.
        return DataBindingUtil.<LayoutNavItemBinding>inflate(inflater, com.dalnefen.talrovex.R.layout.layout_nav_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
