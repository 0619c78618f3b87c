/*
 * Holds the home screen's fourteen views as final references, set once by the concrete subclass.
 * They are the refresh layout and scroll view, a function row, four CommonTitleViews, two
 * RecyclerViews, three text views and two image views. No variable is declared, so the class only
 * exposes views for the screen to fill.
 */
package com.dalnefen.talrovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Base type for the fragment_home layout: one final field per view the code uses.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView actualRlv;
    @NonNull
    public final android.support.v7.widget.RecyclerView desireRlv;
    @NonNull
    public final android.widget.TextView emptyTv;
    @NonNull
    public final android.widget.LinearLayout functionLl;
    /**
     * Four fields share the CommonTitleView type, so the constructor tells them apart only by
     * position.
     */
    @NonNull
    public final com.dalnefen.talrovex.widgets.CommonTitleView homeItemGoodsTv;
    @NonNull
    public final com.dalnefen.talrovex.widgets.CommonTitleView homeItemShopTv;
    @NonNull
    public final com.dalnefen.talrovex.widgets.CommonTitleView homeItemVipTv;
    @NonNull
    public final com.dalnefen.talrovex.widgets.CommonTitleView orderTimeCv;
    /**
     * In FragmentHomeBindingImpl this is the root view itself, so the binding keeps no separate
     * root field.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.dalnefen.talrovex.widgets.TitleScrollView scrollView;
    @NonNull
    public final android.widget.TextView shopNameTv;
    @NonNull
    public final android.widget.TextView untilTimeTv;
    @NonNull
    public final android.widget.ImageView userHeadIv;
    @NonNull
    public final android.widget.ImageView vipIv;

    /**
     * There are fourteen positional view parameters, many sharing a type: four CommonTitleViews,
     * three TextViews, two RecyclerViews and two ImageViews. Swapping any pair of the same type
     * compiles and only misplaces data on screen, so keep the order in step with the fields.
     */
    protected FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView actualRlv
        , android.support.v7.widget.RecyclerView desireRlv
        , android.widget.TextView emptyTv
        , android.widget.LinearLayout functionLl
        , com.dalnefen.talrovex.widgets.CommonTitleView homeItemGoodsTv
        , com.dalnefen.talrovex.widgets.CommonTitleView homeItemShopTv
        , com.dalnefen.talrovex.widgets.CommonTitleView homeItemVipTv
        , com.dalnefen.talrovex.widgets.CommonTitleView orderTimeCv
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , com.dalnefen.talrovex.widgets.TitleScrollView scrollView
        , android.widget.TextView shopNameTv
        , android.widget.TextView untilTimeTv
        , android.widget.ImageView userHeadIv
        , android.widget.ImageView vipIv
    ) {
        // localFieldCount sizes ViewDataBinding's observer table. The subclass passes 0, so no
        // field is ever observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.actualRlv = actualRlv;
        this.desireRlv = desireRlv;
        this.emptyTv = emptyTv;
        this.functionLl = functionLl;
        this.homeItemGoodsTv = homeItemGoodsTv;
        this.homeItemShopTv = homeItemShopTv;
        this.homeItemVipTv = homeItemVipTv;
        this.orderTimeCv = orderTimeCv;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.shopNameTv = shopNameTv;
        this.untilTimeTv = untilTimeTv;
        this.userHeadIv = userHeadIv;
        this.vipIv = vipIv;
    }
}
