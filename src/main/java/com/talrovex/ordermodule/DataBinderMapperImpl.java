/*
 * Maps this module's data-binding layouts to their binding classes and answers the reverse lookups
 * the binding runtime asks for. getDataBinder turns a resource layout id into a small local case
 * number through LAYOUT_TO_BINDER_ID, checks the root view's tag string, and builds the matching
 * binding implementation. getLayoutId goes the other way, from that same tag string back to the
 * resource id, using a nested table that is built only on first use. convertBrIdToString names
 * binding variable ids, and collectDependencies hands back the mappers of three other modules so
 * their layouts can be resolved too. Every table is static, filled once in a static initializer
 * and only read afterwards.
 */
package com.talrovex.ordermodule;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.talrovex.ordermodule.binding.DeliveryDialogBindingImpl;
import com.talrovex.ordermodule.binding.LogisticsListItemBindingImpl;
import com.talrovex.ordermodule.binding.LogisticsRlvBindingImpl;
import com.talrovex.ordermodule.binding.OrderAftersaleListItemBindingImpl;
import com.talrovex.ordermodule.binding.OrderAllPageActivityBindingImpl;
import com.talrovex.ordermodule.binding.OrderApplyAfterSaleActivityBindingImpl;
import com.talrovex.ordermodule.binding.OrderChildListItemBindingImpl;
import com.talrovex.ordermodule.binding.OrderCommonReasonDialogBindingImpl;
import com.talrovex.ordermodule.binding.OrderConfirmDialogBindingImpl;
import com.talrovex.ordermodule.binding.OrderContactConfirmDialogBindingImpl;
import com.talrovex.ordermodule.binding.OrderDetailActivityBindingImpl;
import com.talrovex.ordermodule.binding.OrderDetailBindingImpl;
import com.talrovex.ordermodule.binding.OrderExpressCompanyViewBindingImpl;
import com.talrovex.ordermodule.binding.OrderFragmentBindingImpl;
import com.talrovex.ordermodule.binding.OrderImgListItemBindingImpl;
import com.talrovex.ordermodule.binding.OrderItemBindingImpl;
import com.talrovex.ordermodule.binding.OrderJumpViewBindingImpl;
import com.talrovex.ordermodule.binding.OrderListItemBindingImpl;
import com.talrovex.ordermodule.binding.ReasonListItemBindingImpl;
import com.talrovex.ordermodule.binding.SearchHeadBindingImpl;
import com.talrovex.ordermodule.binding.SearchPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local case numbers for the switch in getDataBinder run densely from 1 to 21, one per layout.
   * None is 0, because SparseIntArray.get returns 0 for a key it does not hold, so 0 has to stay
   * free to mean "not a layout of this module".
   */
  private static final int LAYOUT_AFTER_SALE_DETAIL_ACTIVITY = 1;

  private static final int LAYOUT_AFTERSALE_LIST_ITEM = 2;

  private static final int LAYOUT_ALL_PAGE_ACTIVITY = 3;

  private static final int LAYOUT_APPLY_AFTER_SALE_ACTIVITY = 4;

  private static final int LAYOUT_CHILD_GOODS_LIST_ITEM = 5;

  private static final int LAYOUT_CHILD_LIST_ITEM = 6;

  private static final int LAYOUT_COMMON_REASON_DIALOG = 7;

  private static final int LAYOUT_CONFIRM_DIALOG = 8;

  private static final int LAYOUT_CONTACT_CONFIRM_DIALOG = 9;

  private static final int LAYOUT_DETAIL_PAGE_ACTIVITY = 10;

  private static final int LAYOUT_FRAGMENT_OTHERS = 11;

  private static final int LAYOUT_IMG_LIST_ITEM = 12;

  private static final int LAYOUT_ITEM_EXPRESS_COMPANY_VIEW = 13;

  private static final int LAYOUT_JUMP_VIEW = 14;

  private static final int LAYOUT_LIST_ITEM = 15;

  private static final int LAYOUT_LOGISTICS_FRAGMENT = 16;

  private static final int LAYOUT_LOGISTICS_LIST_ITEM = 17;

  private static final int LAYOUT_LOGISTICS_RLV = 18;

  private static final int LAYOUT_REASON_LIST_ITEM = 19;

  private static final int LAYOUT_SEARCH_HEAD = 20;

  private static final int LAYOUT_SEARCH_PAGE_ACTIVITY = 21;

  /**
   * Maps a resource layout id to its local case number. The initial capacity of 21 matches the
   * number of puts in the static block below.
   */
  private static final SparseIntArray LAYOUT_TO_BINDER_ID = new SparseIntArray(21);

  static {
    // Each put pairs one R.layout id with its case constant. Adding a layout needs four things: a
    // new constant, a put here, a switch case in getDataBinder and a tag entry in LayoutIdLookup.
    // Without them the layout falls through to the final null.
    LAYOUT_TO_BINDER_ID.put(R.layout.order_after_sale_detail_activity, LAYOUT_AFTER_SALE_DETAIL_ACTIVITY);
    LAYOUT_TO_BINDER_ID.put(R.layout.order_aftersale_list_item_layout, LAYOUT_AFTERSALE_LIST_ITEM);
    LAYOUT_TO_BINDER_ID.put(R.layout.order_all_page_activity, LAYOUT_ALL_PAGE_ACTIVITY);
    LAYOUT_TO_BINDER_ID.put(R.layout.order_apply_after_sale_activity, LAYOUT_APPLY_AFTER_SALE_ACTIVITY);
    LAYOUT_TO_BINDER_ID.put(R.layout.order_child_goods_list_item_layout, LAYOUT_CHILD_GOODS_LIST_ITEM);
    LAYOUT_TO_BINDER_ID.put(R.layout.order_child_list_item_layout, LAYOUT_CHILD_LIST_ITEM);
    LAYOUT_TO_BINDER_ID.put(R.layout.order_common_reason_dialog, LAYOUT_COMMON_REASON_DIALOG);
    LAYOUT_TO_BINDER_ID.put(R.layout.order_confirm_dialog, LAYOUT_CONFIRM_DIALOG);
    LAYOUT_TO_BINDER_ID.put(R.layout.order_contact_confirm_dialog, LAYOUT_CONTACT_CONFIRM_DIALOG);
    LAYOUT_TO_BINDER_ID.put(R.layout.order_detail_page_activity, LAYOUT_DETAIL_PAGE_ACTIVITY);
    LAYOUT_TO_BINDER_ID.put(R.layout.order_fragment_others_layout, LAYOUT_FRAGMENT_OTHERS);
    LAYOUT_TO_BINDER_ID.put(R.layout.order_img_list_item_layout, LAYOUT_IMG_LIST_ITEM);
    LAYOUT_TO_BINDER_ID.put(R.layout.order_item_express_company_view, LAYOUT_ITEM_EXPRESS_COMPANY_VIEW);
    LAYOUT_TO_BINDER_ID.put(R.layout.order_jump_view_layout, LAYOUT_JUMP_VIEW);
    LAYOUT_TO_BINDER_ID.put(R.layout.order_list_item_layout, LAYOUT_LIST_ITEM);
    LAYOUT_TO_BINDER_ID.put(R.layout.order_logistics_fragment_layout, LAYOUT_LOGISTICS_FRAGMENT);
    LAYOUT_TO_BINDER_ID.put(R.layout.order_logistics_list_item_layout, LAYOUT_LOGISTICS_LIST_ITEM);
    LAYOUT_TO_BINDER_ID.put(R.layout.order_logistics_rlv, LAYOUT_LOGISTICS_RLV);
    LAYOUT_TO_BINDER_ID.put(R.layout.order_reason_list_item_layout, LAYOUT_REASON_LIST_ITEM);
    LAYOUT_TO_BINDER_ID.put(R.layout.order_search_head_layout, LAYOUT_SEARCH_HEAD);
    LAYOUT_TO_BINDER_ID.put(R.layout.order_search_page_activity, LAYOUT_SEARCH_PAGE_ACTIVITY);
  }

  /**
   * Builds the binding for a single inflated root view. For example, layoutId
   * R.layout.order_list_item_layout yields case 15. The view's tag must then equal
   * "layout/order_list_item_layout_0", and the result is a new OrderListItemBindingImpl. A layout
   * id outside the table gives case 0, and the method returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_TO_BINDER_ID.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without any tag cannot be matched to a layout, so this fails with a
      // RuntimeException instead of returning null. A tag with the wrong text is handled
      // separately, by the IllegalArgumentException in each case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with equals against a string literal, so a non-String tag, or
      // a tag from a different layout, lands on that case's throw. No case falls through to the
      // next.
      switch(localizedLayoutId) {
        // The binding class chosen per case is fixed here and need not share the layout's name.
        // This layout is bound by OrderDetailActivityBindingImpl, while order_detail_page_activity
        // further down gets OrderDetailBindingImpl.
        case  LAYOUT_AFTER_SALE_DETAIL_ACTIVITY: {
          if("layout/order_after_sale_detail_activity_0".equals(tag)) {
            return new OrderDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_after_sale_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTERSALE_LIST_ITEM: {
          if("layout/order_aftersale_list_item_layout_0".equals(tag)) {
            return new OrderAftersaleListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_aftersale_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ALL_PAGE_ACTIVITY: {
          if("layout/order_all_page_activity_0".equals(tag)) {
            return new OrderAllPageActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_all_page_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLY_AFTER_SALE_ACTIVITY: {
          if("layout/order_apply_after_sale_activity_0".equals(tag)) {
            return new OrderApplyAfterSaleActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_apply_after_sale_activity is invalid. Received: " + tag);
        }
        // order_child_goods_list_item_layout is bound by OrderItemBindingImpl, so replacing that
        // class means changing this case.
        case  LAYOUT_CHILD_GOODS_LIST_ITEM: {
          if("layout/order_child_goods_list_item_layout_0".equals(tag)) {
            return new OrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_child_goods_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHILD_LIST_ITEM: {
          if("layout/order_child_list_item_layout_0".equals(tag)) {
            return new OrderChildListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_child_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMON_REASON_DIALOG: {
          if("layout/order_common_reason_dialog_0".equals(tag)) {
            return new OrderCommonReasonDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_common_reason_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRM_DIALOG: {
          if("layout/order_confirm_dialog_0".equals(tag)) {
            return new OrderConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACT_CONFIRM_DIALOG: {
          if("layout/order_contact_confirm_dialog_0".equals(tag)) {
            return new OrderContactConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_contact_confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAIL_PAGE_ACTIVITY: {
          if("layout/order_detail_page_activity_0".equals(tag)) {
            return new OrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_page_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_OTHERS: {
          if("layout/order_fragment_others_layout_0".equals(tag)) {
            return new OrderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_fragment_others_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_IMG_LIST_ITEM: {
          if("layout/order_img_list_item_layout_0".equals(tag)) {
            return new OrderImgListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_img_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_EXPRESS_COMPANY_VIEW: {
          if("layout/order_item_express_company_view_0".equals(tag)) {
            return new OrderExpressCompanyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_express_company_view is invalid. Received: " + tag);
        }
        case  LAYOUT_JUMP_VIEW: {
          if("layout/order_jump_view_layout_0".equals(tag)) {
            return new OrderJumpViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_jump_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LIST_ITEM: {
          if("layout/order_list_item_layout_0".equals(tag)) {
            return new OrderListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_list_item_layout is invalid. Received: " + tag);
        }
        // order_logistics_fragment_layout is bound by DeliveryDialogBindingImpl. Renaming or
        // replacing that class means editing this case as well.
        case  LAYOUT_LOGISTICS_FRAGMENT: {
          if("layout/order_logistics_fragment_layout_0".equals(tag)) {
            return new DeliveryDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_logistics_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGISTICS_LIST_ITEM: {
          if("layout/order_logistics_list_item_layout_0".equals(tag)) {
            return new LogisticsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_logistics_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGISTICS_RLV: {
          if("layout/order_logistics_rlv_0".equals(tag)) {
            return new LogisticsRlvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_logistics_rlv is invalid. Received: " + tag);
        }
        case  LAYOUT_REASON_LIST_ITEM: {
          if("layout/order_reason_list_item_layout_0".equals(tag)) {
            return new ReasonListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_reason_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCH_HEAD: {
          if("layout/order_search_head_layout_0".equals(tag)) {
            return new SearchHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_search_head_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCH_PAGE_ACTIVITY: {
          if("layout/order_search_page_activity_0".equals(tag)) {
            return new SearchPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_search_page_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in LAYOUT_TO_BINDER_ID. The null tells the caller that
    // this mapper does not own the layout.
    return null;
  }

  /**
   * Multi-root variant. It returns null straight away for a null or empty array; otherwise it only
   * checks that the first view carries a tag, throwing when it does not. None of the listed
   * layouts gets a binding here, so every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_TO_BINDER_ID.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Looks up a resource layout id from a tag string. For example, "layout/order_confirm_dialog_0"
   * gives R.layout.order_confirm_dialog. A null tag, or one not in the table, gives 0, the same
   * value getDataBinder reads as "absent".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here loads LayoutIdLookup, so its map is filled the first time a tag is
    // looked up rather than when this mapper class loads. The null check avoids auto-unboxing a
    // missing entry.
    Integer tmpVal = LayoutIdLookup.NAME_TO_LAYOUT_ID.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding id; for example, 1 gives "item". An id not in
   * BrIdLookup, such as 3, gives null, since SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdLookup.ID_TO_BR_NAME.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list of three new mapper instances on every call, so each caller owns its list.
   * The order is fixed by the adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.talrovex.commonlib.DataBinderMapperImpl());
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selmerix.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static map is created only when getLayoutId first touches it. Its keys are
   * exactly the tag strings tested in getDataBinder, and its values are the same R.layout ids used
   * in LAYOUT_TO_BINDER_ID. A tag resolved here and a layout id handled there therefore refer to
   * the same layout.
   */
  private static class LayoutIdLookup {

    static final HashMap<String, Integer> NAME_TO_LAYOUT_ID = new HashMap<String, Integer>(21);

    static {
      NAME_TO_LAYOUT_ID.put("layout/order_after_sale_detail_activity_0", R.layout.order_after_sale_detail_activity);
      NAME_TO_LAYOUT_ID.put("layout/order_aftersale_list_item_layout_0", R.layout.order_aftersale_list_item_layout);
      NAME_TO_LAYOUT_ID.put("layout/order_all_page_activity_0", R.layout.order_all_page_activity);
      NAME_TO_LAYOUT_ID.put("layout/order_apply_after_sale_activity_0", R.layout.order_apply_after_sale_activity);
      NAME_TO_LAYOUT_ID.put("layout/order_child_goods_list_item_layout_0", R.layout.order_child_goods_list_item_layout);
      NAME_TO_LAYOUT_ID.put("layout/order_child_list_item_layout_0", R.layout.order_child_list_item_layout);
      NAME_TO_LAYOUT_ID.put("layout/order_common_reason_dialog_0", R.layout.order_common_reason_dialog);
      NAME_TO_LAYOUT_ID.put("layout/order_confirm_dialog_0", R.layout.order_confirm_dialog);
      NAME_TO_LAYOUT_ID.put("layout/order_contact_confirm_dialog_0", R.layout.order_contact_confirm_dialog);
      NAME_TO_LAYOUT_ID.put("layout/order_detail_page_activity_0", R.layout.order_detail_page_activity);
      NAME_TO_LAYOUT_ID.put("layout/order_fragment_others_layout_0", R.layout.order_fragment_others_layout);
      NAME_TO_LAYOUT_ID.put("layout/order_img_list_item_layout_0", R.layout.order_img_list_item_layout);
      NAME_TO_LAYOUT_ID.put("layout/order_item_express_company_view_0", R.layout.order_item_express_company_view);
      NAME_TO_LAYOUT_ID.put("layout/order_jump_view_layout_0", R.layout.order_jump_view_layout);
      NAME_TO_LAYOUT_ID.put("layout/order_list_item_layout_0", R.layout.order_list_item_layout);
      NAME_TO_LAYOUT_ID.put("layout/order_logistics_fragment_layout_0", R.layout.order_logistics_fragment_layout);
      NAME_TO_LAYOUT_ID.put("layout/order_logistics_list_item_layout_0", R.layout.order_logistics_list_item_layout);
      NAME_TO_LAYOUT_ID.put("layout/order_logistics_rlv_0", R.layout.order_logistics_rlv);
      NAME_TO_LAYOUT_ID.put("layout/order_reason_list_item_layout_0", R.layout.order_reason_list_item_layout);
      NAME_TO_LAYOUT_ID.put("layout/order_search_head_layout_0", R.layout.order_search_head_layout);
      NAME_TO_LAYOUT_ID.put("layout/order_search_page_activity_0", R.layout.order_search_page_activity);
    }
  }

  /**
   * Holder for variable-id names. Id 0 is "_all", and ids 1 and 2 name the "item" and "self"
   * variables; it is loaded only when convertBrIdToString first runs.
   */
  private static class BrIdLookup {

    static final SparseArray<String> ID_TO_BR_NAME = new SparseArray<String>(4);

    static {
      ID_TO_BR_NAME.put(0, "_all");
      ID_TO_BR_NAME.put(1, "item");
      ID_TO_BR_NAME.put(2, "self");
    }
  }
}
