/*
 * Holds the browser screen's views for the concrete binding to fill: the included toolbar's own
 * binding and the web view, both fixed once at construction.
 */
package com.dalnefen.talrovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Base type for the activity_browser layout: one final field per view the code uses.
 */
public abstract class ActivityBrowserBinding extends ViewDataBinding {
    @NonNull
    public final IncludeBrowserToolBarLayoutBinding includeToolbar;
    @NonNull
    public final com.dalnefen.talrovex.widgets.ComWebView webView;

    /**
     * The subclass passes views already located by mapBindings. The local field count goes
     * straight to ViewDataBinding, which sizes its observer table from it.
     */
    protected ActivityBrowserBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , IncludeBrowserToolBarLayoutBinding includeToolbar
        , com.dalnefen.talrovex.widgets.ComWebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.webView = webView;
    }
}
