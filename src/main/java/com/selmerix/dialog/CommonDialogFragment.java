/*
 * A DialogFragment whose style, gravity, full-screen flag, root layout and outside-touch cancel
 * come from arguments packed by CommonDialogBuilder.build() and read back in onCreate. The show
 * methods call show() and queue the content (a layout id, a View or a child Fragment) in a
 * DelayedAction. That action runs on the root container's first global layout, once the views
 * exist. After a view is added, removing any child of the container dismisses the fragment.
 * dismiss and dismissAllowingStateLoss turn that off first, and onDismiss drops the queued action
 * and empties the container.
 */
package com.selmerix.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

/**
 * 通用的dialog框架
 */
public class CommonDialogFragment extends DialogFragment {
    private String tag = CommonDialogFragment.class.getSimpleName();
    private CommonDialogBuilder options;

    /**
     * Does nothing when the view has no parent. Otherwise it assumes the parent is a ViewGroup.
     */
    public static void removeFromParent(@NonNull View view) {
        if (view.getParent() == null) {
            return;
        }
        ((ViewGroup) view.getParent()).removeView(view);
    }

    /**
     * Closes the nearest CommonDialogFragment above the given fragment and does nothing if there
     * is none. Once state is saved, a plain dismiss() would commit a transaction that throws
     * IllegalStateException, so the state-loss variant is used.
     */
    public static void dismissFragment(@NonNull Fragment fragment) {
        Fragment parent = findParentDialog(fragment);
        if (parent != null && parent instanceof CommonDialogFragment) {
            CommonDialogFragment dialogFragment = (CommonDialogFragment) parent;
            if (dialogFragment.isStateSaved()) {
                dialogFragment.dismissAllowingStateLoss();
            } else {
                dialogFragment.dismiss();
            }
        }
    }

    /**
     * Walks up the parent chain, starting with the fragment's parent, not the fragment itself. It
     * returns the first CommonDialogFragment, or null at the top; for example, a fragment shown
     * through showWithFragment returns this dialog.
     */
    private static Fragment findParentDialog(@NonNull Fragment fragment) {
        Fragment parent = fragment.getParentFragment();
        if (parent == null || parent instanceof CommonDialogFragment) {
            return parent;
        }
        return findParentDialog(parent);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //Dialog Listeners

    private DialogInterface.OnDismissListener dismissListener;
    private DialogInterface.OnShowListener showListener;
    private DialogInterface.OnCancelListener cancelListener;
    private DialogInterface.OnKeyListener keyListener;

    /**
     * 设置dialog的onDismissListener
     *
     * @see Dialog#setOnDismissListener(DialogInterface.OnDismissListener)
     */
    @SuppressWarnings("unused public")
    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        // The anonymous dialog listeners read these fields when each event fires, so listeners can
        // be set at any time before the event, including after show.
        this.dismissListener = dismissListener;
    }

    /**
     * 设置dialog的onShowListener
     *
     * @see Dialog#setOnShowListener(DialogInterface.OnShowListener)
     */
    @SuppressWarnings("unused public")
    public void setShowListener(DialogInterface.OnShowListener showListener) {
        this.showListener = showListener;
    }

    /**
     * 设置dialog的onCancelListener
     *
     * @see Dialog#setOnCancelListener(DialogInterface.OnCancelListener)
     */
    @SuppressWarnings("unused public")
    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * 设置dialog的onKeyListener
     *
     * @see Dialog#setOnKeyListener(DialogInterface.OnKeyListener)
     */
    @SuppressWarnings("unused public")
    public void setKeyListener(DialogInterface.OnKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    /**
     * 构造函数
     */
    public CommonDialogFragment() {
        // With the instance retained, fields such as options, listeners and actionHolder survive
        // configuration changes, while the view is still recreated.
        super();
        //mark this fragment's data can be retained when screen rotate
        //使得对话框不随屏幕旋转而销毁重建
        setRetainInstance(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This requires arguments, which build() supplies. Each key falls back to the builder's
        // default, and the key names must match those written in build().
        Bundle arguments = getArguments();
        options = new CommonDialogBuilder();
        options.setStyle(arguments.getInt("style", options.style));
        options.setGravity(arguments.getInt("gravity", options.gravity));
        options.setFullScreen(arguments.getBoolean("isFullScreen", options.
                fullScreen));
        options.setRootLayout(arguments.getInt("rootLayout", options.
                rootLayout));
        options.setCancelOnTouchOutside(arguments.getBoolean("cancelOnTouchOutside",
                options.cancelOnTouchOutside));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog using the configured theme; size and gravity are applied later in
        // onStart.
        return new Dialog(getActivity(), options.style);
    }

    /*
      * Attach to current LayoutInflater for later uses
      */
    private LayoutInflater inflater;
    private ViewGroup contentContainer;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater is kept for the queued showWithLayoutId action, which inflates its layout
        // only once the view exists.
        this.inflater = inflater;
        View mView = inflater.inflate(options.rootLayout, container, false);
        // The root must be a ViewGroup because all content is added to it; anything else throws
        // here.
        if (!(mView instanceof ViewGroup)) {
            throw new RuntimeException("the rootLayout must be viewGroup");
        }
        contentContainer = (ViewGroup) mView;
        return mView;
    }

    /**
     * 利用 {@code actionHolder} 机制来执行显示操作 因为可能出现dialogFragment还没有初始化好（在layout中view放置好），但是显示操作就被调用了，导致bug
     */

    private DelayedAction actionHolder = new DelayedAction();

    /**
     * Wires the dialog's outside-touch, show and key handling, then waits for the first layout to
     * run any queued content action.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //根据选项来设置点击外部是否可以取消(当然页可以根据实际情况来定)
        getDialog().setCanceledOnTouchOutside(options.cancelOnTouchOutside);

        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (showListener != null) {
                    showListener.onShow(dialog);
                }
            }
        });
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyListener != null) {
                    return keyListener.onKey(dialog, keyCode, event);
                }
                // Returning false leaves default key handling in place, so Back still cancels the
                // dialog.
                return false;
            }
        });

        if (this.contentContainer != null) {
            contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                    .OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first so the action runs once per created view.
                    // runAction does not clear the action, so when the view is recreated, such as
                    // after rotation with the instance retained, the next first layout adds the
                    // content again.
                    contentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    //当后续view已经初始化完毕后，显示后续内容
                    if (actionHolder != null) {
                        actionHolder.runAction();
                    }
                }
            });
        }
    }

    /**
     * 当前窗口显示的时候，修改窗口相关参数
     */

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            //首先设置对话框的大小，背景透明度、位置等属性，再高的要求就自定义样式
            if (options.fullScreen) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams
                        .MATCH_PARENT);
            } else {
                if (options.gravity == Gravity.CENTER) {
                    window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager
                            .LayoutParams.WRAP_CONTENT);
                } else {
                    if (options.gravity == Gravity.START || options.gravity == Gravity.END) {
                        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager
                                .LayoutParams.MATCH_PARENT);
                    } else {
                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager
                                .LayoutParams.WRAP_CONTENT);
                    }
                }
            }
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = options.gravity;
            window.setAttributes(attributes);
            //为对话框设置动画效果
            window.setWindowAnimations(getWindowAnimRes());
        }
    }


    @StyleRes
    protected int getWindowAnimRes() {
        // Only exact single gravities get their own animation. CENTER and combined values like
        // BOTTOM|CENTER_HORIZONTAL get the bottom animation. Subclasses may override this.
        switch (options.gravity) {
            case Gravity.TOP:
                return R.style.DialogTopAnim;
            case Gravity.BOTTOM:
                return R.style.DialogBottomAnim;
            case Gravity.START:
                return R.style.DialogLeftAnim;
            case Gravity.END:
                return R.style.DialogRightAnim;
            default:
                return R.style.DialogBottomAnim;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The cancel listener runs after the framework's handling and before the dismiss callback
        // that follows a cancel.
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // If the dialog closed without going through this class's dismiss methods, for example by
        // a touch outside, the container's removal listener is still set. In that case
        // removeAllViews below calls dismiss() again, and that override unhooks the listener
        // first.
        super.onDismiss(dialog);
        Log.i(tag, "onDismiss");
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        if (actionHolder != null) {
            // Clearing and nulling the holder means a queued action that has not run yet is
            // dropped; a later show method creates a new holder.
            actionHolder.clearAction();
            actionHolder = null;
        }
        // remove all views
        if (contentContainer != null) {
            contentContainer.removeAllViews();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lifecycle callbacks from here down only log and add no behaviour.
        Log.i(tag, "onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i(tag, "onDetach");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(tag, "onDestroy");
    }

    /**
     * 显示此DialogFragment
     *
     * @param manager dialog的FragmentManager
     */
    public CommonDialogFragment showDialog(FragmentManager manager) {
        // The tag is based on the runtime class's simple name, e.g.
        // "dialogfragment_CommonDialogFragment".
        super.show(manager, "dialogfragment_" + getClass().getSimpleName());
        return this;
    }

    /**
     * 显示此DialogFragment
     *
     * @param manager  dialog的FragmentManager
     * @param layoutId 布局文件id，该布局文件将显示在此DialogFragment上
     */
    public CommonDialogFragment showWithLayoutId(FragmentManager manager, @LayoutRes final int layoutId) {
        // show() only commits a transaction, so the view does not exist yet. Inflation is
        // therefore queued and runs on the first layout, with a null parent, so the layout's root
        // attributes are ignored.
        super.show(manager, "dialogfragment_layoutid_" + layoutId);
        if (actionHolder == null) {
            actionHolder = new DelayedAction();
        }
        actionHolder.setAction(new ShowAction() {
            @Override
            public void execute() {
                addView(true, inflater.inflate(layoutId, null));
            }
        });
        return this;
    }

    /**
     * 显示此DialogFragment
     *
     * @param manager dialog的FragmentManager
     * @param content 要显示在此DialogFragment上的view
     */
    public CommonDialogFragment showWithView(FragmentManager manager, View content) {
        // A view without an id gives View.NO_ID, so the tag becomes "dialogfragment_viewid_-1".
        // The view is queued rather than added, because the container is not created yet.
        super.show(manager, "dialogfragment_viewid_" + content.getId());
        addView(false, content);
        return this;
    }

    /**
     * With now false, the action is queued and replaces any action that is still pending. With now
     * true, the view is added at once and the container must already exist.
     */
    private void addView(boolean now, final View view) {
        if (now) {
            addViewNow(view);
        } else {
            if (actionHolder == null) {
                actionHolder = new DelayedAction();
            }
            actionHolder.setAction(new ShowAction() {
                @Override
                public void execute() {
                    addViewNow(view);
                }
            });
        }
    }

    private void addViewNow(View view) {
        // This silently skips the add when the fragment is no longer attached.
        if (!isAdded()) {
            return;
        }
        // ensure that the given view is removed from its parents.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // If a removal listener from an earlier call is still set and the view already belongs to
        // this container, the detach above dismisses the dialog before this add.
        contentContainer.addView(view);

        //dismiss dialog when no childView
        contentContainer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {

            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                // Any child removal from the container closes the dialog, using the state-loss
                // variant once state is saved. onChildViewAdded is left empty.
                if (parent == contentContainer) {
                    if (isStateSaved()) {
                        CommonDialogFragment.this.dismissAllowingStateLoss();
                    } else {
                        CommonDialogFragment.this.dismiss();
                    }
                }
            }
        });
    }

    /**
     * 对 {@code DialogFragment} 进行嵌套，将给定的Fragment显示在此DialogFragment上
     */
    public CommonDialogFragment showWithFragment(FragmentManager manager,
                                                 final Fragment fragment) {
        // The child fragment replaces the container's contents by the container's id, so the root
        // layout must carry an id. This path sets no removal listener, so removing the fragment's
        // view does not close the dialog.
        super.show(manager, "dialogfragment_fragment_" + fragment.getClass().getName());
        if (actionHolder == null) {
            actionHolder = new DelayedAction();
        }
        actionHolder.setAction(new ShowAction() {
            @Override
            public void execute() {
                if (!isAdded()) {
                    return;
                }
                FragmentManager childFragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.replace(contentContainer.getId(), fragment, fragment.getClass().getSimpleName());
                transaction.commit();
            }
        });
        return this;
    }

    /**
     * 对 {@code DialogFragment} 进行嵌套，将给定的Fragment显示在此DialogFragment上（允许状态丢失）
     */
    @SuppressWarnings("unused public")
    public CommonDialogFragment showWithFragmentAllowingStateLoss(FragmentManager manager, final Fragment fragment) {
        // This matches showWithFragment except that commitAllowingStateLoss does not throw after
        // state is saved; the transaction may then be lost if the activity is restored.
        super.show(manager, "dialogfragment_fragment_" + fragment.getClass().getName());
        if (actionHolder == null) {
            actionHolder = new DelayedAction();
        }
        actionHolder.setAction(new ShowAction() {
            @Override
            public void execute() {
                if (!isAdded()) {
                    return;
                }
                FragmentManager childFragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.replace(contentContainer.getId(), fragment, fragment.getClass().getSimpleName());
                transaction.commitAllowingStateLoss();
            }
        });
        return this;
    }

    @Override
    public void dismiss() {
        // The container may be null when dismissing before the view exists.
        if (contentContainer != null) {
            //cancel the noChild dismiss behavior
            contentContainer.setOnHierarchyChangeListener(null);
        }
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (contentContainer != null) {
            //cancel the noChild dismiss behavior
            contentContainer.setOnHierarchyChangeListener(null);
        }
        super.dismissAllowingStateLoss();
    }

    /**
     * 对话框内动作显示委托类
     */
    private static class DelayedAction {
        /**
         * Holds at most one action; setAction replaces whatever is pending.
         */
        private ShowAction action;

        void setAction(ShowAction action) {
            this.action = action;
        }

        /**
         * Runs the action if one is set and keeps it, so it can run again when the view is
         * recreated.
         */
        void runAction() {
            if (this.action != null) {
                this.action.execute();
            }
        }

        void clearAction() {
            this.action = null;
        }
    }

    /**
     * 对话框内动作显示委托类接口
     */
    private interface ShowAction {
        /**
         * Implementations may assume the root view and inflater exist, because they run only from
         * the first-layout callback.
         */
        void execute();
    }

    /**
     * 选项配置类，用于配置对话框选项
     *
     */
    @SuppressWarnings("WeakerAccess public")
    public static class CommonDialogBuilder {
        /**
         * These defaults are used both when building and as fallbacks in onCreate when an argument
         * is missing.
         */
        int style = R.style.DialogTranslucentDialog;
        int gravity = Gravity.CENTER;
        boolean fullScreen = false;
        int rootLayout = R.layout.dialog_layout_common;
        boolean cancelOnTouchOutside = true;

        public CommonDialogBuilder setStyle(@StyleRes int style) {
            this.style = style;
            return this;
        }

        public CommonDialogBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public CommonDialogBuilder setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }

        public CommonDialogBuilder setRootLayout(int rootLayout) {
            this.rootLayout = rootLayout;
            return this;
        }

        public CommonDialogBuilder setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        /**
         * Each call creates a new fragment with a fresh Bundle, so one builder can produce several
         * independent dialogs. The key strings must stay in step with onCreate.
         */
        public CommonDialogFragment build() {
            Bundle args = new Bundle();
            args.putInt("gravity", gravity);
            args.putInt("style", style);
            args.putBoolean("isFullScreen", fullScreen);
            args.putInt("rootLayout", rootLayout);
            args.putBoolean("cancelOnTouchOutside", cancelOnTouchOutside);
            CommonDialogFragment fragment = new CommonDialogFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
