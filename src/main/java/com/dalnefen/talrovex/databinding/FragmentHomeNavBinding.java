/*
 * Declares the typed handle for the bottom navigation layout. It holds five views (a MsgView and
 * four NavigationButtonKt items) plus their LinearLayout container as final fields, which the
 * subclass constructor fills from the view tree. The static inflate overloads pass the
 * fragment_home_nav layout id to DataBindingUtil.inflate and cast the result. The bindView
 * overloads attach a binding to a view already inflated from that layout. Every overload without a
 * DataBindingComponent substitutes DataBindingUtil.getDefaultComponent().
 */
package com.dalnefen.talrovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.flyco.tablayout.widget.MsgView;
import com.dalnefen.talrovex.ui.nav.NavigationButtonKt;

public abstract class FragmentHomeNavBinding extends ViewDataBinding {

    /**
     * Like every view field here, this is assigned once in the constructor and never reassigned,
     * so callers may cache it.
     */
    @NonNull
    public final com.flyco.tablayout.widget.MsgView cartMsgTip;

    @NonNull
    public final com.dalnefen.talrovex.ui.nav.NavigationButtonKt navItemFinds;

    @NonNull
    public final com.dalnefen.talrovex.ui.nav.NavigationButtonKt navItemGoods;

    @NonNull
    public final com.dalnefen.talrovex.ui.nav.NavigationButtonKt navItemHome;

    @NonNull
    public final com.dalnefen.talrovex.ui.nav.NavigationButtonKt navItemMe;

    @NonNull
    public final LinearLayout navContainer;

    /**
     * localFieldCount goes to ViewDataBinding to size its table of observed fields;
     * FragmentHomeNavBindingImpl passes 0. The view arguments are stored in declaration order, so
     * a subclass must pass its casts in this same order.
     */
    protected FragmentHomeNavBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     MsgView cartMsgTip,
                                     NavigationButtonKt navItemFinds,
                                     NavigationButtonKt navItemGoods,
                                     NavigationButtonKt navItemHome,
                                     NavigationButtonKt navItemMe,
                                     LinearLayout navContainer
                                     ) {
        super(bindingComponent, root, localFieldCount);
        this.cartMsgTip = cartMsgTip;
        this.navItemFinds = navItemFinds;
        this.navItemGoods = navItemGoods;
        this.navItemHome = navItemHome;
        this.navItemMe = navItemMe;
        this.navContainer = navContainer;
    }
    @NonNull
    public static FragmentHomeNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates to the four-argument form, filling in the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning a binding created for fragment_home_nav.
        // attachToParent decides whether the inflated root is added to parent.
        return (FragmentHomeNavBinding)DataBindingUtil.<FragmentHomeNavBinding>inflate(inflater, com.dalnefen.talrovex.R.layout.fragment_home_nav, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static FragmentHomeNavBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form with the default component, which inflates with no
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, so the root gets no layout params
        // from a container.
        return (FragmentHomeNavBinding)DataBindingUtil.<FragmentHomeNavBinding>inflate(inflater, com.dalnefen.talrovex.R.layout.fragment_home_nav, null, false, bindingComponent);
    }
    public static FragmentHomeNavBinding bindView(@NonNull View view) {
        // Uses the default component; the view must be the root of a fragment_home_nav layout.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeNavBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind looks up the binding class registered for the fragment_home_nav layout id, and the
        // cast assumes it is this type.
        return (FragmentHomeNavBinding)bind(bindingComponent, view, com.dalnefen.talrovex.R.layout.fragment_home_nav);
    }

}
