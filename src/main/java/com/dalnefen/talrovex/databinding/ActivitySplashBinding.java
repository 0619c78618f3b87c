/*
 * Gives typed access to the activity_splash layout through its logo image view. The static inflate
 * overloads create the view tree and binding together, and bind wraps a tree that is already
 * inflated. Each overload without a DataBindingComponent takes DataBindingUtil's default before
 * forwarding to the overload that names R.layout.activity_splash.
 */
package com.dalnefen.talrovex.databinding;

import com.dalnefen.talrovex.R;

public abstract class ActivitySplashBinding extends android.databinding.ViewDataBinding {
  // views
  @android.support.annotation.NonNull
  public final android.widget.ImageView logoImage;

  /**
   * The concrete binding finds the logo view and passes it here. localFieldCount is the number of
   * observable fields the superclass tracks, and the concrete binding passes 0.
   */
  protected ActivitySplashBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root, int localFieldCount
      , android.widget.ImageView logoImage
      ) {
    super(bindingComponent, root, localFieldCount);
    this.logoImage = logoImage;
  }

  @android.support.annotation.NonNull
  public static ActivitySplashBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static ActivitySplashBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Casts the library's result; R.layout.activity_splash selects which binding class gets built.
    return (ActivitySplashBinding)android.databinding.DataBindingUtil.<ActivitySplashBinding>inflate(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
  }
  @android.support.annotation.NonNull
  public static ActivitySplashBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static ActivitySplashBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A null parent and attachToRoot false return a detached root, which the caller has to attach
    // to a hierarchy.
    return (ActivitySplashBinding)android.databinding.DataBindingUtil.<ActivitySplashBinding>inflate(inflater, R.layout.activity_splash, null, false, bindingComponent);
  }
  public static ActivitySplashBinding bind(@android.support.annotation.NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivitySplashBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Wraps an existing tree by layout id instead of inflating a new one.
    return (ActivitySplashBinding)bind(bindingComponent, view, R.layout.activity_splash);
  }
}
