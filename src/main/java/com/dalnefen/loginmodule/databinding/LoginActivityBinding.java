/*
 * Public, abstract face of the login_activity binding. It exposes the layout's views as final
 * fields and holds the LoginActivity variable, while LoginActivityBindingImpl finds the views and
 * reacts to the variable. The inflate methods inflate R.layout.login_activity through
 * DataBindingUtil, and the bind methods wrap a view already inflated from that layout. The view is
 * turned into the Impl by DataBinderMapperImpl.getDataBinder, which checks the root tag. Overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.dalnefen.loginmodule.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnefen.loginmodule.R;
import com.dalnefen.loginmodule.login.LoginActivity;

public abstract class LoginActivityBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView areaNumTv;
    @NonNull
    public final android.widget.Button confirmBtn;
    @NonNull
    public final android.support.constraint.ConstraintLayout edtCl;
    @NonNull
    public final android.widget.EditText edtCode;
    @NonNull
    public final android.widget.EditText edtPhone;
    @NonNull
    public final android.widget.TextView loginSendCodeTv;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final android.widget.LinearLayout llCheckbox;
    @NonNull
    public final android.widget.TextView loginTopTitle;
    @NonNull
    public final android.widget.TextView protoCheckbox;
    @NonNull
    public final android.widget.TextView protoTv;
    @NonNull
    public final android.widget.TextView verificodeTitleTv;
    @NonNull
    public final android.widget.TextView wechatLoginTv;
    // variables
    @Bindable
    protected LoginActivity mLoginActivity;

    /**
     * Views arrive already located by the Impl's mapBindings call and are stored once, so each
     * field stays fixed for the life of the binding; _localFieldCount is 0 from the Impl because
     * it watches no observable fields.
     */
    protected LoginActivityBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView areaNumTv
        , android.widget.Button confirmBtn
        , android.support.constraint.ConstraintLayout edtCl
        , android.widget.EditText edtCode
        , android.widget.EditText edtPhone
        , android.widget.TextView loginSendCodeTv
        , View line1
        , View line2
        , android.widget.LinearLayout llCheckbox
        , android.widget.TextView loginTopTitle
        , android.widget.TextView protoCheckbox
        , android.widget.TextView protoTv
        , android.widget.TextView verificodeTitleTv
        , android.widget.TextView wechatLoginTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaNumTv = areaNumTv;
        this.confirmBtn = confirmBtn;
        this.edtCl = edtCl;
        this.edtCode = edtCode;
        this.edtPhone = edtPhone;
        this.loginSendCodeTv = loginSendCodeTv;
        this.line1 = line1;
        this.line2 = line2;
        this.llCheckbox = llCheckbox;
        this.loginTopTitle = loginTopTitle;
        this.protoCheckbox = protoCheckbox;
        this.protoTv = protoTv;
        this.verificodeTitleTv = verificodeTitleTv;
        this.wechatLoginTv = wechatLoginTv;
    }
    /**
     * The Impl stores the value, marks the binding dirty and asks for a rebind; the getter below
     * only reads the stored field and returns null until a value is set.
     */
    public abstract void setLoginActivity(@Nullable LoginActivity loginActivity);
    @Nullable
    public LoginActivity getLoginActivity() {
        return mLoginActivity;
    }
    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return android.databinding.DataBindingUtil.<LoginActivityBinding>inflate(inflater, R.layout.login_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument overload below, using the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return android.databinding.DataBindingUtil.<LoginActivityBinding>inflate(inflater, R.layout.login_activity, null, false, bindingComponent);
    }
    public static LoginActivityBinding bind(@NonNull View view) {
        // Wraps an existing view, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LoginActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of a login_activity inflation tagged
        // "layout/login_activity_0", or the mapper throws; the cast holds because the mapper
        // builds a LoginActivityBindingImpl for this layout.
        return (LoginActivityBinding)bind(bindingComponent, view, R.layout.login_activity);
    }
}
