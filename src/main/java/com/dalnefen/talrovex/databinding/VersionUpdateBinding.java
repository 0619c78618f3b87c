/*
 * Binds the version-update dialog layout to its view fields. The static table maps eleven view ids
 * to slots in a twelve-element array. mapBindings fills that array from the inflated root, and the
 * private constructor passes the slots to the superclass in the superclass's own order, keeping
 * slot 0 as the root FrameLayout. No variables or observable fields are handled: setVariable
 * reports success for any id, onFieldChange reports no change, and executeBindings only clears the
 * dirty flags that invalidateAll sets and hasPendingBindings reads.
 */
package com.dalnefen.talrovex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalnefen.talrovex.R;

public class VersionUpdateBinding extends DialogUpdateBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // Each entry maps a layout id to its index in the bindings array; index 0 is reserved for
        // the root, which is why mapBindings is asked for 12 slots.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.top_iv, 1);
        viewsWithIds.put(R.id.current_version_tv, 2);
        viewsWithIds.put(R.id.latest_version_tv, 3);
        viewsWithIds.put(R.id.sv_content, 4);
        viewsWithIds.put(R.id.tv_content, 5);
        viewsWithIds.put(R.id.line_update, 6);
        viewsWithIds.put(R.id.notice_cl, 7);
        viewsWithIds.put(R.id.cancel_tv, 8);
        viewsWithIds.put(R.id.guideline5, 9);
        viewsWithIds.put(R.id.confirm_tv, 10);
        viewsWithIds.put(R.id.force_confirm_tv, 11);
    }

    /**
     * Starting at -1 (every bit set) marks the binding as pending before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout rootView;

    public VersionUpdateBinding(
            @Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }

    private VersionUpdateBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the index order: slot 8 (cancel_tv)
        // comes first and slot 1 (top_iv) near the end, so swapping two TextView slots would still
        // compile but bind the wrong views.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[11]
                , (android.support.constraint.Guideline) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[6]
                , (android.support.constraint.ConstraintLayout) bindings[7]
                , (android.support.v4.widget.NestedScrollView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
        );
        this.rootView = (android.widget.FrameLayout) bindings[0];
        // mapBindings has already located the root through its tag, so the tag is cleared before
        // setRootTag attaches this binding to the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, because it schedules a rebind that may read them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as executeBindings, so a flag set here cannot be lost while another
        // thread reads and clears the flags.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a rebind is still outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock; with no expressions to apply they
            // are only consumed, which makes hasPendingBindings return false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
