/*
 * Resolves a layout resource id, together with the tag on that layout's root view, to the matching
 * binding implementation, and maps tags and variable ids the other way. getDataBinder first turns
 * the resource id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root
 * tag against the one expected for that layout before constructing the binding. getLayoutId and
 * convertBrIdToString read the two nested static tables, and collectDependencies names the further
 * mappers. All tables are filled once in static initializers and only read afterwards.
 */
package com.talrovex.cloudgoods;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.talrovex.cloudgoods.databinding.CloudActivitySearchModifyBindingImpl;
import com.talrovex.cloudgoods.databinding.CloudActivitySearchResultBindingImpl;
import com.talrovex.cloudgoods.databinding.CloudHomePageActivityBindingImpl;
import com.talrovex.cloudgoods.databinding.CloudItemFragmentBindingImpl;
import com.talrovex.cloudgoods.databinding.CloudListItemChildLayoutBindingImpl;
import com.talrovex.cloudgoods.databinding.CloudListItemContentLayoutBindingImpl;
import com.talrovex.cloudgoods.databinding.CloudListItemDetailLayoutBindingImpl;
import com.talrovex.cloudgoods.databinding.CloudListItemShiftDetailLayoutBindingImpl;
import com.talrovex.cloudgoods.databinding.CloudSearchListItemDetailLayoutBindingImpl;
import com.talrovex.cloudgoods.databinding.CloudTranforShareLayoutBindingImpl;
import com.talrovex.cloudgoods.databinding.ConfirmDialogBindingImpl;
import com.talrovex.cloudgoods.databinding.DialogChooseGoodsTypeBindingImpl;
import com.talrovex.cloudgoods.databinding.GoodsChooseListItemBindingImpl;
import com.talrovex.cloudgoods.databinding.GoodsDetailHeadBindingImpl;
import com.talrovex.cloudgoods.databinding.HomePageActivityBindingImpl;
import com.talrovex.cloudgoods.databinding.IncludeToolBarLayoutBindingImpl;
import com.talrovex.cloudgoods.databinding.MineListItemContentBindingImpl;
import com.talrovex.cloudgoods.databinding.SearchHeadBindingImpl;
import com.talrovex.cloudgoods.databinding.SkuItemBindingImpl;
import com.talrovex.cloudgoods.databinding.SmartListToolBarBindingImpl;
import com.talrovex.cloudgoods.databinding.TabItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the cloudgoods layouts to their binding classes; unknown layouts give null or 0 so the
 * merged mapper can ask the mappers listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so
   * getDataBinder can treat 0 as "not a layout of this module". Each code must be unique and must
   * match one case in the switch. Adding a layout needs a code here, a put in the static block, a
   * case in the switch, and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_CLOUD_ACTIVITY_GOODS_DETAIL = 1;
  private static final int LAYOUT_CLOUD_ACTIVITY_SEARCH_MODIFY = 2;
  private static final int LAYOUT_CLOUD_ACTIVITY_SEARCH_RESULT = 3;
  private static final int LAYOUT_CLOUD_CONFIRM_DIALOG = 4;
  private static final int LAYOUT_CLOUD_GOODS_DETAIL_HEAD = 5;
  private static final int LAYOUT_CLOUD_HOME_PAGE_ACTIVITY = 6;
  private static final int LAYOUT_CLOUD_ITEM_FRAGMENT = 7;
  private static final int LAYOUT_CLOUD_LIST_ITEM_CHILD_LAYOUT = 8;
  private static final int LAYOUT_CLOUD_LIST_ITEM_CONTENT_LAYOUT = 9;
  private static final int LAYOUT_CLOUD_LIST_ITEM_DETAIL_LAYOUT = 10;
  private static final int LAYOUT_CLOUD_LIST_ITEM_SHIFT_DETAIL_LAYOUT = 11;
  private static final int LAYOUT_CLOUD_LIST_ITEM_SKU_LAYOUT = 12;
  private static final int LAYOUT_CLOUD_LIST_ITEM_TAB_LAYOUT = 13;
  private static final int LAYOUT_CLOUD_MINE_HOME_PAGE_ACTIVITY = 14;
  private static final int LAYOUT_CLOUD_MINE_LIST_ITEM_CONTENT_LAYOUT = 15;
  private static final int LAYOUT_CLOUD_SEARCH_HEAD_LAYOUT = 16;
  private static final int LAYOUT_CLOUD_SEARCH_LIST_ITEM_DETAIL_LAYOUT = 17;
  private static final int LAYOUT_DIALOG_CHOOSE_GOODS_TYPE = 18;
  private static final int LAYOUT_GOODS_CHOOSE_LIST_ITEM = 19;
  private static final int LAYOUT_INCLUDE_TOOL_BAR_LAYOUT = 20;

  /**
   * Code 21 sits apart from the run 1 to 20 but is handled like the others, since only uniqueness
   * matters, not order or position.
   */
  private static final int LAYOUT_CLOUD_TRANFOR_SHARE_LAYOUT = 21;

  /**
   * A capacity of 21 matches the number of puts below, so filling it needs no growth. Keys are
   * R.layout ids and values are the local codes above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // This block runs once when the class loads. A layout id put twice would keep only its last
    // code, so each R.layout id appears once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_activity_goods_detail, LAYOUT_CLOUD_ACTIVITY_GOODS_DETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_activity_search_modify, LAYOUT_CLOUD_ACTIVITY_SEARCH_MODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_activity_search_result, LAYOUT_CLOUD_ACTIVITY_SEARCH_RESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_confirm_dialog, LAYOUT_CLOUD_CONFIRM_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_goods_detail_head, LAYOUT_CLOUD_GOODS_DETAIL_HEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_home_page_activity, LAYOUT_CLOUD_HOME_PAGE_ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_item_fragment, LAYOUT_CLOUD_ITEM_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_list_item_child_layout, LAYOUT_CLOUD_LIST_ITEM_CHILD_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_list_item_content_layout, LAYOUT_CLOUD_LIST_ITEM_CONTENT_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_list_item_detail_layout, LAYOUT_CLOUD_LIST_ITEM_DETAIL_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_list_item_shift_detail_layout, LAYOUT_CLOUD_LIST_ITEM_SHIFT_DETAIL_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_list_item_sku_layout, LAYOUT_CLOUD_LIST_ITEM_SKU_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_list_item_tab_layout, LAYOUT_CLOUD_LIST_ITEM_TAB_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_mine_home_page_activity, LAYOUT_CLOUD_MINE_HOME_PAGE_ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_mine_list_item_content_layout, LAYOUT_CLOUD_MINE_LIST_ITEM_CONTENT_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_search_head_layout, LAYOUT_CLOUD_SEARCH_HEAD_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_search_list_item_detail_layout, LAYOUT_CLOUD_SEARCH_LIST_ITEM_DETAIL_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_goods_type, LAYOUT_DIALOG_CHOOSE_GOODS_TYPE);
    // Insertion order does not affect a SparseIntArray lookup, so this entry, placed between codes
    // 18 and 19, still resolves to code 21.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_tranfor_share_layout, LAYOUT_CLOUD_TRANFOR_SHARE_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_choose_list_item, LAYOUT_GOODS_CHOOSE_LIST_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_tool_bar_layout, LAYOUT_INCLUDE_TOOL_BAR_LAYOUT);
  }

  /**
   * Returns null for any layout that is not in the table. For a known layout it either returns a
   * binding or throws, and never returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.cloud_item_fragment maps to 7, while a layout id from another module
    // maps to the default 0 and goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag ends the call with a RuntimeException before any case runs, and this holds for
      // every known layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag of the single variant listed, the one ending in _0, and
      // otherwise throws IllegalArgumentException naming the layout and the tag it received. For
      // example, layoutId cloud_search_head_layout with tag layout/cloud_search_head_layout_0
      // gives a SearchHeadBindingImpl, and any other tag throws.
      switch(localizedLayoutId) {
        case  LAYOUT_CLOUD_ACTIVITY_GOODS_DETAIL: {
          if ("layout/cloud_activity_goods_detail_0".equals(tag)) {
            return new SmartListToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_activity_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUD_ACTIVITY_SEARCH_MODIFY: {
          if ("layout/cloud_activity_search_modify_0".equals(tag)) {
            return new CloudActivitySearchModifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_activity_search_modify is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUD_ACTIVITY_SEARCH_RESULT: {
          if ("layout/cloud_activity_search_result_0".equals(tag)) {
            return new CloudActivitySearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_activity_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUD_CONFIRM_DIALOG: {
          if ("layout/cloud_confirm_dialog_0".equals(tag)) {
            return new ConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUD_GOODS_DETAIL_HEAD: {
          if ("layout/cloud_goods_detail_head_0".equals(tag)) {
            return new GoodsDetailHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_goods_detail_head is invalid. Received: " + tag);
        }
        // This case is the one reached through CloudHomePageActivityBinding.bind, and the Impl
        // returned here is the object that method casts to its abstract type.
        case  LAYOUT_CLOUD_HOME_PAGE_ACTIVITY: {
          if ("layout/cloud_home_page_activity_0".equals(tag)) {
            return new CloudHomePageActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_home_page_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUD_ITEM_FRAGMENT: {
          if ("layout/cloud_item_fragment_0".equals(tag)) {
            return new CloudItemFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_item_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUD_LIST_ITEM_CHILD_LAYOUT: {
          if ("layout/cloud_list_item_child_layout_0".equals(tag)) {
            return new CloudListItemChildLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_list_item_child_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUD_LIST_ITEM_CONTENT_LAYOUT: {
          if ("layout/cloud_list_item_content_layout_0".equals(tag)) {
            return new CloudListItemContentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_list_item_content_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUD_LIST_ITEM_DETAIL_LAYOUT: {
          if ("layout/cloud_list_item_detail_layout_0".equals(tag)) {
            return new CloudListItemDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_list_item_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUD_LIST_ITEM_SHIFT_DETAIL_LAYOUT: {
          if ("layout/cloud_list_item_shift_detail_layout_0".equals(tag)) {
            return new CloudListItemShiftDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_list_item_shift_detail_layout is invalid. Received: " + tag);
        }
        // The sku and tab list items and the mine home layout are bound by SkuItemBindingImpl,
        // TabItemBindingImpl and HomePageActivityBindingImpl. The class names do not follow the
        // layout names, so find a layout's binding class by reading this switch.
        case  LAYOUT_CLOUD_LIST_ITEM_SKU_LAYOUT: {
          if ("layout/cloud_list_item_sku_layout_0".equals(tag)) {
            return new SkuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_list_item_sku_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUD_LIST_ITEM_TAB_LAYOUT: {
          if ("layout/cloud_list_item_tab_layout_0".equals(tag)) {
            return new TabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_list_item_tab_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUD_MINE_HOME_PAGE_ACTIVITY: {
          if ("layout/cloud_mine_home_page_activity_0".equals(tag)) {
            return new HomePageActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_mine_home_page_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUD_MINE_LIST_ITEM_CONTENT_LAYOUT: {
          if ("layout/cloud_mine_list_item_content_layout_0".equals(tag)) {
            return new MineListItemContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_mine_list_item_content_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUD_SEARCH_HEAD_LAYOUT: {
          if ("layout/cloud_search_head_layout_0".equals(tag)) {
            return new SearchHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_search_head_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUD_SEARCH_LIST_ITEM_DETAIL_LAYOUT: {
          if ("layout/cloud_search_list_item_detail_layout_0".equals(tag)) {
            return new CloudSearchListItemDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_search_list_item_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_CHOOSE_GOODS_TYPE: {
          if ("layout/dialog_choose_goods_type_0".equals(tag)) {
            return new DialogChooseGoodsTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_goods_type is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODS_CHOOSE_LIST_ITEM: {
          if ("layout/goods_choose_list_item_0".equals(tag)) {
            return new GoodsChooseListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_choose_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDE_TOOL_BAR_LAYOUT: {
          if ("layout/include_tool_bar_layout_0".equals(tag)) {
            return new IncludeToolBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_tool_bar_layout is invalid. Received: " + tag);
        }
        // A code that is in the table but has no case here would fall out of the switch and return
        // null even though the layout is known.
        case  LAYOUT_CLOUD_TRANFOR_SHARE_LAYOUT: {
          if ("layout/cloud_tranfor_share_layout_0".equals(tag)) {
            return new CloudTranforShareLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_tranfor_share_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known code
    // has a case that returns or throws.
    return null;
  }

  /**
   * Handles a layout whose root yields several views by binding from the first one only, and the
   * other views are never inspected. A null or empty array gives null without consulting the
   * table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For example, with views {a, b}, only a's tag is checked against layoutId.
    return getDataBinder(component, views[0], layoutId);
  }

  /**
   * Does the reverse of the tag check, turning a root tag such as layout/cloud_item_fragment_0
   * into R.layout.cloud_item_fragment. Null and unknown tags both give 0, and a tag without the _0
   * suffix counts as unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The unboxing is guarded because HashMap.get returns null for a missing tag, and unboxing
    // that null would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is known, giving _all. SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists three further mappers by package. A new list and new mapper instances are made on every
   * call, in the order added here, and a capacity of 3 matches the three adds.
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
   * As a nested class it is loaded, and its table filled, only on first use, which is when
   * convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * This is the tag-to-layout table that getLayoutId reads, loaded on first use like
   * InnerBrLookup. A capacity of 21 rounds up to a 32-slot table whose 0.75 load threshold is 24,
   * so the 21 entries fit without rehashing.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Every tag here must equal the one that the matching switch case accepts, so that
      // getLayoutId and getDataBinder agree. For example, layout/cloud_item_fragment_0 appears in
      // both places.
      sKeys.put("layout/cloud_activity_goods_detail_0", R.layout.cloud_activity_goods_detail);
      sKeys.put("layout/cloud_activity_search_modify_0", R.layout.cloud_activity_search_modify);
      sKeys.put("layout/cloud_activity_search_result_0", R.layout.cloud_activity_search_result);
      sKeys.put("layout/cloud_confirm_dialog_0", R.layout.cloud_confirm_dialog);
      sKeys.put("layout/cloud_goods_detail_head_0", R.layout.cloud_goods_detail_head);
      sKeys.put("layout/cloud_home_page_activity_0", R.layout.cloud_home_page_activity);
      sKeys.put("layout/cloud_item_fragment_0", R.layout.cloud_item_fragment);
      sKeys.put("layout/cloud_list_item_child_layout_0", R.layout.cloud_list_item_child_layout);
      sKeys.put("layout/cloud_list_item_content_layout_0", R.layout.cloud_list_item_content_layout);
      sKeys.put("layout/cloud_list_item_detail_layout_0", R.layout.cloud_list_item_detail_layout);
      sKeys.put("layout/cloud_list_item_shift_detail_layout_0", R.layout.cloud_list_item_shift_detail_layout);
      sKeys.put("layout/cloud_list_item_sku_layout_0", R.layout.cloud_list_item_sku_layout);
      sKeys.put("layout/cloud_list_item_tab_layout_0", R.layout.cloud_list_item_tab_layout);
      sKeys.put("layout/cloud_mine_home_page_activity_0", R.layout.cloud_mine_home_page_activity);
      sKeys.put("layout/cloud_mine_list_item_content_layout_0", R.layout.cloud_mine_list_item_content_layout);
      sKeys.put("layout/cloud_search_head_layout_0", R.layout.cloud_search_head_layout);
      sKeys.put("layout/cloud_search_list_item_detail_layout_0", R.layout.cloud_search_list_item_detail_layout);
      sKeys.put("layout/dialog_choose_goods_type_0", R.layout.dialog_choose_goods_type);
      sKeys.put("layout/goods_choose_list_item_0", R.layout.goods_choose_list_item);
      sKeys.put("layout/include_tool_bar_layout_0", R.layout.include_tool_bar_layout);
      sKeys.put("layout/cloud_tranfor_share_layout_0", R.layout.cloud_tranfor_share_layout);
    }
  }
}
