/*
 * Gives typed access to one selectable goods row in the logistics list: a check box, the goods
 * picture and its description text. A subclass finds the views and passes them to the constructor,
 * which keeps them in final fields. bind wraps an existing view of
 * order_logistics_list_item_layout, using the default DataBindingComponent unless one is given.
 */
package com.talrovex.ordermodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrovex.ordermodule.R;

public abstract class OrderLogisticsListItemLayoutBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView commodityDescTv;

  @NonNull
  public final ImageView commodityIv;

  /**
   * The binding keeps no selection state of its own; whether a row is ticked can only be read from
   * the CheckBox itself.
   */
  protected OrderLogisticsListItemLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , CheckBox checkbox
      , TextView commodityDescTv
      , ImageView commodityIv
      ) {
    super(bindingComponent, root, localFieldCount);
    this.checkbox = checkbox;
    this.commodityDescTv = commodityDescTv;
    this.commodityIv = commodityIv;
  }

  public static OrderLogisticsListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static OrderLogisticsListItemLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (OrderLogisticsListItemLayoutBinding)bind(bindingComponent, view, R.layout.order_logistics_list_item_layout);
  }
}
