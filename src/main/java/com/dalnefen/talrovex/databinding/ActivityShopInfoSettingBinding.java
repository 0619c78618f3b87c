/*
 * Holds the shop settings screen's views for a concrete subclass to fill: thirteen text views, two
 * image views and one switch, each final and set once by the constructor. The screen's activity is
 * the layout's one variable. It is kept in a protected field and supplied through the abstract
 * setter, whose body lives in the subclass.
 */
package com.dalnefen.talrovex.databinding;

import com.dalnefen.talrovex.ui.setting.ShopInfoSettingActivity;

/**
 * Base type for activity_shop_setting: the shop's logo, name, introduction, WeChat number, QR
 * code, quick pay switch and raise price rows.
 */
public abstract class ActivityShopInfoSettingBinding extends android.databinding.ViewDataBinding {
  // views
  @android.support.annotation.NonNull
  public final android.widget.TextView profileCacheTv;
  /**
   * The views are public and final, so screens read and change them directly but cannot replace
   * any of them after construction.
   */
  @android.support.annotation.NonNull
  public final android.widget.TextView profileGlobalPriceTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView profileIntroduceTitleTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView profileShopIntroduceRtv;
  @android.support.annotation.NonNull
  public final android.widget.TextView profileGlobalPriceArrowTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView profileQrcodeTitleTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView profileQrcodeTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView profileQuickPayTileTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView profileShopImgTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView profileShopNameTitleTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView profileShopNameRtv;
  @android.support.annotation.NonNull
  public final android.widget.TextView profileWeichatNumberRtv;
  @android.support.annotation.NonNull
  public final android.widget.TextView profileWeichatNoTv;
  @android.support.annotation.NonNull
  public final android.widget.ImageView profileShopImgIv;
  @android.support.annotation.NonNull
  public final android.widget.ImageView profileQrcodeIv;
  @android.support.annotation.NonNull
  public final android.support.v7.widget.SwitchCompat profileQuickPaySw;

  /**
   * The setter is declared to accept null, so any subclass code that reads this field has to allow
   * for it being null.
   */
  protected ShopInfoSettingActivity mActivity;

  /**
   * Thirteen parameters are TextViews and two are ImageViews. Passing two of the same type in the
   * wrong order still compiles and only shows up as the wrong view being updated, so callers must
   * follow this exact order.
   */
  protected ActivityShopInfoSettingBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root, int localFieldCount
      , android.widget.TextView profileCacheTv, android.widget.TextView profileGlobalPriceTv, android.widget.TextView profileIntroduceTitleTv, android.widget.TextView profileShopIntroduceRtv
      , android.widget.TextView profileGlobalPriceArrowTv, android.widget.TextView profileQrcodeTitleTv, android.widget.TextView profileQrcodeTv, android.widget.TextView profileQuickPayTileTv
      , android.widget.TextView profileShopImgTv, android.widget.TextView profileShopNameTitleTv, android.widget.TextView profileShopNameRtv, android.widget.TextView profileWeichatNumberRtv
      , android.widget.TextView profileWeichatNoTv, android.widget.ImageView profileShopImgIv, android.widget.ImageView profileQrcodeIv, android.support.v7.widget.SwitchCompat profileQuickPaySw
      ) {
    // localFieldCount is passed on to ViewDataBinding, which sizes its table of observed fields
    // from it; the assignments after this call only store view references.
    super(bindingComponent, root, localFieldCount);
    this.profileCacheTv = profileCacheTv;
    this.profileGlobalPriceTv = profileGlobalPriceTv;
    this.profileIntroduceTitleTv = profileIntroduceTitleTv;
    this.profileShopIntroduceRtv = profileShopIntroduceRtv;
    this.profileGlobalPriceArrowTv = profileGlobalPriceArrowTv;
    this.profileQrcodeTitleTv = profileQrcodeTitleTv;
    this.profileQrcodeTv = profileQrcodeTv;
    this.profileQuickPayTileTv = profileQuickPayTileTv;
    this.profileShopImgTv = profileShopImgTv;
    this.profileShopNameTitleTv = profileShopNameTitleTv;
    this.profileShopNameRtv = profileShopNameRtv;
    this.profileWeichatNumberRtv = profileWeichatNumberRtv;
    this.profileWeichatNoTv = profileWeichatNoTv;
    this.profileShopImgIv = profileShopImgIv;
    this.profileQrcodeIv = profileQrcodeIv;
    this.profileQuickPaySw = profileQuickPaySw;
  }

  /**
   * The method is abstract, so what happens to the new value, such as whether setting it schedules
   * a rebind, is decided by the concrete subclass.
   */
  public abstract void setActivity(@android.support.annotation.Nullable ShopInfoSettingActivity activity);
}
