/*
 * Builds the home binding by walking the inflated tree once into a fourteen-slot array. Slot 0 is
 * the root refresh layout and slots 1 to 13 are the ids in the static map. The constructor hands
 * the slots to the superclass by position rather than slot order, so the map and the argument list
 * must change together. With no variables or observers, the dirty flag only says whether a pass is
 * pending, and a pass just clears it.
 */
package com.dalnefen.talrovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalnefen.talrovex.R;

/**
 * Concrete binding for fragment_home. It has no variables or expressions, so its only work is
 * locating views.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has no include tags, so only the id map drives the walk.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.user_head_iv, 2);
        sViewsWithIds.put(R.id.shop_name_tv, 3);
        sViewsWithIds.put(R.id.until_time_tv, 4);
        sViewsWithIds.put(R.id.vip_iv, 5);
        sViewsWithIds.put(R.id.function_ll, 6);
        sViewsWithIds.put(R.id.home_item_shop_tv, 7);
        sViewsWithIds.put(R.id.home_item_vip_tv, 8);
        sViewsWithIds.put(R.id.home_item_goods_tv, 9);
        sViewsWithIds.put(R.id.desire_rlv, 10);
        sViewsWithIds.put(R.id.order_time_cv, 11);
        sViewsWithIds.put(R.id.empty_tv, 12);
        sViewsWithIds.put(R.id.actual_rlv, 13);
    }

    /**
     * The starting value -1L has every bit set, so the binding counts as pending before
     * invalidateAll narrows it to 0x1; executeBindings then resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are fourteen slots: the root at 0 plus thirteen ids. Adding an id to the map means
        // raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order. For example, actualRlv takes
        // slot 13 because actual_rlv maps to 13, desireRlv takes slot 10, and refreshLayout takes
        // the root slot 0.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (com.dalnefen.talrovex.widgets.CommonTitleView) bindings[9]
            , (com.dalnefen.talrovex.widgets.CommonTitleView) bindings[7]
            , (com.dalnefen.talrovex.widgets.CommonTitleView) bindings[8]
            , (com.dalnefen.talrovex.widgets.CommonTitleView) bindings[11]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (com.dalnefen.talrovex.widgets.TitleScrollView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
        );
        // The root is the refresh layout itself, so its tag is cleared through that field.
        this.refreshLayout.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
