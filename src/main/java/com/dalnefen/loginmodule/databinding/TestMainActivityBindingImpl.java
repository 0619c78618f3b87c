/*
 * Binds test_main_activity: mapBindings finds seven tagged views, a root LinearLayout and six
 * TextViews, and each TextView gets a ClickHandler with its own id. Dirty flags work as in
 * LoginActivityBindingImpl. Bit 0x2, set by the constructor and invalidateAll, makes
 * executeBindings install all six listeners. Bit 0x1, set by setTestActivity, changes no view.
 * Clicks reach _internalCallbackOnClick, which picks a TestActivity method by source id and skips
 * the call when no activity is set.
 */
package com.dalnefen.loginmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalnefen.loginmodule.BindingIds;
import com.dalnefen.loginmodule.TestActivity;
import com.dalnefen.loginmodule.generated.callback.ClickHandler;

public class TestMainActivityBindingImpl extends TestMainActivityBinding implements com.dalnefen.loginmodule.generated.callback.ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by its id; all seven are found by their layout tags alone.
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set; the constructor narrows it to 0x2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;

    public TestMainActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: index 0 is the root LinearLayout and 1 to 6 are the TextViews, each stored in
        // the mboundView field with the same number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TestMainActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears each tag used to locate the view, now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Marks the root view so that later lookups from the view can find this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Creation order is free, but each id must match the view whose listener gets it in
        // executeBindings: id n goes on mboundViewn.
        mCallback6 = new ClickHandler(this, 6);
        mCallback5 = new ClickHandler(this, 5);
        mCallback4 = new ClickHandler(this, 4);
        mCallback3 = new ClickHandler(this, 3);
        mCallback2 = new ClickHandler(this, 2);
        // Runs after all six callbacks exist, since the rebind it requests installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is dropped; executeBindings only
                // acts on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings clears the mask, and again after
            // setTestActivity or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only SELF is accepted; the value must be a TestActivity or null, or the cast throws
        // ClassCastException.
        if (BindingIds.SELF == variableId) {
            setTestActivity((TestActivity) variable);
        }
        else {
            // Other ids, such as ITEM, are refused without changing the binding.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTestActivity(@Nullable TestActivity TestActivity) {
        this.mTestActivity = TestActivity;
        synchronized(this) {
            // Example: after construction the mask is 0x2; this call makes it 0x3, and
            // executeBindings reads 0x3 and clears it to 0.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers under SELF before the rebind runs.
        notifyPropertyChanged(BindingIds.SELF);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask under the lock keeps a flag set during the binding work
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.dalnefen.loginmodule.TestActivity testActivity = mTestActivity;

        // A mask of only 0x1 skips this block: the listeners are already in place and read
        // mTestActivity at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each id maps to one method: 1 toHomePage, 2 toMinePage, 3 toCloudPage, 4 toAddressPage,
        // 5 toOrderPage, 6 toApplyPage. For example, a tap on mboundView4 arrives with id 4 and
        // calls toAddressPage. An id outside 1 to 6 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // testActivity
                com.dalnefen.loginmodule.TestActivity testActivity = mTestActivity;
                // testActivity != null
                boolean testActivityJavaLangObjectNull = false;



                // A click before setTestActivity, or after it was set to null, is ignored; each
                // case below repeats this check.
                testActivityJavaLangObjectNull = (testActivity) != (null);
                if (testActivityJavaLangObjectNull) {




                    // Reached from mboundView1, which carries the id 1 callback.
                    testActivity.toHomePage();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // testActivity
                com.dalnefen.loginmodule.TestActivity testActivity = mTestActivity;
                // testActivity != null
                boolean testActivityJavaLangObjectNull = false;



                testActivityJavaLangObjectNull = (testActivity) != (null);
                if (testActivityJavaLangObjectNull) {




                    // Reached from mboundView6, which carries the id 6 callback.
                    testActivity.toApplyPage();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // testActivity
                com.dalnefen.loginmodule.TestActivity testActivity = mTestActivity;
                // testActivity != null
                boolean testActivityJavaLangObjectNull9 = false;



                testActivityJavaLangObjectNull9 = (testActivity) != (null);
                if (testActivityJavaLangObjectNull9) {




                    // Reached from mboundView5, which carries the id 5 callback.
                    testActivity.toOrderPage();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // testActivity
                com.dalnefen.loginmodule.TestActivity testActivity = mTestActivity;
                // testActivity != null
                boolean testActivityJavaLangObjectNull7 = false;



                testActivityJavaLangObjectNull7 = (testActivity) != (null);
                if (testActivityJavaLangObjectNull7) {




                    // Reached from mboundView4, which carries the id 4 callback.
                    testActivity.toAddressPage();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // testActivity
                com.dalnefen.loginmodule.TestActivity testActivity = mTestActivity;
                // testActivity != null
                boolean testActivityJavaLangObjectNull5 = false;



                testActivityJavaLangObjectNull5 = (testActivity) != (null);
                if (testActivityJavaLangObjectNull5) {




                    // Reached from mboundView3, which carries the id 3 callback.
                    testActivity.toCloudPage();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // testActivity
                com.dalnefen.loginmodule.TestActivity testActivity = mTestActivity;
                // testActivity != null
                boolean testActivityJavaLangObjectNull3 = false;



                testActivityJavaLangObjectNull3 = (testActivity) != (null);
                if (testActivityJavaLangObjectNull3) {




                    // Reached from mboundView2, which carries the id 2 callback.
                    testActivity.toMinePage();
                }
                break;
            }
        }
    }
}
