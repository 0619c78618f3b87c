/*
 * Wraps the cloud_list_item_sku_layout layout, exposing its title TextView as skuTitle. Every
 * inflate overload ends in DataBindingUtil.inflate with that layout id, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given. The bind overloads attach to a
 * view already inflated from the layout.
 */
package com.talrovex.cloudgoods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrovex.cloudgoods.R;

public abstract class SkuItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView skuTitle;

  protected SkuItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView skuTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skuTitle = skuTitle;
  }

  @NonNull
  public static SkuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SkuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the new view to root; false only borrows root's layout params, as
    // list adapters usually need.
    return (SkuItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.cloud_list_item_sku_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SkuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the item view is returned detached and without parent layout params.
    return (SkuItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.cloud_list_item_sku_layout, null, false, bindingComponent);
  }

  public static SkuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SkuItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of cloud_list_item_sku_layout, because the binding is chosen by
    // that layout id.
    return (SkuItemBinding)bind(bindingComponent, view, R.layout.cloud_list_item_sku_layout);
  }
}
