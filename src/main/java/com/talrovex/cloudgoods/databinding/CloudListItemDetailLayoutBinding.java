/*
 * Holds the sixteen widgets of the detail row layout as public final fields: twelve TextViews, an
 * ImageView, a MultiImageView, a FrameLayout and an AutoFlowLayout. The subclass fills them once
 * from its mapped views. The static bind methods attach such a binding to an inflated view of the
 * layout, or return the one it already carries.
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

public abstract class CloudListItemDetailLayoutBinding extends ViewDataBinding {
  /**
   * Fields are in alphabetical order, matching the constructor's parameters. The subclass fills
   * them from its slots in that order, not in layout order.
   */
  @NonNull
  public final TextView agentFeeTv;

  @NonNull
  public final ImageView brandImg;

  @NonNull
  public final TextView brandNameTv;

  @NonNull
  public final TextView costPriceTv;

  @NonNull
  public final TextView itemNoTv;

  /**
   * A commonlib MultiImageView. The view at multi_image_view in the layout must be this type for
   * the subclass's cast to succeed.
   */
  @NonNull
  public final MultiImageView multiImageView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView recommendTv;

  @NonNull
  public final FrameLayout saleOutLayout;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final TextView shopCarTv;

  /**
   * An AutoFlowLayout from an external library; the same type rule applies.
   */
  @NonNull
  public final AutoFlowLayout skuLayout;

  @NonNull
  public final TextView specTv;

  @NonNull
  public final TextView styleTv;

  @NonNull
  public final TextView suggestPriceTv;

  @NonNull
  public final TextView tagPriceTv;

  protected CloudListItemDetailLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView agentFeeTv, ImageView brandImg, TextView brandNameTv, TextView costPriceTv, TextView itemNoTv, MultiImageView multiImageView, TextView nameTv, TextView recommendTv, FrameLayout saleOutLayout, TextView shareTv, TextView shopCarTv, AutoFlowLayout skuLayout, TextView specTv, TextView styleTv, TextView suggestPriceTv, TextView tagPriceTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentFeeTv = agentFeeTv;
    this.brandImg = brandImg;
    this.brandNameTv = brandNameTv;
    this.costPriceTv = costPriceTv;
    this.itemNoTv = itemNoTv;
    this.multiImageView = multiImageView;
    this.nameTv = nameTv;
    this.recommendTv = recommendTv;
    this.saleOutLayout = saleOutLayout;
    this.shareTv = shareTv;
    this.shopCarTv = shopCarTv;
    this.skuLayout = skuLayout;
    this.specTv = specTv;
    this.styleTv = styleTv;
    this.suggestPriceTv = suggestPriceTv;
    this.tagPriceTv = tagPriceTv;
  }

  public static CloudListItemDetailLayoutBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CloudListItemDetailLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Returns the binding already stored on the view if there is one, or else builds one for this
    // layout id. The cast assumes the view is the root of this layout.
    return (CloudListItemDetailLayoutBinding)bind(component, view, R.layout.cloud_list_item_detail_layout);
  }
}
