/*
 * Holds the seventeen text views of fragment_mine as final references for a concrete subclass to
 * fill once. The fragment is the layout's one variable. It is kept in a protected field and
 * arrives through the abstract setter implemented by the subclass.
 */
package com.dalnefen.talrovex.databinding;

import com.dalnefen.talrovex.ui.mine.MineFragment;

/**
 * Base type for fragment_mine: the Me tab's entries and the values shown beside them.
 */
public abstract class FragmentMineBinding extends android.databinding.ViewDataBinding {
  // views
  @android.support.annotation.NonNull
  public final android.widget.TextView eleventhEntryTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView fifthEntryTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView firstEntryTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView fourthEntryTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView ninthEntryTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView profileAccountNoTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView profileBindWeichatTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView profileCacheClearTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView profileCustomerTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView profilePrivacyPolicyTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView profileVipTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView profileWeichatNoTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView secondEntryTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView sixthEntryTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView tenthEntryTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView thirdEntryTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView twelfthEntryTv;

  /**
   * The setter accepts null, so subclass code that reads this field has to allow for it being
   * null.
   */
  protected MineFragment mMineFragment;

  /**
   * The parameters come in a different order from the field declarations; for example,
   * twelfthEntryTv is first and firstEntryTv fourth. All seventeen are TextViews, so a misplaced
   * argument still compiles and only shows as the wrong entry being filled. Callers must follow
   * this list, not the field order.
   */
  protected FragmentMineBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root, int localFieldCount
      , android.widget.TextView twelfthEntryTv, android.widget.TextView profileAccountNoTv, android.widget.TextView fifthEntryTv, android.widget.TextView firstEntryTv
      , android.widget.TextView profileBindWeichatTv, android.widget.TextView profileCacheClearTv, android.widget.TextView ninthEntryTv, android.widget.TextView eleventhEntryTv
      , android.widget.TextView profileCustomerTv, android.widget.TextView sixthEntryTv, android.widget.TextView tenthEntryTv, android.widget.TextView profilePrivacyPolicyTv
      , android.widget.TextView thirdEntryTv, android.widget.TextView secondEntryTv, android.widget.TextView profileVipTv, android.widget.TextView fourthEntryTv
      , android.widget.TextView profileWeichatNoTv
      ) {
    // The count passed here sizes ViewDataBinding's observer table before the views are stored.
    super(bindingComponent, root, localFieldCount);
    this.twelfthEntryTv = twelfthEntryTv;
    this.profileAccountNoTv = profileAccountNoTv;
    this.fifthEntryTv = fifthEntryTv;
    this.firstEntryTv = firstEntryTv;
    this.profileBindWeichatTv = profileBindWeichatTv;
    this.profileCacheClearTv = profileCacheClearTv;
    this.ninthEntryTv = ninthEntryTv;
    this.eleventhEntryTv = eleventhEntryTv;
    this.profileCustomerTv = profileCustomerTv;
    this.sixthEntryTv = sixthEntryTv;
    this.tenthEntryTv = tenthEntryTv;
    this.profilePrivacyPolicyTv = profilePrivacyPolicyTv;
    this.thirdEntryTv = thirdEntryTv;
    this.secondEntryTv = secondEntryTv;
    this.profileVipTv = profileVipTv;
    this.fourthEntryTv = fourthEntryTv;
    this.profileWeichatNoTv = profileWeichatNoTv;
  }

  /**
   * The method is abstract, so whether setting the fragment also schedules a rebind is decided by
   * the subclass.
   */
  public abstract void setMineFragment(@android.support.annotation.Nullable MineFragment mineFragment);
}
