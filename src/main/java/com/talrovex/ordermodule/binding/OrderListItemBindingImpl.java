/*
 * Concrete binding for an order row, with no bound variables. The constructor collects ten views
 * into an array indexed by sViewsWithIds, with the CardView root at slot 0, and passes slots 1 to
 * 9 to the base class. invalidateAll then sets dirty flag 0x1 and requests a rebind.
 * executeBindings answers it by clearing the flag without touching any view.
 */
package com.talrovex.ordermodule.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.talrovex.ordermodule.R;

public class OrderListItemBindingImpl extends OrderListItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the order of these puts, not the field order of the base class. For
    // example, the id order_status lands in slot 3, which the constructor hands over as
    // orderStatusTv.
    sViewsWithIds.put(R.id.order_no_tv, 1);
    sViewsWithIds.put(R.id.saler_wechat_no_tv, 2);
    sViewsWithIds.put(R.id.order_status, 3);
    sViewsWithIds.put(R.id.order_item_rlv, 4);
    sViewsWithIds.put(R.id.order_count_num_tv, 5);
    sViewsWithIds.put(R.id.order_cost_title_tv, 6);
    sViewsWithIds.put(R.id.order_cost_price_tv, 7);
    sViewsWithIds.put(R.id.order_retail_price_tv, 8);
    sViewsWithIds.put(R.id.belong_order_tv, 9);
  }
  // views
  @NonNull
  private final CardView rootCard;

  public OrderListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private OrderListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are picked by slot to match the base constructor's parameter order: belongOrderTv
    // takes slot 9, orderCostPriceTv slot 7, and so on. Changing a slot above therefore means
    // changing the index here.
    super(bindingComponent, root, 0
        , (TextView) bindings[9]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.rootCard = (CardView) bindings[0];
    this.rootCard.setTag(null);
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
