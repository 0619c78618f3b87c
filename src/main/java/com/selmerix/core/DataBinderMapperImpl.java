/*
 * Maps this module's layouts to their generated binding classes. getDataBinder turns the Android
 * layout id into a local code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's
 * tag against the expected "layout/<name>_0" string before constructing the binding. getLayoutId
 * does the reverse lookup from tag to layout id, and collectDependencies chains in the base
 * adapters mapper.
 */
package com.selmerix.core;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.selmerix.core.databinding.FragmentBaseTitleBinding;
import com.selmerix.core.databinding.FrameBaseLayoutBinding;
import com.selmerix.core.databinding.FrameRefreshCommonLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 marks a
   * layout this module does not own.
   */
  private static final int LAYOUT_FRAMEBASELAYOUT = 1;

  private static final int LAYOUT_FRAMEFRAGMENTBASETITLE = 2;

  private static final int LAYOUT_FRAMEREFRESHCOMMON = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frame_base_layout_binding, LAYOUT_FRAMEBASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frame_fragment_base_title, LAYOUT_FRAMEFRAGMENTBASETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frame_refresh_common_layout, LAYOUT_FRAMEREFRESHCOMMON);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table yields 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is an error, not a null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAMEBASELAYOUT: {
          // A known layout with the wrong tag throws IllegalArgumentException instead of returning
          // null.
          if ("layout/frame_base_layout_binding_0".equals(tag)) {
            return new FrameBaseLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for frame_base_layout_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMEFRAGMENTBASETITLE: {
          if ("layout/frame_fragment_base_title_0".equals(tag)) {
            return new FragmentBaseTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for frame_fragment_base_title is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMEREFRESHCOMMON: {
          if ("layout/frame_refresh_common_layout_0".equals(tag)) {
            return new FrameRefreshCommonLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for frame_refresh_common_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case labels, so a known layout with a tagged first view falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Unknown ids give null.
    String tmpVal = BrIdNameMap.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class LayoutTagMap {
    /**
     * Keys must match the tag strings that getDataBinder compares against.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(3);

    static {
      layoutIdsByTag.put("layout/frame_base_layout_binding_0", R.layout.frame_base_layout_binding);
      layoutIdsByTag.put("layout/frame_fragment_base_title_0", R.layout.frame_fragment_base_title);
      layoutIdsByTag.put("layout/frame_refresh_common_layout_0", R.layout.frame_refresh_common_layout);
    }
  }
  private static class BrIdNameMap {
    static final SparseArray<String> brIdNames = new SparseArray<String>(4);

    static {

      brIdNames.put(0, "_all");

      brIdNames.put(1, "item");

      brIdNames.put(2, "self");
    }
  }
}
