/*
 * Base type for the address list row binding; it holds the row's six views as final fields and has
 * no bindable variables. The inflate overloads end in DataBindingUtil.inflate with the row layout.
 * The bind overloads go through ViewDataBinding.bind and the mapper's tag check for the same
 * layout.
 */
package com.talrovex.address.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talrovex.address.R;

public abstract class AddressListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressDetailTv;
  @NonNull
  public final TextView deleteAddressTv;
  @NonNull
  public final TextView editAddressTv;
  @NonNull
  public final View lineDefault;
  @NonNull
  public final TextView namePhoneTv;
  @NonNull
  public final CheckBox selectAll;

  /**
   * Receives the views located by AddressListItemBindingImpl, in parameter order; lineDefault is
   * typed as a plain View.
   */
  protected AddressListItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView addressDetailTv, TextView deleteAddressTv,
      TextView editAddressTv, View lineDefault, TextView namePhoneTv, CheckBox selectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressDetailTv = addressDetailTv;
    this.deleteAddressTv = deleteAddressTv;
    this.editAddressTv = editAddressTv;
    this.lineDefault = lineDefault;
    this.namePhoneTv = namePhoneTv;
    this.selectAll = selectAll;
  }

  @NonNull
  public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the inflated row is added to root.
    return DataBindingUtil.<AddressListItemBinding>inflate(inflater, R.layout.address_list_item_new_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false, bindingComponent);
  }

  public static AddressListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AddressListItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the mapper building AddressListItemBindingImpl for this layout id; a root
    // tag other than the row layout's makes it throw.
    return (AddressListItemBinding)bind(bindingComponent, view, R.layout.address_list_item_new_layout);
  }
}
