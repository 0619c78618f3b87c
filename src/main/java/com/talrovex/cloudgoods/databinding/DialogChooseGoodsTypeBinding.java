/*
 * Exposes the close icon and list of the goods type dialog as final fields, and attaches to an
 * already inflated view of dialog_choose_goods_type through bind. The Impl subclass supplies both
 * views.
 */
package com.talrovex.cloudgoods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import com.talrovex.cloudgoods.R;

public abstract class DialogChooseGoodsTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView rlv;

  protected DialogChooseGoodsTypeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView closeIv, RecyclerView rlv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.rlv = rlv;
  }

  /**
   * Delegates with the default component, so both overloads share one path.
   */
  public static DialogChooseGoodsTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogChooseGoodsTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DialogChooseGoodsTypeBinding)bind(component, view, R.layout.dialog_choose_goods_type);
  }
}
