/*
 * Holds the cart screen's eighteen views as final references for a concrete subclass to fill once.
 * They cover the address area, the refresh layout and list, and the bottom bar with select-all,
 * the amount and submit. It declares no variable or setter, so everything on screen is set through
 * these fields.
 */
package com.dalnefen.talrovex.databinding;

/**
 * Base type for fragment_shop_cart: the cart list, its address row and its summary bar.
 */
public abstract class FragmentShopCartBinding extends android.databinding.ViewDataBinding {
  // views
  @android.support.annotation.NonNull
  public final android.widget.TextView addAddressTv;
  /**
   * The ConstraintLayout fields are containers, so code can show or hide a whole area, children
   * included, through a single reference.
   */
  @android.support.annotation.NonNull
  public final android.support.constraint.ConstraintLayout addressCl;
  @android.support.annotation.NonNull
  public final android.support.constraint.ConstraintLayout addressLl;
  @android.support.annotation.NonNull
  public final android.widget.TextView arrowTv;
  @android.support.annotation.NonNull
  public final android.support.constraint.ConstraintLayout bottomCl;
  @android.support.annotation.NonNull
  public final android.widget.TextView clearExpireTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView deleteGoodsTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView detailAddressTv;
  @android.support.annotation.NonNull
  public final android.support.constraint.ConstraintLayout goodsCl;
  /**
   * This is the only CheckBox among the fields. The class binds no value to it, so its checked
   * state is read and set directly through this reference.
   */
  @android.support.annotation.NonNull
  public final android.widget.CheckBox goodsSelectAll;
  @android.support.annotation.NonNull
  public final android.widget.TextView moneySymolTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView moneyTitleTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView moneyTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView namePhoneTv;
  @android.support.annotation.NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
  @android.support.annotation.NonNull
  public final android.support.v7.widget.RecyclerView rlv;
  @android.support.annotation.NonNull
  public final android.support.constraint.ConstraintLayout shopRootCl;
  @android.support.annotation.NonNull
  public final android.widget.TextView submitOrderTv;

  /**
   * There are eighteen positional parameters, ten of them TextViews and five ConstraintLayouts, so
   * swapping two of the same type compiles and only misplaces data on screen. Here the order
   * matches the field declarations, which run alphabetically from addAddressTv to submitOrderTv.
   */
  protected FragmentShopCartBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root, int localFieldCount
      , android.widget.TextView addAddressTv, android.support.constraint.ConstraintLayout addressCl, android.support.constraint.ConstraintLayout addressLl, android.widget.TextView arrowTv, android.support.constraint.ConstraintLayout bottomCl
      , android.widget.TextView clearExpireTv, android.widget.TextView deleteGoodsTv, android.widget.TextView detailAddressTv, android.support.constraint.ConstraintLayout goodsCl, android.widget.CheckBox goodsSelectAll
      , android.widget.TextView moneySymolTv, android.widget.TextView moneyTitleTv, android.widget.TextView moneyTv, android.widget.TextView namePhoneTv, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
      , android.support.v7.widget.RecyclerView rlv, android.support.constraint.ConstraintLayout shopRootCl, android.widget.TextView submitOrderTv
      ) {
    // The count is handed to ViewDataBinding to size its observer table before any view reference
    // is stored.
    super(bindingComponent, root, localFieldCount);
    this.addAddressTv = addAddressTv;
    this.addressCl = addressCl;
    this.addressLl = addressLl;
    this.arrowTv = arrowTv;
    this.bottomCl = bottomCl;
    this.clearExpireTv = clearExpireTv;
    this.deleteGoodsTv = deleteGoodsTv;
    this.detailAddressTv = detailAddressTv;
    this.goodsCl = goodsCl;
    this.goodsSelectAll = goodsSelectAll;
    this.moneySymolTv = moneySymolTv;
    this.moneyTitleTv = moneyTitleTv;
    this.moneyTv = moneyTv;
    this.namePhoneTv = namePhoneTv;
    this.refreshLayout = refreshLayout;
    this.rlv = rlv;
    this.shopRootCl = shopRootCl;
    this.submitOrderTv = submitOrderTv;
  }
}
