/*
 * Shared setup for the app's fragments, plus lazy loading. viewCreated and lazyLoaded make
 * lazyLoad run once per view, at the first moment onViewCreated has finished and the user-visible
 * hint is true, whichever comes last. onDestroyView clears both flags, so a rebuilt view loads
 * again. The ActivityHandler methods forward to the host activity, so they need the fragment
 * attached.
 */
package com.selmerix.core;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Fragment base. onCreate runs initPresenter with the arguments; the view is built by createView
 * from requestLayoutId, then inflateContent, initWidgets, setViewData and initData run. lazyLoad
 * runs once per created view, when the view exists and the fragment is visible to the user.
 */
public abstract class BaseFragment extends Fragment implements ActivityHandler {
    private View rootView;
    private boolean viewCreated;
    private boolean lazyLoaded;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists. getArguments is null when no arguments were set.
        initPresenter(getArguments());
        onFragmentCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept for getRootView. The view is not attached to the container, because the fragment
        // manager adds it.
        rootView = createView(inflater, container, requestLayoutId());
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inflateContent(view);
        initWidgets(view);
        setViewData(savedInstanceState);
        initData();
        // Set only after initData, so lazyLoad always runs on finished widgets.
        viewCreated = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists. tryLazyLoad then does nothing, and the call
        // from onViewCreated does the loading.
        tryLazyLoad();
    }

    @Override
    public void onDestroyView() {
        // Both flags are cleared so the next view created loads again once visible.
        viewCreated = false;
        lazyLoaded = false;
        super.onDestroyView();
    }

    private void tryLazyLoad() {
        // Example: hint true, then the view is created, so it loads in onViewCreated. The hint
        // then goes false and back to true: lazyLoaded is already true, so nothing happens. The
        // view is destroyed and rebuilt while visible: it loads again.
        if (viewCreated && !lazyLoaded && getUserVisibleHint()) {
            lazyLoaded = true;
            lazyLoad();
        }
    }

    @LayoutRes
    protected abstract int requestLayoutId();

    protected View createView(LayoutInflater inflater, ViewGroup container, @LayoutRes int layoutResId) {
        return inflater.inflate(layoutResId, container, false);
    }

    protected void initPresenter(Bundle args) {
    }

    protected void onFragmentCreated(Bundle savedInstanceState) {
    }

    protected void inflateContent(View view) {
    }

    protected void initWidgets(View rootView) {
    }

    protected void setViewData(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    protected void lazyLoad() {
    }

    public View getRootView() {
        return rootView;
    }

    public FragmentActivity getActivityContext() {
        return getActivity();
    }

    public android.support.v4.app.FragmentManager getSupportFM() {
        return getSupportFragmentManager();
    }

    @Override
    public Intent getIntent() {
        // These dereference getActivity(), which is null while detached, so call them only while
        // attached.
        return getActivity().getIntent();
    }

    @Override
    public FragmentManager getPlatformFragmentManager() {
        return getActivity().getFragmentManager();
    }

    @Override
    public android.support.v4.app.FragmentManager getSupportFragmentManager() {
        return getActivity().getSupportFragmentManager();
    }

    @Override
    public Window getWindow() {
        return getActivity().getWindow();
    }

    @Override
    public boolean isDestroyed() {
        // A detached fragment counts as destroyed.
        return getActivity() == null || getActivity().isDestroyed();
    }
}
