package com.selmerix.core.arch;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

/**
 * 适用于Activity中纯粹只用于显示数据的场景
 * @param <B>
 */
public abstract class BaseBindingActivity<B extends ViewDataBinding> extends BaseBindMvpActivity<BasePresenter ,B> {

    /**
     * Returns false without calling ensurePresenter. presenter stays null, so attach and detach
     * skip it. Subclasses return true once their extras are acceptable.
     */
    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        return false;
    }
}
