/*
 * Gives the list code one finds row's six views as typed fields: the avatar image, name, time,
 * body text, an image grid and a video player. bind attaches to a view that was already inflated,
 * so an adapter can inflate the row itself and wrap it afterwards. The concrete subclass hands the
 * views to the protected constructor in the order its parameters are declared.
 */
package com.dalnefen.talrovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.databinding.DataBindingUtil;

/**
 * Base type for the list_item_finds_layout layout: one final field per view the code uses.
 */
public abstract class ListItemFindsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView findsHeadIv;
    @NonNull
    public final android.widget.TextView itemNameTv;
    @NonNull
    public final android.widget.TextView itemTimeTv;
    @NonNull
    public final com.talrovex.commonlib.widgets.MultiImageView multiView;
    @NonNull
    public final android.widget.TextView txtContent;
    @NonNull
    public final cn.jzvd.JZVideoPlayerStandard videoPlayer;

    /**
     * Parameters run in name order, not in layout order, so the subclass must match each view to
     * its parameter by name; two TextViews passed the other way round would still compile.
     */
    protected ListItemFindsLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView findsHeadIv
        , android.widget.TextView itemNameTv
        , android.widget.TextView itemTimeTv
        , com.talrovex.commonlib.widgets.MultiImageView multiView
        , android.widget.TextView txtContent
        , cn.jzvd.JZVideoPlayerStandard videoPlayer
    ) {
        // The base receives the root and the count of observable fields to watch, which the
        // concrete subclass sets to 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.findsHeadIv = findsHeadIv;
        this.itemNameTv = itemNameTv;
        this.itemTimeTv = itemTimeTv;
        this.multiView = multiView;
        this.txtContent = txtContent;
        this.videoPlayer = videoPlayer;
    }

    /**
     * The cast holds because the mapper picks the concrete binding from the layout id given here.
     */
    public static ListItemFindsLayoutBinding bind(@NonNull View view) {
        // The view must carry the layout's root tag, or the mapper throws.
        return (ListItemFindsLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.dalnefen.talrovex.R.layout.list_item_finds_layout);
    }
}
