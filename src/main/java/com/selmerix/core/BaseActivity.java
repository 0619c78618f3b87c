/*
 * Shared setup for the app's activities. onCreate calls overridable hooks in a fixed order.
 * createView sets toolbar, titleView and contentContainer, which the later hooks, setTitle and
 * subclass empty layouts rely on. With isToolBarEnable false, the title fields stay null and the
 * layout goes straight into android.R.id.content. The activity answers ActivityHandler calls with
 * itself and receives its toolbar's menu clicks through onMenuItemClick.
 */
package com.selmerix.core;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmerix.core.utils.ArchUtils;
import com.selmerix.core.view.ViewFinder;
import com.selmerix.util.ClickUtils;

/**
 * Activity base. onCreate runs checkData, builds the view (inside the title frame when
 * isToolBarEnable), then attachPresenter, initWidgets, setViewData and initData, in that order.
 * A checkData that returns false finishes the activity before anything is built.
 */
public abstract class BaseActivity extends AppCompatActivity implements ActivityHandler, Toolbar.OnMenuItemClickListener {
    protected Toolbar toolbar;
    protected TextView titleView;
    private ViewGroup contentContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so checkData can only read the intent and saved state. The
        // return keeps the later hooks from running on a finishing activity.
        if (!checkData(savedInstanceState)) {
            finish();
            return;
        }
        // createView must come before initImmersionBar, because subclasses read toolbar there and
        // only createView sets it.
        View view = createView(getLayoutInflater(), requestLayoutId());
        if (isImmersiveEnabled()) {
            initImmersionBar();
        }
        attachPresenter();
        initWidgets(view);
        setViewData(savedInstanceState);
        initData();
    }

    @LayoutRes
    protected abstract int requestLayoutId();

    /**
     * @return false when the screen can't show what it was started with
     */
    protected abstract boolean checkData(Bundle savedInstanceState);

    /**
     * Inflates the layout and makes it the content, under the title bar when isToolBarEnable.
     *
     * @return the root of the inflated layout
     */
    protected View createView(LayoutInflater inflater, @LayoutRes int layoutResId) {
        if (!isToolBarEnable()) {
            // Inflated without a parent, so the root's layout_ attributes are dropped and
            // setContentView gives it default parameters.
            View view = inflater.inflate(layoutResId, null);
            setContentView(view);
            // The system content frame holds the view, so getContentContainer spans the whole
            // layout.
            contentContainer = findViewById(android.R.id.content);
            return view;
        }
        View frame = inflater.inflate(R.layout.frame_base_layout_binding, null);
        contentContainer = ViewFinder.findView(frame, R.id.lay_content);
        // Inflating against the container without attaching applies the container's layout params
        // to the root. addView then attaches it exactly once.
        View view = inflater.inflate(layoutResId, contentContainer, false);
        contentContainer.addView(view);
        setContentView(frame);
        // toolbar and titleView are set only here, after setContentView. Until then, setTitle
        // changes only the window title.
        initToolbar(ViewFinder.<Toolbar>findView(frame, R.id.titleBar));
        return view;
    }

    /**
     * Sets the toolbar up as this screen's title bar: background, back navigation, menu.
     */
    public void initToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        titleView = ViewFinder.findView(toolbar, R.id.toolbar_title_tv);
        // The activity is passed both as host and as menu click listener. Back navigation reaches
        // onBackPressed only when ClickUtils.isValidClick allows it.
        ArchUtils.setupToolbar(this, toolbar, true, R.drawable.icon_back_gray, requestToolBarBackground(), this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isValidClick()) {
                    onBackPressed();
                }
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Null without the title frame or before initToolbar. BaseBindMvpActivity.initWidgets
        // reapplies the title once the view exists.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A positive id inflates that menu. The default -1 falls back to the platform's menu
        // handling.
        if (requestMenuId() > 0) {
            getMenuInflater().inflate(requestMenuId(), menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // False reports the item as not handled here.
        return false;
    }

    protected boolean isToolBarEnable() {
        return true;
    }

    /**
     * -1: no menu
     */
    protected int requestMenuId() {
        return -1;
    }

    protected Drawable requestToolBarBackground() {
        return null;
    }

    protected boolean isImmersiveEnabled() {
        return false;
    }

    protected void initImmersionBar() {
    }

    protected void attachPresenter() {
    }

    protected void initWidgets(View contentView) {
    }

    protected void setViewData(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    /**
     * The view under the title bar that holds the layout (android.R.id.content without one).
     */
    public ViewGroup getContentContainer() {
        return contentContainer;
    }

    public FragmentActivity getActivityContext() {
        return this;
    }

    public android.support.v4.app.FragmentManager getSupportFM() {
        return getSupportFragmentManager();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public FragmentManager getPlatformFragmentManager() {
        return getFragmentManager();
    }
}
