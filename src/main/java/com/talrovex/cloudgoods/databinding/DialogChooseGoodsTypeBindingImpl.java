/*
 * Collects the root and the two id'd views of the goods type dialog into a 3-slot array and hands
 * the close icon and list to the superclass. Nothing observable is bound, so the bind cycle only
 * sets and clears mDirtyFlags. setVariable returns true for any id without storing anything.
 */
package com.talrovex.cloudgoods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.talrovex.cloudgoods.R;

public class DialogChooseGoodsTypeBindingImpl extends DialogChooseGoodsTypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_iv, 1);
    sViewsWithIds.put(R.id.rlv, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public DialogChooseGoodsTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogChooseGoodsTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is close_iv and slot 2 is rlv; slot 0 is the LinearLayout root kept in mboundView0.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (RecyclerView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that a first executeBindings is scheduled.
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
    return true;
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

  /**
   * Initialized after super() returns, so the constructor's invalidateAll leaves it at 0x1 until
   * executeBindings zeroes it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
