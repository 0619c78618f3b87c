/*
 * Concrete binding for shop_cart_submit_confirm_dialog with no bound variables. The constructor
 * maps five slots, passes four views to the base class and keeps the FrameLayout root privately.
 * mDirtyFlags, under the instance lock, is set to 1 by invalidateAll, cleared by executeBindings
 * and read by hasPendingBindings.
 */
package com.dalnefen.talrovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalnefen.talrovex.R;

public class ShopCartSubmitConfirmDialogBindingImpl extends ShopCartSubmitConfirmDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout rootFrame;

    public ShopCartSubmitConfirmDialogBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 5 slots: the root at 0 plus select_all, cancel_tv, guideline5 and confirm_tv at 1 to 4.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, includes, sparseIntArray));
    }

    private ShopCartSubmitConfirmDialogBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Trace: select_all is put at 1, so bindings[1] becomes the CheckBox passed last as
        // selectAll. confirm_tv at 4 becomes confirmTv.
        super(dataBindingComponent, view, 0, (TextView) bindings[2], (TextView) bindings[4], (Guideline) bindings[3], (CheckBox) bindings[1]);
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootFrame = frameLayout;
        // Clears the root's tag after mapping, and setRootTag then ties this binding to view.
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray idArray = new SparseIntArray();
        sparseIntArray = idArray;
        idArray.put(R.id.select_all, 1);
        sparseIntArray.put(R.id.cancel_tv, 2);
        // guideline5 fills the field named guideline, so the id and the field name differ.
        sparseIntArray.put(R.id.guideline5, 3);
        sparseIntArray.put(R.id.confirm_tv, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a single pending bit. requestRebind below then schedules executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and keeps no value, since the layout binds nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, so hasPendingBindings turns false after this pass.
            this.mDirtyFlags = 0L;
        }
    }
}
