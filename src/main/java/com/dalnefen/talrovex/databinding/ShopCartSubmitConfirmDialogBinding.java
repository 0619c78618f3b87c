/*
 * Binding base for shop_cart_submit_confirm_dialog. It exposes four final views: two TextViews, a
 * Guideline and a CheckBox. Its static factories inflate the layout or bind an existing view.
 * Overloads without a DataBindingComponent forward DataBindingUtil.getDefaultComponent(), and each
 * path casts the DataBindingUtil result for R.layout.shop_cart_submit_confirm_dialog to this type.
 */
package com.dalnefen.talrovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalnefen.talrovex.R;

public abstract class ShopCartSubmitConfirmDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelTv;
    @NonNull
    public final TextView confirmTv;
    /**
     * Read from id guideline5. A ConstraintLayout Guideline only positions its siblings and draws
     * nothing.
     */
    @NonNull
    public final Guideline guideline;
    /**
     * This class attaches no listener to the CheckBox.
     */
    @NonNull
    public final CheckBox selectAll;

    /**
     * cancelTv and confirmTv are both TextViews, so swapping the arguments compiles but binds the
     * wrong views.
     */
    protected ShopCartSubmitConfirmDialogBinding(DataBindingComponent dataBindingComponent, View view, int localFieldCount, TextView cancelTv, TextView confirmTv, Guideline guideline, CheckBox selectAll) {
        super(dataBindingComponent, view, localFieldCount);
        this.cancelTv = cancelTv;
        this.confirmTv = confirmTv;
        this.guideline = guideline;
        this.selectAll = selectAll;
    }

    @NonNull
    public static ShopCartSubmitConfirmDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopCartSubmitConfirmDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable DataBindingComponent dataBindingComponent) {
        // A null viewGroup makes LayoutInflater ignore attachToParent.
        return (ShopCartSubmitConfirmDialogBinding) DataBindingUtil.inflate(layoutInflater, R.layout.shop_cart_submit_confirm_dialog, viewGroup, attachToParent, dataBindingComponent);
    }

    @NonNull
    public static ShopCartSubmitConfirmDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopCartSubmitConfirmDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // Inflates without a parent, so the caller must place getRoot(), for example as dialog
        // content.
        return (ShopCartSubmitConfirmDialogBinding) DataBindingUtil.inflate(layoutInflater, R.layout.shop_cart_submit_confirm_dialog, null, false, dataBindingComponent);
    }

    public static ShopCartSubmitConfirmDialogBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static ShopCartSubmitConfirmDialogBinding bindView(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The view must be the root of shop_cart_submit_confirm_dialog, or the cast fails.
        return (ShopCartSubmitConfirmDialogBinding) bind(dataBindingComponent, view, R.layout.shop_cart_submit_confirm_dialog);
    }
}
