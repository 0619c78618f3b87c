/*
 * Gives a fragment a presenter P that it must have. initPresenter creates it, passes it an Intent
 * built from the fragment arguments, registers it on the fragment Lifecycle and sets this fragment
 * as its view, all in one step; onDestroy detaches it. getFinalActivity is the host activity,
 * which is null while the fragment is not attached.
 */
package com.selmerix.core.arch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.selmerix.core.ActivityHandler;
import com.selmerix.core.BaseFragment;
import com.selmerix.core.arch.interfaces.BaseContract;
import com.selmerix.core.utils.ArchUtils;

public abstract class AbstractMvpFragment<P extends BasePresenter> extends BaseFragment implements BaseContract.View {
    protected P mPresenter;

    @Override
    public FragmentActivity getFinalActivity() {
        return getActivity();
    }

    @Override
    protected void initPresenter(Bundle args) {
        mPresenter = ArchUtils.ensurePresenter(mPresenter, getClass());
        if (mPresenter == null) {
            // Unlike the activity, which carries on without a presenter, a fragment fails here.
            // Subclasses that want no presenter override initPresenter, as BaseBindingFragment
            // does.
            throw new IllegalArgumentException("create p error");
        }
        // A fragment has no launching intent, so the presenter always gets a new non-null Intent,
        // with the fragment arguments as extras when there are any.
        if (args != null) {
            mPresenter.initData(new Intent().putExtras(args));
        } else {
            mPresenter.initData(new Intent());
        }
        mPresenter.attachLifecycle(getLifecycle());
        mPresenter.attachView(this);
    }

    @Override
    protected void initData() {

    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroy() {
        // Null when an override of initPresenter never created one.
        if (mPresenter != null) {
            mPresenter.detachLifecycle(getLifecycle());
            mPresenter.detachView();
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
