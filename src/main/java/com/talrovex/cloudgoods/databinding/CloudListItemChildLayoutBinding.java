/*
 * Exposes the cover image and two price texts of the child list item layout as fields set once in
 * the constructor. Static bind methods attach a binding to an inflated view of that layout, or
 * look up the one it already has.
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

public abstract class CloudListItemChildLayoutBinding extends ViewDataBinding {
  /**
   * Callers read these directly. The widget types here must match the layout, or the subclass's
   * casts throw ClassCastException.
   */
  @NonNull
  public final ImageView childCoverIv;

  @NonNull
  public final TextView settlePriceTv;

  @NonNull
  public final TextView suggestedPriceTv;

  protected CloudListItemChildLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView childCoverIv, TextView settlePriceTv, TextView suggestedPriceTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childCoverIv = childCoverIv;
    this.settlePriceTv = settlePriceTv;
    this.suggestedPriceTv = suggestedPriceTv;
  }

  public static CloudListItemChildLayoutBinding bind(@NonNull View view) {
    // Falls back to DataBindingUtil's default component, which can be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CloudListItemChildLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Returns the binding already stored on the view if there is one. The cast assumes the view is
    // the root of cloud_list_item_child_layout.
    return (CloudListItemChildLayoutBinding)bind(component, view, R.layout.cloud_list_item_child_layout);
  }
}
