/*
 * Concrete binding for activity_submit_order: the constructor maps fourteen views found by id,
 * plus the root, into a fifteen-slot array. It then passes all of them to the base class,
 * including the root as rootFrame. The layout has no expressions, so a pass only clears
 * mDirtyFlags. invalidateAll sets those flags and hasPendingBindings reads them, both under this
 * object's lock.
 */
package com.dalnefen.talrovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalnefen.talrovex.R;

public class ActivitySubmitOrderBindingImpl extends ActivitySubmitOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 14; slot 0 needs no entry because mapBindings puts the root there.
        sViewsWithIds.put(R.id.address_cl, 1);
        sViewsWithIds.put(R.id.add_address_tv, 2);
        sViewsWithIds.put(R.id.address_ll, 3);
        sViewsWithIds.put(R.id.name_phone_tv, 4);
        sViewsWithIds.put(R.id.detail_address_tv, 5);
        sViewsWithIds.put(R.id.arrow_tv, 6);
        sViewsWithIds.put(R.id.rlv, 7);
        sViewsWithIds.put(R.id.bottom_cl, 8);
        sViewsWithIds.put(R.id.money_title_tv, 9);
        sViewsWithIds.put(R.id.money_symol_tv, 10);
        sViewsWithIds.put(R.id.money_tv, 11);
        // Example: warehouse_go_tv takes slot 12, which the constructor casts to LinearLayout and
        // passes last, as warehouseLayout. If the view at that id were of another type, the cast
        // would throw during construction.
        sViewsWithIds.put(R.id.warehouse_go_tv, 12);
        sViewsWithIds.put(R.id.submit_buyer_tv, 13);
        sViewsWithIds.put(R.id.buyer_explain_iv, 14);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySubmitOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: 0 for the root frame and 1 to 14 for the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivitySubmitOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order: slot 2 goes
        // first as addAddressTv, slot 1 goes second as addressCl, and slot 0, the root, goes
        // eighth as rootFrame.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.support.constraint.ConstraintLayout) bindings[1]
                , (android.support.constraint.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.support.constraint.ConstraintLayout) bindings[8]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[5]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.support.v7.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[13]
                , (android.widget.LinearLayout) bindings[12]
        );
        // No separate root field is kept, so the root's tag is cleared through rootFrame.
        this.rootFrame.setTag(null);

        setRootTag(root);

        // Schedules the first pass; hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    /**
     * Invalidates all binding expressions.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts any variable id without storing the value.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock ends the pending state, and a later invalidateAll sets it
            // again.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
