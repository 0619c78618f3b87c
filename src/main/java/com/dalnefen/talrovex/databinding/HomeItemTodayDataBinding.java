/*
 * Declares the typed handle for the home screen's today-data layout. It holds fifteen views as
 * final fields set once by the constructor: six SpecTextView values, six TextView titles, two
 * Guidelines and a CommonTitleView. The static inflate overloads pass the home_item_today_data
 * layout id to DataBindingUtil.inflate and cast the result. The bindView overloads wrap a root
 * already inflated from that layout. Every overload without a DataBindingComponent substitutes
 * DataBindingUtil.getDefaultComponent().
 */
package com.dalnefen.talrovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnefen.talrovex.widgets.CommonTitleView;
import com.dalnefen.talrovex.widgets.SpecTextView;

public abstract class HomeItemTodayDataBinding extends ViewDataBinding {

    /**
     * The value views are SpecTextView and their titles are plain TextView. The subclass casts
     * each slot to the declared type, so a mismatch with the layout fails with a
     * ClassCastException at construction.
     */
    @NonNull
    public final com.dalnefen.talrovex.widgets.SpecTextView cumulativeNum;

    @NonNull
    public final android.widget.TextView dealMoneyTitle;

    @NonNull
    public final com.dalnefen.talrovex.widgets.SpecTextView dealMoney;

    @NonNull
    public final android.widget.TextView dealNumTitle;

    @NonNull
    public final com.dalnefen.talrovex.widgets.SpecTextView dealNum;

    @NonNull
    public final android.widget.TextView dealPercentTitle;

    @NonNull
    public final com.dalnefen.talrovex.widgets.SpecTextView dealPercent;

    /**
     * The two Guidelines are exposed as fields like the other views, although nothing in this
     * class reads them.
     */
    @NonNull
    public final android.support.constraint.Guideline guideline5;

    @NonNull
    public final android.support.constraint.Guideline guideline6;

    @NonNull
    public final com.dalnefen.talrovex.widgets.SpecTextView newVisitorsNum;

    @NonNull
    public final android.widget.TextView newVisitorsTitle;

    /**
     * The header view is held as a CommonTitleView; like the other fields it is final and never
     * null once the constructor has run.
     */
    @NonNull
    public final com.dalnefen.talrovex.widgets.CommonTitleView todayDataLayout;

    @NonNull
    public final android.widget.TextView todayNumTitle;

    @NonNull
    public final com.dalnefen.talrovex.widgets.SpecTextView visitorsNum;

    @NonNull
    public final android.widget.TextView visitorsTitle;

    /**
     * Parameter order fixes which slot lands in which field. HomeItemTodayDataBindingImpl passes
     * its casts in this order and passes 0 for localFieldCount, since nothing is observed.
     */
    protected HomeItemTodayDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                       SpecTextView cumulativeNum,
                                       TextView dealMoneyTitle,
                                       SpecTextView dealMoney,
                                       TextView dealNumTitle,
                                       SpecTextView dealNum,
                                       TextView dealPercentTitle,
                                       SpecTextView dealPercent,
                                       Guideline guideline5,
                                       Guideline guideline6,
                                       SpecTextView newVisitorsNum,
                                       TextView newVisitorsTitle,
                                       CommonTitleView todayDataLayout,
                                       TextView todayNumTitle,
                                       SpecTextView visitorsNum,
                                       TextView visitorsTitle
                                       ) {
        super(bindingComponent, root, localFieldCount);
        this.cumulativeNum = cumulativeNum;
        this.dealMoneyTitle = dealMoneyTitle;
        this.dealMoney = dealMoney;
        this.dealNumTitle = dealNumTitle;
        this.dealNum = dealNum;
        this.dealPercentTitle = dealPercentTitle;
        this.dealPercent = dealPercent;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.newVisitorsNum = newVisitorsNum;
        this.newVisitorsTitle = newVisitorsTitle;
        this.todayDataLayout = todayDataLayout;
        this.todayNumTitle = todayNumTitle;
        this.visitorsNum = visitorsNum;
        this.visitorsTitle = visitorsTitle;
    }
    @NonNull
    public static HomeItemTodayDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeItemTodayDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil built a binding for home_item_today_data.
        // attachToParent decides whether the new root is added to parent.
        return (HomeItemTodayDataBinding)DataBindingUtil.<HomeItemTodayDataBinding>inflate(inflater, com.dalnefen.talrovex.R.layout.home_item_today_data, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static HomeItemTodayDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component; this path uses no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeItemTodayDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, so the root gets no layout params
        // from a container.
        return (HomeItemTodayDataBinding)DataBindingUtil.<HomeItemTodayDataBinding>inflate(inflater, com.dalnefen.talrovex.R.layout.home_item_today_data, null, false, bindingComponent);
    }
    public static HomeItemTodayDataBinding bindView(@NonNull View view) {
        // Uses the default component; the view must be the root of a home_item_today_data layout.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeItemTodayDataBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind looks up the binding registered for this layout id, and the cast assumes it is this
        // type.
        return (HomeItemTodayDataBinding)bind(bindingComponent, view, com.dalnefen.talrovex.R.layout.home_item_today_data);
    }

}
