/*
 * Wraps the cloud_list_item_tab_layout layout, exposing its single TextView as tabTitle. All
 * inflate overloads end in DataBindingUtil.inflate with that layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is passed. The bind overloads attach to
 * a view already inflated from it.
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

public abstract class TabItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tabTitle;

  protected TabItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView tabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabTitle = tabTitle;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return (TabItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.cloud_list_item_tab_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the tab view comes back detached and no parent layout params are applied.
    return (TabItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.cloud_list_item_tab_layout, null, false, bindingComponent);
  }

  public static TabItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TabItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of cloud_list_item_tab_layout, because the binding is looked up by
    // that layout id.
    return (TabItemBinding)bind(bindingComponent, view, R.layout.cloud_list_item_tab_layout);
  }
}
