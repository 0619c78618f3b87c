/*
 * Abstract binding for order_jump_view_layout that exposes its single TextView, jumpGoodsTv. The
 * inflate overloads all end in DataBindingUtil.inflate with that layout id, filling in the default
 * component when none is given. bindView wraps an already inflated view. The mapper creates the
 * concrete OrderJumpViewBindingImpl for this layout after checking the root tag.
 */
package com.talrovex.ordermodule.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrovex.ordermodule.R;

public abstract class OrderJumpViewBinding extends ViewDataBinding {

  @NonNull
  public final TextView jumpGoodsTv;

  /**
   * Called only by subclasses, which supply the text view already located in the inflated
   * hierarchy.
   */
  protected OrderJumpViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , TextView jumpGoodsTv
      ) {
    super(bindingComponent, root, localFieldCount);
    this.jumpGoodsTv = jumpGoodsTv;
  }

  @NonNull
  public static OrderJumpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static OrderJumpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (OrderJumpViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.order_jump_view_layout, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static OrderJumpViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static OrderJumpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the caller adds the returned root to a
    // container itself.
    return (OrderJumpViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.order_jump_view_layout, null, false, bindingComponent);
  }
  public static OrderJumpViewBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }
  public static OrderJumpViewBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binding fails with an IllegalArgumentException from the mapper when the view's tag is not
    // "layout/order_jump_view_layout_0". It fails with a RuntimeException when the view has no tag
    // at all.
    return (OrderJumpViewBinding)bind(bindingComponent, view, R.layout.order_jump_view_layout);
  }
}
