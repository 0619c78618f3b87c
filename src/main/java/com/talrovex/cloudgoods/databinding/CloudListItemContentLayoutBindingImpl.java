/*
 * Walks a content row view once, putting the root at slot 0 and eight ids at slots 1 to 8, then
 * passes each slot, cast to its widget type, to the parent in parameter order. There are no
 * variables or observed fields. Binding state is one dirty bit: invalidateAll sets it, and
 * executeBindings clears it without writing to any view.
 */
package com.talrovex.cloudgoods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.talrovex.cloudgoods.R;
import com.talrovex.commonlib.widgets.TimerTextView;

public class CloudListItemContentLayoutBindingImpl extends CloudListItemContentLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // These slot numbers are what the constructor reads. For example, select_checkbox is slot 1
    // and becomes the last constructor argument, selectCheckbox.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.select_checkbox, 1);
    sViewsWithIds.put(R.id.card_container, 2);
    sViewsWithIds.put(R.id.cover_iv, 3);
    sViewsWithIds.put(R.id.branch_name_tv, 4);
    sViewsWithIds.put(R.id.branch_num_tv, 5);
    sViewsWithIds.put(R.id.end_time_tv, 6);
    sViewsWithIds.put(R.id.goods_live_state, 7);
    sViewsWithIds.put(R.id.goods_rlv, 8);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public CloudListItemContentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root plus eight ids. The size must be at least the highest slot plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private CloudListItemContentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read in the parent's alphabetical parameter order, so slot 4 comes first, as
    // branchNameTv.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (CardView) bindings[2]
        , (ImageView) bindings[3]
        , (TimerTextView) bindings[6]
        , (TextView) bindings[7]
        , (RecyclerView) bindings[8]
        , (CheckBox) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's mapping tag, then stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the one bit used; it means a rebind is pending.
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
    // Nothing is observed, so every change report is refused.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The whole pass is clearing the flag; no view values are set.
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits are set until the constructor's invalidateAll narrows the value to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
