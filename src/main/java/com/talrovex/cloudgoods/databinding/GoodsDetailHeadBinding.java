/*
 * Holds final references to ten views of the cloud_goods_detail_head layout, among them a
 * TimerTextView, an ExpandableTextView and two AppCompatImageViews. It offers static factories
 * that inflate that layout or bind a view already inflated from it. Every inflate overload ends in
 * DataBindingUtil.inflate and every bindTo in ViewDataBinding.bind, both with that one layout id,
 * so the library's lookup for that id decides which concrete binding fills the fields. Overloads
 * that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.talrovex.cloudgoods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrovex.cloudgoods.R;
import com.talrovex.commonlib.widgets.TimerTextView;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public abstract class GoodsDetailHeadBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View headView;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView priceTv;
    @NonNull
    public final AppCompatImageView imageIv;
    /**
     * Declared as TimerTextView rather than TextView, so callers can use that widget's own methods
     * without a cast.
     */
    @NonNull
    public final TimerTextView countdownTv;
    @NonNull
    public final ImageButton expandBtn;
    @NonNull
    public final LinearLayout infoLl;
    @NonNull
    public final TextView descTv;
    @NonNull
    public final AppCompatImageView arrowIv;
    @NonNull
    public final ExpandableTextView expandableTv;

    /**
     * Assigns every view as passed, with no null checks. Several arguments share a type (titleTv,
     * priceTv and descTv; imageIv and arrowIv), so a caller passing them in the wrong order would
     * still compile and fill the wrong fields.
     */
    protected GoodsDetailHeadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                     View headView,
                                     TextView titleTv, TextView priceTv, AppCompatImageView imageIv,
                                     TimerTextView countdownTv, ImageButton expandBtn, LinearLayout infoLl,
                                     TextView descTv, AppCompatImageView arrowIv,
                                     ExpandableTextView expandableTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headView = headView;
        this.titleTv = titleTv;
        this.priceTv = priceTv;
        this.imageIv = imageIv;
        this.countdownTv = countdownTv;
        this.expandBtn = expandBtn;
        this.infoLl = infoLl;
        this.descTv = descTv;
        this.arrowIv = arrowIv;
        this.expandableTv = expandableTv;
    }

    /**
     * Attaches the inflated tree to root only when attachToRoot is true. A null root leaves the
     * top view's layout params unresolved against any parent.
     */
    @NonNull
    public static GoodsDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<GoodsDetailHeadBinding>inflate(inflater,
                R.layout.cloud_goods_detail_head, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attach, so the caller adds binding.getRoot() to a hierarchy
     * itself.
     */
    @NonNull
    public static GoodsDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<GoodsDetailHeadBinding>inflate(inflater,
                R.layout.cloud_goods_detail_head, null, false, component);
    }

    public static GoodsDetailHeadBinding bindTo(@NonNull View view) {
        return bindTo(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from cloud_goods_detail_head; if its binding is of another
     * type, the cast throws ClassCastException.
     */
    public static GoodsDetailHeadBinding bindTo(@NonNull View view,
                                                @Nullable DataBindingComponent bindingComponent) {
        return (GoodsDetailHeadBinding) bind(bindingComponent, view, R.layout.cloud_goods_detail_head);
    }
}
