/*
 * Exposes fourteen views of a goods list item as final fields: thirteen text or image views plus
 * the orderCl LinearLayout. Callers then fill these views directly. Instances come either from a
 * subclass such as OrderItemBindingImpl, which passes the views it located through the protected
 * constructor, or from the static bindView methods. Those methods bind an already inflated view
 * against the order_child_goods_list_item_layout resource.
 */
package com.talrovex.ordermodule.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrovex.ordermodule.R;

public abstract class OrderChildGoodsListItemLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView closeGoodsOrderTv;

  @NonNull
  public final TextView closeReasonTv;

  @NonNull
  public final ImageView commodityIv;

  @NonNull
  public final TextView commodityNameTv;

  @NonNull
  public final TextView commodityNumTv;

  @NonNull
  public final TextView commodityPayMoneyTv;

  @NonNull
  public final TextView commodityPlatformTv;

  @NonNull
  public final TextView commodityRealMoneyTv;

  @NonNull
  public final TextView commodityRuleNameTv;

  @NonNull
  public final TextView commodityStatusTv;

  @NonNull
  public final TextView goodsItemStatusTv;

  @NonNull
  public final TextView goodsOrderNoTv;

  @NonNull
  public final TextView linkTv;

  @NonNull
  public final LinearLayout orderCl;

  /**
   * localFieldCount sizes the parent's table of observed fields; the subclass in this document
   * passes 0. The arguments must stay in this order because most of them share the TextView type,
   * so a swap would still compile.
   */
  protected OrderChildGoodsListItemLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , TextView closeGoodsOrderTv
      , TextView closeReasonTv
      , ImageView commodityIv
      , TextView commodityNameTv
      , TextView commodityNumTv
      , TextView commodityPayMoneyTv
      , TextView commodityPlatformTv
      , TextView commodityRealMoneyTv
      , TextView commodityRuleNameTv
      , TextView commodityStatusTv
      , TextView goodsItemStatusTv
      , TextView goodsOrderNoTv
      , TextView linkTv
      , LinearLayout orderCl
      ) {
    super(bindingComponent, root, localFieldCount);
    this.closeGoodsOrderTv = closeGoodsOrderTv;
    this.closeReasonTv = closeReasonTv;
    this.commodityIv = commodityIv;
    this.commodityNameTv = commodityNameTv;
    this.commodityNumTv = commodityNumTv;
    this.commodityPayMoneyTv = commodityPayMoneyTv;
    this.commodityPlatformTv = commodityPlatformTv;
    this.commodityRealMoneyTv = commodityRealMoneyTv;
    this.commodityRuleNameTv = commodityRuleNameTv;
    this.commodityStatusTv = commodityStatusTv;
    this.goodsItemStatusTv = goodsItemStatusTv;
    this.goodsOrderNoTv = goodsOrderNoTv;
    this.linkTv = linkTv;
    this.orderCl = orderCl;
  }

  /**
   * This overload binds with the app-wide default DataBindingComponent, which stays null unless it
   * has been set through DataBindingUtil.
   */
  public static OrderChildGoodsListItemLayoutBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }
  public static OrderChildGoodsListItemLayoutBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the binding library which binding class to build for the view. The cast
    // requires that class to extend this one.
    return (OrderChildGoodsListItemLayoutBinding)bind(bindingComponent, view, R.layout.order_child_goods_list_item_layout);
  }
}
