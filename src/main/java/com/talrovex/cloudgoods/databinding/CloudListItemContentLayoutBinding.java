/*
 * Holds the eight widgets of a list item content row as public final fields, among them a
 * CardView, a nested RecyclerView and a TimerTextView. Static bind methods attach a binding to an
 * inflated view of that layout, or return the one it already has.
 */
package com.talrovex.cloudgoods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import com.talrovex.cloudgoods.R;
import com.talrovex.commonlib.widgets.TimerTextView;

public abstract class CloudListItemContentLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never changed. Callers set text, images and listeners on
   * these views directly.
   */
  @NonNull
  public final TextView branchNameTv;

  @NonNull
  public final TextView branchNumTv;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView coverIv;

  /**
   * Typed as the commonlib TimerTextView, so a layout with a plain TextView at this id would fail
   * the subclass's cast.
   */
  @NonNull
  public final TimerTextView endTimeTv;

  @NonNull
  public final TextView goodsLiveState;

  @NonNull
  public final RecyclerView goodsRlv;

  @NonNull
  public final CheckBox selectCheckbox;

  protected CloudListItemContentLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView branchNameTv, TextView branchNumTv, CardView cardContainer, ImageView coverIv, TimerTextView endTimeTv, TextView goodsLiveState, RecyclerView goodsRlv, CheckBox selectCheckbox) {
    // The local field count is passed straight to ViewDataBinding; the implementing class passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.branchNameTv = branchNameTv;
    this.branchNumTv = branchNumTv;
    this.cardContainer = cardContainer;
    this.coverIv = coverIv;
    this.endTimeTv = endTimeTv;
    this.goodsLiveState = goodsLiveState;
    this.goodsRlv = goodsRlv;
    this.selectCheckbox = selectCheckbox;
  }

  public static CloudListItemContentLayoutBinding bind(@NonNull View view) {
    // Falls back to the default component on DataBindingUtil, which can be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CloudListItemContentLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Returns any binding already on the view, or else builds one. The cast assumes the view is
    // the root of cloud_list_item_content_layout.
    return (CloudListItemContentLayoutBinding)bind(component, view, R.layout.cloud_list_item_content_layout);
  }
}
