/*
 * Gives typed access to the single TextView in the order_item_express_company_view layout through
 * the Android data binding library. Callers either inflate the layout with one of the static
 * inflate overloads or wrap an already inflated view with bindView. Each inflate overload ends in
 * DataBindingUtil.inflate with that layout id. OrderExpressCompanyViewBindingImpl passes the
 * mapped TextView to the constructor, which stores it in companyTv.
 */
package com.talrovex.ordermodule.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrovex.ordermodule.R;

public abstract class OrderExpressCompanyViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView companyTv;

    /**
     * Stores the view handed in by the subclass. localFieldCount is the number of observable
     * fields the subclass tracks, and OrderExpressCompanyViewBindingImpl passes 0.
     */
    protected OrderExpressCompanyViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView companyTv) {
        super(bindingComponent, root, localFieldCount);
        this.companyTv = companyTv;
    }

    /**
     * Overloads without a DataBindingComponent pass DataBindingUtil.getDefaultComponent(), so they
     * act like the explicit-component versions with the default component.
     */
    @NonNull
    public static OrderExpressCompanyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is true the inflated layout is added to root. root may be null, in which
     * case no parent layout params are applied to the inflated root.
     */
    @NonNull
    public static OrderExpressCompanyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<OrderExpressCompanyViewBinding>inflate(inflater, R.layout.order_item_express_company_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OrderExpressCompanyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
     * view hierarchy itself.
     */
    @NonNull
    public static OrderExpressCompanyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<OrderExpressCompanyViewBinding>inflate(inflater, R.layout.order_item_express_company_view, null, false, bindingComponent);
    }
    public static OrderExpressCompanyViewBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes view was inflated from order_item_express_company_view, since bind looks up
     * the binding by that layout id.
     */
    public static OrderExpressCompanyViewBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (OrderExpressCompanyViewBinding)bind(bindingComponent, view, R.layout.order_item_express_company_view);
    }
}
