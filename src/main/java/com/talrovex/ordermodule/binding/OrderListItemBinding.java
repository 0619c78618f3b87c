/*
 * Abstract binding for order_list_item_layout that exposes nine views of one order row: eight
 * TextViews and the RecyclerView orderItemRlv. The constructor only stores the views a subclass
 * found. The static inflate and bindView overloads all go through DataBindingUtil with this layout
 * id, using the default component whenever none is passed. The concrete class comes from the
 * mapper's order_list_item_layout case, which requires the tag "layout/order_list_item_layout_0"
 * on the root.
 */
package com.talrovex.ordermodule.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrovex.ordermodule.R;

public abstract class OrderListItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView belongOrderTv;

  @NonNull
  public final TextView orderCostPriceTv;

  @NonNull
  public final TextView orderCostTitleTv;

  @NonNull
  public final TextView orderCountNumTv;

  /**
   * Nested list inside each order row; it is the only exposed view that is not a TextView.
   */
  @NonNull
  public final RecyclerView orderItemRlv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView orderRetailPriceTv;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final TextView salerWechatNoTv;

  /**
   * Parameters follow the field order, so a subclass must pass views in exactly this sequence.
   * Swapping two TextViews still compiles and runs, but puts the wrong view behind a name.
   */
  protected OrderListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , TextView belongOrderTv
      , TextView orderCostPriceTv
      , TextView orderCostTitleTv
      , TextView orderCountNumTv
      , RecyclerView orderItemRlv
      , TextView orderNoTv
      , TextView orderRetailPriceTv
      , TextView orderStatusTv
      , TextView salerWechatNoTv
      ) {
    super(bindingComponent, root, localFieldCount);
    this.belongOrderTv = belongOrderTv;
    this.orderCostPriceTv = orderCostPriceTv;
    this.orderCostTitleTv = orderCostTitleTv;
    this.orderCountNumTv = orderCountNumTv;
    this.orderItemRlv = orderItemRlv;
    this.orderNoTv = orderNoTv;
    this.orderRetailPriceTv = orderRetailPriceTv;
    this.orderStatusTv = orderStatusTv;
    this.salerWechatNoTv = salerWechatNoTv;
  }

  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (OrderListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.order_list_item_layout, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and without attaching, so the caller places the returned root
    // itself.
    return (OrderListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.order_list_item_layout, null, false, bindingComponent);
  }
  public static OrderListItemBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }
  public static OrderListItemBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (OrderListItemBinding)bind(bindingComponent, view, R.layout.order_list_item_layout);
  }
}
