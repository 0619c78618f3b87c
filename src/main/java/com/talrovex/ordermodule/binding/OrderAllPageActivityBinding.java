/*
 * Abstract base that holds the page's SlidingTabLayout and ViewPager as public final fields, set
 * once by the constructor; a subclass supplies the views found in the layout.
 */
package com.talrovex.ordermodule.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import com.flyco.tablayout.SlidingTabLayout;

import com.talrovex.ordermodule.R;

public abstract class OrderAllPageActivityBinding extends ViewDataBinding {

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected OrderAllPageActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , SlidingTabLayout tabLayout
      , ViewPager viewPager
      ) {
    // localFieldCount passes straight to ViewDataBinding; OrderAllPageActivityBindingImpl sends 0.
    super(bindingComponent, root, localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

}
