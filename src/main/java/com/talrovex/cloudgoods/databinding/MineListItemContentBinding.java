/*
 * Holds typed references to the fourteen views of the cloud_mine_list_item_content_layout list
 * item: seven text views, two image views, a TimerTextView, a nested RecyclerView, a plain
 * divider-style View, and the card and constraint containers. Each inflate overload ends in
 * DataBindingUtil.inflate with that layout id, using DataBindingUtil.getDefaultComponent() when no
 * component is passed. The bind overloads wrap a view already inflated from the same layout. The
 * fields are final and set once in the constructor, so the views cannot be swapped after binding.
 */
package com.talrovex.cloudgoods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrovex.cloudgoods.R;
import com.talrovex.commonlib.widgets.TimerTextView;

public abstract class MineListItemContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomContentTv;

  @NonNull
  public final TextView branchNameTv;

  @NonNull
  public final TextView branchNumTv;

  @NonNull
  public final TextView brandNameTv;

  @NonNull
  public final AppCompatImageView coverIv;

  @NonNull
  public final TimerTextView endTimeTv;

  @NonNull
  public final RecyclerView goodsRlv;

  /**
   * The card is the root of the item layout; the Impl constructor passes the root view here.
   */
  @NonNull
  public final CardView topCard;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final TextView soldOutTv;

  /**
   * Declared as a TextView, not an image view.
   */
  @NonNull
  public final TextView suggestIv;

  @NonNull
  public final ConstraintLayout topConstraint;

  @NonNull
  public final TextView transportTv;

  /**
   * Parameter order is fixed because the subclass passes its mapped views positionally; reordering
   * these parameters without updating the caller swaps views or breaks its casts.
   */
  protected MineListItemContentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView bottomContentTv, TextView branchNameTv, TextView branchNumTv,
      TextView brandNameTv, AppCompatImageView coverIv, TimerTextView endTimeTv,
      RecyclerView goodsRlv, CardView topCard, View lineBottom, ImageView nextIv, TextView soldOutTv,
      TextView suggestIv, ConstraintLayout topConstraint, TextView transportTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContentTv = bottomContentTv;
    this.branchNameTv = branchNameTv;
    this.branchNumTv = branchNumTv;
    this.brandNameTv = brandNameTv;
    this.coverIv = coverIv;
    this.endTimeTv = endTimeTv;
    this.goodsRlv = goodsRlv;
    this.topCard = topCard;
    this.lineBottom = lineBottom;
    this.nextIv = nextIv;
    this.soldOutTv = soldOutTv;
    this.suggestIv = suggestIv;
    this.topConstraint = topConstraint;
    this.transportTv = transportTv;
  }

  @NonNull
  public static MineListItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineListItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout params, which matters for list items
    // sized by their RecyclerView parent.
    return (MineListItemContentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.cloud_mine_list_item_content_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MineListItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineListItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated with no parent, so the item root's layout size attributes are not resolved against
    // a parent's layout params.
    return (MineListItemContentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.cloud_mine_list_item_content_layout, null, false, bindingComponent);
  }

  public static MineListItemContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MineListItemContentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks the binding up by the layout id, so the view must be the root of this item layout.
    return (MineListItemContentBinding)bind(bindingComponent, view, R.layout.cloud_mine_list_item_content_layout);
  }
}
