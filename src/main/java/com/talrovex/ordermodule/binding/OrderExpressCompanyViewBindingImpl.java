/*
 * Concrete binding for the express-company item: it maps the layout's one view into companyTv and
 * tracks pending work in a dirty-flag word guarded by the instance lock. invalidateAll sets the
 * flag and schedules a rebind, hasPendingBindings reports it, and executeBindings clears it. No
 * variables or observable fields are bound, so a rebind only resets the flag.
 */
package com.talrovex.ordermodule.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public class OrderExpressCompanyViewBindingImpl extends OrderExpressCompanyViewBinding  {

    /**
     * Both are null because this layout has no included layouts and no extra id-only views to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    private long dirtyFlags = -1;
    /**
     * mapBindings walks root and fills a 1-slot array. Slot 0 holds the root view, which here is
     * the TextView itself.
     */
    public OrderExpressCompanyViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private OrderExpressCompanyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
                );
        // The tag used during mapping is cleared, then root is tagged with this binding so that
        // bindView can find it later.
        this.companyTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting 0x1L marks the binding dirty. The lock keeps this write consistent with the
     * read-and-clear in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so afterwards hasPendingBindings returns false
     * until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
