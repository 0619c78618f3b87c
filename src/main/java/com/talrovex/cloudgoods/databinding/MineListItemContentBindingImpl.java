/*
 * Binds the list item layout, whose root CardView holds thirteen id'd child views and no bound
 * expressions. The public constructor has mapBindings fill a fourteen-slot array, with slot 0 as
 * the root and slots 1 to 13 following sViewsWithIds. The private constructor casts each slot into
 * the matching base-class field. Construction then clears the card's tag, registers this binding
 * on the root and calls invalidateAll, whose scheduled executeBindings only resets mDirtyFlags.
 */
package com.talrovex.cloudgoods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrovex.cloudgoods.R;
import com.talrovex.commonlib.widgets.TimerTextView;

public class MineListItemContentBindingImpl extends MineListItemContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the array slot its view lands in; for example, bottom_content_tv maps to
        // 10, and bindings[10] becomes bottomContentTv below. A slot number here and its cast
        // index in the constructor must change together.
        sViewsWithIds.put(R.id.top_cl, 1);
        sViewsWithIds.put(R.id.cover_iv, 2);
        sViewsWithIds.put(R.id.branch_name_tv, 3);
        sViewsWithIds.put(R.id.branch_num_tv, 4);
        sViewsWithIds.put(R.id.end_time_tv, 5);
        sViewsWithIds.put(R.id.suggest_iv, 6);
        sViewsWithIds.put(R.id.goods_rlv, 7);
        sViewsWithIds.put(R.id.next_iv, 8);
        sViewsWithIds.put(R.id.line_bottom, 9);
        sViewsWithIds.put(R.id.bottom_content_tv, 10);
        sViewsWithIds.put(R.id.sold_out_tv, 11);
        sViewsWithIds.put(R.id.transport_tv, 12);
        sViewsWithIds.put(R.id.brand_name_tv, 13);
    }

    public MineListItemContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MineListItemContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, and a view
        // whose layout type differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (AppCompatImageView) bindings[2]
            , (TimerTextView) bindings[5]
            , (RecyclerView) bindings[7]
            , (CardView) bindings[0]
            , (View) bindings[9]
            , (ImageView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[12]
            );
        // topCard holds the root from slot 0, so this clears the root's tag before setRootTag
        // stores the binding on it.
        this.topCard.setTag(null);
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
