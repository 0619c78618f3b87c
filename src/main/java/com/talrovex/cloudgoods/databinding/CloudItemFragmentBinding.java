/*
 * Holds the seven named widgets of the item fragment layout as public final fields, filled once by
 * the subclass constructor. Static bind methods attach a binding to a view of that layout that is
 * already inflated.
 */
package com.talrovex.cloudgoods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrovex.cloudgoods.R;

/**
 * Views of cloud_item_fragment: category tabs, the live list and the push bar.
 */
public abstract class CloudItemFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView chooseNumTv;

  @NonNull
  public final RecyclerView contentRlv;

  @NonNull
  public final FrameLayout emptyFl;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final TextView shelvesTv;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final RecyclerView tabsRlv;

  protected CloudItemFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView chooseNumTv, RecyclerView contentRlv, FrameLayout emptyFl, CheckBox selectAll, TextView shelvesTv, SmartRefreshLayout smartLayout, RecyclerView tabsRlv) {
    // The local field count sizes the base class's table of observed fields. The implementing
    // class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseNumTv = chooseNumTv;
    this.contentRlv = contentRlv;
    this.emptyFl = emptyFl;
    this.selectAll = selectAll;
    this.shelvesTv = shelvesTv;
    this.smartLayout = smartLayout;
    this.tabsRlv = tabsRlv;
  }

  public static CloudItemFragmentBinding bind(@NonNull View view) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CloudItemFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // DataBindingUtil returns a binding already stored on the view, or builds one for this layout
    // id. The cast assumes the view really is the root of cloud_item_fragment.
    return (CloudItemFragmentBinding)bind(component, view, R.layout.cloud_item_fragment);
  }
}
