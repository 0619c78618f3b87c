/*
 * Declares the typed handle for the include_browser_tool_bar_layout layout, holding its Toolbar
 * and title TextView as final fields set once by the constructor. The static inflate overloads
 * pass that layout id to DataBindingUtil.inflate and cast the result. The bindView overloads
 * attach to a view already inflated from that layout. Every overload without a
 * DataBindingComponent substitutes DataBindingUtil.getDefaultComponent().
 */
package com.dalnefen.talrovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class IncludeBrowserToolBarLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.TextView title;

    /**
     * A subclass must pass the Toolbar first and the title second. localFieldCount goes to
     * ViewDataBinding to size its table of observed fields.
     */
    protected IncludeBrowserToolBarLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                                 Toolbar toolbar,
                                                 TextView title
                                                 ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.title = title;
    }
    @NonNull
    public static IncludeBrowserToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeBrowserToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the binding built for this layout id being this type. attachToParent
        // decides whether the new root is added to parent.
        return (IncludeBrowserToolBarLayoutBinding)DataBindingUtil.<IncludeBrowserToolBarLayoutBinding>inflate(inflater, com.dalnefen.talrovex.R.layout.include_browser_tool_bar_layout, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static IncludeBrowserToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component; this path uses no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeBrowserToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, so the root gets no layout params
        // from a container.
        return (IncludeBrowserToolBarLayoutBinding)DataBindingUtil.<IncludeBrowserToolBarLayoutBinding>inflate(inflater, com.dalnefen.talrovex.R.layout.include_browser_tool_bar_layout, null, false, bindingComponent);
    }
    public static IncludeBrowserToolBarLayoutBinding bindView(@NonNull View view) {
        // Uses the default component; the view must be the root of an
        // include_browser_tool_bar_layout layout.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeBrowserToolBarLayoutBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind looks up the binding registered for this layout id, and the cast assumes it matches
        // this class.
        return (IncludeBrowserToolBarLayoutBinding)bind(bindingComponent, view, com.dalnefen.talrovex.R.layout.include_browser_tool_bar_layout);
    }

}
