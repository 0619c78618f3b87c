/*
 * Turns a title, a message and button labels into an AppCompat AlertDialog wrapped in an RxJava 1
 * Observable that emits no items. Nothing is shown until subscription, because Observable.create
 * builds and shows a fresh dialog for each subscriber; subscribing twice opens two dialogs. The
 * dialog is built on the subscribing thread, since observeOn only moves onCompleted to the main
 * thread, so subscribing has to happen on the main thread. ConfirmListener serves the
 * single-button message dialogs, MultiButtonListener serves the ok/cancel ones, and
 * applyDialogStyle recolours and resizes each dialog as it appears.
 */
package com.talrovex.commonlib.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.talrovex.commonlib.R;
import com.selmerix.util.LogUtils;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Builds the app's AlertDialogs. Every show* overload resolves its string resources and default
 * labels, then ends in showConfirmTextWithFourButtonsAndCancel or showTitledMessage. Each returns
 * an Observable whose subscriber is signalled through onCompleted after a button click or a cancel.
 */
public class DialogHelper {
    private static final String TAG = "DialogHelper";

    /**
     * Uses the library's ok and cancel labels. With no cancel callback, the cancel button only
     * closes the dialog and completes the subscriber.
     */
    public static Observable<Void> showConfirmRes(@NonNull Context context, @StringRes int message, @NonNull DialogCallback callback) {
        return showConfirmResWithButtonsAndCancel(context, message, R.string.lib_ok, R.string.lib_cancel,
                callback, null);
    }

    public static Observable<Void> showConfirmResWithOk(@NonNull Context context, @StringRes int message, @StringRes int okText,
                                                       @NonNull DialogCallback callback) {
        return showConfirmResWithButtonsAndCancel(context, message, okText, R.string.lib_cancel, callback, null);
    }

    public static Observable<Void> showConfirmResWithOkAndCancel(@NonNull Context context, @StringRes int message, @StringRes int okText,
                                                       @NonNull DialogCallback callback, @NonNull DialogCallback cancelCallback) {
        return showConfirmResWithButtonsAndCancel(context, message, okText, R.string.lib_cancel, callback,
                cancelCallback);
    }

    public static Observable<Void> showConfirmResWithButtons(@NonNull Context context, @StringRes int message, @StringRes int ok, @StringRes int cancel,
                                                      @NonNull DialogCallback callback) {
        return showConfirmResWithButtonsAndCancel(context, message, ok, cancel, callback, null);
    }

    /**
     * String resources are resolved when this method is called, not when the Observable is
     * subscribed, so an unknown id throws Resources.NotFoundException right away.
     */
    public static Observable<Void> showConfirmResWithButtonsAndCancel(@NonNull Context context, @StringRes int message, @StringRes int ok,
                                                         @StringRes int cancel, @NonNull DialogCallback callback, @Nullable DialogCallback cancelCallback) {
        return showConfirmTextWithButtonsAndCancel(context, context.getString(message), context.getString(ok), context.getString(cancel),
                callback, cancelCallback);
    }


    /**
     * Like the other title-taking confirm overloads, this shows an ok and a cancel button; these
     * overloads differ only in which labels and callbacks the caller supplies.
     */
    public static Observable<Void> showConfirmResWithTwoButtons(@NonNull Context context, @StringRes int title, @StringRes int message,
                                                         @NonNull DialogCallback callback) {
        return showConfirmResWithFourButtonsAndCancel(context,title, message, R.string.lib_ok, R.string.lib_cancel,
                callback, null);
    }

    public static Observable<Void> showConfirmResWithThreeButtons(@NonNull Context context, @StringRes int title, @StringRes int message,
                                                           @StringRes int ok, @NonNull DialogCallback callback) {
        return showConfirmResWithFourButtonsAndCancel(context,title, message, ok, R.string.lib_cancel, callback, null);
    }

    public static Observable<Void> showConfirmResWithThreeButtonsAndCancel(@NonNull Context context, @StringRes int title,
                                                           @StringRes int message, @StringRes int ok, @NonNull DialogCallback callback,
                                                           @NonNull DialogCallback cancelCallback) {
        return showConfirmResWithFourButtonsAndCancel(context,title, message, ok, R.string.lib_cancel, callback, cancelCallback);
    }

    public static Observable<Void> showConfirmResWithFourButtons(@NonNull Context context, @StringRes int title, @StringRes int message,
                                                          @StringRes int ok, @StringRes int cancel, @NonNull DialogCallback callback) {
        return showConfirmResWithFourButtonsAndCancel(context,title, message, ok, cancel, callback, null);
    }

    public static Observable<Void> showConfirmResWithFourButtonsAndCancel(@NonNull Context context, @StringRes int title, @StringRes int message,
                                                          @StringRes int ok, @StringRes int cancel, @NonNull DialogCallback callback,
                                                                   @Nullable DialogCallback cancelCallback) {
        return showConfirmTextWithFourButtonsAndCancel(context, context.getString(title), context.getString(message), context.getString(ok), context.getString(cancel),
                callback, cancelCallback);
    }

    public static Observable<Void> showConfirmText(@NonNull Context context, @NonNull String text, @NonNull DialogCallback callback) {
        return showConfirmTextWithButtonsAndCancel(context, text, context.getString(R.string.lib_ok), context.getString(R.string.lib_cancel),
                callback, null);
    }

    public static Observable<Void> showConfirmTextWithOk(@NonNull Context context, @NonNull String text, @NonNull String ok,
                                                    @NonNull DialogCallback callback) {
        return showConfirmTextWithButtonsAndCancel(context, text, ok, context.getString(R.string.lib_cancel), callback, null);
    }

    public static Observable<Void> showConfirmTextWithOkAndCancel(@NonNull Context context, @NonNull String text, @NonNull String ok,
                                                           @NonNull DialogCallback callback, @NonNull DialogCallback cancelCallback) {
        return showConfirmTextWithButtonsAndCancel(context, text, ok, context.getString(R.string.lib_cancel), callback,
                cancelCallback);
    }

    public static Observable<Void> showConfirmTextWithButtons(@NonNull Context context, @NonNull String text, @NonNull String ok,
                                                       @NonNull String cancel, @NonNull DialogCallback callback) {
        return showConfirmTextWithButtonsAndCancel(context, text, ok, cancel, callback, null);
    }

    /**
     * Passes an empty title; every confirm overload that takes no title ends up here.
     */
    public static Observable<Void> showConfirmTextWithButtonsAndCancel(@NonNull Context context, @NonNull String text, @NonNull String ok,
                                                       @NonNull String cancel, @NonNull DialogCallback callback, @Nullable DialogCallback cancelCallback) {
        return showConfirmTextWithFourButtonsAndCancel(context, "", text, ok, cancel, callback, cancelCallback);
    }

    public static Observable<Void> showConfirmTextWithTwoButtons(@NonNull Context context, @NonNull String title, @NonNull String text,
                                                          @NonNull DialogCallback callback) {
        return showConfirmTextWithFourButtonsAndCancel(context, title, text, context.getResources().getString(R.string.lib_ok),
                context.getResources().getString(R.string.lib_cancel), callback, null);
    }

    public static Observable<Void> showConfirmTextWithThreeButtons(@NonNull Context context, @NonNull String title, @NonNull String text,
                                                            @NonNull String ok, @NonNull DialogCallback callback) {
        return showConfirmTextWithFourButtonsAndCancel(context,title, text, ok, context.getString(R.string.lib_cancel), callback, null);
    }

    public static Observable<Void> showConfirmTextWithThreeButtonsAndCancel(@NonNull Context context, @NonNull String title,
                                                            @NonNull String text, @NonNull String ok, @NonNull DialogCallback callback,
                                                            @NonNull DialogCallback cancelCallback) {
        return showConfirmTextWithFourButtonsAndCancel(context, title,
                text, ok, context.getString(R.string.lib_cancel), callback, cancelCallback);
    }

    /**
     * Takes cancel before ok, unlike its neighbours, and swaps them back when forwarding, so
     * callers must follow this parameter order.
     */
    public static Observable<Void> showConfirmTextWithFourButtons(@NonNull Context context, @NonNull String title, @NonNull String text,
                                                           @NonNull String cancel, @NonNull String ok, @NonNull DialogCallback callback) {
        return showConfirmTextWithFourButtonsAndCancel(context, title, text, ok, cancel, callback, null);
    }

    public static Observable<Void> showConfirmTextWithFourButtonsAndCancel(@NonNull Context context, @NonNull String title, @NonNull String text,
                                                           @NonNull String ok, @NonNull String cancel, @NonNull DialogCallback callback, @Nullable DialogCallback cancelCallback) {
        // cancelCallback is handed to the listener as the negative-button callback, so it runs
        // when the cancel button is pressed. A back press or an outside tap reaches onCancel with
        // no callback and only completes the subscriber.
        return Observable.create((Observable.OnSubscribe<Void>) (subscriber) -> {
            MultiButtonListener listener = new MultiButtonListener(subscriber, callback, cancelCallback, null, null);
            // The one listener instance acts as positive, negative, neutral and cancel listener,
            // and tells the buttons apart by the which argument.
            buildAlertDialog(context, title, text, ok, cancel, "",
                    listener, listener, listener, listener, true).show();
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Single-button message with the library ok label and no callback; pressing the button only
     * dismisses the dialog and completes the subscriber.
     */
    public static Observable<Void> showMessageRes(@NonNull Context context, @StringRes int message) {
        return showMessageResWithButtonAndCallback(context, message, R.string.lib_ok, null);
    }

    public static Observable<Void> showMessageResWithCallback(@NonNull Context context, @StringRes int message, @NonNull DialogCallback callback) {
        return showMessageResWithButtonAndCallback(context, message, R.string.lib_ok, callback);
    }

    public static Observable<Void> showMessageResWithOkText(@NonNull Context context, @StringRes int message, @StringRes int okText) {
        return showMessageResWithButtonAndCallback(context, message, okText, null);
    }

    public static Observable<Void> showMessageResWithButtonAndCallback(@NonNull Context context, @StringRes int message,
                                                                @StringRes int buttonText, @Nullable DialogCallback callback) {
        return showMessageWithButtonAndCallback(context, context.getString(message), context.getString(buttonText), callback);
    }

    public static Observable<Void> showMessageResWithOk(@NonNull Context context, @StringRes int title, @StringRes int message) {
        return showMessageResWithThreeButtonsAndCallback(context, title, message, R.string.lib_ok, null);
    }

    public static Observable<Void> showMessageResWithThreeButtons(@NonNull Context context, @StringRes int title,
                                                           @StringRes int message, @StringRes int buttonText) {
        return showMessageResWithThreeButtonsAndCallback(context, title, message, buttonText, null);
    }

    public static Observable<Void> showMessageResWithThreeButtonsAndCallback(@NonNull Context context, @StringRes int title,
                                                           @StringRes int message, @StringRes int buttonText, @Nullable DialogCallback callback) {
        return showTitledMessage(context, context.getString(title), context.getString(message), context.getString(buttonText), callback);
    }

    public static Observable<Void> showMessageResWithOkCallback(@NonNull Context context, @StringRes int title, @StringRes int message,
                                                         @NonNull DialogCallback callback) {
        return showMessageResWithThreeButtonsAndCallback(context, title, message, R.string.lib_ok, callback);
    }

    public static Observable<Void> showMessage(@NonNull Context context, @NonNull String message) {
        return showMessageWithButtonAndCallback(context, message, context.getString(R.string.lib_ok), null);
    }

    public static Observable<Void> showMessageWithCallback(@NonNull Context context, @NonNull String message, @NonNull DialogCallback callback) {
        return showMessageWithButtonAndCallback(context, message, context.getString(R.string.lib_ok), callback);
    }

    public static Observable<Void> showMessageWithButton(@NonNull Context context, @NonNull String message, @NonNull String buttonText) {
        return showMessageWithButtonAndCallback(context, message, buttonText, null);
    }

    public static Observable<Void> showMessageWithButtonAndCallback(@NonNull Context context, @NonNull String message,
                                                             @NonNull String buttonText, @Nullable DialogCallback callback) {
        // Passes an empty title; every message overload that takes no title ends up here.
        return showTitledMessage(context, "", message, buttonText, callback);
    }

    public static Observable<Void> showMessageWithOkText(@NonNull Context context, @NonNull String title,
                                                  @NonNull String message) {
        return showTitledMessage(context, title, message, context.getString(R.string.lib_ok), null);
    }

    public static Observable<Void> showMessageWithThreeButtons(@NonNull Context context, @NonNull String title,
                                                        @NonNull String message, @NonNull String buttonText) {
        return showTitledMessage(context, title, message, buttonText, null);
    }

    public static Observable<Void> showMessageWithOkCallback(@NonNull Context context, @NonNull String title, @NonNull String message,
                                                      @NonNull DialogCallback callback) {
        return showTitledMessage(context, title, message, context.getString(R.string.lib_ok), callback);
    }

    /**
     * Every button click runs the callback, which may be null, before completing. A back press or
     * an outside tap completes without running it.
     */
    public static Observable<Void> showTitledMessage(@NonNull Context context, @NonNull String title, @NonNull String message,
                                              @NonNull String buttonText, @Nullable DialogCallback callback) {
        // No unsubscribe action is registered, so unsubscribing does not dismiss a dialog that is
        // already showing.
        return Observable.create((Observable.OnSubscribe<Void>) (subscriber) -> {
            ConfirmListener listener = new ConfirmListener(subscriber, callback);
            buildAlertDialog(context, title, message, buttonText, "", "",
                    listener, listener, listener, listener, true).show();
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the dialog without showing it; both callers call show on the result.
     */
    private static AlertDialog buildAlertDialog(@NonNull Context context, @NonNull String title,
                                                @NonNull String message, @NonNull String positiveText, @NonNull String negativeText, @NonNull String neutralText,
                                                @NonNull DialogInterface.OnClickListener positiveListener,
                                                @NonNull DialogInterface.OnClickListener negativeListener, @NonNull DialogInterface.OnClickListener neutralListener, @NonNull DialogInterface.OnCancelListener cancelListener,
                                                boolean cancelable) {
        Context wrappedContext = new WeakReference<>(context).get();
        if (wrappedContext == null) {
            return null;
        }

        // The library's ShowingAlertDialog style applies, and each of the positive, negative and
        // neutral buttons gets its own label and listener.
        AlertDialog dialog = new AlertDialog.Builder(wrappedContext, R.style.ShowingAlertDialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .setNeutralButton(neutralText, neutralListener)
                .setOnCancelListener(cancelListener)
                .setCancelable(cancelable)
                .create();
        // Callers always pass cancelable as true, so both the back key and a touch outside the
        // dialog cancel it and reach the cancel listener.
        dialog.setCanceledOnTouchOutside(true);
        // Styling waits for the show callback because AlertDialog creates its button views only
        // when it is shown; before that, getButton returns null.
        dialog.setOnShowListener((di) -> applyDialogStyle(wrappedContext, dialog, di));

        return dialog;
    }

    /**
     * Colours the negative button grey and the positive button with the main colour, then sets the
     * window width to a share of the screen width: 75% in portrait and 65% in landscape. On a
     * 1080-pixel portrait screen that is 1080 × 0.75 = 810 pixels, and on a 1920-pixel landscape
     * screen it is 1920 × 0.65 = 1248.
     */
    private static void applyDialogStyle(Context wrappedContext, AlertDialog dialog, DialogInterface di) {
        try {

            Resources resources = wrappedContext.getResources();
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(resources.getColor(R.color.color_878787));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.main_color));
            DisplayMetrics metrics = wrappedContext.getResources().getDisplayMetrics();
            Window dialogWindow = dialog.getWindow();
            // Without a window the colours stay applied but the width is left unchanged.
            if (dialogWindow == null) return;
            float scale;
            if (Configuration.ORIENTATION_LANDSCAPE == resources.getConfiguration().orientation) {
                scale = 0.65f;
            } else {
                scale = 0.75f;
            }
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Converting to int truncates toward zero, so any fractional pixel is dropped.
            lp.width = Float.valueOf(metrics.widthPixels * scale).intValue();
            dialogWindow.setAttributes(lp);
        } catch (Throwable e) {
            LogUtils.logError(e.getMessage());
        }
    }

    /**
     * Unlike the show methods, this returns the dialog unshown and without an Observable, so the
     * caller must call show. The layout must contain a view with cancelId; otherwise findViewById
     * returns null and setting its listener throws.
     */
    public static AlertDialog createLayoutDialog(Context context, @LayoutRes int layoutId, @IdRes int cancelId,
                                                 @StyleRes int theme, boolean cancelable) {
        // Inflating with a null root drops the layout parameters declared on the layout's root
        // view.
        View layout = LayoutInflater.from(context).inflate(layoutId, null);
        AlertDialog dialog = new AlertDialog.Builder(context, theme).setView(layout).create();
        // The cancelable flag only controls outside touches. setCancelable is not called, so the
        // dialog keeps its default of being cancelable with the back key.
        dialog.setCanceledOnTouchOutside(cancelable);
        layout.findViewById(cancelId).setOnClickListener((v) -> dismissDialog(dialog, v));
        return dialog;
    }

    /**
     * The clicked view is ignored, so any click on the cancel view simply dismisses the dialog.
     */
    private static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Single-method callback, so callers can pass a lambda. It is called from the dialog's click
     * or cancel handling, before the subscriber completes.
     */
    public interface DialogCallback {
        void onConfirm();

        final class CallbackInvoker {
            private final DialogCallback callback;

            private void invokeOwnCallback() {
                invokeCallback(callback);
            }

            private CallbackInvoker(@Nullable DialogCallback callback) {
                this.callback = callback;
            }

            /**
             * Lets each listener pass a callback that may be null; a null callback is skipped.
             */
            static void invokeCallback(DialogCallback callback) {
                if (callback == null) {
                    return;
                }
                callback.onConfirm();
            }
        }
    }

    /**
     * Used by the single-button message dialogs. Because which is never checked, any button click
     * runs the callback, while a cancel completes without it.
     */
    private static class ConfirmListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
        private final DialogCallback callback;
        /**
         * The subscriber of one subscription; completing it is the only signal the caller
         * receives.
         */
        private final Subscriber<? super Void> subscriber;

        private ConfirmListener(@NonNull Subscriber<? super Void> subscriber, @Nullable DialogCallback callback) {
            this.subscriber = subscriber;
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The callback runs before the subscriber is signalled, so its effects are visible to
            // anything reacting to onCompleted.
            DialogCallback.CallbackInvoker.invokeCallback(callback);
            subscriber.onCompleted();
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // Completes without calling the callback, so a caller cannot tell a cancel from a
            // click through the Observable alone.
            subscriber.onCompleted();
        }
    }

    /**
     * Keeps one callback per button plus one for cancel; the confirm dialogs fill only the
     * positive and negative slots.
     */
    private static class MultiButtonListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
        private final DialogCallback positiveCallback;
        private final DialogCallback negativeCallback;
        private final DialogCallback neutralCallback;
        private final DialogCallback cancelCallback;
        private final Subscriber<? super Void> subscriber;

        private MultiButtonListener(@NonNull Subscriber<? super Void> subscriber, @NonNull DialogCallback positiveCallback,
                                    @Nullable DialogCallback negativeCallback,
                                    @Nullable DialogCallback neutralCallback,
                                    @Nullable DialogCallback cancelCallback) {
            this.subscriber = subscriber;
            this.positiveCallback = positiveCallback;
            this.negativeCallback = negativeCallback;
            this.neutralCallback = neutralCallback;
            this.cancelCallback = cancelCallback;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // A which value outside the three button constants runs no callback but still
            // completes the subscriber.
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    DialogCallback.CallbackInvoker.invokeCallback(positiveCallback);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    DialogCallback.CallbackInvoker.invokeCallback(negativeCallback);
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    DialogCallback.CallbackInvoker.invokeCallback(neutralCallback);
                    break;
            }
            subscriber.onCompleted();
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // Every dialog this class builds passes null here, so a cancel only completes the
            // subscriber.
            DialogCallback.CallbackInvoker.invokeCallback(cancelCallback);
            subscriber.onCompleted();
        }
    }
}
