/*
 * Routes inflated views of this module's three layouts to their generated binding classes. A
 * layout resource id is first mapped to a small internal code. The view's root tag must then match
 * the expected "layout/..._0" string before a binding is built. getLayoutId and
 * convertBrIdToString give the reverse lookups, by tag and by variable id.
 */
package com.talrovex.address;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.talrovex.address.binding.AddressEditActivityBindingImpl;
import com.talrovex.address.binding.AddressListItemBindingImpl;
import com.talrovex.address.binding.AddressManagerActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes start at 1 because SparseIntArray.get returns 0 for an unmapped key, and 0
   * means the layout is not one of this module's.
   */
  private static final int editLayoutId = 1;

  private static final int managerLayoutId = 2;

  private static final int listItemLayoutId = 3;

  private static final SparseIntArray layoutCodes;

  static {
    layoutCodes = new SparseIntArray(3);

    layoutCodes.put(R.layout.address_activity_edit_layout, editLayoutId);
    layoutCodes.put(R.layout.address_activity_manager_layout, managerLayoutId);
    layoutCodes.put(R.layout.address_list_item_new_layout, listItemLayoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the edit layout's resource id yields code 1, which selects the edit case; any
    // other id yields 0 and falls through to null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A known layout whose tag doesn't match throws instead of returning null, so a mismatched
      // view fails at once.
      switch(localizedLayoutId) {
        case  editLayoutId: {
          if("layout/address_activity_edit_layout_0".equals(tag)) {
            return new AddressEditActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for address_activity_edit_layout is invalid. Received: " + tag);
        }
        case  managerLayoutId: {
          if("layout/address_activity_manager_layout_0".equals(tag)) {
            return new AddressManagerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for address_activity_manager_layout is invalid. Received: " + tag);
        }
        case  listItemLayoutId: {
          if("layout/address_list_item_new_layout_0".equals(tag)) {
            return new AddressListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for address_list_item_new_layout is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids this mapper doesn't know end here with null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Even for a known layout with a tagged first view, this overload builds no binding and
    // returns null; only the tag check can throw.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 both for a null tag and for a tag that is not in the lookup table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for any id outside 0 to 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.talrovex.commonlib.DataBinderMapperImpl());
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selmerix.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class, it is initialised only on first use, so the table is built on the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "self");
      sKeys.put(3, "clear");
    }
  }

  /**
   * Resolves a root tag to the layout resource id, the reverse of the tags checked in
   * getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/address_activity_edit_layout_0", R.layout.address_activity_edit_layout);
      sKeys.put("layout/address_activity_manager_layout_0", R.layout.address_activity_manager_layout);
      sKeys.put("layout/address_list_item_new_layout_0", R.layout.address_list_item_new_layout);
    }
  }
}
