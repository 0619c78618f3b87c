/*
 * Maps the root LinearLayout to slot 0 and seventeen ids to slots 1 to 17 in one walk of the row
 * view. It then casts each slot to its widget type and passes it to the parent in parameter order.
 * There are no variables or observed fields. The single dirty bit is set by invalidateAll and
 * cleared by executeBindings, which sets no view values.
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
import com.talrovex.commonlib.widgets.TimerTextView;

public class CloudListItemShiftDetailLayoutBindingImpl extends CloudListItemShiftDetailLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers follow the layout, and the constructor reads them by number. For example,
    // agent_price_tag in slot 13 is the first argument and tag_price_tag in slot 12 is the last.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.brand_logo_iv, 1);
    sViewsWithIds.put(R.id.brand_name_tv, 2);
    sViewsWithIds.put(R.id.end_time_tv, 3);
    sViewsWithIds.put(R.id.goods_name_tv, 4);
    sViewsWithIds.put(R.id.good_desc_tv, 5);
    sViewsWithIds.put(R.id.style_no_tv, 6);
    sViewsWithIds.put(R.id.style_item_no_tv, 7);
    sViewsWithIds.put(R.id.multi_image_view, 8);
    sViewsWithIds.put(R.id.layer_fl, 9);
    sViewsWithIds.put(R.id.auto_layout, 10);
    sViewsWithIds.put(R.id.sale_price_tag, 11);
    sViewsWithIds.put(R.id.tag_price_tag, 12);
    sViewsWithIds.put(R.id.agent_price_tag, 13);
    sViewsWithIds.put(R.id.real_money_tv, 14);
    sViewsWithIds.put(R.id.shop_car_tv, 15);
    sViewsWithIds.put(R.id.share_tv, 16);
    sViewsWithIds.put(R.id.recommend_tv, 17);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public CloudListItemShiftDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 slots: the root plus seventeen ids, so the highest slot, 17, fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private CloudListItemShiftDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Where two adjacent parameters are both TextViews, a slot in the wrong position still
    // compiles and swaps the widgets. Keep this list aligned with the parent's parameters.
    super(bindingComponent, root, 0
        , (TextView) bindings[13]
        , (AutoFlowLayout) bindings[10]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TimerTextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (FrameLayout) bindings[9]
        , (MultiImageView) bindings[8]
        , (TextView) bindings[14]
        , (TextView) bindings[17]
        , (TextView) bindings[11]
        , (TextView) bindings[16]
        , (TextView) bindings[15]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[12]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's mapping tag, then records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit; it means a rebind is pending, and requestRebind then schedules the
      // pass.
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
    // Ignores any id and value, returning true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no change is accepted.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flag.
      mDirtyFlags = 0;
    }
  }

  /**
   * Every bit is set at first. The constructor's invalidateAll replaces the value with 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
