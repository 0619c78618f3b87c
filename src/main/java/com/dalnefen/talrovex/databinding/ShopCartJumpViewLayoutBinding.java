/*
 * Binding base for shop_cart_jump_view_layout, which exposes a single TextView field. Its static
 * factories either inflate that layout or bind an existing view. Overloads without a
 * DataBindingComponent forward DataBindingUtil.getDefaultComponent(), and each path casts the
 * DataBindingUtil result for R.layout.shop_cart_jump_view_layout to this type.
 */
package com.dalnefen.talrovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnefen.talrovex.R;

public abstract class ShopCartJumpViewLayoutBinding extends ViewDataBinding {
    /**
     * Read from id jump_goods_tv, slot 1 in the subclass.
     */
    @NonNull
    public final TextView jumpGoodsTv;

    /**
     * localFieldCount goes to ViewDataBinding. The subclass passes 0 because nothing is observed.
     */
    protected ShopCartJumpViewLayoutBinding(DataBindingComponent dataBindingComponent, View view, int localFieldCount, TextView jumpGoodsTv) {
        super(dataBindingComponent, view, localFieldCount);
        this.jumpGoodsTv = jumpGoodsTv;
    }

    @NonNull
    public static ShopCartJumpViewLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopCartJumpViewLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable DataBindingComponent dataBindingComponent) {
        // When viewGroup is null, attachToParent has no effect.
        return (ShopCartJumpViewLayoutBinding) DataBindingUtil.inflate(layoutInflater, R.layout.shop_cart_jump_view_layout, viewGroup, attachToParent, dataBindingComponent);
    }

    @NonNull
    public static ShopCartJumpViewLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopCartJumpViewLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // Returns a detached view tree with no parent layout params.
        return (ShopCartJumpViewLayoutBinding) DataBindingUtil.inflate(layoutInflater, R.layout.shop_cart_jump_view_layout, null, false, dataBindingComponent);
    }

    public static ShopCartJumpViewLayoutBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static ShopCartJumpViewLayoutBinding bindView(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The cast fails if the view does not belong to shop_cart_jump_view_layout.
        return (ShopCartJumpViewLayoutBinding) bind(dataBindingComponent, view, R.layout.shop_cart_jump_view_layout);
    }
}
