/*
 * Abstract binding for order_logistics_fragment_layout. It holds eleven views, including a goods
 * RecyclerView, the EditText logisticsNoEdt, a Guideline, and several text and container views.
 * The constructor just stores what a subclass hands in. Every static inflate or bindView overload
 * resolves to DataBindingUtil with this one layout id, using the default component when the caller
 * gives none. The mapper builds the concrete binding for this layout as a
 * DeliveryDialogBindingImpl after checking the root tag, and each overload casts the result to
 * this type.
 */
package com.talrovex.ordermodule.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrovex.ordermodule.R;

public abstract class OrderLogisticsFragmentBinding extends ViewDataBinding {

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final CardView cardViewLayout;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout deliveryButtonCl;

  @NonNull
  public final LinearLayout deliveryLl;

  @NonNull
  public final RecyclerView goodsRlv;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final EditText logisticsNoEdt;

  @NonNull
  public final TextView logisticsChooseTv;

  /**
   * Parameter order must match the field list one for one. Several parameters share the type
   * TextView, so swapping two of them compiles and runs but puts the wrong view behind a name. A
   * mix-up between different view types would instead fail at the subclass's casts.
   */
  protected OrderLogisticsFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , TextView firstTextView
      , CardView cardViewLayout
      , TextView secondTextView
      , TextView titleTv
      , ConstraintLayout deliveryButtonCl
      , LinearLayout deliveryLl
      , RecyclerView goodsRlv
      , Guideline guideline
      , TextView confirmTv
      , EditText logisticsNoEdt
      , TextView logisticsChooseTv
      ) {
    super(bindingComponent, root, localFieldCount);
    this.firstTextView = firstTextView;
    this.cardViewLayout = cardViewLayout;
    this.secondTextView = secondTextView;
    this.titleTv = titleTv;
    this.deliveryButtonCl = deliveryButtonCl;
    this.deliveryLl = deliveryLl;
    this.goodsRlv = goodsRlv;
    this.guideline = guideline;
    this.confirmTv = confirmTv;
    this.logisticsNoEdt = logisticsNoEdt;
    this.logisticsChooseTv = logisticsChooseTv;
  }

  @NonNull
  public static OrderLogisticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static OrderLogisticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing root lets the inflater apply the parent's layout params to the new view.
    // attachToRoot decides whether the view is also added to that parent.
    return (OrderLogisticsFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.order_logistics_fragment_layout, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static OrderLogisticsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static OrderLogisticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (OrderLogisticsFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.order_logistics_fragment_layout, null, false, bindingComponent);
  }
  public static OrderLogisticsFragmentBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }
  public static OrderLogisticsFragmentBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of this layout and carry its tag. A missing tag makes the mapper
    // throw a RuntimeException, and the tag of another layout makes it throw an
    // IllegalArgumentException rather than return null.
    return (OrderLogisticsFragmentBinding)bind(bindingComponent, view, R.layout.order_logistics_fragment_layout);
  }
}
