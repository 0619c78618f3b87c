/*
 * Builds the cart screen's view holder from an inflated tree. The public constructor has
 * mapBindings collect the views into an 18-slot array, placing each view that has an id at the
 * slot given in sViewsWithIds. The private constructor then casts those slots into the typed view
 * fields of FragmentShopCartBinding. The binding has no variables and observes no fields. Its
 * dirty-flag cycle therefore only keeps hasPendingBindings accurate: invalidateAll sets flag 0x1
 * and executeBindings clears it without writing to any view.
 */
package com.dalnefen.talrovex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentCartBindingImpl extends FragmentShopCartBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is not listed; the
        // constructor takes the root container, shopRootCl, from it. Slots 3 and 4 are keyed by
        // literal integers rather than R constants, and the constructor casts the views found
        // there to a TextView and a ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.refreshLayout, 1);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.address_cl, 2);
        sViewsWithIds.put(2131296310, 3);
        sViewsWithIds.put(2131296315, 4);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.name_phone_tv, 5);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.detail_address_tv, 6);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.arrow_tv, 7);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.goods_cl, 8);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.clear_valid_tv, 9);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.rlv, 10);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.bottom_cl, 11);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.goods_select_all, 12);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.delete_goods_tv, 13);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.money_title_tv, 14);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.money_symol_tv, 15);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.money_tv, 16);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.submit_order, 17);
    }

    public FragmentCartBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: slots 0 to 17, which covers the root at 0 and the highest listed
        // slot, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentCartBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so each
        // cast must match the field at that position. The 0 is the number of observed local
        // fields; there are none here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            );
        // shopRootCl is slot 0. Its layout tag is cleared, then setRootTag links this binding to
        // the root.
        this.shopRootCl.setTag(null);
        setRootTag(root);
        // The field initializer sets mDirtyFlags to all ones after the super constructor returns.
        // This call then narrows it to 0x1 and asks for a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also read and
        // write under the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. After executeBindings zeroes the field, this returns
            // false until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing; no field in this class holds a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no observed field change needs a rebind; with
        // zero local fields, none is ever registered.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step, so an invalidateAll running on another
        // thread is not lost between the read and the reset. The taken value goes unused because
        // no view here has an expression.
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
