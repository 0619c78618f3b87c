/*
 * Holds the seventeen widgets of the search result detail row as public final fields: thirteen
 * TextViews, an ImageView, a MultiImageView, a FrameLayout and an AutoFlowLayout. The set matches
 * the detail row binding plus platformTv, with the brand image and image grid named brandImage and
 * picImages. Static bind methods attach such a binding to an inflated view of the layout, or
 * return the one it already has.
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

public abstract class CloudSearchListItemDetailLayoutBinding extends ViewDataBinding {
  /**
   * Fields and constructor parameters are alphabetical, so an implementing constructor must pass
   * its views in this order.
   */
  @NonNull
  public final TextView agentFeeTv;

  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final TextView brandNameTv;

  @NonNull
  public final TextView costPriceTv;

  @NonNull
  public final TextView itemNoTv;

  @NonNull
  public final TextView nameTv;

  /**
   * A commonlib MultiImageView. The layout's view must be of that type for a cast into this field
   * to succeed.
   */
  @NonNull
  public final MultiImageView picImages;

  @NonNull
  public final TextView platformTv;

  @NonNull
  public final TextView recommendTv;

  @NonNull
  public final FrameLayout saleOutLayout;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final TextView shopCarTv;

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

  protected CloudSearchListItemDetailLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView agentFeeTv, ImageView brandImage, TextView brandNameTv, TextView costPriceTv, TextView itemNoTv, TextView nameTv, MultiImageView picImages, TextView platformTv, TextView recommendTv, FrameLayout saleOutLayout, TextView shareTv, TextView shopCarTv, AutoFlowLayout skuLayout, TextView specTv, TextView styleTv, TextView suggestPriceTv, TextView tagPriceTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentFeeTv = agentFeeTv;
    this.brandImage = brandImage;
    this.brandNameTv = brandNameTv;
    this.costPriceTv = costPriceTv;
    this.itemNoTv = itemNoTv;
    this.nameTv = nameTv;
    this.picImages = picImages;
    this.platformTv = platformTv;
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

  public static CloudSearchListItemDetailLayoutBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CloudSearchListItemDetailLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Returns any binding already on the view, or else builds one for this layout id. The cast
    // assumes the view is the root of cloud_search_list_item_detail_layout.
    return (CloudSearchListItemDetailLayoutBinding)bind(component, view, R.layout.cloud_search_list_item_detail_layout);
  }
}
