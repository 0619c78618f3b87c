package com.selmerix.core.arch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.selmerix.core.ActivityHandler;
import com.selmerix.core.BaseFragment;
import com.selmerix.core.arch.interfaces.MvpContract;
import com.selmerix.core.utils.ArchUtils;

/**
 * Fragment side of the MVP base. Unlike the activity base, a fragment must end up with a
 * presenter, or initPresenter throws.
 */
public abstract class AbstractMvpFragment<P extends BasePresenter> extends BaseFragment implements MvpContract.IView {
    protected P presenter;

    @Override
    public FragmentActivity getFinalActivity() {
        return getActivity();
    }

    @Override
    protected void initPresenter(Bundle savedInstanceState) {
        // A null result means no presenter could be made for this class; subclasses without one
        // must override initPresenter.
        presenter = ArchUtils.ensurePresenter(presenter, getClass());
        if (presenter == null) {
            throw new IllegalArgumentException("create p error");
        }
        // A fragment has no launching intent, so the presenter always gets a new non-null Intent,
        // with saved state as extras when restoring.
        if (savedInstanceState != null) {
            presenter.handleIntent(new Intent().putExtras(savedInstanceState));
        } else {
            presenter.handleIntent(new Intent());
        }
        presenter.attachLifecycle(getLifecycle());
        presenter.attachView(this);
    }

    @Override
    protected void initData() {

    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroy() {
        // Null when a subclass overrode initPresenter. Detach runs before super.onDestroy.
        if (presenter != null) {
            presenter.detachLifecycle(getLifecycle());
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public ActivityHandler getActivityHandler() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
