/*
 * Adds a data binding to the presenter fragment and drives the fragment's own LifecycleRegistry by
 * hand from its callbacks. createView wraps the inflated root in a binding B. The dispatched
 * events reach the presenter because AbstractMvpFragment registered it on this same Lifecycle.
 * setViewData and initWidgets are empty defaults.
 */
package com.selmerix.core.arch;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleRegistry;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selmerix.core.utils.ArchUtils;

public abstract class BaseBindingMvpFragment<P extends BasePresenter, B extends ViewDataBinding> extends AbstractMvpFragment<P> {
    protected B mBinding;
    /**
     * Read from getLifecycle when the fragment is constructed; the cast holds only while
     * getLifecycle returns a LifecycleRegistry.
     */
    protected LifecycleRegistry lifecycleRegistry = (LifecycleRegistry) getLifecycle();

    /**
     * 重写该方法生成ViewDataBinding，子类不需要重新inflate.
     *
     * @param inflater    {@link LayoutInflater}
     * @param container   容器
     * @param layoutResId layout布局,用来inflate生成binding的
     * @return VIew的容器
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, int layoutResId) {
        // mBinding is assigned right after inflation, so later setup such as initWidgets can use it.
        View root = super.createView(inflater, container, layoutResId);
        mBinding = ArchUtils.bindView(root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ON_CREATE follows creation of the view here, not the fragment's onCreate.
        dispatchLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatchLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        // Teardown events go out before the super call, the reverse of start and resume, so
        // observers act while the fragment is still resumed or started.
        dispatchLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        dispatchLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // ON_DESTROY is tied to destruction of the view, so observers receive it when the view
        // goes, before onDestroy runs detachLifecycle.
        dispatchLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroyView();
    }

    public void dispatchLifecycleEvent(@NonNull Lifecycle.Event event) {
        lifecycleRegistry.handleLifecycleEvent(event);
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {

    }

    @Override
    protected void initWidgets(View rootView) {

    }
}
