/*
 * Binding base for the activity_info_edit layout. It holds final references to eight views of that
 * layout and offers static factories that either inflate the layout or attach to a view that is
 * already inflated. Each overload that takes no DataBindingComponent passes
 * DataBindingUtil.getDefaultComponent() to the overload that does. Every path therefore ends in
 * one DataBindingUtil.inflate or bind call keyed by R.layout.activity_info_edit, and that result
 * is cast to this type.
 */
package com.dalnefen.talrovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalnefen.talrovex.R;

public abstract class ActivityInfoEditBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton bottomClear;
    @NonNull
    public final TextView confirmTv;
    @NonNull
    public final TextView countTv;
    @NonNull
    public final EditText editText;
    /**
     * Second text field, read from the view with id edittext1. editText above comes from edittext,
     * so the two must stay paired with the right ids when the layout changes.
     */
    @NonNull
    public final EditText editText1;
    @NonNull
    public final FrameLayout edtFl;
    @NonNull
    public final ConstraintLayout multiCl;
    @NonNull
    public final TextView tipTitle;

    protected ActivityInfoEditBinding(DataBindingComponent dataBindingComponent, View view, int localFieldCount, ImageButton bottomClear, TextView confirmTv, TextView countTv, EditText editText, EditText editText1, FrameLayout edtFl, ConstraintLayout multiCl, TextView tipTitle) {
        super(dataBindingComponent, view, localFieldCount);
        this.bottomClear = bottomClear;
        this.confirmTv = confirmTv;
        this.countTv = countTv;
        this.editText = editText;
        this.editText1 = editText1;
        this.edtFl = edtFl;
        this.multiCl = multiCl;
        this.tipTitle = tipTitle;
    }

    @NonNull
    public static ActivityInfoEditBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoEditBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable DataBindingComponent dataBindingComponent) {
        return (ActivityInfoEditBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_info_edit, viewGroup, attachToParent, dataBindingComponent);
    }

    @NonNull
    public static ActivityInfoEditBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoEditBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
        // tree itself.
        return (ActivityInfoEditBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_info_edit, null, false, dataBindingComponent);
    }

    public static ActivityInfoEditBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInfoEditBinding bindView(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The view must come from activity_info_edit. The cast fails if DataBindingUtil maps that
        // view to another binding type.
        return (ActivityInfoEditBinding) bind(dataBindingComponent, view, R.layout.activity_info_edit);
    }
}
