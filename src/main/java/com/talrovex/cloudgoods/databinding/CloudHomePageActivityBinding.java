/*
 * Gives typed access to the home screen's toolbar include, tab strip and pager, and binds an
 * already inflated root view through the module's mapper. The concrete object comes from
 * DataBinderMapperImpl, which returns CloudHomePageActivityBindingImpl for this layout.
 */
package com.talrovex.cloudgoods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import com.flyco.tablayout.SlidingTabLayout;
import com.talrovex.cloudgoods.R;

/**
 * Views of cloud_home_page_activity: the toolbar include, the tab strip and the pager.
 */
public abstract class CloudHomePageActivityBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolBarLayoutBinding includeToolbar;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected CloudHomePageActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, IncludeToolBarLayoutBinding includeToolbar, SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    // Registers the included toolbar binding with this one as its container, so it is handled as
    // part of this binding.
    setContainedBinding(this.includeToolbar);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static CloudHomePageActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CloudHomePageActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Delegates to ViewDataBinding's lookup with this layout id. A root whose tag is not this
    // layout's tag throws there, so the cast only ever sees the matching implementation.
    return (CloudHomePageActivityBinding)bind(component, view, R.layout.cloud_home_page_activity);
  }
}
