/*
 * Builds the browser toolbar binding by walking the included layout once into a two-slot array:
 * slot 0 is the Toolbar root and slot 1 the title view. When the browser screen includes it, it
 * becomes that binding's child, so its pending state and passes are driven through the parent. It
 * holds no variables, so a pass only clears the dirty flag.
 */
package com.dalnefen.talrovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalnefen.talrovex.R;

/**
 * Concrete binding for include_browser_tool_bar_layout. It has no variables or expressions, so its only work is
 * locating views.
 */
public class IncludeBrowserToolBarLayoutBindingImpl extends IncludeBrowserToolBarLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
    }

    private long mDirtyFlags = -1L;

    public IncludeBrowserToolBarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots, the root at 0 and the title at 1. sIncludes is null because this
        // layout includes nothing.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private IncludeBrowserToolBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[1]
        );
        // The root Toolbar becomes the superclass's toolbar field, so its layout tag is cleared
        // through that field before setRootTag stores this binding on it.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
