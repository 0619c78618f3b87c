/*
 * Holds the single TextView of the search results header, set once by a subclass constructor. It
 * has no bind methods, so whoever creates the subclass must supply the view.
 */
package com.talrovex.ordermodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.talrovex.ordermodule.R;

public abstract class OrderSearchHeadLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView searchResultTv;

  protected OrderSearchHeadLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , TextView searchResultTv
      ) {
    super(bindingComponent, root, localFieldCount);
    this.searchResultTv = searchResultTv;
  }

}
