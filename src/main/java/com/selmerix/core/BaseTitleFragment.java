/*
 * Hosts a subclass's content layout under a shared title bar, and also sets up the toolbar,
 * status-bar immersion and an empty/loading layout that is built on demand. inflateContent
 * inflates the subclass layout into a ViewStub of the frame layout and binds it. initWidgets then
 * finds the toolbar and title view, configures them through ArchUtils and sets the title. Each
 * lifecycle override forwards to a SimpleImmersionProxy only while immersionBarEnabled() returns
 * true. getEmptyLayout builds its layout on the bound root, so it depends on inflateContent having
 * run first.
 */
package com.selmerix.core;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Color;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.SimpleImmersionOwner;
import com.gyf.barlibrary.SimpleImmersionProxy;
import com.solnevik.widget.EmptyLayout;
import com.solnevik.widget.empty.EmptyLayoutBuilder;
import com.selmerix.core.arch.AbstractMvpFragment;
import com.selmerix.core.arch.BasePresenter;
import com.selmerix.core.utils.ArchUtils;
import com.selmerix.core.view.ViewFinder;
import com.selmerix.util.ClickUtils;

public abstract class BaseTitleFragment<P extends BasePresenter, BT extends ViewDataBinding> extends AbstractMvpFragment<P> implements Toolbar.OnMenuItemClickListener, SimpleImmersionOwner {

    /**
     * Binding of the inflated content layout; it stays null until inflateContent runs.
     */
    protected BT bBinding;
    protected Toolbar toolbar;
    protected TextView titleView;
    protected EmptyLayout emptyLayout;
    /**
     * Created with this fragment as owner; the lifecycle overrides below feed it the fragment's
     * visibility, creation, destruction and configuration events.
     */
    private SimpleImmersionProxy immersionProxy = new SimpleImmersionProxy(this);

    @Override
    protected int requestLayoutId() {
        // Frame layout that holds the title bar and the lay_content ViewStub that receives the
        // subclass content.
        return R.layout.frame_fragment_base_title;
    }

    /**
     * Layout resource that inflateContent inflates in place of the lay_content stub.
     */
    @LayoutRes
    protected abstract int getContentLayoutId();

    @Override
    protected void onFragmentCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void inflateContent(View view) {
        super.inflateContent(view);
        ViewStub vStub = (ViewStub) view.findViewById(R.id.lay_content);
        vStub.setLayoutResource(getContentLayoutId());
        // A ViewStub removes itself from its parent when inflated, so this runs once per fragment
        // view.
        View layout = vStub.inflate();
        // Bound here; getInitPageView throws until this has run.
        bBinding = ArchUtils.bindView(layout);
    }

    @Override
    protected void initWidgets(View view) {
        // The title bar is the only widget the base class sets up; subclasses that override this
        // must call super to keep it.
        initTitleBar(view);
    }

    @StringRes
    protected abstract int getTitleRes();

    /**
     * Views are looked up only when still null, so a subclass that assigns toolbar or titleView
     * beforehand keeps its own.
     */
    private void initTitleBar(View view) {
        if (toolbar == null) {
            toolbar = (Toolbar) ViewFinder.findView(view, R.id.titleBar);
        }
        if (titleView == null) {
            titleView = (TextView) ViewFinder.findView(view, R.id.toolbar_title_tv);
        }
        // A hidden toolbar is GONE but is still configured and titled below.
        toolbar.setVisibility(showTitleBar() ? View.VISIBLE : View.GONE);
        // This fragment is passed as the menu item listener; the back click is dropped when
        // ClickUtils.isValidClick returns false.
        ArchUtils.setupToolbar((AppCompatActivity) getActivityContext(), toolbar, isBackEnabled(), getNavigationIconRes(), requestToolBarBackground(), this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isValidClick()) {
                    getActivityContext().onBackPressed();
                }
            }
        });
        // When getTitleRes returns 0 or less, setTitle leaves the layout's own title text in
        // place.
        setTitle(getTitleRes());
        if (immersionBarEnabled()) {
            ImmersionBar.setTitleBar(getActivityContext(), view.findViewById(R.id.titleBar));
        }
    }

    protected boolean showTitleBar() {
        return true;
    }

    protected boolean isBackEnabled() {
        return false;
    }

    @DrawableRes
    protected int getNavigationIconRes() {
        return R.drawable.icon_back_gray;
    }

    protected Drawable requestToolBarBackground() {
        // A fresh drawable is fetched from the activity context each time this is called.
        return ContextCompat.getDrawable(getActivityContext(), R.drawable.app_theme_drawable);
    }

    /**
     * 可以根据原有布局设置Toolbar title
     *
     * @param title 标题字符串资源 id
     */
    @SuppressLint("ResourceType")
    protected void setTitle(@StringRes int title) {
        // Whatever id is passed, nothing is set unless getTitleRes() returns a positive id.
        if (getTitleRes() > 0) {
            titleView.setText(title);
        }
    }

    public int requestMenuId() {
        // -1 means no menu; onCreateOptionsMenu skips inflation only for exactly this value.
        return -1;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves menu clicks unconsumed by the base class.
        return false;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        if (!immersionBarEnabled()) {
            return;
        }
        // Status bar is white with dark font; when dark font is unsupported, 0.2f is passed as the
        // second argument of statusBarColorInt.
        ImmersionBar bar = ImmersionBar.with(this).statusBarDarkFont(true);
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            bar.statusBarColorInt(0xffffffff);
        } else {
            bar.statusBarColorInt(0xffffffff, 0.2f);
        }
        bar.init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (immersionBarEnabled()) {
            immersionProxy.setUserVisibleHint(isVisibleToUser);
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (immersionBarEnabled()) {
            immersionProxy.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (immersionBarEnabled()) {
            immersionProxy.onDestroy();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (immersionBarEnabled()) {
            immersionProxy.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (immersionBarEnabled()) {
            immersionProxy.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        int menuResId = requestMenuId();
        // Any value other than -1, including 0, is handed to inflate.
        if (-1 != menuResId) {
            inflater.inflate(menuResId, menu);
        }
    }

    @Override
    public void showLoading() {
        // Does nothing while emptyLayout is null, that is before getEmptyLayout or a subclass has
        // set it.
        if (emptyLayout != null) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
    }

    @Override
    public void hideLoading() {
        if (emptyLayout != null) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    /**
     * Built once and cached, so later changes to the getError or background hooks have no effect
     * after the first call. Because the container comes from getInitPageView, calling this before
     * inflateContent throws IllegalStateException.
     */
    public EmptyLayout getEmptyLayout() {
        if (emptyLayout == null) {
            emptyLayout = new EmptyLayoutBuilder(getActivityContext())
                    .setContainer(getInitPageView())
                    .setMessage(getErrorMsg())
                    .setImageRes(getErrorDrawableRes())
                    .setErrorIcon(getErrorIconRes())
                    .setBackgroundColor(getEmptyBackgroundColor())
                    .setOnRetryListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry taps go to onRetryLoading, which does nothing unless
                            // overridden.
                            onRetryLoading();
                        }
                    })
                    .build();
        }
        return emptyLayout;
    }

    protected View getInitPageView() {
        // The precondition is that inflateContent has stored the binding.
        if (bBinding == null) {
            throw new IllegalStateException("must call getEmptyLl after initWidget");
        }
        return bBinding.getRoot();
    }

    protected String getErrorMsg() {
        return getString(R.string.widget_list_empty);
    }

    @DrawableRes
    protected int getErrorDrawableRes() {
        return R.drawable.widget_pic_empty;
    }

    protected int getErrorIconRes() {
        // Default error icon value passed unchanged to the builder.
        return -1;
    }

    protected void onRetryLoading() {

    }

    protected int getEmptyBackgroundColor() {
        return Color.WHITE;
    }
}
