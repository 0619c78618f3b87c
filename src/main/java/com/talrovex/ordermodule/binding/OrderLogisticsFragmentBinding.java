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
  public final CardView cardView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The Guideline is held as a field like the other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView fifthTextView;

  /**
   * The eleven views are passed in the same order the fields are declared. Adding or removing an
   * id in the layout changes this signature and every subclass's super call.
   */
  protected OrderLogisticsFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , TextView firstTextView
      , CardView cardView
      , TextView secondTextView
      , TextView thirdTextView
      , ConstraintLayout constraintRoot
      , LinearLayout linearLayout
      , RecyclerView recyclerView
      , Guideline guideline
      , TextView fourthTextView
      , EditText editText
      , TextView fifthTextView
      ) {
    super(bindingComponent, root, localFieldCount);
    this.firstTextView = firstTextView;
    this.cardView = cardView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.constraintRoot = constraintRoot;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.guideline = guideline;
    this.fourthTextView = fourthTextView;
    this.editText = editText;
    this.fifthTextView = fifthTextView;
  }

  /**
   * Uses the default binding component. With attachToRoot true, root must be non-null.
   */
  @NonNull
  public static OrderLogisticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static OrderLogisticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast fails if the mapper's class for order_logistics_fragment_layout is not a subclass
    // of this type.
    return (OrderLogisticsFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.order_logistics_fragment_layout, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static OrderLogisticsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static OrderLogisticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the caller attaches the returned root view.
    return (OrderLogisticsFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.order_logistics_fragment_layout, null, false, bindingComponent);
  }
  /**
   * Binds an already inflated view whose root still carries the
   * "layout/order_logistics_fragment_layout_0" tag; any other tag makes the mapper throw.
   */
  public static OrderLogisticsFragmentBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }
  public static OrderLogisticsFragmentBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (OrderLogisticsFragmentBinding)bind(bindingComponent, view, R.layout.order_logistics_fragment_layout);
  }
}
