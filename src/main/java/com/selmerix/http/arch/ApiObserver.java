/*
 * Bridges a Retrofit Rx call to simple success and failure callbacks. onSubscribe keeps the
 * Disposable and adds it to the optional CompositeDisposable. It also registers a lifecycle
 * observer that disposes on ON_DESTROY. onNext turns an unsuccessful BaseResponse into an error,
 * and onError and onComplete both remove the lifecycle observer through release. Subclasses
 * implement onSuccess and may override onStart and onFail.
 */
package com.selmerix.http.arch;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import com.selmerix.http.ApiException;
import com.selmerix.http.RetrofitManager;
import com.selmerix.http.bean.BaseResponse;
import com.selmerix.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a server call. An answer whose code is not 0 fails as an {@link ApiException}
 * with the server's code and message. Every failure goes to the error handlers the client was
 * built with, then to {@link #onFail}; onComplete follows only a call that succeeded. The call is disposed when the given lifecycle is
 * destroyed, or with the given CompositeDisposable.
 */
public abstract class ApiObserver<T> implements Observer<T> {
    /**
     * The constructors set at most one of lifecycle and compositeDisposable; with neither, only an
     * explicit dispose() stops the call.
     */
    private Lifecycle lifecycle;
    private CompositeDisposable compositeDisposable;
    private Disposable disposable;
    private GenericLifecycleObserver lifecycleObserver;

    public ApiObserver() {
    }

    public ApiObserver(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public ApiObserver(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        if (compositeDisposable != null) {
            compositeDisposable.add(d);
        }
        if (lifecycle != null) {
            lifecycleObserver = new GenericLifecycleObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // Disposing on destroy keeps onSuccess and onFail from reaching a
                        // destroyed screen.
                        dispose();
                    }
                }
            };
            lifecycle.addObserver(lifecycleObserver);
        }
        onStart();
    }

    @Override
    public void onNext(T t) {
        // Only BaseResponse answers are checked; any other type goes straight to onSuccess.
        if (t instanceof BaseResponse && !((BaseResponse) t).isSuccess()) {
            BaseResponse response = (BaseResponse) t;
            // The call ends here as failed, so no onComplete follows.
            dispose();
            // Called directly rather than through the stream, so the error handlers and onFail run
            // on the thread that delivered onNext.
            onError(new ApiException(response.getCode(), response.getMessage()));
            return;
        }
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        release();
        // The global handlers run first, then this observer's onFail.
        RetrofitManager.handleError(e);
        onFail(e);
    }

    @Override
    public void onComplete() {
        release();
    }

    /**
     * Called when the call starts.
     */
    protected void onStart() {
    }

    public abstract void onSuccess(T t);

    public void onFail(Throwable e) {
        LogUtils.e("ApiObserver", "request failed: " + e);
    }

    public void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Also drops the lifecycle observer, so an explicit dispose leaves nothing registered on
        // the lifecycle.
        release();
    }

    private void release() {
        if (lifecycle != null && lifecycleObserver != null) {
            lifecycle.removeObserver(lifecycleObserver);
            lifecycleObserver = null;
        }
    }
}
