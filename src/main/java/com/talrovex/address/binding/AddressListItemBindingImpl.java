/*
 * Concrete row binding that only locates views: it has seven slots, no variables and no
 * expressions, so executeBindings just clears the dirty flags.
 */
package com.talrovex.address.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talrovex.address.R;

public class AddressListItemBindingImpl extends AddressListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views found by id take slots 1 to 6; slot 0 is the tagged CardView root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.name_phone_tv, 1);
    sViewsWithIds.put(R.id.address_detail_tv, 2);
    sViewsWithIds.put(R.id.line_default, 3);
    sViewsWithIds.put(R.id.select_all, 4);
    sViewsWithIds.put(R.id.edit_address_tv, 5);
    sViewsWithIds.put(R.id.delete_address_tv, 6);
  }
  // dirty flags
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.support.v7.widget.CardView mboundView0;

  public AddressListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AddressListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order follows the parent's parameters, so slot 2 becomes addressDetailTv and slot 3
    // becomes lineDefault.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.CheckBox) bindings[4]
        );
    this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding uses; this assignment replaces the initial -1 with it.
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
      // Reports every variable id as handled, although nothing is stored, since this binding holds
      // no variables.
      return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and resetting the flags under the lock makes hasPendingBindings false after the
        // pass; there are no views to update.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so nothing here triggers a rebind.
    return false;
  }
}
