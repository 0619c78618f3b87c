/*
 * Answers data-binding lookups for this module, which has no layouts of its own. getDataBinder
 * always returns null after an optional tag check, and getLayoutId maps every tag to 0. The
 * working bindings come from the three mappers returned by collectDependencies. BR ids are turned
 * into property names through the static BrIdMap table.
 */
package com.talrovex.pushmodule;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The table is empty, so get returns 0 for every layoutId and neither tag check below can throw.
   */
  private static final SparseIntArray TAG_REQUIRED_IDS = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (TAG_REQUIRED_IDS.get(layoutId) > 0) {
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
        return null;
    }
    int tagRequiredId = TAG_REQUIRED_IDS.get(layoutId);
    if(tagRequiredId > 0 && views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
        return 0;
    }
    // An unknown tag maps to 0. Because LAYOUT_IDS is empty, every tag currently maps to 0.
    Integer tmpVal = LayoutIdMap.LAYOUT_IDS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 2 map to "_all", "item" and "self". Any other id gets null from the SparseArray.
    return BrIdMap.BR_KEYS.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.talrovex.commonlib.DataBinderMapperImpl());
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selmerix.core.DataBinderMapperImpl());
    return result;
  }

  private static class LayoutIdMap {
    static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(0);
  }

  private static class BrIdMap {
    static final SparseArray<String> BR_KEYS = new SparseArray<>(4);

    static {
      BR_KEYS.put(0, "_all");
      BR_KEYS.put(1, "item");
      BR_KEYS.put(2, "self");
    }
  }
}
