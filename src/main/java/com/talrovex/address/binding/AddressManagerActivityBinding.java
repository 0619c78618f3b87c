/*
 * Base type for the address manager screen's binding. It exposes the add button, the empty-state
 * frame, the list and the refresh container as final fields, and it has no bindable variables. The
 * inflate overloads end in DataBindingUtil.inflate with the manager layout. The bind overloads go
 * through ViewDataBinding.bind and the mapper's tag check for the same layout.
 */
package com.talrovex.address.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talrovex.address.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AddressManagerActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView addAddressTv;
  @NonNull
  public final FrameLayout emptyFl;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Receives the views from AddressManagerActivityBindingImpl already cast, in parameter order.
   */
  protected AddressManagerActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView addAddressTv, FrameLayout emptyFl, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAddressTv = addAddressTv;
    this.emptyFl = emptyFl;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static AddressManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddressManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the inflated view is added to root.
    return DataBindingUtil.<AddressManagerActivityBinding>inflate(inflater, R.layout.address_activity_manager_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AddressManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddressManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false, bindingComponent);
  }

  public static AddressManagerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AddressManagerActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the mapper building AddressManagerActivityBindingImpl for this layout id;
    // a root tag other than the manager layout's makes it throw.
    return (AddressManagerActivityBinding)bind(bindingComponent, view, R.layout.address_activity_manager_layout);
  }
}
