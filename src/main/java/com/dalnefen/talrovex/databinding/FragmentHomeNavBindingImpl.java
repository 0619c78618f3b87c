/*
 * Connects the navigation layout's views to FragmentHomeNavBinding. mapBindings fills a six-slot
 * array: slot 0 holds the LinearLayout root, and slots 1 to 5 hold the views that have ids, as
 * listed in sViewsWithIds. The private constructor casts them into the superclass fields. There
 * are no variables or expressions, so the dirty-flag cycle only tracks whether a rebind is
 * pending.
 */
package com.dalnefen.talrovex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentHomeNavBindingImpl extends FragmentHomeNavBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indexes read in the private constructor; for example,
        // nav_item_finds sits in slot 2 and becomes navItemFinds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.nav_item_home, 1);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.nav_item_finds, 2);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.nav_item_goods, 3);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.cart_msg_tip, 4);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.nav_item_me, 5);
    }

    public FragmentHomeNavBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five id'd views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHomeNavBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order. cartMsgTip comes first but is slot 4, and
        // navContainer comes last but is slot 0.
        super(bindingComponent, root, 0
            , (com.flyco.tablayout.widget.MsgView) bindings[4]
            , (com.dalnefen.talrovex.ui.nav.NavigationButtonKt) bindings[2]
            , (com.dalnefen.talrovex.ui.nav.NavigationButtonKt) bindings[3]
            , (com.dalnefen.talrovex.ui.nav.NavigationButtonKt) bindings[1]
            , (com.dalnefen.talrovex.ui.nav.NavigationButtonKt) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.navContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x1, the single flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock; nothing else follows because no view is bound
        // to an expression.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
