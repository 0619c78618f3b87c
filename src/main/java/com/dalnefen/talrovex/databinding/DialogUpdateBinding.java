/*
 * Holds the update dialog's eleven views as public final references, filled once by a concrete
 * subclass's constructor. Unlike the bindings that carry a screen variable, it declares no
 * abstract setter, so it only hands out views.
 */
package com.dalnefen.talrovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Base type for the dialog_update layout, bound by VersionUpdateBinding. The fields carry the
 * names UpdateDialog reads; the comment on each names the view id it holds.
 */
public abstract class DialogUpdateBinding extends ViewDataBinding {
    /** cancel_tv: closes the dialog */
    @NonNull
    public final android.widget.TextView titleTv;
    /** confirm_tv: starts the download */
    @NonNull
    public final android.widget.TextView contentTv;
    /** current_version_tv */
    @NonNull
    public final android.widget.TextView cancelTv;
    /** force_confirm_tv: the only button of a forced update */
    @NonNull
    public final android.widget.TextView confirmTv;
    /**
     * A ConstraintLayout guideline is an invisible positioning helper, so it carries no text and
     * takes no clicks.
     */
    @NonNull
    public final android.support.constraint.Guideline guideline5;
    /** latest_version_tv */
    @NonNull
    public final android.widget.TextView versionTv;
    /**
     * The field is typed as plain View, so only generic View calls, such as visibility changes,
     * are available without a cast.
     */
    @NonNull
    public final View lineUpdate;
    /** notice_cl: the row of the two buttons */
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    /** sv_content */
    @NonNull
    public final android.support.v4.widget.NestedScrollView contentScroll;
    @NonNull
    public final android.widget.ImageView topIv;
    /** tv_content: the release notes */
    @NonNull
    public final android.widget.TextView sizeTv;

    /**
     * Six parameters are TextViews, so passing two of them out of order still compiles and only
     * shows as text landing on the wrong view. The order must match the assignments below.
     */
    protected DialogUpdateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleTv
        , android.widget.TextView contentTv
        , android.widget.TextView cancelTv
        , android.widget.TextView confirmTv
        , android.support.constraint.Guideline guideline5
        , android.widget.TextView versionTv
        , View lineUpdate
        , android.support.constraint.ConstraintLayout rootLayout
        , android.support.v4.widget.NestedScrollView contentScroll
        , android.widget.ImageView topIv
        , android.widget.TextView sizeTv
    ) {
        // The local field count goes to ViewDataBinding, which sizes its observer table from it
        // before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
        this.contentTv = contentTv;
        this.cancelTv = cancelTv;
        this.confirmTv = confirmTv;
        this.guideline5 = guideline5;
        this.versionTv = versionTv;
        this.lineUpdate = lineUpdate;
        this.rootLayout = rootLayout;
        this.contentScroll = contentScroll;
        this.topIv = topIv;
        this.sizeTv = sizeTv;
    }
}
