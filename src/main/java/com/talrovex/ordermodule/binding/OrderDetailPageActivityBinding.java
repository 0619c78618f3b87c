/*
 * Holds the order detail views as final fields: six TextViews and a RecyclerView. A subclass such
 * as OrderDetailBindingImpl locates these views and passes them through the protected constructor,
 * so callers can fill them without looking them up by id.
 */
package com.talrovex.ordermodule.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talrovex.ordermodule.R;

public abstract class OrderDetailPageActivityBinding extends ViewDataBinding {

  @NonNull
  public final TextView deliveryTv;

  @NonNull
  public final TextView dispatchTv;

  @NonNull
  public final TextView orderAmountTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final TextView orderTimeTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * localFieldCount goes to the parent to size its observed-field table; OrderDetailBindingImpl
   * passes 0. The six TextView parameters can be swapped without a compile error, so callers must
   * keep this order.
   */
  protected OrderDetailPageActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , TextView deliveryTv
      , TextView dispatchTv
      , TextView orderAmountTv
      , TextView orderNoTv
      , TextView orderStatusTv
      , TextView orderTimeTv
      , RecyclerView recyclerView
      ) {
    super(bindingComponent, root, localFieldCount);
    this.deliveryTv = deliveryTv;
    this.dispatchTv = dispatchTv;
    this.orderAmountTv = orderAmountTv;
    this.orderNoTv = orderNoTv;
    this.orderStatusTv = orderStatusTv;
    this.orderTimeTv = orderTimeTv;
    this.recyclerView = recyclerView;
  }

}
