/*
 * Creates the share sheet binding. The public constructor collects the views by id into a 15-slot
 * array, and the private one passes slots 1 to 14 to the superclass in order before tagging the
 * root. No variables are bound, so the bind cycle only moves mDirtyFlags: invalidateAll sets bit
 * 0x1 and schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * that rebind is still waiting.
 */
package com.talrovex.cloudgoods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrovex.cloudgoods.R;

public class CloudTranforShareLayoutBindingImpl extends CloudTranforShareLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; each id'd view gets the next slot, in field order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_title, 1);
        sViewsWithIds.put(R.id.close_btn, 2);
        sViewsWithIds.put(R.id.rlv, 3);
        sViewsWithIds.put(R.id.prev_btn, 4);
        sViewsWithIds.put(R.id.count_tv, 5);
        sViewsWithIds.put(R.id.next_btn, 6);
        sViewsWithIds.put(R.id.brand_child_ll, 7);
        sViewsWithIds.put(R.id.share_fun_one, 8);
        sViewsWithIds.put(R.id.share_fun_two, 9);
        sViewsWithIds.put(R.id.brand_child_two_ll, 10);
        sViewsWithIds.put(R.id.share_fun_detail_one, 11);
        sViewsWithIds.put(R.id.share_fun_detail_two, 12);
        sViewsWithIds.put(R.id.share_fun_detail_third, 13);
        sViewsWithIds.put(R.id.share_btn, 14);
    }

    /**
     * Declared above the constructors, but its all-ones initializer still runs right after super()
     * returns, so invalidateAll in the constructor body is what leaves it at 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CloudTranforShareLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root in slot 0 plus the 14 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private CloudTranforShareLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock executeBindings clears it with, so the answer reflects the
            // latest write.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, because this binding has no variable that could take the
        // value.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
