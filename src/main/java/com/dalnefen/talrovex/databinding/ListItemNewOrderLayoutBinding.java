/*
 * Binding base for list_item_new_order_layout, a single item row. It exposes fourteen final view
 * fields, among them a SwipeMenuLayout and a CountNumView from other packages, plus static
 * factories that inflate the layout or bind an existing view. Each overload without a
 * DataBindingComponent forwards DataBindingUtil.getDefaultComponent() to its sibling. Every path
 * ends in a DataBindingUtil.inflate or bind call for R.layout.list_item_new_order_layout, and that
 * result is cast to this type.
 */
package com.dalnefen.talrovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrovex.commonlib.widgets.SwipeMenuLayout;
import com.dalnefen.talrovex.R;
import com.dalnefen.talrovex.widgets.count.CountNumView;

public abstract class ListItemNewOrderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView addRemarkTv;
    @NonNull
    public final ImageView arrowIv;
    @NonNull
    public final ImageButton childCheckbox;
    @NonNull
    public final CountNumView countView;
    @NonNull
    public final ImageView coverIv;
    @NonNull
    public final TextView goodsDescSubtitleTv;
    @NonNull
    public final TextView goodsDescTv;
    @NonNull
    public final ImageView goodsEmptyIv;
    @NonNull
    public final TextView itemSlide;
    @NonNull
    public final ConstraintLayout remarkCl;
    @NonNull
    public final TextView remarkContentTv;
    /**
     * This is also the layout's root view, since the subclass passes bindings[0] here. getRoot()
     * and swipeMenu are therefore the same object.
     */
    @NonNull
    public final SwipeMenuLayout swipeMenu;
    @NonNull
    public final TextView txtGoodsPrice;
    /**
     * Read from id txt_goods_price_dg, separate from txtGoodsPrice, which comes from
     * txt_goods_price.
     */
    @NonNull
    public final TextView txtGoodsPriceDg;

    /**
     * Parameters are in alphabetical order by field name, not in layout slot order. The subclass
     * maps each slot to its parameter, so adding a view means changing both this signature and
     * that mapping. Several parameters share the TextView type, so swapped arguments still compile
     * but bind the wrong views.
     */
    protected ListItemNewOrderLayoutBinding(DataBindingComponent dataBindingComponent, View view, int localFieldCount, TextView addRemarkTv, ImageView arrowIv, ImageButton childCheckbox, CountNumView countView, ImageView coverIv, TextView goodsDescSubtitleTv, TextView goodsDescTv, ImageView goodsEmptyIv, TextView itemSlide, ConstraintLayout remarkCl, TextView remarkContentTv, SwipeMenuLayout swipeMenu, TextView txtGoodsPrice, TextView txtGoodsPriceDg) {
        super(dataBindingComponent, view, localFieldCount);
        this.addRemarkTv = addRemarkTv;
        this.arrowIv = arrowIv;
        this.childCheckbox = childCheckbox;
        this.countView = countView;
        this.coverIv = coverIv;
        this.goodsDescSubtitleTv = goodsDescSubtitleTv;
        this.goodsDescTv = goodsDescTv;
        this.goodsEmptyIv = goodsEmptyIv;
        this.itemSlide = itemSlide;
        this.remarkCl = remarkCl;
        this.remarkContentTv = remarkContentTv;
        this.swipeMenu = swipeMenu;
        this.txtGoodsPrice = txtGoodsPrice;
        this.txtGoodsPriceDg = txtGoodsPriceDg;
    }

    @NonNull
    public static ListItemNewOrderLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemNewOrderLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable DataBindingComponent dataBindingComponent) {
        return (ListItemNewOrderLayoutBinding) DataBindingUtil.inflate(layoutInflater, R.layout.list_item_new_order_layout, viewGroup, attachToParent, dataBindingComponent);
    }

    @NonNull
    public static ListItemNewOrderLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemNewOrderLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // With no parent, the root's layout_ attributes have nothing to build layout params from.
        // Sizing then falls to whichever container later adds the view.
        return (ListItemNewOrderLayoutBinding) DataBindingUtil.inflate(layoutInflater, R.layout.list_item_new_order_layout, null, false, dataBindingComponent);
    }

    public static ListItemNewOrderLayoutBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemNewOrderLayoutBinding bindView(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The view must be the root of a list_item_new_order_layout instance, or the cast fails.
        return (ListItemNewOrderLayoutBinding) bind(dataBindingComponent, view, R.layout.list_item_new_order_layout);
    }
}
