/*
 * Concrete binding for the edit screen. The constructor locates 17 views, clears their tags, and
 * builds four click listeners that each carry a numeric id. It then calls invalidateAll so that
 * the first executeBindings pass attaches those listeners. Clicks come back through onItemClick,
 * which uses the id to call one handler on the current self activity. In the dirty flags, 0x2
 * marks a changed self and 0x4 marks a full invalidation.
 */
package com.talrovex.address.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talrovex.address.BR;
import com.talrovex.address.R;
import com.talrovex.address.ui.edit.AddressEditActivity;

public class AddressEditActivityBindingImpl extends AddressEditActivityBinding implements com.talrovex.address.listener.ItemClickListener.Callback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views found by id take slots 5 to 16 of the bindings array. Slots 0 to 4 are the tagged
    // views cast in the constructor below: the root, save, the inner layout, street select and
    // street choose.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.name_tv, 5);
    sViewsWithIds.put(R.id.edt_name, 6);
    sViewsWithIds.put(R.id.phone_tv, 7);
    sViewsWithIds.put(R.id.edt_phone, 8);
    sViewsWithIds.put(R.id.location_title_tv, 9);
    sViewsWithIds.put(R.id.street_title_tv, 10);
    sViewsWithIds.put(R.id.street_tv, 11);
    sViewsWithIds.put(R.id.detail_addre_title_tv, 12);
    sViewsWithIds.put(R.id.edt_addre, 13);
    sViewsWithIds.put(R.id.smart_iv, 14);
    sViewsWithIds.put(R.id.edt_smart, 15);
    sViewsWithIds.put(R.id.clear_tv, 16);
  }
  // dirty flags
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView2;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback5;
  @Nullable
  private final android.view.View.OnClickListener mCallback8;
  @Nullable
  private final android.view.View.OnClickListener mCallback6;
  @Nullable
  private final android.view.View.OnClickListener mCallback7;

  public AddressEditActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the total slot count, slots 0 through 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private AddressEditActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the observed-field count; the casts pass the slots in the order of the parent
    // constructor's view parameters, so slot 16 becomes clearTv and slot 1 saveTv.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[12]
        , (android.widget.EditText) bindings[13]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[15]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    // Tags on bound views are cleared once they have been found; setRootTag then stores this
    // binding on the root.
    this.saveTv.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.support.constraint.ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.streetChoose.setTag(null);
    this.streetSelectTv.setTag(null);
    setRootTag(root);
    // listeners
    mCallback8 = new com.talrovex.address.listener.ItemClickListener(this, 2);
    mCallback6 = new com.talrovex.address.listener.ItemClickListener(this, 1);
    mCallback7 = new com.talrovex.address.listener.ItemClickListener(this, 4);
    mCallback5 = new com.talrovex.address.listener.ItemClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, which replaces the all-bits -1 start value so that only the 0x4
        // pass remains.
        mDirtyFlags = 0x4L;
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
    // Returns false for any id other than item and self, so the caller can tell the variable was
    // not handled.
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((Boolean) variable);
    }
    else if (BR.self == variableId) {
      setSelf((AddressEditActivity) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable Boolean item) {
    // Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
    // reads nothing from it.
    this.item = item;
  }
  @Override
  public void setSelf(@Nullable AddressEditActivity self) {
    this.self = self;
    synchronized(this) {
        // Sets bit 0x2, but executeBindings acts only on 0x4, so this rebind leaves the listeners
        // as they are. The listeners read self at click time, so the new activity still gets later
        // clicks.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.self);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Flags are read and reset under the lock, so a change made during binding sets a fresh
        // bit for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.talrovex.address.ui.edit.AddressEditActivity self = this.self;
    // click listeners are attached on the initial binding pass only
    if ((dirtyFlags & 0x4L) != 0) {
        this.saveTv.setOnClickListener(mCallback6);
        this.mboundView2.setOnClickListener(mCallback8);
        this.streetChoose.setOnClickListener(mCallback7);
        this.streetSelectTv.setOnClickListener(mCallback5);
    }
  }

  @Override
  public final void onItemClick(int item, android.view.View v) {
    // localize variables for thread safety
    com.talrovex.address.ui.edit.AddressEditActivity self = null;
    // self != null
    boolean selfJavaLangObjectNull = false;

    // An id with no case does nothing.
    switch(item) {
      // Id 2 comes from the listener on the inner layout, mboundView2, so a tap there calls
      // onLayoutClick.
      case 2: {
        // self
        self = this.self;
        // self != null
        selfJavaLangObjectNull = (self) != (null);
        // self != null
        if (selfJavaLangObjectNull) {
          self.onLayoutClick();
        }
        break;
      }
      case 1: {
        // self
        self = this.self;
        // self != null
        selfJavaLangObjectNull = (self) != (null);
        // self != null
        if (selfJavaLangObjectNull) {
          self.onSaveClick();
        }
        break;
      }
      case 4: {
        // self
        self = this.self;
        // self != null
        selfJavaLangObjectNull = (self) != (null);
        // self != null
        if (selfJavaLangObjectNull) {
          self.onStreetChooseClick();
        }
        break;
      }
      case 3: {
        // self
        self = this.self;
        // self != null
        selfJavaLangObjectNull = (self) != (null);
        // self != null
        if (selfJavaLangObjectNull) {
          self.onStreetSelectClick();
        }
        break;
      }
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are registered, so a field change never triggers a rebind.
    return false;
  }
}
