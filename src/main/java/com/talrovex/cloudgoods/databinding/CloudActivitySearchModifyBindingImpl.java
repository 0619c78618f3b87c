/*
 * Fills the search layout's fields from views found in one pass over the inflated tree. The static
 * table gives each id-bearing view an array slot, mapBindings fills an array of that size, and the
 * private constructor casts the slots into the parent's fields. No variables or fields are bound,
 * so the dirty-flag cycle only records that a pass was requested and clears that record when
 * executeBindings runs.
 */
package com.talrovex.cloudgoods.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talrovex.cloudgoods.R;

public class CloudActivitySearchModifyBindingImpl extends CloudActivitySearchModifyBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is reserved for the root, which mapBindings finds by its layout tag rather than
        // an id, so the child ids take slots 1 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.search_iv, 2);
        sViewsWithIds.put(R.id.clear_iv, 3);
        sViewsWithIds.put(R.id.search_btn, 4);
        sViewsWithIds.put(R.id.search_tag_ll, 5);
        sViewsWithIds.put(R.id.hot_recycler, 6);
        sViewsWithIds.put(R.id.hot_tip_tv, 7);
        sViewsWithIds.put(R.id.delete_history_iv, 8);
        sViewsWithIds.put(R.id.history_recycler, 9);
        sViewsWithIds.put(R.id.history_tip_tv, 10);
        sViewsWithIds.put(R.id.smart_layout, 11);
        sViewsWithIds.put(R.id.search_empty_fl, 12);
        sViewsWithIds.put(R.id.detail_rlv, 13);
    }

    public CloudActivitySearchModifyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length: the root plus the 13 ids in the table. Every slot number in the
        // table must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private CloudActivitySearchModifyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not the table's. For example,
        // clearIv comes first but reads bindings[3], the slot that R.id.clear_iv was given. Two
        // swapped casts of the same type would still compile and would bind the wrong views.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[8]
                , (android.support.v7.widget.RecyclerView) bindings[13]
                , (android.widget.EditText) bindings[1]
                , (com.example.library.AutoFlowLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (com.example.library.AutoFlowLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[0]
        );
        // Clears the tag that mapBindings read from the root; setRootTag then records this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers have already set every dirty bit by this point; this call narrows
        // them to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 keeps hasPendingBindings true until executeBindings clears it under the same
            // lock.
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
        // Reports any variable id as set, without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field to match; returning false
        // tells the library no rebind is needed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock leaves hasPendingBindings false after this
        // pass, until something marks the binding dirty again. No view is updated here.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
