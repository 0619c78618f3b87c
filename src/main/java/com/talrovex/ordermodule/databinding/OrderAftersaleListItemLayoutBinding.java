/*
 * Gives typed access to the views of one after-sale list row: brand logo and name, goods picture,
 * name and count, paid and real amounts, and rule name. A subclass constructor receives the views
 * it has already found and stores them in final fields. Callers reach it through bind, which
 * attaches to a view of order_aftersale_list_item_layout and casts the result to this type.
 */
package com.talrovex.ordermodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrovex.ordermodule.R;

public abstract class OrderAftersaleListItemLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView brandLogoIv;

  @NonNull
  public final TextView brandNameTv;

  @NonNull
  public final ImageView commodityIv;

  @NonNull
  public final TextView commodityNameTv;

  @NonNull
  public final TextView commodityNumTv;

  @NonNull
  public final TextView commodityPayMoneyTv;

  @NonNull
  public final TextView commodityRealMoneyTv;

  @NonNull
  public final TextView commodityRuleNameTv;

  /**
   * The six TextView parameters share one type, so passing two of them in the wrong order compiles
   * without error and puts a view in the wrong field.
   */
  protected OrderAftersaleListItemLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , ImageView brandLogoIv
      , TextView brandNameTv
      , ImageView commodityIv
      , TextView commodityNameTv
      , TextView commodityNumTv
      , TextView commodityPayMoneyTv
      , TextView commodityRealMoneyTv
      , TextView commodityRuleNameTv
      ) {
    super(bindingComponent, root, localFieldCount);
    this.brandLogoIv = brandLogoIv;
    this.brandNameTv = brandNameTv;
    this.commodityIv = commodityIv;
    this.commodityNameTv = commodityNameTv;
    this.commodityNumTv = commodityNumTv;
    this.commodityPayMoneyTv = commodityPayMoneyTv;
    this.commodityRealMoneyTv = commodityRealMoneyTv;
    this.commodityRuleNameTv = commodityRuleNameTv;
  }

  /**
   * Uses DataBindingUtil's default component, which stays null unless the app has set one.
   */
  public static OrderAftersaleListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static OrderAftersaleListItemLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (OrderAftersaleListItemLayoutBinding)bind(bindingComponent, view, R.layout.order_aftersale_list_item_layout);
  }
}
