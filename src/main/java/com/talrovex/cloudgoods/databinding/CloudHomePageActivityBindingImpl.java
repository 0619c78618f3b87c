/*
 * Binds the home page layout: a root LinearLayout, a tab layout, a ViewPager and an included
 * toolbar binding, all found in one walk of the view tree. No data is bound here. The dirty flags
 * exist to keep the included toolbar in step with this binding, so rebinds, pending checks and the
 * lifecycle owner are all passed on to it.
 */
package com.talrovex.cloudgoods.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.talrovex.cloudgoods.BR;
import com.talrovex.cloudgoods.R;

public class CloudHomePageActivityBindingImpl extends CloudHomePageActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: 0 is the root, 1 holds the included toolbar binding (not a view), and 2 and 3
    // hold the id-mapped views. This size must match the count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"include_tool_bar_layout"}, new int[] {1}, new int[] {R.layout.include_tool_bar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_layout, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public CloudHomePageActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and fills a 4-slot Object array by tag and by id. The private
    // constructor then casts each entry from its slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CloudHomePageActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives the base class one observed-field slot, which onFieldChange
    // tests as localFieldId 0.
    super(bindingComponent, root, 1
        , (IncludeToolBarLayoutBinding) bindings[1]
        , (SlidingTabLayout) bindings[2]
        , (ViewPager) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag the mapping step used to find the root. setRootTag then stores this binding
    // on root, so a later bind of the same view returns this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means a full rebind. It is assigned rather than OR-ed, which drops any 0x1 bit
      // because a full pass covers it.
      mDirtyFlags = 0x2L;
    }
    includeToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A rebind still waiting in the toolbar counts as pending here, even when this binding's own
    // flags are 0.
    if (includeToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the included binding observes with the same owner.
    includeToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Keeps no variables: any id and value are ignored, and the result is always true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a change to all properties of local field 0 is recorded, as bit 0x1. Any other report
    // returns false and leaves the flags as they were.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock before the work runs, so a change that arrives during the
      // pass sets a bit again.
      mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings inside this pass whichever bit was set.
    executeBindingsOn(includeToolbar);
  }

  /**
   * Starts with every bit set. The constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
