/*
 * Collects settings; build then makes an EmptyLayout, copies them into it, and adds it as a
 * full-size last child of a host: the container itself when it is a ViewGroup that can take
 * another child on top, otherwise a new FrameLayout put in the container's place. The layer starts
 * hidden until setErrorType is called.
 */
package com.solnevik.widget.empty;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.solnevik.widget.EmptyLayout;

/**
 * Builds an EmptyLayout laid over a container view. A LinearLayout, a list view, a scroll view
 * or a view that holds no children is first wrapped in a FrameLayout at its place, so the layer
 * covers it.
 */
public class EmptyLayoutBuilder {
    private final Context context;
    private View container;
    private String message;
    private int imageRes;
    /**
     * -1 is passed on as no error icon.
     */
    private int errorIcon = -1;
    /**
     * Null leaves the layer's background unset.
     */
    private Integer backgroundColor;
    private View.OnClickListener retryListener;

    public EmptyLayoutBuilder(Context context) {
        this.context = context;
    }

    public EmptyLayoutBuilder setContainer(View container) {
        this.container = container;
        return this;
    }

    public EmptyLayoutBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public EmptyLayoutBuilder setImageRes(@DrawableRes int imageRes) {
        this.imageRes = imageRes;
        return this;
    }

    public EmptyLayoutBuilder setErrorIcon(@DrawableRes int errorIcon) {
        this.errorIcon = errorIcon;
        return this;
    }

    public EmptyLayoutBuilder setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public EmptyLayoutBuilder setOnRetryListener(View.OnClickListener listener) {
        this.retryListener = listener;
        return this;
    }

    public EmptyLayout build() {
        EmptyLayout layout = new EmptyLayout(context);
        layout.setMessage(message);
        layout.setImageRes(imageRes);
        layout.setErrorIcon(errorIcon);
        layout.setOnRetryListener(retryListener);
        if (backgroundColor != null) {
            layout.setBackgroundColor(backgroundColor);
        }
        ViewGroup host;
        // A LinearLayout would place the layer beside its children, an AdapterView rejects
        // addView, and a scroll view holds only one child, so these are wrapped, as is any plain
        // View.
        if (container instanceof ViewGroup && !(container instanceof LinearLayout)
                && !(container instanceof AdapterView) && !(container instanceof ScrollView)
                && !(container instanceof HorizontalScrollView)) {
            host = (ViewGroup) container;
        } else {
            ViewGroup parent = (ViewGroup) container.getParent();
            // The index and layout params are kept so that the wrapping FrameLayout takes the
            // container's exact slot, e.g. child 2 with its weight.
            int index = parent.indexOfChild(container);
            ViewGroup.LayoutParams params = container.getLayoutParams();
            // The container must leave its parent before it can be added to the FrameLayout.
            parent.removeViewAt(index);
            host = new FrameLayout(context);
            host.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(host, index, params);
        }
        // Added last, the layer draws over the content.
        host.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }
}
