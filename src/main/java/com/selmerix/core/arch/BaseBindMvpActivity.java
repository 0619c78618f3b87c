/*
 * Adds data binding, status bar setup, a shared loading/empty/error layout and a permission helper
 * to the MVP activity base. createView binds the inflated layout into mBinding. getEmptyLayout
 * builds the overlay from getInitPageView, getErrorMsg and getErrorDrawableRes on first use.
 * showLoading, hideLoading and onRetryLoading only switch that layout's state, and a retry tap on
 * it calls onRetryLoading.
 */
package com.selmerix.core.arch;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.barlibrary.ImmersionBar;
import com.zenberix.PermissionHelper;
import com.solnevik.widget.EmptyLayout;
import com.solnevik.widget.empty.EmptyLayoutBuilder;
import com.selmerix.core.R;
import com.selmerix.core.utils.ArchUtils;
import com.selmerix.util.DeviceUtils;

/**
 * Activity base with data binding, a loading/empty layout built lazily, and a permission helper
 * built lazily.
 */
public abstract class BaseBindMvpActivity<P extends BasePresenter, B extends ViewDataBinding> extends AbstractMvpActivity<P> {
    private PermissionHelper permissionHelper;
    private EmptyLayout emptyLayout;
    /**
     * Null until createView runs. It binds the screen's own layout, not the title frame.
     */
    protected B mBinding;

    @Override
    protected boolean isImmersiveEnabled() {
        //默认true
        return true;
    }

    @Override
    protected View createView(LayoutInflater inflater, int layoutResId) {
        View view = super.createView(inflater, layoutResId);
        // mBinding is set as soon as the view is inflated, before initWidgets runs.
        mBinding = ArchUtils.bindView(view);
        return view;
    }

    @Override
    protected void initWidgets(View contentView) {
        // Copies the activity title into the toolbar's title view, which did not exist when the
        // title was first set.
        setTitle(getTitle());
    }

    @Override
    protected Drawable requestToolBarBackground() {
        // Handed to initToolbar as the title bar background.
        return ContextCompat.getDrawable(this, R.drawable.app_theme_drawable);
    }

    @Override
    protected void initImmersionBar() {
        // The status bar is transparent, so the title bar is pushed down by the status bar height
        // to keep it from being drawn under it. titleBarMarginTop takes the view to push down.
        ImmersionBar bar = ImmersionBar.with(this)
                .transparentStatusBar().statusBarDarkFont(true).statusBarColor(R.color.statusBarColor);
        // toolbar is null when isToolBarEnable is false, and then no margin is added.
        if (toolbar != null) {
            bar.titleBarMarginTop(toolbar);
        }
        bar.init();
    }

    @Override
    protected void onDestroy() {
        DeviceUtils.releaseActivity(this);
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    /**
     * @return permission helper
     */
    public PermissionHelper getPermissionHelper() {
        // Created on first call, then the same instance is reused for the life of the activity.
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(this);
        }
        return permissionHelper;
    }

    /**
     * @return 空白页
     */
    public EmptyLayout getEmptyLayout() {
        // Built only on first call, so getInitPageView, getErrorMsg and getErrorDrawableRes are
        // read once. Later changes to what they return are ignored. Even hideLoading builds the
        // layout.
        if (emptyLayout == null) {
            emptyLayout = new EmptyLayoutBuilder(this)
                    .setContainer(getInitPageView())
                    .setMessage(getErrorMsg())
                    .setImageRes(getErrorDrawableRes())
                    .setOnRetryListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Goes through the override, so subclasses such as BaseRefreshActivity
                            // refetch on retry.
                            BaseBindMvpActivity.this.onRetryLoading();
                        }
                    })
                    .build();
        }
        return emptyLayout;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {

    }

    @Override
    public void showLoading() {
        // Same error type that onRetryLoading sets.
        getEmptyLayout().setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    public void showLoadingMessage(@StringRes int messageId) {
        // The message is set before the state changes, so it is already there when the loading
        // state shows.
        getEmptyLayout().setLoadingMsg(getString(messageId));
        showLoading();
    }

    @Override
    public void hideLoading() {
        getEmptyLayout().setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    /**
     * 点击空白页重试时回调
     */
    protected void onRetryLoading() {
        // By default it only returns to the state showLoading sets. Overrides must reload data
        // themselves.
        getEmptyLayout().setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    protected String getErrorMsg() {
        return getString(R.string.widget_list_empty);
    }

    /**
     * Defaults to the whole content container. Override it to cover only part of the screen.
     */
    protected ViewGroup getInitPageView() {
        return getContentContainer();
    }

    @DrawableRes
    protected int getErrorDrawableRes() {

        return R.drawable.widget_pic_empty;
    }

}
