/*
 * Gives typed access to the activity_order_result layout through five text views. The static
 * inflate overloads create the view tree and binding together, and bind wraps a tree that is
 * already inflated. Each overload lacking a DataBindingComponent takes DataBindingUtil's default
 * before forwarding to the overload that names R.layout.activity_order_result. The views reach the
 * fields only through the protected constructor, which the concrete binding calls.
 */
package com.dalnefen.talrovex.databinding;

import com.dalnefen.talrovex.R;

public abstract class ActivityOrderResultBinding extends android.databinding.ViewDataBinding {
  // views
  @android.support.annotation.NonNull
  public final android.widget.TextView fifthText;
  @android.support.annotation.NonNull
  public final android.widget.TextView firstText;
  @android.support.annotation.NonNull
  public final android.widget.TextView fourthText;
  @android.support.annotation.NonNull
  public final android.widget.TextView secondText;
  @android.support.annotation.NonNull
  public final android.widget.TextView thirdText;

  /**
   * All five parameters are TextViews, so the compiler cannot catch two swapped arguments. The
   * concrete binding passes them as first, second, third, fourth and fifth, and each is stored in
   * the field of the same name.
   */
  protected ActivityOrderResultBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root, int localFieldCount
      , android.widget.TextView firstText, android.widget.TextView secondText, android.widget.TextView thirdText, android.widget.TextView fourthText, android.widget.TextView fifthText
      ) {
    super(bindingComponent, root, localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @android.support.annotation.NonNull
  public static ActivityOrderResultBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so every three-argument call shares the four-argument
    // path.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static ActivityOrderResultBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ActivityOrderResultBinding)android.databinding.DataBindingUtil.<ActivityOrderResultBinding>inflate(inflater, R.layout.activity_order_result, root, attachToRoot, bindingComponent);
  }
  @android.support.annotation.NonNull
  public static ActivityOrderResultBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static ActivityOrderResultBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A null parent and attachToRoot false return a detached root. The root's XML layout
    // attributes are not turned into layout params, because there is no parent to build them.
    return (ActivityOrderResultBinding)android.databinding.DataBindingUtil.<ActivityOrderResultBinding>inflate(inflater, R.layout.activity_order_result, null, false, bindingComponent);
  }
  public static ActivityOrderResultBinding bind(@android.support.annotation.NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityOrderResultBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The layout id tells the library which binding class to build for the view.
    return (ActivityOrderResultBinding)bind(bindingComponent, view, R.layout.activity_order_result);
  }
}
