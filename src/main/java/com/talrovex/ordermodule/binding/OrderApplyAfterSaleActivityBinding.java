/*
 * Holds direct references to the seven text views of an after-sale application screen, so callers
 * can fill them without looking each view up by id. The subclass
 * OrderApplyAfterSaleActivityBindingImpl finds the views in the inflated tree and passes them
 * through the protected constructor, which stores each one once in a final field.
 */
package com.talrovex.ordermodule.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.talrovex.ordermodule.R;

public abstract class OrderApplyAfterSaleActivityBinding extends ViewDataBinding {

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
  public final TextView goodsOrderNoTv;

  /**
   * Parameter order is the contract with the subclass. All seven views share the TextView type, so
   * a swapped argument would still compile but would put text in the wrong view.
   */
  protected OrderApplyAfterSaleActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , TextView commodityNameTv
      , TextView commodityNumTv
      , TextView commodityPayMoneyTv
      , TextView commodityPlatformTv
      , TextView commodityRealMoneyTv
      , TextView commodityRuleNameTv
      , TextView goodsOrderNoTv
      ) {
    super(bindingComponent, root, localFieldCount);
    this.commodityNameTv = commodityNameTv;
    this.commodityNumTv = commodityNumTv;
    this.commodityPayMoneyTv = commodityPayMoneyTv;
    this.commodityPlatformTv = commodityPlatformTv;
    this.commodityRealMoneyTv = commodityRealMoneyTv;
    this.commodityRuleNameTv = commodityRuleNameTv;
    this.goodsOrderNoTv = goodsOrderNoTv;
  }

}
