/*
 * Gives typed access to one brand group of an order row: the group container, brand logo and name,
 * a logistics label and a nested RecyclerView. The constructor only stores views that a subclass
 * has already found. bind attaches to an existing view of order_child_list_item_layout, optionally
 * with a custom DataBindingComponent.
 */
package com.talrovex.ordermodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrovex.ordermodule.R;

public abstract class OrderChildListItemLayoutBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout brandItemCl;

  @NonNull
  public final ImageView brandLogoIv;

  @NonNull
  public final TextView brandNameTv;

  @NonNull
  public final TextView logisticsTv;

  @NonNull
  public final RecyclerView orderChildRlv;

  /**
   * Every field is final and set once here, so pointing a field at a different view means creating
   * a new binding.
   */
  protected OrderChildListItemLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , LinearLayout brandItemCl
      , ImageView brandLogoIv
      , TextView brandNameTv
      , TextView logisticsTv
      , RecyclerView orderChildRlv
      ) {
    super(bindingComponent, root, localFieldCount);
    this.brandItemCl = brandItemCl;
    this.brandLogoIv = brandLogoIv;
    this.brandNameTv = brandNameTv;
    this.logisticsTv = logisticsTv;
    this.orderChildRlv = orderChildRlv;
  }

  public static OrderChildListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static OrderChildListItemLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on bind returning the binding type registered for this layout id.
    return (OrderChildListItemLayoutBinding)bind(bindingComponent, view, R.layout.order_child_list_item_layout);
  }
}
