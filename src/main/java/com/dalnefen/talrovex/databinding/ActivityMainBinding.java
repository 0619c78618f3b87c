/*
 * Gives typed access to the activity_main layout, whose one exposed view is the container held in
 * mainContainer. The static inflate overloads create the view tree and its binding in one step,
 * while bind wraps a tree that is already inflated. Each overload without a DataBindingComponent
 * fills in DataBindingUtil's default and forwards to the overload that names
 * R.layout.activity_main, so the layout id is written in one inflate call and one bind call.
 */
package com.dalnefen.talrovex.databinding;

public abstract class ActivityMainBinding extends android.databinding.ViewDataBinding {
  // views
  @android.support.annotation.NonNull
  public final android.widget.FrameLayout mainContainer;

  /**
   * The concrete binding locates the container and passes it here; localFieldCount tells the
   * superclass how many observable fields to track.
   */
  protected ActivityMainBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root, int localFieldCount
      , android.widget.FrameLayout mainContainer
      ) {
    super(bindingComponent, root, localFieldCount);
    this.mainContainer = mainContainer;
  }

  @android.support.annotation.NonNull
  public static ActivityMainBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static ActivityMainBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Casts the library's result to this type; the layout id picks which binding class the library
    // builds.
    return (ActivityMainBinding)android.databinding.DataBindingUtil.<ActivityMainBinding>inflate(inflater, com.dalnefen.talrovex.R.layout.activity_main, root, attachToRoot, bindingComponent);
  }
  @android.support.annotation.NonNull
  public static ActivityMainBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static ActivityMainBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the root comes back detached, and the caller has
    // to add it to a view hierarchy.
    return (ActivityMainBinding)android.databinding.DataBindingUtil.<ActivityMainBinding>inflate(inflater, com.dalnefen.talrovex.R.layout.activity_main, null, false, bindingComponent);
  }
  public static ActivityMainBinding bind(@android.support.annotation.NonNull android.view.View view) {
    // Uses the same default-component substitution as the inflate overloads.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMainBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ActivityMainBinding)bind(bindingComponent, view, com.dalnefen.talrovex.R.layout.activity_main);
  }
}
