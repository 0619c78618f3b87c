/*
 * Binds the header views of the goods detail page, including a countdown TimerTextView and an
 * ExpandableTextView, into typed fields. A 10-slot mapBindings pass puts the root in slot 0 and
 * the ids in slots 1 to 9. The constructor then passes them to the superclass in that class's
 * field order. No variables exist, so only mDirtyFlags changes: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.talrovex.cloudgoods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.talrovex.cloudgoods.R;
import com.talrovex.commonlib.widgets.TimerTextView;

public class GoodsDetailHeadBindingImpl extends GoodsDetailHeadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_iv, 1);
    sViewsWithIds.put(R.id.info_ll, 2);
    sViewsWithIds.put(R.id.title_tv, 3);
    sViewsWithIds.put(R.id.price_tv, 4);
    sViewsWithIds.put(R.id.countdown_tv, 5);
    sViewsWithIds.put(R.id.arrow_iv, 6);
    sViewsWithIds.put(R.id.desc_tv, 7);
    sViewsWithIds.put(R.id.expandable_tv, 8);
    sViewsWithIds.put(R.id.expand_btn, 9);
  }

  public GoodsDetailHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private GoodsDetailHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root itself, slot 0, is passed first so the header view is a field of its own. The rest
    // follow the superclass order, for example title_tv from slot 3 before image_iv from slot 1.
    super(bindingComponent, root, 0
        , (View) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (AppCompatImageView) bindings[1]
        , (TimerTextView) bindings[5]
        , (ImageButton) bindings[9]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[7]
        , (AppCompatImageView) bindings[6]
        , (ExpandableTextView) bindings[8]
        );
    // This is the root reached as headView; clearing its layout tag frees setTag for other code.
    this.headView.setTag(null);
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
   * Its initializer runs after super(), so the constructor's invalidateAll leaves it at 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
