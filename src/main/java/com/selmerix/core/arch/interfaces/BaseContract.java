/*
 * Declares the view and presenter sides of the MVP split. A presenter receives its view through
 * attachView and its host's Lifecycle through attachLifecycle, and undoes them with detachView and
 * detachLifecycle. CountNumView and BaseBindMvpActivity implement the view side, including
 * showLoading and hideLoading.
 */
package com.selmerix.core.arch.interfaces;

import android.arch.lifecycle.Lifecycle;
import android.support.v4.app.FragmentActivity;

import com.selmerix.core.ActivityHandler;

/**
 * MVP Contract
 */
public interface BaseContract {

    /**
     * Implemented by both activities and fragments. Each returns itself as the ActivityHandler.
     */
    interface View {

        ActivityHandler getActivityHandler();

        /**
         * fragment返回 SupportActivity,Activity返回自己
         * @return {@link FragmentActivity}
         */
        FragmentActivity getFinalActivity();

        /**
         * CountNumView disables its controls here; BaseBindMvpActivity shows its loading layout.
         */
        void showLoading();

        void hideLoading();
    }


    interface Presenter<V extends View> {

        void attachLifecycle(Lifecycle lifecycle);

        void attachView(V view);

        void detachLifecycle(Lifecycle lifecycle);

        V getView();

        void detachView();

        boolean isViewAttached();

        /**
         * In BasePresenter this throws when no view is attached.
         */
        Lifecycle getLifecycle();

        /**
         * In BasePresenter this is never null, even after the view is detached.
         */
        ActivityHandler getActivityHandler();
    }

}
