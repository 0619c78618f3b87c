/*
 * Binding base for list_item_shop_cart_layout. It exposes seven final view fields, including a
 * CardView root and an inner RecyclerView, plus static inflate and bindView factories. Overloads
 * without a DataBindingComponent forward DataBindingUtil.getDefaultComponent(). Every path ends in
 * a DataBindingUtil.inflate or bind call for R.layout.list_item_shop_cart_layout, and that result
 * is cast to this type.
 */
package com.dalnefen.talrovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnefen.talrovex.R;

public abstract class ListItemShopCartLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView brandLogo;
    @NonNull
    public final TextView brandNameTv;
    @NonNull
    public final ConstraintLayout checkSmallCl;
    /**
     * A RecyclerView inside the row. This class sets neither its adapter nor its layout manager.
     */
    @NonNull
    public final RecyclerView childRlv;
    @NonNull
    public final ImageButton selectCheckbox;
    @NonNull
    public final TextView shopGoodsState;
    /**
     * rootCard is declared last but is the third constructor parameter. The subclass fills it from
     * slot 0, the layout root.
     */
    @NonNull
    public final CardView rootCard;

    /**
     * Parameter order differs from field declaration order. brandNameTv and shopGoodsState are
     * both TextViews, so swapping them compiles but binds the wrong views.
     */
    protected ListItemShopCartLayoutBinding(DataBindingComponent dataBindingComponent, View view, int localFieldCount, ImageView brandLogo, TextView brandNameTv, CardView rootCard, ConstraintLayout checkSmallCl, RecyclerView childRlv, ImageButton selectCheckbox, TextView shopGoodsState) {
        super(dataBindingComponent, view, localFieldCount);
        this.brandLogo = brandLogo;
        this.brandNameTv = brandNameTv;
        this.rootCard = rootCard;
        this.checkSmallCl = checkSmallCl;
        this.childRlv = childRlv;
        this.selectCheckbox = selectCheckbox;
        this.shopGoodsState = shopGoodsState;
    }

    @NonNull
    public static ListItemShopCartLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemShopCartLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable DataBindingComponent dataBindingComponent) {
        // A null viewGroup makes LayoutInflater ignore attachToParent.
        return (ListItemShopCartLayoutBinding) DataBindingUtil.inflate(layoutInflater, R.layout.list_item_shop_cart_layout, viewGroup, attachToParent, dataBindingComponent);
    }

    @NonNull
    public static ListItemShopCartLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemShopCartLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // Inflates detached with no parent, so the caller attaches getRoot() itself.
        return (ListItemShopCartLayoutBinding) DataBindingUtil.inflate(layoutInflater, R.layout.list_item_shop_cart_layout, null, false, dataBindingComponent);
    }

    public static ListItemShopCartLayoutBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemShopCartLayoutBinding bindView(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The view must be the root of a list_item_shop_cart_layout, or the cast fails.
        return (ListItemShopCartLayoutBinding) bind(dataBindingComponent, view, R.layout.list_item_shop_cart_layout);
    }
}
