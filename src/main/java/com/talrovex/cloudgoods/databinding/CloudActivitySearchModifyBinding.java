/*
 * Holds final references to fourteen views of the cloud_activity_search_modify layout. It offers
 * static factories that either inflate that layout or bind a view already inflated from it. Each
 * inflate overload ends in DataBindingUtil.inflate with that one layout id, and each bindTo ends
 * in ViewDataBinding.bind, so the object returned comes from the library's lookup for that id,
 * cast to this type. Overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.talrovex.cloudgoods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrovex.cloudgoods.R;
import com.example.library.AutoFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class CloudActivitySearchModifyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView clearIv;
    @NonNull
    public final ImageView deleteHistoryIv;
    @NonNull
    public final RecyclerView detailRlv;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final AutoFlowLayout historyRecycler;
    @NonNull
    public final TextView historyTipTv;
    @NonNull
    public final AutoFlowLayout hotRecycler;
    @NonNull
    public final TextView hotTipTv;
    @NonNull
    public final TextView searchBtn;
    @NonNull
    public final FrameLayout searchEmptyFl;
    @NonNull
    public final ImageView searchIv;
    @NonNull
    public final LinearLayout searchTagLl;
    @NonNull
    public final SmartRefreshLayout smartLayout;
    /**
     * The layout's root view. Unlike the other fields it has no id of its own, and the
     * implementation reads it from slot 0 of the mapped views.
     */
    @NonNull
    public final LinearLayout rootLayout;

    protected CloudActivitySearchModifyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                               ImageView clearIv,
                                               ImageView deleteHistoryIv, RecyclerView detailRlv, EditText etSearch,
                                               AutoFlowLayout historyRecycler, TextView historyTipTv,
                                               AutoFlowLayout hotRecycler, TextView hotTipTv, TextView searchBtn,
                                               FrameLayout searchEmptyFl,
                                               ImageView searchIv, LinearLayout searchTagLl,
                                               SmartRefreshLayout smartLayout, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearIv = clearIv;
        this.deleteHistoryIv = deleteHistoryIv;
        this.detailRlv = detailRlv;
        this.etSearch = etSearch;
        this.historyRecycler = historyRecycler;
        this.historyTipTv = historyTipTv;
        this.hotRecycler = hotRecycler;
        this.hotTipTv = hotTipTv;
        this.searchBtn = searchBtn;
        this.searchEmptyFl = searchEmptyFl;
        this.searchIv = searchIv;
        this.searchTagLl = searchTagLl;
        this.smartLayout = smartLayout;
        this.rootLayout = rootLayout;
    }

    /**
     * Inflates under root and attaches only when attachToRoot is true. With a null root, the top
     * view's layout params are not resolved against any parent.
     */
    @NonNull
    public static CloudActivitySearchModifyBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every overload that takes a root ends here, and a null component is passed on unchanged.
     */
    @NonNull
    public static CloudActivitySearchModifyBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<CloudActivitySearchModifyBinding>inflate(inflater,
                R.layout.cloud_activity_search_modify, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and never attaches, so the caller must place binding.getRoot() in a
     * hierarchy itself, for example with setContentView.
     */
    @NonNull
    public static CloudActivitySearchModifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CloudActivitySearchModifyBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<CloudActivitySearchModifyBinding>inflate(inflater,
                R.layout.cloud_activity_search_modify, null, false, component);
    }

    /**
     * The view must have been inflated from cloud_activity_search_modify, because that layout id
     * decides which binding is built for it.
     */
    public static CloudActivitySearchModifyBinding bindTo(@NonNull View view) {
        return bindTo(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CloudActivitySearchModifyBinding bindTo(@NonNull View view,
                                                          @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if the library returns a binding of another type for
        // this view.
        return (CloudActivitySearchModifyBinding) bind(bindingComponent, view,
                R.layout.cloud_activity_search_modify);
    }
}
