/*
 * Holds a single FrameLayout, the root of cloud_activity_search_result. It offers static factories
 * that inflate that layout or bind a view already inflated from it, and all of them end in
 * DataBindingUtil.inflate or ViewDataBinding.bind with that layout id. Overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.talrovex.cloudgoods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talrovex.cloudgoods.R;

public abstract class CloudActivitySearchResultBinding extends ViewDataBinding {
    /**
     * The layout's root, which the implementation takes from slot 0, the only mapped view.
     */
    @NonNull
    public final FrameLayout rootFl;

    /**
     * Stores rootFl as passed, with no null check. localFieldCount is the number of observed
     * fields; the implementation passes 0.
     */
    protected CloudActivitySearchResultBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout rootFl) {
        super(bindingComponent, root, localFieldCount);
        this.rootFl = rootFl;
    }

    /**
     * Attaches the inflated tree to root only when attachToRoot is true.
     */
    @NonNull
    public static CloudActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
                                                           @android.support.annotation.Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CloudActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
                                                           @android.support.annotation.Nullable ViewGroup root,
                                                           boolean attachToRoot,
                                                           @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CloudActivitySearchResultBinding>inflate(inflater,
                R.layout.cloud_activity_search_result, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and no attach, so the caller must add binding.getRoot() to the view
     * tree itself.
     */
    @NonNull
    public static CloudActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CloudActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
                                                           @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CloudActivitySearchResultBinding>inflate(inflater, R.layout.cloud_activity_search_result,
                null, false, bindingComponent);
    }

    public static CloudActivitySearchResultBinding bindTo(@NonNull View view) {
        return bindTo(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast throws ClassCastException if the view's binding is of another type.
     */
    public static CloudActivitySearchResultBinding bindTo(@NonNull View view,
                                                          @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (CloudActivitySearchResultBinding) bind(bindingComponent, view,
                R.layout.cloud_activity_search_result);
    }
}
