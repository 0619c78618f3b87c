/*
 * Concrete binding for list_item_shop_cart_layout with no bound variables. Views are mapped into 7
 * slots and handed to the base constructor, and the CardView in slot 0 serves as rootCard. The
 * only state is mDirtyFlags, which invalidateAll sets to 1 and executeBindings clears, both under
 * the instance lock.
 */
package com.dalnefen.talrovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnefen.talrovex.R;

public class ListItemShopCartLayoutBindingImpl extends ListItemShopCartLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    private long mDirtyFlags;

    public ListItemShopCartLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 7 slots: the root plus the six ids registered in the static block.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, includes, sparseIntArray));
    }

    private ListItemShopCartLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Trace: brand_logo is put at 3, so bindings[3] becomes brandLogo. The root in bindings[0]
        // fills rootCard as the third argument.
        super(dataBindingComponent, view, 0, (ImageView) bindings[3], (TextView) bindings[4], (CardView) bindings[0], (ConstraintLayout) bindings[1], (RecyclerView) bindings[5], (ImageButton) bindings[2], (TextView) bindings[6]);
        this.mDirtyFlags = -1L;
        // Clears the root's tag after mapping, and setRootTag then links this binding to view.
        this.rootCard.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray idArray = new SparseIntArray();
        sparseIntArray = idArray;
        // Slot numbers must match the indices read in the constructor and stay below 7.
        idArray.put(R.id.check_small_cl, 1);
        sparseIntArray.put(R.id.select_checkbox, 2);
        sparseIntArray.put(R.id.brand_logo, 3);
        sparseIntArray.put(R.id.brand_name_tv, 4);
        sparseIntArray.put(R.id.child_rlv, 5);
        sparseIntArray.put(R.id.shop_goods_state, 6);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Any variable id is reported as handled and its value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag only. No view is touched, so a rebind changes nothing on screen.
            this.mDirtyFlags = 0L;
        }
    }
}
