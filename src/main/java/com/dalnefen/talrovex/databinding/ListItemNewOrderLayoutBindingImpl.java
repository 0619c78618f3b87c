/*
 * Concrete binding for list_item_new_order_layout that binds no variables. It maps 14 slots and
 * passes them to the base constructor. The root SwipeMenuLayout in slot 0 becomes swipeMenu, so
 * this class keeps no separate root field. mDirtyFlags, guarded by the instance lock, is set to 1
 * by invalidateAll and cleared by executeBindings.
 */
package com.dalnefen.talrovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrovex.commonlib.widgets.SwipeMenuLayout;
import com.dalnefen.talrovex.R;
import com.dalnefen.talrovex.widgets.count.CountNumView;

public class ListItemNewOrderLayoutBindingImpl extends ListItemNewOrderLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    private long mDirtyFlags;

    public ListItemNewOrderLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 14 is the root plus the thirteen ids in sparseIntArray, numbered 1 to 13.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 14, includes, sparseIntArray));
    }

    private ListItemNewOrderLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Trace: add_remark_tv is put at 9, so bindings[9] becomes addRemarkTv, the first view
        // argument. item_slide is put at 13 and becomes itemSlide.
        super(dataBindingComponent, view, 0, (TextView) bindings[9], (ImageView) bindings[12], (ImageButton) bindings[7], (CountNumView) bindings[6], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[8], (TextView) bindings[13], (ConstraintLayout) bindings[10], (TextView) bindings[11], (SwipeMenuLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[5]);
        this.mDirtyFlags = -1L;
        // The root's tag is cleared through swipeMenu because that field holds the root.
        this.swipeMenu.setTag(null);
        setRootTag(view);
        // Marks the binding dirty so the first rebind pass runs executeBindings.
        invalidateAll();
    }

    static {
        SparseIntArray idArray = new SparseIntArray();
        sparseIntArray = idArray;
        // Slot numbers must stay unique and below the 14 passed to mapBindings. A new view would
        // take slot 14 and raise that count to 15.
        idArray.put(R.id.cover_iv, 1);
        sparseIntArray.put(R.id.goods_desc_tv, 2);
        sparseIntArray.put(R.id.goods_desc_subtitle_tv, 3);
        sparseIntArray.put(R.id.txt_goods_price, 4);
        sparseIntArray.put(R.id.txt_goods_price_dg, 5);
        sparseIntArray.put(R.id.count_view, 6);
        sparseIntArray.put(R.id.child_checkbox, 7);
        sparseIntArray.put(R.id.goods_empty_iv, 8);
        sparseIntArray.put(R.id.add_remark_tv, 9);
        sparseIntArray.put(R.id.remark_cl, 10);
        sparseIntArray.put(R.id.remark_content_tv, 11);
        sparseIntArray.put(R.id.arrow_iv, 12);
        sparseIntArray.put(R.id.item_slide, 13);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules the pass that ends in executeBindings, which resets the flag.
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
        // No fields are observed (localFieldCount is 0), so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
