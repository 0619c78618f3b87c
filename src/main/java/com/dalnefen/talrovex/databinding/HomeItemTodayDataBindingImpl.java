/*
 * Fills HomeItemTodayDataBinding from the inflated layout. mapBindings gathers a 16-slot array:
 * slot 0 is the ConstraintLayout root, kept in rootLayout, and slots 1 to 15 are the id'd views
 * listed in sViewsWithIds. The private constructor casts those slots into the superclass fields.
 * With no variables and no expressions, the dirty-flag cycle only records whether a rebind is
 * pending.
 */
package com.dalnefen.talrovex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class HomeItemTodayDataBindingImpl extends HomeItemTodayDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indexes read in the private constructor. For example,
        // deal_money_tv is slot 8 and reaches the superclass as dealMoney, its third view
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.today_data_layout, 1);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.cumulative_num_tv, 2);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.today_num_title_tv, 3);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.guideline5, 4);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.deal_num_tv, 5);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.deal_num_title_tv, 6);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.guideline6, 7);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.deal_money_tv, 8);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.deal_money_title_tv, 9);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.visitors_num_tv, 10);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.visitors_title_tv, 11);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.new_visitors_num_tv, 12);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.new_visitors_title_tv, 13);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.deal_percent_tv, 14);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.deal_percent_title_tv, 15);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public HomeItemTodayDataBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at 0 plus the fifteen id'd views at 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HomeItemTodayDataBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order; for example, guideline5 is slot 4
        // and guideline6 is slot 7.
        super(bindingComponent, root, 0
            , (com.dalnefen.talrovex.widgets.SpecTextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (com.dalnefen.talrovex.widgets.SpecTextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.dalnefen.talrovex.widgets.SpecTextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (com.dalnefen.talrovex.widgets.SpecTextView) bindings[14]
            , (android.support.constraint.Guideline) bindings[4]
            , (android.support.constraint.Guideline) bindings[7]
            , (com.dalnefen.talrovex.widgets.SpecTextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.dalnefen.talrovex.widgets.CommonTitleView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.dalnefen.talrovex.widgets.SpecTextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // rootLayout keeps slot 0; its tag is cleared before setRootTag ties the binding to root.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x1 exists in this binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for every id and stores nothing; no field in this class holds a variable.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change ever requests a rebind; no local fields are
        // registered.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags in one locked step, so a concurrent invalidateAll is not
        // lost. There is no view to write afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
