/*
 * Concrete binding for shop_cart_jump_view_layout. It maps two slots, the FrameLayout root and
 * jump_goods_tv, and keeps the root privately. Nothing is bound. mDirtyFlags is set to 1 by
 * invalidateAll and cleared to 0 by executeBindings under the instance lock, which is what
 * hasPendingBindings reads.
 */
package com.dalnefen.talrovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalnefen.talrovex.R;

public class ShopCartJumpViewLayoutBindingImpl extends ShopCartJumpViewLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout rootFrame;

    public ShopCartJumpViewLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 2 slots: the root at 0 and jump_goods_tv at 1.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, includes, sparseIntArray));
    }

    private ShopCartJumpViewLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // bindings[1] must be a TextView, or a ClassCastException is thrown here.
        super(dataBindingComponent, view, 0, (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootFrame = frameLayout;
        // Clears the root's tag once mapping is done, and setRootTag then attaches this binding to
        // view.
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray idArray = new SparseIntArray();
        sparseIntArray = idArray;
        // A new view needs slot 2 and the count passed to mapBindings raised to 3.
        idArray.put(R.id.jump_goods_tv, 1);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules a pass that ends in executeBindings.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
