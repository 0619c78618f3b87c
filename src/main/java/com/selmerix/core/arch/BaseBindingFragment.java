/*
 * Skips presenter creation for display-only binding fragments; mPresenter stays null, which the
 * null check in onDestroy tolerates.
 */
package com.selmerix.core.arch;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

public abstract class BaseBindingFragment<B extends ViewDataBinding> extends BaseBindingMvpFragment<BasePresenter, B> {

    @Override
    protected void initPresenter(Bundle savedInstanceState) {
    }
}
