/*
 * Base for presenters that hold one view at a time and observe the host Lifecycle. A host calls
 * initData with a non-null Intent, then attachLifecycle and attachView. detachLifecycle and
 * detachView undo this, and detachView also clears the subscriptions in compositeDisposable. The
 * lifecycle hooks from create to destroy are empty here so subclasses can override them.
 */
package com.selmerix.core.arch;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.util.Log;

import com.selmerix.core.ActivityHandler;
import com.selmerix.core.arch.interfaces.ILifecycle;
import com.selmerix.core.arch.interfaces.BaseContract;
import com.selmerix.core.support.EmptyActivityHandler;
import com.selmerix.core.support.LifecycleHelper;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter<V extends BaseContract.View> implements ILifecycle, BaseContract.Presenter<V> {

    private V view;

    /**
     * Calls made with it are disposed when the view detaches.
     */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * {@inheritDoc}
     */
    @Override
    public final V getView() {
        return view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void create() {

    }

    @Override
    public void start() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void attachLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void detachLifecycle(Lifecycle lifecycle) {
        lifecycle.removeObserver(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void attachView(V view) {
        this.view = view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void detachView() {
        // clear disposes every added subscription but leaves the container usable, so the
        // presenter can be attached again after detaching.
        compositeDisposable.clear();
        this.view = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean isViewAttached() {
        return view != null;
    }

    @Override
    public Lifecycle getLifecycle() {
        // Resolved from the view on each call; with no view attached, getHostLifecycle throws
        // because null matches none of its types.
        return LifecycleHelper.getHostLifecycle(view);
    }

    /**
     * when view is not attached:
     *
     * @return Empty handler
     */
    @Override
    public ActivityHandler getActivityHandler() {
        if (!isViewAttached()) {
            Log.e("BasePresenter", "you must call attach first or ui has finish");
            // Returns a new no-op handler each time: its methods return null or do nothing.
            // Callers get no exception from the handler itself but must allow for null results.
            return new EmptyActivityHandler();
        }
        return view.getActivityHandler();
    }

    /**
     * {@link android.app.Activity#getIntent()}
     *
     * @param intent 不为空
     */

    public abstract boolean initData(Intent intent);

}
