/*
 * Base binding for the search page, exposing its RecyclerView and SmartRefreshLayout as final
 * fields. SearchPageBindingImpl fills them from slots 2 and 1 of its mapped views and passes
 * localFieldCount 0, because the layout observes nothing.
 */
package com.talrovex.ordermodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.talrovex.ordermodule.R;

public abstract class OrderSearchPageActivityBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected OrderSearchPageActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , RecyclerView recyclerView
      , SmartRefreshLayout refreshLayout
      ) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

}
