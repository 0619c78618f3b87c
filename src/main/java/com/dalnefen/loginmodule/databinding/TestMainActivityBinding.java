/*
 * Abstract binding for test_main_activity. It exposes no view fields, only the TestActivity
 * variable that TestMainActivityBindingImpl stores and reads in its click handlers. The inflate
 * and bind overloads mirror LoginActivityBinding. Those without a component pass DataBindingUtil's
 * default one, and bind needs the root view of this layout, tagged "layout/test_main_activity_0".
 */
package com.dalnefen.loginmodule.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnefen.loginmodule.R;
import com.dalnefen.loginmodule.TestActivity;

public abstract class TestMainActivityBinding extends android.databinding.ViewDataBinding {

    // variables
    @Bindable
    protected TestActivity mTestActivity;

    /**
     * Passes no views up: the Impl keeps all seven bound views private.
     */
    protected TestMainActivityBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The Impl stores the value, sets its 0x1 dirty bit and asks for a rebind.
     */
    public abstract void setTestActivity(@Nullable TestActivity testActivity);
    @Nullable
    public TestActivity getTestActivity() {
        return mTestActivity;
    }
    @NonNull
    public static TestMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TestMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return android.databinding.DataBindingUtil.<TestMainActivityBinding>inflate(inflater, R.layout.test_main_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TestMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TestMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the caller must add the returned root view to a hierarchy.
        return android.databinding.DataBindingUtil.<TestMainActivityBinding>inflate(inflater, R.layout.test_main_activity, null, false, bindingComponent);
    }
    public static TestMainActivityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TestMainActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The mapper throws if the view's tag is missing or is not "layout/test_main_activity_0".
        return (TestMainActivityBinding)bind(bindingComponent, view, R.layout.test_main_activity);
    }
}
