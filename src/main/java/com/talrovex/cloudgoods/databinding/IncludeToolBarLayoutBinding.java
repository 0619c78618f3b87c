/*
 * Holds final references to seven views of the include_tool_bar_layout layout, the Toolbar among
 * them. It offers static factories that inflate that layout or bind a view already inflated from
 * it. Each inflate overload ends in DataBindingUtil.inflate and each bindTo in
 * ViewDataBinding.bind with that layout id, and overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A screen that includes this layout receives an instance
 * of this type for it, as the toolbar slot in SmartListToolBarBindingImpl shows.
 */
package com.talrovex.cloudgoods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrovex.cloudgoods.R;

public abstract class IncludeToolBarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView backButton;
    @NonNull
    public final ImageView brandIv;
    @NonNull
    public final FrameLayout shopCartFl;
    @NonNull
    public final ImageView shoppingCartIv;
    /**
     * The layout's root, which the implementation reads from slot 0 rather than by id.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitleTv;
    @NonNull
    public final TextView txCarCount;

    /**
     * Assigns each view as passed, with no null checks. backButton, toolbarTitleTv and txCarCount
     * share the TextView type, so a swapped argument order in the caller would still compile.
     */
    protected IncludeToolBarLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                          TextView backButton, ImageView brandIv, FrameLayout shopCartFl,
                                          ImageView shoppingCartIv, Toolbar toolbar, TextView toolbarTitleTv,
                                          TextView txCarCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.brandIv = brandIv;
        this.shopCartFl = shopCartFl;
        this.shoppingCartIv = shoppingCartIv;
        this.toolbar = toolbar;
        this.toolbarTitleTv = toolbarTitleTv;
        this.txCarCount = txCarCount;
    }

    /**
     * Attaches the inflated tree to root only when attachToRoot is true.
     */
    @NonNull
    public static IncludeToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil
                .getDefaultComponent());
    }

    @NonNull
    public static IncludeToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<IncludeToolBarLayoutBinding>inflate(inflater,
                R.layout.include_tool_bar_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attach, so the caller adds binding.getRoot() to a hierarchy
     * itself.
     */
    @NonNull
    public static IncludeToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<IncludeToolBarLayoutBinding>inflate(inflater,
                R.layout.include_tool_bar_layout, null, false, component);
    }

    public static IncludeToolBarLayoutBinding bindTo(@NonNull View view) {
        return bindTo(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from include_tool_bar_layout; otherwise the cast can throw
     * ClassCastException.
     */
    public static IncludeToolBarLayoutBinding bindTo(@NonNull View view,
                                                     @Nullable DataBindingComponent bindingComponent) {
        return (IncludeToolBarLayoutBinding) bind(bindingComponent, view, R.layout.include_tool_bar_layout);
    }
}
