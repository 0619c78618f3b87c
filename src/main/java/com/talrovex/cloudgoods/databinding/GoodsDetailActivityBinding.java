/*
 * Exposes the views of the cloud_activity_goods_detail layout as typed fields: a refresh layout, a
 * custom recycler view and a nested binding for an included toolbar layout. Every inflate overload
 * ends in DataBindingUtil.inflate with this layout id, and overloads without a
 * DataBindingComponent fill in DataBindingUtil.getDefaultComponent(). The bind overloads wrap a
 * view already inflated from the same layout.
 */
package com.talrovex.cloudgoods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrovex.cloudgoods.R;
import com.talrovex.commonlib.widgets.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class GoodsDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final CustomRecyclerView goodsRecyclerView;

  @NonNull
  public final IncludeToolBarLayoutBinding includedBinding;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected GoodsDetailActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomRecyclerView goodsRecyclerView,
      IncludeToolBarLayoutBinding includedBinding, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsRecyclerView = goodsRecyclerView;
    this.includedBinding = includedBinding;
    // Marks the included toolbar binding as contained in this binding, so its rebinds are driven
    // through this parent; it reads the field, so it must follow the assignment above.
    setContainedBinding(this.includedBinding);
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static GoodsDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return (GoodsDetailActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.cloud_activity_goods_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static GoodsDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the view comes back detached and no parent layout params are applied; the
    // caller must add it to a hierarchy.
    return (GoodsDetailActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.cloud_activity_goods_detail, null, false, bindingComponent);
  }

  public static GoodsDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsDetailActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view inflated from cloud_activity_goods_detail, finding its binding by that layout
    // id.
    return (GoodsDetailActivityBinding)bind(bindingComponent, view, R.layout.cloud_activity_goods_detail);
  }
}
