/*
 * Declares the typed view fields of the share sheet and the two ways to obtain them. inflate
 * builds the views from cloud_tranfor_share_layout and returns the binding the data binding mapper
 * creates for them, while bind attaches to views that are already inflated. The fields are final
 * and set once by the protected constructor, which the Impl subclass calls after locating each
 * view.
 */
package com.talrovex.cloudgoods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrovex.cloudgoods.R;

/**
 * View handle for cloud_tranfor_share_layout, the share sheet of the share dialogs: the image
 * pager, its arrows and counter, the share options and the share button.
 */
public abstract class CloudTranforShareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView shareTitle;
  @NonNull
  public final TextView closeBtn;
  @NonNull
  public final RecyclerView rlv;
  @NonNull
  public final TextView prevBtn;
  @NonNull
  public final TextView countTv;
  @NonNull
  public final TextView nextBtn;
  @NonNull
  public final LinearLayout brandChildLl;
  @NonNull
  public final TextView shareFunOne;
  @NonNull
  public final TextView shareFunTwo;
  @NonNull
  public final LinearLayout brandChildTwoLl;
  @NonNull
  public final TextView shareFunDetailOne;
  @NonNull
  public final TextView shareFunDetailTwo;
  @NonNull
  public final TextView shareFunDetailThird;
  @NonNull
  public final TextView shareBtn;

  /**
   * _localFieldCount is the number of observable fields the base class tracks, and the Impl passes
   * 0. The views must arrive in this parameter order, which here matches their slot numbers 1 to
   * 14.
   */
  protected CloudTranforShareLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView shareTitle, TextView closeBtn, RecyclerView rlv, TextView prevBtn, TextView countTv, TextView nextBtn, LinearLayout brandChildLl, TextView shareFunOne, TextView shareFunTwo, LinearLayout brandChildTwoLl, TextView shareFunDetailOne, TextView shareFunDetailTwo, TextView shareFunDetailThird, TextView shareBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareTitle = shareTitle;
    this.closeBtn = closeBtn;
    this.rlv = rlv;
    this.prevBtn = prevBtn;
    this.countTv = countTv;
    this.nextBtn = nextBtn;
    this.brandChildLl = brandChildLl;
    this.shareFunOne = shareFunOne;
    this.shareFunTwo = shareFunTwo;
    this.brandChildTwoLl = brandChildTwoLl;
    this.shareFunDetailOne = shareFunDetailOne;
    this.shareFunDetailTwo = shareFunDetailTwo;
    this.shareFunDetailThird = shareFunDetailThird;
    this.shareBtn = shareBtn;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds getRoot()
   * itself; with true, the views are added to root at once.
   */
  @NonNull
  public static CloudTranforShareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.cloud_tranfor_share_layout, root, attachToRoot);
  }

  /**
   * Uses the default DataBindingComponent; the cast assumes the view was inflated from
   * cloud_tranfor_share_layout.
   */
  public static CloudTranforShareLayoutBinding bind(@NonNull View view) {
    return (CloudTranforShareLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cloud_tranfor_share_layout);
  }
}
