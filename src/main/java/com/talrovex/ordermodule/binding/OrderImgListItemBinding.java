/*
 * Exposes the two ImageViews of order_img_list_item_layout, deleteIv and imgIv, as typed final
 * fields. Every inflate overload ends in DataBindingUtil.inflate with that layout id, and bindView
 * wraps a view already inflated from it. The overloads without a component only supply
 * DataBindingUtil.getDefaultComponent() and delegate to the explicit-component versions.
 */
package com.talrovex.ordermodule.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrovex.ordermodule.R;

public abstract class OrderImgListItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView deleteIv;
    @NonNull
    public final android.widget.ImageView imgIv;

    /**
     * Both fields are final and set once here. OrderImgListItemBindingImpl passes them in from its
     * mapped view slots, deleteIv first.
     */
    protected OrderImgListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView deleteIv
        , android.widget.ImageView imgIv) {
        super(bindingComponent, root, localFieldCount);
        this.deleteIv = deleteIv;
        this.imgIv = imgIv;
    }

    /**
     * Passing attachToRoot false with a non-null root lets the inflated root take layout params
     * from root without being added to it, the usual form for list item views.
     */
    @NonNull
    public static OrderImgListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderImgListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<OrderImgListItemBinding>inflate(inflater, com.talrovex.ordermodule.R.layout.order_img_list_item_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OrderImgListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent, the XML layout params of the root are not resolved against any container, so
     * the caller supplies them when adding binding.getRoot().
     */
    @NonNull
    public static OrderImgListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<OrderImgListItemBinding>inflate(inflater, com.talrovex.ordermodule.R.layout.order_img_list_item_layout, null, false, bindingComponent);
    }
    public static OrderImgListItemBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on view having been inflated from order_img_list_item_layout, because bind
     * resolves the binding by that layout id.
     */
    public static OrderImgListItemBinding bindView(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (OrderImgListItemBinding)bind(bindingComponent, view, R.layout.order_img_list_item_layout);
    }
}
