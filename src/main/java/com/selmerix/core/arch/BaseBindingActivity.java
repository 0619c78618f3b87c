package com.selmerix.core.arch;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

/**
 * 适用于Activity中纯粹只用于显示数据的场景
 * @param <B>
 */
public abstract class BaseBindingActivity<B extends ViewDataBinding> extends BaseMvpActivity<BasePresenter ,B> {

    /**
     * Returns false without calling ensurePresenter. presenter stays null, so attach and detach
     * skip it.
     */
    @Override
    protected boolean initPresenter(Bundle savedInstanceState) {
        return false;
    }
}
