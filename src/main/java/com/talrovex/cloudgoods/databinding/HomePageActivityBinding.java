/*
 * Gives typed access to the sliding tab layout and view pager of the cloud_mine_home_page_activity
 * layout. All inflate overloads route to DataBindingUtil.inflate with that layout id, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given. The bind overloads attach a
 * binding to a view already inflated from that layout.
 */
package com.talrovex.cloudgoods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrovex.cloudgoods.R;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class HomePageActivityBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Receives the two views already resolved from the inflated tree; _localFieldCount is the number
   * of observable fields the subclass watches.
   */
  protected HomePageActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static HomePageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the new view to root; false only uses root for layout params.
    return (HomePageActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.cloud_mine_home_page_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HomePageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so nothing is attached and no parent layout params apply.
    return (HomePageActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.cloud_mine_home_page_activity, null, false, bindingComponent);
  }

  public static HomePageActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomePageActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from cloud_mine_home_page_activity, since the binding is chosen by that
    // layout id.
    return (HomePageActivityBinding)bind(bindingComponent, view, R.layout.cloud_mine_home_page_activity);
  }
}
