/*
 * Base type for the edit-address screen's binding: it exposes the layout's views as final fields
 * and declares the two bindable variables. AddressEditActivityBindingImpl supplies the setters and
 * the click wiring. The static inflate overloads all end in DataBindingUtil.inflate with the edit
 * layout. The bind overloads end in ViewDataBinding.bind with the same layout id, which goes
 * through the registered mapper and its tag check.
 */
package com.talrovex.address.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrovex.address.R;
import com.talrovex.address.ui.edit.AddressEditActivity;

public abstract class AddressEditActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView clearTv;
  @NonNull
  public final TextView detailAddreTitleTv;
  @NonNull
  public final EditText edtAddre;
  @NonNull
  public final EditText edtName;
  @NonNull
  public final EditText edtPhone;
  @NonNull
  public final EditText edtSmart;
  @NonNull
  public final TextView locationTitleTv;
  @NonNull
  public final TextView saveTv;
  @NonNull
  public final TextView nameTv;
  @NonNull
  public final TextView phoneTv;
  @NonNull
  public final TextView streetChoose;
  @NonNull
  public final ImageView smartIv;
  @NonNull
  public final TextView streetSelectTv;
  @NonNull
  public final TextView streetTitleTv;
  @NonNull
  public final TextView streetTv;
  /**
   * Written only by the subclass's setItem; getItem returns whatever was last stored, or null
   * before any call.
   */
  @Bindable
  protected Boolean item;
  /**
   * Activity that receives the click callbacks; while it is null, clicks are ignored.
   */
  @Bindable
  protected AddressEditActivity self;

  /**
   * Takes the views already located by the subclass, in parameter order; _localFieldCount is the
   * number of observed fields, which the subclass passes as 0.
   */
  protected AddressEditActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView clearTv, TextView detailAddreTitleTv, EditText edtAddre,
      EditText edtName, EditText edtPhone, EditText edtSmart, TextView locationTitleTv,
      TextView saveTv, TextView nameTv, TextView phoneTv, TextView streetChoose, ImageView smartIv,
      TextView streetSelectTv, TextView streetTitleTv, TextView streetTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearTv = clearTv;
    this.detailAddreTitleTv = detailAddreTitleTv;
    this.edtAddre = edtAddre;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.edtSmart = edtSmart;
    this.locationTitleTv = locationTitleTv;
    this.saveTv = saveTv;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
    this.streetChoose = streetChoose;
    this.smartIv = smartIv;
    this.streetSelectTv = streetSelectTv;
    this.streetTitleTv = streetTitleTv;
    this.streetTv = streetTv;
  }

  public abstract void setItem(@Nullable Boolean item);

  @Nullable
  public Boolean getItem() {
    return item;
  }

  public abstract void setSelf(@Nullable AddressEditActivity self);

  @Nullable
  public AddressEditActivity getSelf() {
    return self;
  }

  @NonNull
  public static AddressEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddressEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AddressEditActivityBinding>inflate(inflater, R.layout.address_activity_edit_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AddressEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddressEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false, bindingComponent);
  }

  public static AddressEditActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AddressEditActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the mapper returning the edit binding for this layout id; a view whose
    // tag doesn't match makes the mapper throw.
    return (AddressEditActivityBinding)bind(bindingComponent, view, R.layout.address_activity_edit_layout);
  }
}
