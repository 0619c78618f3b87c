/*
 * Keeps final references to the views of a fragment layout that combines two constraint
 * Guidelines, a FrameLayout, a RecyclerView inside a SmartRefreshLayout, and three TextViews. A
 * subclass passes the located views through the protected constructor, and the constructor stores
 * each one once for callers to use directly.
 */
package com.talrovex.ordermodule.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.talrovex.ordermodule.R;

public abstract class OrderFragmentOthersBinding extends ViewDataBinding {

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final FrameLayout orderEmptyFl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tabAllTv;

  @NonNull
  public final TextView tabBuyerOrderTv;

  @NonNull
  public final TextView tabMineOrderTv;

  /**
   * The three TextView parameters and the two Guideline parameters each share a type. Arguments
   * swapped within a group would compile but bind the wrong view, so the order must match the
   * subclass.
   */
  protected OrderFragmentOthersBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , Guideline guideline5
      , Guideline guideline6
      , FrameLayout orderEmptyFl
      , RecyclerView recyclerView
      , SmartRefreshLayout refreshLayout
      , TextView tabAllTv
      , TextView tabBuyerOrderTv
      , TextView tabMineOrderTv
      ) {
    super(bindingComponent, root, localFieldCount);
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.orderEmptyFl = orderEmptyFl;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabAllTv = tabAllTv;
    this.tabBuyerOrderTv = tabBuyerOrderTv;
    this.tabMineOrderTv = tabMineOrderTv;
  }

}
