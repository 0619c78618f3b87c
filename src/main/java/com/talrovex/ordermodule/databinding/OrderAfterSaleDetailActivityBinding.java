/*
 * Base binding for the after-sale detail screen. It exposes no view fields and has no static bind
 * methods, so a subclass only passes the component, root view and observed-field count through to
 * ViewDataBinding.
 */
package com.talrovex.ordermodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talrovex.ordermodule.R;

public abstract class OrderAfterSaleDetailActivityBinding extends ViewDataBinding {

  protected OrderAfterSaleDetailActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      ) {
    super(bindingComponent, root, localFieldCount);
  }

}
