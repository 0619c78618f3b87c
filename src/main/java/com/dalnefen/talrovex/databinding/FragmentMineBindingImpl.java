/*
 * Wires the profile screen's clickable entries to a MineFragment. Construction maps a 20-slot view
 * array and clears the tags on the views that take listeners. It also creates one
 * PositionClickWrapper for each entry number from 1 to 12; each wrapper calls back onPositionClick
 * with its number. executeBindings attaches those wrappers to their views only when flag 0x2 is
 * set, which invalidateAll does. setMineFragment stores the fragment and sets flag 0x1, and
 * onPositionClick reads the stored fragment at click time. A tap thus travels from the view to its
 * wrapper, to onPositionClick, to the matching MineFragment method, and is dropped while no
 * fragment is set.
 */
package com.dalnefen.talrovex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import com.dalnefen.talrovex.ui.listener.PositionClickWrapper;
import com.dalnefen.talrovex.ui.mine.MineFragment;

public class FragmentMineBindingImpl extends FragmentMineBinding implements PositionClickWrapper.OnPositionClickListener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 13 to 19 are listed; the private constructor reads slots 0 to 12, the root,
        // the two containers and the views that get listeners, from the array directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.profile_vip_tv, 13);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.profile_account_no_tv, 14);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.profile_bind_weichat_tv, 15);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.profile_weichat_no_tv, 16);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.profile_cache_clear_tv, 17);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.profile_privacy_policy_tv, 18);
        sViewsWithIds.put(com.dalnefen.talrovex.R.id.profile_customer_tv, 19);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * mboundView1 and mboundView2 are the containers from slots 7 and 8. They receive callbacks 7
     * and 8, so a tap on either reaches onSeventhEntryClick or onEighthEntryClick.
     */
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final ConstraintLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each callback field holds a PositionClickWrapper created in the constructor with the number
     * in its name. Being final, one instance per entry lives as long as the binding and is reused
     * across rebinds.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentMineBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: indexes 0 to 19, where 19 is the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, because the fragment is a plain variable.
        // Superclass order differs from slot order; for example, the first argument is slot 12 and
        // the second is slot 14.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            );
        // Tags are cleared on every view that later gets a listener, and on the root and the two
        // containers, before setRootTag ties the binding to root.
        this.twelfthEntryTv.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[7];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[8];
        this.mboundView2.setTag(null);
        this.fifthEntryTv.setTag(null);
        this.firstEntryTv.setTag(null);
        this.ninthEntryTv.setTag(null);
        this.eleventhEntryTv.setTag(null);
        this.sixthEntryTv.setTag(null);
        this.tenthEntryTv.setTag(null);
        this.thirdEntryTv.setTag(null);
        this.secondEntryTv.setTag(null);
        this.fourthEntryTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickWrapper(this, 2);
        // The callbacks are assigned after setRootTag but before invalidateAll, so they exist
        // before any executeBindings can attach them.
        mCallback9 = new PositionClickWrapper(this, 9);
        mCallback1 = new PositionClickWrapper(this, 1);
        mCallback8 = new PositionClickWrapper(this, 8);
        mCallback7 = new PositionClickWrapper(this, 7);
        mCallback11 = new PositionClickWrapper(this, 11);
        mCallback6 = new PositionClickWrapper(this, 6);
        mCallback12 = new PositionClickWrapper(this, 12);
        mCallback5 = new PositionClickWrapper(this, 5);
        mCallback4 = new PositionClickWrapper(this, 4);
        mCallback10 = new PositionClickWrapper(this, 10);
        mCallback3 = new PositionClickWrapper(this, 3);
        // Narrows the all-ones initial flags to 0x2, so the first rebind attaches the listeners
        // even if no fragment has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x2, which makes executeBindings attach the listeners. Flag 0x1
                // stays clear until setMineFragment runs.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the same id that setMineFragment reports through notifyPropertyChanged. A value
        // of another type fails the cast with a ClassCastException. Any other id returns false
        // with nothing stored.
        if (2 == variableId) {
            setMineFragment((MineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMineFragment(@Nullable MineFragment MineFragment) {
        // Null is accepted; clicks then reach no handler until a fragment is set again.
        this.mMineFragment = MineFragment;
        synchronized(this) {
            // Marks flag 0x1 so that hasPendingBindings reports true. executeBindings does nothing
            // for this flag alone, because the listeners read mMineFragment when clicked.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of variable 2 before scheduling the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copy is not used below; the click listeners consult mMineFragment themselves.
        MineFragment mineFragment = mMineFragment;
        // Example: right after construction the flags are 0x2, and setMineFragment makes them 0x3,
        // so executeBindings attaches all twelve listeners once. A later setMineFragment sets only
        // 0x1, so this block is skipped and the listeners attached earlier stay in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.twelfthEntryTv.setOnClickListener(mCallback12);
            // For example, a tap on the container from slot 7 runs mCallback7, which reaches case
            // 7 in onPositionClick and then onSeventhEntryClick.
            this.mboundView1.setOnClickListener(mCallback7);
            this.mboundView2.setOnClickListener(mCallback8);
            this.fifthEntryTv.setOnClickListener(mCallback5);
            this.firstEntryTv.setOnClickListener(mCallback1);
            this.ninthEntryTv.setOnClickListener(mCallback9);
            this.eleventhEntryTv.setOnClickListener(mCallback11);
            this.sixthEntryTv.setOnClickListener(mCallback6);
            this.tenthEntryTv.setOnClickListener(mCallback10);
            this.thirdEntryTv.setOnClickListener(mCallback3);
            this.secondEntryTv.setOnClickListener(mCallback2);
            this.fourthEntryTv.setOnClickListener(mCallback4);
        }
    }
    // Listener Stub Implementations
    // Forwards a click, identified by its callback position, to the fragment.
    @Override
    public final void onPositionClick(int positionTag, android.view.View viewClicked) {
        // Each case copies mMineFragment to a local before the null check, so the check and the
        // call use the same reference even if setMineFragment runs in between. A number outside 1
        // to 12 matches no case, and the click is ignored.
        switch(positionTag) {
            case 2: {
                MineFragment mineFragment = mMineFragment;
                boolean javaLangObjectNull = (mineFragment) != (null);
                if (javaLangObjectNull) {
                    mineFragment.onSecondEntryClick();
                }
                break;
            }
            case 9: {
                MineFragment mineFragment = mMineFragment;
                boolean javaLangObjectNull = (mineFragment) != (null);
                if (javaLangObjectNull) {
                    mineFragment.onNinthEntryClick();
                }
                break;
            }
            case 1: {
                MineFragment mineFragment = mMineFragment;
                boolean javaLangObjectNull = (mineFragment) != (null);
                if (javaLangObjectNull) {
                    mineFragment.onFirstEntryClick();
                }
                break;
            }
            case 8: {
                MineFragment mineFragment = mMineFragment;
                boolean javaLangObjectNull = (mineFragment) != (null);
                if (javaLangObjectNull) {
                    mineFragment.onEighthEntryClick();
                }
                break;
            }
            case 7: {
                MineFragment mineFragment = mMineFragment;
                boolean javaLangObjectNull = (mineFragment) != (null);
                if (javaLangObjectNull) {
                    mineFragment.onSeventhEntryClick();
                }
                break;
            }
            case 11: {
                MineFragment mineFragment = mMineFragment;
                boolean javaLangObjectNull = (mineFragment) != (null);
                if (javaLangObjectNull) {
                    mineFragment.onEleventhEntryClick();
                }
                break;
            }
            case 6: {
                MineFragment mineFragment = mMineFragment;
                boolean javaLangObjectNull = (mineFragment) != (null);
                if (javaLangObjectNull) {
                    mineFragment.onSixthEntryClick();
                }
                break;
            }
            case 12: {
                MineFragment mineFragment = mMineFragment;
                boolean javaLangObjectNull = (mineFragment) != (null);
                if (javaLangObjectNull) {
                    mineFragment.onTwelfthEntryClick();
                }
                break;
            }
            case 5: {
                MineFragment mineFragment = mMineFragment;
                boolean javaLangObjectNull = (mineFragment) != (null);
                if (javaLangObjectNull) {
                    mineFragment.onFifthEntryClick();
                }
                break;
            }
            case 4: {
                MineFragment mineFragment = mMineFragment;
                boolean javaLangObjectNull = (mineFragment) != (null);
                if (javaLangObjectNull) {
                    mineFragment.onFourthEntryClick();
                }
                break;
            }
            case 10: {
                MineFragment mineFragment = mMineFragment;
                boolean javaLangObjectNull = (mineFragment) != (null);
                if (javaLangObjectNull) {
                    mineFragment.onTenthEntryClick();
                }
                break;
            }
            case 3: {
                MineFragment mineFragment = mMineFragment;
                boolean javaLangObjectNull = (mineFragment) != (null);
                if (javaLangObjectNull) {
                    mineFragment.onThirdEntryClick();
                }
                break;
            }

        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mineFragment
        flag 1 (0x2L): null
        flag mapping end*/
}
