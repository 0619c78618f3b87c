/*
 * Holds final references to six views of the cloud_confirm_dialog layout: four TextViews, a
 * CheckBox and a Guideline. It offers static factories that inflate that layout or bind a view
 * already inflated from it. Every path ends in DataBindingUtil.inflate or ViewDataBinding.bind
 * with that one layout id, and overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The layout's root is not exposed here.
 */
package com.talrovex.cloudgoods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talrovex.cloudgoods.R;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelTv;
    @NonNull
    public final TextView confirmTitleTv;
    @NonNull
    public final TextView confirmTv;
    /**
     * A ConstraintLayout Guideline; it positions other views and draws nothing itself.
     */
    @NonNull
    public final Guideline guideline5;
    @NonNull
    public final CheckBox selectAll;
    @NonNull
    public final TextView shelvesNumTv;

    /**
     * Assigns each argument as passed, with no null checks. _localFieldCount is the number of
     * observed fields, and the implementation passes 0.
     */
    protected ConfirmDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                   TextView cancelTv,
                                   TextView confirmTitleTv, TextView confirmTv, Guideline guideline5,
                                   CheckBox selectAll, TextView shelvesNumTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelTv = cancelTv;
        this.confirmTitleTv = confirmTitleTv;
        this.confirmTv = confirmTv;
        this.guideline5 = guideline5;
        this.selectAll = selectAll;
        this.shelvesNumTv = shelvesNumTv;
    }

    /**
     * Attaches the inflated tree to root only when attachToRoot is true.
     */
    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<ConfirmDialogBinding>inflate(inflater,
                R.layout.cloud_confirm_dialog, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attach, so the caller places binding.getRoot() itself, for
     * example as a dialog's content view.
     */
    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<ConfirmDialogBinding>inflate(inflater,
                R.layout.cloud_confirm_dialog, null, false, component);
    }

    public static ConfirmDialogBinding bindTo(@NonNull View view) {
        return bindTo(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from cloud_confirm_dialog; if its binding is of another type, the cast
     * throws ClassCastException.
     */
    public static ConfirmDialogBinding bindTo(@NonNull View view,
                                              @Nullable DataBindingComponent bindingComponent) {
        return (ConfirmDialogBinding) bind(bindingComponent, view, R.layout.cloud_confirm_dialog);
    }
}
