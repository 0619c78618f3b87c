/*
 * Holds the fragment_finds tab layout and view pager as final references, set once by the concrete
 * subclass, which locates them by id.
 */
package com.dalnefen.talrovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Base type for the fragment_finds layout: one final field per view the code uses.
 */
public abstract class FragmentFindsBinding extends ViewDataBinding {
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    /**
     * The two view parameters differ in type, so a swapped order fails to compile. The count goes
     * to ViewDataBinding for its observer table.
     */
    protected FragmentFindsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.design.widget.TabLayout tabLayout
        , android.support.v4.view.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
