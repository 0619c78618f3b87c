/*
 * Finds the root LinearLayout and the sixteen id-mapped views of a detail row in one walk, storing
 * them in a 17-slot array. It then casts each one and passes it to the parent in the parent's
 * alphabetical parameter order. The row has no variables and no observed fields. invalidateAll
 * sets one dirty bit and schedules a pass, and executeBindings only clears it, so all display work
 * is done by callers through the parent's fields.
 */
package com.talrovex.cloudgoods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.example.library.AutoFlowLayout;
import com.talrovex.cloudgoods.R;
import com.talrovex.commonlib.widgets.MultiImageView;

public class CloudListItemDetailLayoutBindingImpl extends CloudListItemDetailLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots follow the layout's id order, and the constructor reads them back by number. For
    // example, agent_fee_tv in slot 12 is the first argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.brand_img, 1);
    sViewsWithIds.put(R.id.brand_name_tv, 2);
    sViewsWithIds.put(R.id.name_tv, 3);
    sViewsWithIds.put(R.id.spec_tv, 4);
    sViewsWithIds.put(R.id.style_tv, 5);
    sViewsWithIds.put(R.id.item_no_tv, 6);
    sViewsWithIds.put(R.id.multi_image_view, 7);
    sViewsWithIds.put(R.id.sale_out_layout, 8);
    sViewsWithIds.put(R.id.sku_layout, 9);
    sViewsWithIds.put(R.id.cost_price_tv, 10);
    sViewsWithIds.put(R.id.tag_price_tv, 11);
    sViewsWithIds.put(R.id.agent_fee_tv, 12);
    sViewsWithIds.put(R.id.suggest_price_tv, 13);
    sViewsWithIds.put(R.id.shop_car_tv, 14);
    sViewsWithIds.put(R.id.share_tv, 15);
    sViewsWithIds.put(R.id.recommend_tv, 16);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public CloudListItemDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 slots: the root at 0 plus sixteen ids at 1 to 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private CloudListItemDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order is the parent's parameter order. If fields are reordered there, this list
    // must be reordered to match.
    super(bindingComponent, root, 0
        , (TextView) bindings[12]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[10]
        , (TextView) bindings[6]
        , (MultiImageView) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[16]
        , (FrameLayout) bindings[8]
        , (TextView) bindings[15]
        , (TextView) bindings[14]
        , (AutoFlowLayout) bindings[9]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[13]
        , (TextView) bindings[11]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's mapping tag. setRootTag then stores this binding on the root, so later
    // binds of the same view return this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit in use.
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings rather than running it now.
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
    // Ignores any id and value and returns true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so change reports are always refused.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all this pass does.
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set. invalidateAll in the constructor narrows it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
