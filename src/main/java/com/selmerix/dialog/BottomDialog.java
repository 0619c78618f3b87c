/*
 * A full-width dialog pinned to the bottom or top edge that hosts content views in a frame.
 * Removing the current content view from that frame closes the dialog, and dismissing it empties
 * the frame. BottomMenuBuilder uses it to show rows taken from a menu resource or added by hand,
 * with an optional title. It reports the tapped row's id or the title click to a listener and then
 * dismisses.
 */
package com.selmerix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.MenuRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomDialog extends Dialog {

    private View rootView;
    /**
     * Holds the most recently added content. Only this view's removal from the frame closes the
     * dialog automatically.
     */
    private View contentView;
    private LayoutInflater inflater;
    private FrameLayout contentFrame;

    public BottomDialog(Context context) {
        this(context, 0, false);
    }

    public BottomDialog(Context context, int style) {
        this(context, style, false);
    }

    /**
     * A style of 0 selects DialogBottomViewWhiteWithDim. With top true the window sits at the top
     * edge instead of the bottom. Touches outside the window cancel the dialog.
     */
    public BottomDialog(Context context, int style, boolean top) {
        super(context, style == 0 ? R.style.DialogBottomViewWhiteWithDim : style);
        inflater = LayoutInflater.from(context);
        // This is inflated without a parent, so layout attributes on the XML root are not applied.
        rootView = inflater.inflate(R.layout.dialog_common_bottom, null);
        contentFrame = rootView.findViewById(R.id.dialog_content);
        setContentView(rootView);
        setCanceledOnTouchOutside(true);
        //dialog出现以后回调
        this.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // onShown is an empty hook that subclasses can fill in to react once the window is
                // visible.
                onShown();
            }
        });
        //dialog消失时回调
        this.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // By the time this runs, dismiss() has already removed the frame's hierarchy
                // listener, so emptying the frame here does not call dismiss() again.
                clearContent();
            }
        });
        Window window = this.getWindow();
        if (window != null) {
            // The width fills the screen and the height wraps the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = top ? Gravity.TOP : (Gravity.BOTTOM);
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.DialogBottomAnim);
        }
        // This listener is registered only in the constructor. After dismiss() clears it, a dialog
        // shown again no longer closes itself when its content is removed.
        contentFrame.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                Log.d(TAG, "parent:" + parent.getClass().getName() + " child:" + child.getClass().getName());
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                Log.d(TAG, "parent:" + parent.getClass().getName() + " child:" + child.getClass().getName());
                // The check matches only the current contentView. Earlier children left by
                // repeated addContent calls can be removed without closing the dialog.
                if (parent == contentFrame && contentView == child) {
                    BottomDialog.this.dismiss();
                }
            }
        });
    }

    public BottomDialog setContentLayout(@LayoutRes int layout) {
        // Inflating with a null parent means the layout's root attributes are ignored and the
        // frame's default layout params apply.
        View content = inflater.inflate(layout, null);
        return addContent(content);
    }

    /**
     * Existing children are kept, so the frame can hold several views. contentView is updated
     * before the view is detached from its old parent, so passing a view that is already in this
     * frame fires the removal listener with a matching child and dismisses the dialog.
     */
    public BottomDialog addContent(View content) {
        this.contentView = content;
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        contentFrame.addView(contentView);
        return BottomDialog.this;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * This runs from the dismiss listener, so each dismissal detaches every content view. Content
     * must be added again before the dialog is reused.
     */
    protected void clearContent() {
        contentFrame.removeAllViews();
    }

    @Override
    public void dismiss() {
        // The listener is unhooked first so that clearContent, which runs on dismissal, does not
        // trigger a second dismiss() through the removal callback.
        contentFrame.setOnHierarchyChangeListener(null);
        super.dismiss();
    }

    protected void onShown() {

    }

    /**
     * Holds a Context. Each createMenu call returns a new builder filled from the given menu
     * resource.
     */
    public static class BottomMenuFactory {
        private Context context;

        public BottomMenuFactory(@NonNull Context context) {
            this.context = context;
        }

        public BottomMenuBuilder createMenu(@MenuRes int menu) {
            return new BottomMenuBuilder(context, menu);
        }
    }

    /**
     * 默认的底部菜单对话框构建器
     *
     * @see BottomMenuFactory
     */
    public static class BottomMenuBuilder {

        private int style = R.style.DialogBottomViewWhiteWithDim;
        private OnMenuItemSelectedListener listener;
        private Context context;
        private List<MenuItemData> items;
        private BottomDialog dialog;
        /**
         * Default text colors for the rows and the title. They apply to every row that create()
         * builds.
         */
        private int itemTextColor = 0xff434343;
        private View.OnClickListener clickListener;
        private CharSequence title;
        private int titleColor = 0xffea2222;

        public BottomMenuBuilder(Context context) {
            this.context = context;
            items = new ArrayList<>();
        }

        /**
         * A PopupMenu with no anchor supplies a Menu to inflate into. Only top-level items are
         * copied, in order, and only their id, title and icon; visibility and enabled state are
         * not carried over.
         */
        public BottomMenuBuilder(Context context, @MenuRes int menuRes) {
            this.context = context;
            Menu menu = new PopupMenu(context, null).getMenu();
            MenuInflater menuInflater = new MenuInflater(context);
            menuInflater.inflate(menuRes, menu);
            int size = menu.size();
            items = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                MenuItem item = menu.getItem(i);
                items.add(new MenuItemData(
                        item.getItemId(),
                        item.getTitle(),
                        item.getIcon()
                ));
            }
        }

        public void addItem(int id, CharSequence title) {
            items.add(new MenuItemData(id, title));
        }

        public void addMenuItem(MenuItemData item) {
            items.add(item);
        }

        /**
         * The listener runs first, then the dialog closes, then the listener is cleared. A builder
         * therefore reports at most one selection, and calling create() again needs a fresh
         * setListener. dialog is set by create(), and rows exist only after that, so it is not
         * null here.
         */
        private void onItemSelected(int id) {
            if (this.listener != null) {
                this.listener.onSelected(id);
            }
            dialog.dismiss();
            setListener(null);
        }

        public BottomMenuBuilder setItemTextColor(int itemTextColor) {
            this.itemTextColor = itemTextColor;
            return this;
        }

        public BottomMenuBuilder setStyle(@StyleRes int style) {
            this.style = style;
            return this;
        }

        public BottomMenuBuilder setListener(OnMenuItemSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public BottomMenuBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public BottomMenuBuilder setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public BottomMenuBuilder setTitleRes(@StringRes int title) {
            this.title = context.getString(title);
            return this;
        }

        public BottomMenuBuilder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        /**
         * Each call builds a new dialog and overwrites the dialog field, so selections and title
         * clicks dismiss only the latest one. Rows are added in the order of items, and the title
         * is hidden when it is null or empty.
         */
        public BottomDialog create() {
            dialog = new BottomDialog(this.context, style);
            dialog.setContentLayout(R.layout.dialog_bottom_dialog_menu);
            // The menu layout sits inside the content frame, which lies inside rootView, so these
            // lookups can start from the root.
            ViewGroup menuRoot = dialog.getRootView().findViewById(R.id.menu_root);
            TextView titleText = dialog.getRootView().findViewById(R.id.menu_title);
            if (!TextUtils.isEmpty(title)) {
                titleText.setText(title);
                titleText.setTextColor(titleColor);
                titleText.setOnClickListener(v -> handleClick(v));
            } else {
                titleText.setVisibility(View.GONE);
            }
            for (MenuItemData itemData : items) {
                LayoutInflater inflater = LayoutInflater.from(context);
                MenuItemHolder item = new MenuItemHolder(inflater, menuRoot);
                item.setItemId(itemData.id);
                item.setTitle(itemData.title);
                item.setTextColor(itemTextColor);
                item.setIcon(itemData.icon);
                // The row is attached first and wired to this builder afterwards. A holder that is
                // never bound ignores clicks.
                item.attachTo(menuRoot);
                item.bindMenu(this);
            }
            return this.dialog;
        }

        /**
         * This follows the same order as onItemSelected: the optional click listener runs, the
         * dialog closes, and the click listener is cleared, so it fires at most once per builder.
         */
        private void handleClick(View v) {
            if (this.clickListener != null) {
                this.clickListener.onClick(v);
            }
            dialog.dismiss();
            setClickListener(null);
        }

        /**
         * Builds a new dialog and shows it immediately; the builder keeps a reference to it in
         * dialog.
         */
        public void show2() {
            this.create().show();
        }

        /**
         * Pairs one inflated row view with the id it reports when tapped.
         */
        private static class MenuItemHolder implements View.OnClickListener {
            private int itemId;

            private final View itemView;
            private TextView titleView;
            private ImageView iconView;
            private BottomMenuBuilder menu;

            public MenuItemHolder(LayoutInflater inflater, ViewGroup root) {
                // The row is inflated against root so that its XML layout params are kept, but it
                // is not attached; attachTo adds it later.
                itemView = inflater.inflate(R.layout.dialog_bottom_dialog_menu_item, root, false);
                titleView = itemView.findViewById(R.id.menu_item_title);
                iconView = itemView.findViewById(R.id.menu_item_icon);
            }

            public void bindMenu(BottomMenuBuilder menu) {
                itemView.setOnClickListener(this);
                this.menu = menu;
            }

            public void setTextColor(int color) {
                this.titleView.setTextColor(color);
            }

            public void setTitle(CharSequence title) {
                this.titleView.setText(title);
            }


            /**
             * A null icon leaves the icon view as the row layout defines it. A non-null icon is
             * set and made visible.
             */
            public void setIcon(Drawable icon) {
                if (icon == null) {
                    return;
                }
                this.iconView.setImageDrawable(icon);
                this.iconView.setVisibility(View.VISIBLE);
            }

            public void attachTo(ViewGroup parent) {
                parent.addView(this.itemView);
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            @Override
            public void onClick(View v) {
                if (this.menu != null) {
                    this.menu.onItemSelected(this.itemId);
                }
            }
        }

        /**
         * An immutable description of one row; icon may be null.
         */
        public static class MenuItemData {

            public final int id;
            public final CharSequence title;
            public final Drawable icon;

            public MenuItemData(int id, CharSequence title) {
                this(id, title, null);
            }

            public MenuItemData(int id, CharSequence title, Drawable icon) {
                this.id = id;
                this.title = title;
                this.icon = icon;
            }
        }

        /**
         * Receives the id of the row that was tapped, before the dialog is dismissed.
         */
        public interface OnMenuItemSelectedListener {
            void onSelected(int menuItemId);
        }
    }

    /**
     * The log tag for the frame's child add and remove messages.
     */
    private static final String TAG = "BottomDialog";

}
