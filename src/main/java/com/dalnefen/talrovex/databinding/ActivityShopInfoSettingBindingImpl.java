/*
 * Binds the shop settings screen: it captures a scroll root, six clickable row layouts and sixteen
 * views found by id, and turns a tap on any row into a call on the ShopInfoSettingActivity held in
 * mActivity. Six PositionClickWrapper listeners are built once in the constructor, each given this
 * binding and a position from 1 to 6. The first executeBindings pass attaches them to the rows,
 * and onPositionClick switches on the position to pick the activity method. Because the handler
 * reads mActivity at tap time, setActivity only stores the reference and raises a flag, and the
 * listeners never need reattaching.
 */
package com.dalnefen.talrovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnefen.talrovex.R;
import com.dalnefen.talrovex.ui.setting.ShopInfoSettingActivity;

/**
 * Implements the position listener so that this binding is the one target of all six row wrappers.
 */
public class ActivityShopInfoSettingBindingImpl extends ActivityShopInfoSettingBinding implements com.dalnefen.talrovex.ui.listener.PositionClickWrapper.OnPositionClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views 7 to 22 are located by id. The rows in slots 1 to 6 have no entry here, so
        // mapBindings finds them by their tags.
        sViewsWithIds.put(R.id.profile_shop_img_tv, 7);
        sViewsWithIds.put(R.id.shop_head_iv, 8);
        sViewsWithIds.put(R.id.profile_cache_tv, 9);
        sViewsWithIds.put(R.id.profile_shop_name_title_tv, 10);
        sViewsWithIds.put(R.id.profile_shop_name_tv, 11);
        sViewsWithIds.put(R.id.profile_introduce_title_tv, 12);
        sViewsWithIds.put(R.id.profile_introduce_tv, 13);
        sViewsWithIds.put(R.id.profile_weichat_no_tv, 14);
        sViewsWithIds.put(R.id.profile_wechat_tv, 15);
        sViewsWithIds.put(R.id.profile_qrcode_title_tv, 16);
        sViewsWithIds.put(R.id.shop_qrcode_iv, 17);
        sViewsWithIds.put(R.id.profile_qrcode_tv, 18);
        sViewsWithIds.put(R.id.profile_quick_pay_tile_tv, 19);
        sViewsWithIds.put(R.id.switch_quick_swc, 20);
        sViewsWithIds.put(R.id.profile_global_price_tv, 21);
        sViewsWithIds.put(R.id.profile_price_tv, 22);
    }

    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    private final android.support.constraint.ConstraintLayout cacheRow;
    @NonNull
    private final android.support.constraint.ConstraintLayout globalPriceRow;
    @NonNull
    private final android.support.constraint.ConstraintLayout introduceRow;
    @NonNull
    private final android.support.constraint.ConstraintLayout qrcodeRow;
    @NonNull
    private final android.support.constraint.ConstraintLayout quickPayRow;
    @NonNull
    private final android.support.constraint.ConstraintLayout shopInfoRow;
    // OnClickListeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    public ActivityShopInfoSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: 0 for the scroll root, 1 to 6 for the rows, and 7 to 22 for the views listed
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivityShopInfoSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base class's parameter order, not slot order. For example, slot
        // 9, the view with id profile_cache_tv, is the first view argument, and slot 20 is the
        // SwitchCompat.
        super(bindingComponent, root, 0
                , (TextView) bindings[9]
                , (TextView) bindings[21]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[22]
                , (TextView) bindings[16]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (ImageView) bindings[8]
                , (ImageView) bindings[17]
                , (SwitchCompat) bindings[20]
        );
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Each row's tag is cleared once the row has been captured.
        this.scrollView.setTag(null);
        this.cacheRow = (android.support.constraint.ConstraintLayout) bindings[2];
        this.cacheRow.setTag(null);
        this.globalPriceRow = (android.support.constraint.ConstraintLayout) bindings[6];
        this.globalPriceRow.setTag(null);
        this.introduceRow = (android.support.constraint.ConstraintLayout) bindings[4];
        this.introduceRow.setTag(null);
        this.qrcodeRow = (android.support.constraint.ConstraintLayout) bindings[3];
        this.qrcodeRow.setTag(null);
        this.quickPayRow = (android.support.constraint.ConstraintLayout) bindings[5];
        this.quickPayRow.setTag(null);
        this.shopInfoRow = (android.support.constraint.ConstraintLayout) bindings[1];
        this.shopInfoRow.setTag(null);

        setRootTag(root);
        // listeners
        mCallback3 = new com.dalnefen.talrovex.ui.listener.PositionClickWrapper(this, 3);
        mCallback4 = new com.dalnefen.talrovex.ui.listener.PositionClickWrapper(this, 4);
        mCallback1 = new com.dalnefen.talrovex.ui.listener.PositionClickWrapper(this, 1);
        mCallback2 = new com.dalnefen.talrovex.ui.listener.PositionClickWrapper(this, 2);
        mCallback5 = new com.dalnefen.talrovex.ui.listener.PositionClickWrapper(this, 5);
        mCallback6 = new com.dalnefen.talrovex.ui.listener.PositionClickWrapper(this, 6);
        // Marks the binding dirty with the listener flag, so the first pass attaches the wrappers.
        invalidateAll();
    }

    /**
     * Invalidates all binding expressions.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: a pending activity bit 0x1 is replaced, and
            // executeBindings never tests that bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the binding variable id of the activity
        if (2 == variableId) {
            // A variable of another type at id 2 throws ClassCastException here. Any other id
            // returns false, so the caller learns the variable was not taken.
            setActivity((ShopInfoSettingActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable ShopInfoSettingActivity Activity) {
        // Stored outside the lock; the click handlers read this field directly, so the new
        // activity is used from the next tap on.
        this.mActivity = Activity;
        synchronized (this) {
            // ORs in the activity bit so that flags already pending, such as 0x2 before the first
            // pass, are kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies a change to property id 2, the same id that setVariable accepts for the
        // activity.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopInfoSettingActivity activity = mActivity;

        // Only the listener flag triggers wiring. Example: after the first pass, setActivity
        // leaves the flags at 0x1, and 0x1 & 0x2 is 0, so the rows keep the listeners they already
        // have.
        if ((dirtyFlags & 0x2L) != 0) {

            // Row to position: shopInfoRow 1, cacheRow 2, qrcodeRow 3, introduceRow 4, quickPayRow
            // 5, globalPriceRow 6.
            this.cacheRow.setOnClickListener(mCallback2);
            this.globalPriceRow.setOnClickListener(mCallback6);
            this.introduceRow.setOnClickListener(mCallback4);
            this.qrcodeRow.setOnClickListener(mCallback3);
            this.quickPayRow.setOnClickListener(mCallback5);
            this.shopInfoRow.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void onPositionClick(int position, android.view.View view) {
        // Example: position 2 is the number mCallback2 was built with, and mCallback2 is attached
        // to cacheRow, so case 2 calls chooseHead. When mActivity is null, every case breaks
        // without acting.
        switch (position) {
            case 1: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                ShopInfoSettingActivity activity = mActivity;


                // The field is copied into a local first, so the null test and the call use the
                // same reference even if setActivity runs between them.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.editShopName();
                }
                break;
            }
            case 2: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                ShopInfoSettingActivity activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.chooseHead();
                }
                break;
            }
            case 3: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                ShopInfoSettingActivity activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.chooseWeChatQrCode();
                }
                break;
            }
            case 4: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                ShopInfoSettingActivity activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.editShopIntroduce();
                }
                break;
            }
            case 5: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                ShopInfoSettingActivity activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.editWeChatNo();
                }
                break;
            }
            case 6: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                ShopInfoSettingActivity activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.addGlobalPrice();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever schedules a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
