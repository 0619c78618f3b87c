/*
 * Exposes the icon, subtitle and selection mark of one goods choice item as final fields. bind
 * attaches to an existing view of goods_choose_list_item, with or without an explicit component.
 */
package com.talrovex.cloudgoods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.talrovex.cloudgoods.R;

public abstract class GoodsChooseListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView businessSubtitle;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView selectIv;

  /**
   * Parameters come in the order subtitle, icon, select mark; the Impl fills them from slots 2, 1
   * and 3.
   */
  protected GoodsChooseListItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView businessSubtitle, ImageView ivIcon, ImageView selectIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessSubtitle = businessSubtitle;
    this.ivIcon = ivIcon;
    this.selectIv = selectIv;
  }

  /**
   * Shortcut that supplies the default component.
   */
  public static GoodsChooseListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsChooseListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (GoodsChooseListItemBinding)bind(component, view, R.layout.goods_choose_list_item);
  }
}
