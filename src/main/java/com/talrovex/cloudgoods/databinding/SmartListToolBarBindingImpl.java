/*
 * Binds a ConstraintLayout root that holds a SmartRefreshLayout, a CustomRecyclerView and an
 * included toolbar layout, and hands those three to the GoodsDetailActivityBinding constructor.
 * The toolbar gets its own IncludeToolBarLayoutBinding. Invalidation, pending checks, the
 * lifecycle owner and execution are each passed on to it through includedBinding. Dirty bit 0x1
 * marks a whole-object change of the toolbar binding, reported as local field 0, and bit 0x2 marks
 * a full invalidation.
 */
package com.talrovex.cloudgoods.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.talrovex.cloudgoods.BR;
import com.talrovex.cloudgoods.R;
import com.talrovex.commonlib.widgets.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartListToolBarBindingImpl extends GoodsDetailActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 4 to match the binding array. Slot 0, the root, contains an include of
        // include_tool_bar_layout, and mapBindings stores that include's binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_tool_bar_layout"}, new int[]{1}, new int[]{R.layout.include_tool_bar_layout});
        // Ids start at 2 because slots 0 and 1 are taken by the root and the included toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smart_layout, 2);
        sViewsWithIds.put(R.id.detail_rlv, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout constraintLayout;

    public SmartListToolBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SmartListToolBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: the toolbar binding is the one field, and onFieldChange
        // receives it as id 0.
        super(bindingComponent, root, 1
                , (CustomRecyclerView) bindings[3]
                , (IncludeToolBarLayoutBinding) bindings[1]
                , (SmartRefreshLayout) bindings[2]
        );
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 sits above 0x1, the toolbar-change bit, so a full invalidation is recorded
            // separately from a change in the toolbar binding.
            mDirtyFlags = 0x2L;
        }
        // Also invalidates the included binding, so the toolbar is rebuilt on the next pass along
        // with this binding.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending when only the toolbar binding has work, so one check
        // here covers both.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolBarChange((IncludeToolBarLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolBarChange(IncludeToolBarLayoutBinding ToolBar, int fieldId) {
        // Only BR._all, a change of the whole toolbar binding, sets 0x1 and returns true to
        // request a rebind; any other property id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work inside this binding's pass, after this
        // binding's own flags are cleared.
        executeBindingsOn(includedBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
