/*
 * Finds the login_activity views and keeps a bitmask of pending work, guarded by
 * synchronized(this). The constructor and invalidateAll set bit 0x2, setLoginActivity sets bit
 * 0x1, and both ask for a rebind. executeBindings takes and clears the mask; when bit 0x2 is set,
 * it installs mCallback1 on loginSendCodeTv. The ClickHandler is built with this object as
 * listener and id 1. _internalCallbackOnClick reads mLoginActivity only at click time, so the
 * activity may be set before or after the listener is installed.
 */
package com.dalnefen.loginmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalnefen.loginmodule.BindingIds;
import com.dalnefen.loginmodule.R;
import com.dalnefen.loginmodule.generated.callback.ClickHandler;
import com.dalnefen.loginmodule.login.LoginActivity;

/**
 * Concrete binding for login_activity. It routes clicks on loginSendCodeTv to LoginActivity.sendCode
 * through a ClickHandler with id 1.
 */
public class LoginActivityBindingImpl extends LoginActivityBinding implements com.dalnefen.loginmodule.generated.callback.ClickHandler.ClickListener {

    /**
     * No included layouts, so mapBindings only uses tags and the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions get fixed slots 2–14. Slot 0 (root) and slot 1
        // (loginSendCodeTv) are located by their layout tags instead, giving 15 slots in total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_top_title, 2);
        sViewsWithIds.put(R.id.wechat_login_tv, 3);
        sViewsWithIds.put(R.id.edt_cl, 4);
        sViewsWithIds.put(R.id.area_num_tv, 5);
        sViewsWithIds.put(R.id.edt_phone, 6);
        sViewsWithIds.put(R.id.line1, 7);
        sViewsWithIds.put(R.id.verificode_title_tv, 8);
        sViewsWithIds.put(R.id.edt_code, 9);
        sViewsWithIds.put(R.id.line2, 10);
        sViewsWithIds.put(R.id.confirm_btn, 11);
        sViewsWithIds.put(R.id.ll_checkbox, 12);
        sViewsWithIds.put(R.id.proto_checkbox, 13);
        sViewsWithIds.put(R.id.proto_tv, 14);
    }
    /**
     * Starts with every bit set; the constructor narrows it to 0x2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public LoginActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: 0 for the root, 1 for loginSendCodeTv and 2 to 14 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LoginActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot given in the static table, for example bindings[5] is the view
        // with R.id.area_num_tv and becomes areaNumTv; 0 is passed because no observable fields
        // are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[11]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (View) bindings[7]
            , (View) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tags that mapBindings used to locate these views, now that they are
        // held in fields.
        this.loginSendCodeTv.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root view so that later lookups from the view can find this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Must come after mCallback1 is assigned, since the rebind it requests installs that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is dropped; only bit 0x2 matters
                // to executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the mask, and again
            // after each setLoginActivity or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the SELF id is accepted; the value must be a LoginActivity or null, or the cast
        // throws ClassCastException.
        if (BindingIds.SELF == variableId) {
            setLoginActivity((LoginActivity) variable);
        }
        else {
            // Any other id, such as ITEM, leaves the binding unchanged and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginActivity(@Nullable LoginActivity LoginActivity) {
        this.mLoginActivity = LoginActivity;
        synchronized(this) {
            // Example: after construction the mask is 0x2; this call makes it 0x3, and
            // executeBindings then reads 0x3 and clears it to 0.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers under SELF before the rebind runs.
        notifyPropertyChanged(BindingIds.SELF);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a flag set during the binding work waits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnefen.loginmodule.login.LoginActivity loginActivity = mLoginActivity;

        // A mask of only 0x1, from a later setLoginActivity, skips this block: the installed
        // listener already reads the current activity at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.loginSendCodeTv.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // loginActivity
        com.dalnefen.loginmodule.login.LoginActivity loginActivity = mLoginActivity;
        // loginActivity != null
        boolean loginActivityJavaLangObjectNull = false;



        // A click before setLoginActivity, or after it was set to null, does nothing.
        loginActivityJavaLangObjectNull = (loginActivity) != (null);
        if (loginActivityJavaLangObjectNull) {




            loginActivity.sendCode();
        }
    }
}
