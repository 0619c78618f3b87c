/*
 * Builds the goods list item binding from an inflated row. The public constructor has mapBindings
 * collect the root LinearLayout and fourteen id-tagged views into a fifteen-slot array. The
 * private constructor casts each slot and passes it to OrderChildGoodsListItemLayoutBinding in
 * that class's parameter order, then stores and retags the root. Dirty tracking is a single flag:
 * invalidateAll sets it, and executeBindings clears it under the object lock.
 */
package com.talrovex.ordermodule.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talrovex.ordermodule.R;

public class OrderItemBindingImpl extends com.talrovex.ordermodule.binding.OrderChildGoodsListItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids are given slots 1 to 14 and slot 0 stays reserved for the root. A slot number may not
    // repeat, or two views would share one array entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.order_cl, 1);
    sViewsWithIds.put(R.id.goods_order_no_tv, 2);
    sViewsWithIds.put(R.id.goods_item_status_tv, 3);
    sViewsWithIds.put(R.id.commodity_iv, 4);
    sViewsWithIds.put(R.id.commodity_platform_tv, 5);
    sViewsWithIds.put(R.id.commodity_name_tv, 6);
    sViewsWithIds.put(R.id.commodity_rule_name_tv, 7);
    sViewsWithIds.put(R.id.commodity_real_money_tv, 8);
    sViewsWithIds.put(R.id.close_reason_tv, 9);
    sViewsWithIds.put(R.id.commodity_pay_money_tv, 10);
    sViewsWithIds.put(R.id.commodity_num_tv, 11);
    sViewsWithIds.put(R.id.commodity_status_tv, 12);
    sViewsWithIds.put(R.id.close_goods_order_tv, 13);
    sViewsWithIds.put(R.id.link_tv, 14);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public OrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the root plus the fourteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private OrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order is the parent's parameter order, which differs from the slot order.
    // close_goods_order_tv was mapped to 13, so bindings[13] is first, and order_cl at 1 is last
    // and cast to LinearLayout. Each cast must match the view type in the layout.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[1]
        );
    // The root is cast to LinearLayout; a different root type in the layout would throw here.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marking the binding dirty at the end leaves hasPendingBindings true until executeBindings
    // has run once.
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
    // Under the lock the flag is taken and reset together, so a concurrent invalidateAll cannot
    // slip in between and be cleared.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
