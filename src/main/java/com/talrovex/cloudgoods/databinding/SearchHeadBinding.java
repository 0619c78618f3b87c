/*
 * Wraps the cloud_search_head_layout layout, exposing its single TextView as headTitle. The
 * inflate overloads all end in DataBindingUtil.inflate with that layout id, using
 * DataBindingUtil.getDefaultComponent() when none is given. The bind overloads attach to a view
 * already inflated from the layout.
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
import android.widget.TextView;

import com.talrovex.cloudgoods.R;

public abstract class SearchHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView headTitle;

  protected SearchHeadBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView headTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headTitle = headTitle;
  }

  @NonNull
  public static SearchHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the inflated view to root; false uses root just for layout params.
    return (SearchHeadBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.cloud_search_head_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SearchHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the view comes back detached, with no parent layout params applied.
    return (SearchHeadBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.cloud_search_head_layout, null, false, bindingComponent);
  }

  public static SearchHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchHeadBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of cloud_search_head_layout, since the binding is found by that
    // layout id.
    return (SearchHeadBinding)bind(bindingComponent, view, R.layout.cloud_search_head_layout);
  }
}
