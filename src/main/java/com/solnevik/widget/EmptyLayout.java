/*
 * Stacks an image, a spinning progress image, a message and a spare frame in a centred column on a
 * full-size layer; setErrorType picks which of them show and makes the layer visible or gone,
 * while the setters only store values that the next setErrorType call reads.
 */
package com.solnevik.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevik.widget.empty.progress.ArcProgressDrawable;

/**
 * A layer over a container that shows the loading, error and empty states of the content below.
 * Error type: 1 error (tap retries), 2 loading, 3 empty, 4 hidden.
 */
public class EmptyLayout extends FrameLayout {
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;

    private final ImageView imageView;
    private final ImageView progressView;
    private final TextView messageView;
    private final FrameLayout extraFrame;
    /**
     * Arc animation drawn in progressView; it runs only in the loading state.
     */
    private final ArcProgressDrawable progressDrawable = new ArcProgressDrawable();
    private OnClickListener retryListener;
    private String message;
    private String loadingMsg;
    private int imageRes;
    /**
     * -1 means no error icon, so the error state falls back to imageRes.
     */
    private int errorIconRes = -1;
    /**
     * Starts hidden, matching the GONE visibility set in the constructor.
     */
    private int errorType = HIDE_LAYOUT;

    public EmptyLayout(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        imageView = new ImageView(context);
        progressView = new ImageView(context);
        progressView.setImageDrawable(progressDrawable);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        extraFrame = new FrameLayout(context);
        box.addView(imageView);
        box.addView(progressView);
        box.addView(messageView);
        box.addView(extraFrame);
        addView(box, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Setting a click listener makes the layer clickable, so it takes taps meant for the
        // content below in every shown state; only in the error state are they passed on to the
        // retry listener.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errorType == NETWORK_ERROR && retryListener != null) {
                    retryListener.onClick(v);
                }
            }
        });
        setVisibility(GONE);
    }

    public void setErrorType(int type) {
        errorType = type;
        // Stopped on every change so that the spinner never keeps running after the loading state
        // ends.
        progressDrawable.stop();
        switch (type) {
            case NETWORK_ERROR:
                // A positive error icon wins over imageRes; e.g. with errorIconRes -1 and imageRes
                // set, imageRes is shown.
                showState(errorIconRes > 0 ? errorIconRes : imageRes, message, false, false);
                break;
            case NETWORK_LOADING:
                // Image 0 hides the picture, so only the spinner and loadingMsg show.
                showState(0, loadingMsg, true, false);
                progressDrawable.start();
                break;
            case NODATA:
                showState(imageRes, message, false, true);
                break;
            // HIDE_LAYOUT and any unknown type hide the whole layer.
            default:
                setVisibility(GONE);
                break;
        }
    }

    private void showState(@DrawableRes int image, String text, boolean loading, boolean extra) {
        if (image > 0) {
            imageView.setImageResource(image);
        }
        imageView.setVisibility(image > 0 ? VISIBLE : GONE);
        progressView.setVisibility(loading ? VISIBLE : GONE);
        messageView.setText(text);
        // Null or empty text hides the message line so that it leaves no gap.
        messageView.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
        extraFrame.setVisibility(extra ? VISIBLE : GONE);
        setVisibility(VISIBLE);
        // Moves the layer to the top of its parent so that it covers siblings added after it.
        bringToFront();
    }

    public int getErrorType() {
        return errorType;
    }

    public void setLoadingMsg(String msg) {
        loadingMsg = msg;
    }

    public void setMessage(String msg) {
        message = msg;
    }

    public void setImageRes(@DrawableRes int res) {
        imageRes = res;
    }

    public void setErrorIcon(@DrawableRes int res) {
        errorIconRes = res;
    }

    public void setOnRetryListener(OnClickListener listener) {
        retryListener = listener;
    }

    /**
     * A view shown under the message in the empty state.
     */
    public void setExtraFrameLayoutView(View view) {
        extraFrame.removeAllViews();
        extraFrame.addView(view);
    }
}
