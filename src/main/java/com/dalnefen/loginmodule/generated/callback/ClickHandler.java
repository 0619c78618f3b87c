/*
 * Forwards each view click to a shared ClickListener, together with the fixed source id given at
 * construction, so one listener method can serve many views and branch on which one was clicked.
 */
package com.dalnefen.loginmodule.generated.callback;

/**
 * Click listener the login bindings create per bound view: it hands the click back to the
 * binding together with the view's source id.
 */
public final class ClickHandler implements android.view.View.OnClickListener {
    final ClickListener mListener;
    final int mSourceId;

    public ClickHandler(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickListener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
