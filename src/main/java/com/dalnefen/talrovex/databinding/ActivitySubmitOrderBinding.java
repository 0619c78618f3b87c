/*
 * Gives typed access to the activity_submit_order layout: fifteen views covering an address area,
 * a RecyclerView list, a bottom bar with money and submit views, a warehouse layout and the root
 * frame. The static inflate overloads create the view tree and binding together, and bind wraps a
 * tree that is already inflated. Each overload without a DataBindingComponent takes
 * DataBindingUtil's default before forwarding to the one that names
 * R.layout.activity_submit_order. The concrete binding supplies every view through the protected
 * constructor.
 */
package com.dalnefen.talrovex.databinding;

import com.dalnefen.talrovex.R;

public abstract class ActivitySubmitOrderBinding extends android.databinding.ViewDataBinding {
  // views
  @android.support.annotation.NonNull
  public final android.support.constraint.ConstraintLayout addressCl;
  @android.support.annotation.NonNull
  public final android.widget.TextView arrowTv;
  @android.support.annotation.NonNull
  public final android.support.constraint.ConstraintLayout bottomCl;
  @android.support.annotation.NonNull
  public final android.widget.ImageView buyerExplainIv;
  @android.support.annotation.NonNull
  public final android.widget.TextView detailAddressTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView addAddressTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView moneySymbolTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView moneyTitleTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView moneyTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView namePhoneTv;
  /**
   * This is the layout's root view itself, not a child; the concrete binding fills it from slot 0.
   */
  @android.support.annotation.NonNull
  public final android.widget.FrameLayout rootFrame;
  @android.support.annotation.NonNull
  public final android.support.v7.widget.RecyclerView rlv;
  @android.support.annotation.NonNull
  public final android.support.constraint.ConstraintLayout addressLl;
  @android.support.annotation.NonNull
  public final android.widget.TextView submitBuyerTv;
  /**
   * Receives the view with id warehouse_go_tv, which the concrete binding casts to LinearLayout.
   */
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout warehouseLayout;

  /**
   * Parameter order differs from field order. addAddressTv comes first, and rootFrame is eighth. The
   * subclass passes views by this order, so reordering parameters without the call site silently
   * swaps same-typed views.
   */
  protected ActivitySubmitOrderBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root, int localFieldCount
      , android.widget.TextView addAddressTv, android.support.constraint.ConstraintLayout addressCl, android.support.constraint.ConstraintLayout addressLl, android.widget.TextView arrowTv, android.support.constraint.ConstraintLayout bottomCl
      , android.widget.ImageView buyerExplainIv, android.widget.TextView detailAddressTv, android.widget.FrameLayout rootFrame, android.widget.TextView moneySymbolTv, android.widget.TextView moneyTitleTv, android.widget.TextView moneyTv
      , android.widget.TextView namePhoneTv, android.support.v7.widget.RecyclerView rlv, android.widget.TextView submitBuyerTv, android.widget.LinearLayout warehouseLayout
      ) {
    // The concrete binding passes 0 here, so the superclass tracks no observable fields.
    super(bindingComponent, root, localFieldCount);
    // Fields are assigned by name, so only the parameter list and the concrete binding's argument
    // list have to agree. Eight of the parameters are TextViews and three are ConstraintLayouts.
    this.addressCl = addressCl;
    this.arrowTv = arrowTv;
    this.bottomCl = bottomCl;
    this.buyerExplainIv = buyerExplainIv;
    this.detailAddressTv = detailAddressTv;
    // addAddressTv is first in the parameter list but is assigned here among the others; the
    // concrete binding fills it from slot 2.
    this.addAddressTv = addAddressTv;
    this.moneySymbolTv = moneySymbolTv;
    this.moneyTitleTv = moneyTitleTv;
    this.moneyTv = moneyTv;
    this.namePhoneTv = namePhoneTv;
    this.rootFrame = rootFrame;
    this.rlv = rlv;
    this.addressLl = addressLl;
    this.submitBuyerTv = submitBuyerTv;
    this.warehouseLayout = warehouseLayout;
  }

  @android.support.annotation.NonNull
  public static ActivitySubmitOrderBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so every three-argument call shares the four-argument
    // path.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static ActivitySubmitOrderBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ActivitySubmitOrderBinding)android.databinding.DataBindingUtil.<ActivitySubmitOrderBinding>inflate(inflater, R.layout.activity_submit_order, root, attachToRoot, bindingComponent);
  }
  @android.support.annotation.NonNull
  public static ActivitySubmitOrderBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
    // Forwards with the default component to the detached-inflate overload below.
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static ActivitySubmitOrderBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A null parent and attachToRoot false return a detached root, and its XML layout attributes
    // are not turned into layout params.
    return (ActivitySubmitOrderBinding)android.databinding.DataBindingUtil.<ActivitySubmitOrderBinding>inflate(inflater, R.layout.activity_submit_order, null, false, bindingComponent);
  }
  public static ActivitySubmitOrderBinding bind(@android.support.annotation.NonNull android.view.View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivitySubmitOrderBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Passes the layout id so the library can build the concrete binding for this existing tree.
    return (ActivitySubmitOrderBinding)bind(bindingComponent, view, R.layout.activity_submit_order);
  }
}
