/*
 * Concrete binding for activity_info_edit with no bound variables. The constructor collects views
 * through mapBindings, passes them to the base class in its parameter order, and keeps the root
 * LinearLayout itself. mDirtyFlags, guarded by the instance lock, is the only state. invalidateAll
 * sets it to 1 and asks for a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is nonzero.
 */
package com.dalnefen.talrovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnefen.talrovex.R;

public class ActivityInfoEditBindingImpl extends ActivityInfoEditBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityInfoEditBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 9 slots are slot 0 for the root plus the eight ids put in sparseIntArray. Passing
        // includes as null means no included layouts are mapped.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, includes, sparseIntArray));
    }

    private ActivityInfoEditBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each index must match the slot its id gets in the static block. For example,
        // bottom_clear is put at 4 and read from bindings[4] as an ImageButton. A view of another
        // type there throws ClassCastException.
        super(dataBindingComponent, view, 0, (ImageButton) bindings[4], (TextView) bindings[8], (TextView) bindings[7], (EditText) bindings[3], (EditText) bindings[6], (FrameLayout) bindings[2], (ConstraintLayout) bindings[5], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        // Clears the root's tag after mapBindings has used it. setRootTag then ties this binding
        // to view.
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray idArray = new SparseIntArray();
        sparseIntArray = idArray;
        idArray.put(R.id.tip_title, 1);
        sparseIntArray.put(R.id.edt_fl, 2);
        sparseIntArray.put(R.id.edittext, 3);
        sparseIntArray.put(R.id.bottom_clear, 4);
        sparseIntArray.put(R.id.multi_cl, 5);
        sparseIntArray.put(R.id.edittext1, 6);
        sparseIntArray.put(R.id.count_tv, 7);
        sparseIntArray.put(R.id.confirm_tv, 8);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is ever set, so pending work is all or nothing.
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
        // No variables exist, so any id is reported as handled and its value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
