/*
 * Ties a presenter P to an activity and lets the activity run without one. checkData resolves the
 * presenter through ArchUtils.ensurePresenter and gives it the launching intent. attachPresenter
 * then registers it as an observer of the activity Lifecycle and sets this activity as its view,
 * and onDestroy removes both. Each presenter call is null-checked because checkData may leave the
 * field null.
 */
package com.selmerix.core.arch;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.app.FragmentActivity;

import com.selmerix.core.ActivityHandler;
import com.selmerix.core.BaseActivity;
import com.selmerix.core.arch.interfaces.BaseContract;
import com.selmerix.core.utils.ArchUtils;

public abstract class AbstractMvpActivity<P extends BasePresenter> extends BaseActivity implements BaseContract.View {
    protected P presenter;

    @Override
    protected void initData() {

    }

    @Override
    public ActivityHandler getActivityHandler() {
        return this;
    }

    @Override
    public FragmentActivity getFinalActivity() {
        return this;
    }

    /**
     * A missing presenter returns true and does not fail as fragments do. Otherwise the result of
     * initData is passed up.
     */
    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        presenter = ArchUtils.ensurePresenter(presenter, getClass());
        if (presenter == null) {
            return true;
        }
        if (savedInstanceState != null) {
            // putExtras adds the saved state to the activity's own intent and returns that intent.
            // The presenter sees launch extras and restored values together, saved keys overwrite
            // launch keys with the same name, and later getIntent calls see the merged extras too.
            return presenter.initData(getIntent().putExtras(savedInstanceState));
        } else {
            return presenter.initData(getIntent());
        }
    }

    @CallSuper
    @Override
    protected void attachPresenter() {
        super.attachPresenter();
        // Null when ensurePresenter made none or a subclass skipped checkData, as
        // BaseBindingActivity does.
        if (presenter != null) {
            presenter.attachLifecycle(getLifecycle());
            presenter.attachView(this);
        }
    }

    public P getPresenter() {
        return presenter;
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachLifecycle(getLifecycle());
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
