/*
 * Stateless helpers for base screens. They make a presenter lazily from the generic type of the
 * host class, fetch the data-binding object of an inflated root, and turn a toolbar into the
 * activity's action bar. ensurePresenter returns the current value when one is set, so storing its
 * result back keeps one presenter across repeated calls.
 */
package com.selmerix.core.utils;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.selmerix.core.support.PresenterTypeResolver;

public class ArchUtils {

    private ArchUtils() {
    }

    /**
     * Keeps a presenter already set; otherwise makes one of the type the host class names in its
     * generic superclass. Null when the host names none.
     */
    @SuppressWarnings("unchecked")
    public static <P> P ensurePresenter(P current, Class<?> hostClass) {
        // A presenter already set always wins, so later calls never replace it.
        if (current != null) {
            return current;
        }
        Class<?> presenterClass = PresenterTypeResolver.resolvePresenterClass(hostClass);
        if (presenterClass == null) {
            return null;
        }
        try {
            // Needs an accessible no-argument constructor; any failure in making the instance is
            // rethrown unchecked with the class name attached.
            return (P) presenterClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("create presenter " + presenterClass.getName() + " failed", e);
        }
    }

    /**
     * The binding of an inflated data-binding layout root, null for a plain layout.
     */
    public static <B extends ViewDataBinding> B bindView(View view) {
        return DataBindingUtil.bind(view);
    }

    /**
     * Makes the toolbar the activity's action bar without its title, with a back navigation
     * when backEnabled, and hands menu clicks to menuListener.
     */
    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar, boolean backEnabled,
                                    @DrawableRes int navIconRes, Drawable background,
                                    Toolbar.OnMenuItemClickListener menuListener, View.OnClickListener navListener) {
        // The empty title is set before setSupportActionBar, so the action bar shows no text
        // instead of the activity's label.
        toolbar.setTitle("");
        if (background != null) {
            toolbar.setBackground(background);
        }
        activity.setSupportActionBar(toolbar);
        if (backEnabled) {
            // The icon and listener are set only with backEnabled; otherwise the toolbar keeps
            // whatever navigation it already had.
            toolbar.setNavigationIcon(navIconRes);
            toolbar.setNavigationOnClickListener(navListener);
        }
        // Set after setSupportActionBar, because making the toolbar the action bar installs its
        // own menu click listener, which would replace one set earlier.
        toolbar.setOnMenuItemClickListener(menuListener);
    }
}
