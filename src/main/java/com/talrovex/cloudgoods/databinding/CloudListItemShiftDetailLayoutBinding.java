/*
 * Holds the seventeen widgets of the shift detail row layout as public final fields: twelve
 * TextViews, an ImageView, a TimerTextView, a MultiImageView, a FrameLayout and an AutoFlowLayout.
 * The subclass supplies them once in its constructor. The static bind methods attach a binding to
 * an inflated view of the layout, or return the one it already has.
 */
package com.talrovex.cloudgoods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.example.library.AutoFlowLayout;
import com.talrovex.cloudgoods.R;
import com.talrovex.commonlib.widgets.MultiImageView;
import com.talrovex.commonlib.widgets.TimerTextView;

public abstract class CloudListItemShiftDetailLayoutBinding extends ViewDataBinding {
  /**
   * Fields and constructor parameters are in alphabetical order, which is the order the subclass
   * reads its slots in.
   */
  @NonNull
  public final TextView agentPriceTag;

  @NonNull
  public final AutoFlowLayout autoLayout;

  @NonNull
  public final ImageView brandLogoIv;

  @NonNull
  public final TextView brandNameTv;

  /**
   * A commonlib TimerTextView. The view at end_time_tv must be that type, or the subclass's cast
   * throws ClassCastException.
   */
  @NonNull
  public final TimerTextView endTimeTv;

  @NonNull
  public final TextView goodDescTv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final FrameLayout layerFl;

  /**
   * Another commonlib type, so the same rule applies to multi_image_view in the layout.
   */
  @NonNull
  public final MultiImageView multiImageView;

  @NonNull
  public final TextView realMoneyTv;

  @NonNull
  public final TextView recommendTv;

  @NonNull
  public final TextView salePriceTag;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final TextView shopCarTv;

  @NonNull
  public final TextView styleItemNoTv;

  @NonNull
  public final TextView styleNoTv;

  @NonNull
  public final TextView tagPriceTag;

  protected CloudListItemShiftDetailLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView agentPriceTag, AutoFlowLayout autoLayout, ImageView brandLogoIv, TextView brandNameTv, TimerTextView endTimeTv, TextView goodDescTv, TextView goodsNameTv, FrameLayout layerFl, MultiImageView multiImageView, TextView realMoneyTv, TextView recommendTv, TextView salePriceTag, TextView shareTv, TextView shopCarTv, TextView styleItemNoTv, TextView styleNoTv, TextView tagPriceTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentPriceTag = agentPriceTag;
    this.autoLayout = autoLayout;
    this.brandLogoIv = brandLogoIv;
    this.brandNameTv = brandNameTv;
    this.endTimeTv = endTimeTv;
    this.goodDescTv = goodDescTv;
    this.goodsNameTv = goodsNameTv;
    this.layerFl = layerFl;
    this.multiImageView = multiImageView;
    this.realMoneyTv = realMoneyTv;
    this.recommendTv = recommendTv;
    this.salePriceTag = salePriceTag;
    this.shareTv = shareTv;
    this.shopCarTv = shopCarTv;
    this.styleItemNoTv = styleItemNoTv;
    this.styleNoTv = styleNoTv;
    this.tagPriceTag = tagPriceTag;
  }

  public static CloudListItemShiftDetailLayoutBinding bind(@NonNull View view) {
    // Falls back to the default component registered with DataBindingUtil, which can be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CloudListItemShiftDetailLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Returns any binding already stored on the view, or else builds one for this layout id. The
    // cast assumes the view is the root of cloud_list_item_shift_detail_layout.
    return (CloudListItemShiftDetailLayoutBinding)bind(component, view, R.layout.cloud_list_item_shift_detail_layout);
  }
}
