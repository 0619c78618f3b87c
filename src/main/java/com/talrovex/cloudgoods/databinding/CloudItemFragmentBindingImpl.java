/*
 * Builds the item fragment binding in one tree walk, mapping seven ids to slots 1 to 7 and the
 * root LinearLayout to slot 0, then hands each cast view to the parent. The layout has no
 * variables or observed fields. The dirty flag only records that a rebind was asked for, and
 * executeBindings just clears it.
 */
package com.talrovex.cloudgoods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrovex.cloudgoods.R;

public class CloudItemFragmentBindingImpl extends CloudItemFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to the slot the private constructor reads back. For example, content_rlv goes
    // to slot 4, is cast to RecyclerView and is passed as contentRlv.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabs_rlv, 1);
    sViewsWithIds.put(R.id.empty_fl, 2);
    sViewsWithIds.put(R.id.smart_layout, 3);
    sViewsWithIds.put(R.id.content_rlv, 4);
    sViewsWithIds.put(R.id.select_all, 5);
    sViewsWithIds.put(R.id.choose_num_tv, 6);
    sViewsWithIds.put(R.id.shelves_tv, 7);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public CloudItemFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root plus the seven ids. The count must be at least the highest slot plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private CloudItemFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order, so slots are read out of
    // sequence.
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (RecyclerView) bindings[4]
        , (FrameLayout) bindings[2]
        , (CheckBox) bindings[5]
        , (TextView) bindings[7]
        , (SmartRefreshLayout) bindings[3]
        , (RecyclerView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's mapping tag. setRootTag then stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit used; it means a rebind was requested.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no change report is ever accepted.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass; no view value is set here.
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits are set at first. The constructor's invalidateAll narrows the value to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
