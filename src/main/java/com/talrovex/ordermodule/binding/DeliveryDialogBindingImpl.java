/*
 * Binds one layout's views: the constructor has mapBindings collect the root FrameLayout and
 * eleven views found by id into an array, hands them to the parent binding's fields and marks
 * itself dirty. With no variables or observed fields, each rebind only clears mDirtyFlags under a
 * lock, so the class just gives typed access to the views.
 */
package com.talrovex.ordermodule.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talrovex.ordermodule.R;

public class DeliveryDialogBindingImpl extends OrderLogisticsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each number is a slot in the array that mapBindings fills; the constructor reads every view
    // back from its slot, so renumbering here means changing the bindings[] indices below to
    // match.
    sViewsWithIds.put(R.id.card_view_layout, 1);
    sViewsWithIds.put(R.id.title_tv, 2);
    sViewsWithIds.put(R.id.goods_rlv, 3);
    sViewsWithIds.put(R.id.confirm_tv, 4);
    sViewsWithIds.put(R.id.delivery_ll, 5);
    sViewsWithIds.put(R.id.logistics_no_edt, 6);
    sViewsWithIds.put(R.id.logistics_choose_tv, 7);
    sViewsWithIds.put(R.id.delivery_button_cl, 8);
    sViewsWithIds.put(R.id.first_text_view, 9);
    sViewsWithIds.put(R.id.guideline, 10);
    sViewsWithIds.put(R.id.second_text_view, 11);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public DeliveryDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 sizes the array: slot 0 for the root plus slots 1 to 11 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private DeliveryDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order, so slot 9
    // first_text_view comes first; a cast to the wrong view type throws ClassCastException on
    // creation.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (android.support.v7.widget.CardView) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.support.constraint.ConstraintLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[5]
        , (android.support.v7.widget.RecyclerView) bindings[3]
        , (android.support.constraint.Guideline) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.EditText) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The root's layout tag is cleared before setRootTag attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings true until executeBindings resets it.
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
      return true;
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
