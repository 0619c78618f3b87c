/*
 * Binds cloud_list_item_sku_layout, a root FrameLayout holding one TextView with id sku_title_tv
 * and no bound expressions. mapBindings fills a two-slot array, with the root in slot 0 and the
 * title in slot 1 as sViewsWithIds says. The private constructor passes slot 1 up as skuTitle and
 * keeps slot 0 in skuRoot. It then clears the root's tag, registers this binding on the root and
 * calls invalidateAll, so a rebind runs whose executeBindings only resets mDirtyFlags.
 */
package com.talrovex.cloudgoods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talrovex.cloudgoods.R;

public class SkuItemBindingImpl extends SkuItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The value 1 is the slot index, matching the bindings[1] cast below.
        sViewsWithIds.put(R.id.sku_title_tv, 1);
    }

    // views
    @NonNull
    private final FrameLayout skuRoot;

    public SkuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SkuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // Slot 0 holds the root, here a FrameLayout; in this class the field is used only to clear
        // its tag.
        this.skuRoot = (FrameLayout) bindings[0];
        this.skuRoot.setTag(null);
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
            if (mDirtyFlags != 0) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
