/*
 * Takes part in the data binding runtime's walk over module mappers. Every lookup by view or tag
 * finds nothing here, and BR ids resolve through a one-entry map. The dependency list leads on to
 * the base adapters mapper.
 */
package com.talrovex.commonlib;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * commonlib has no binding layouts of its own; it only hands on the adapters library's mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Null tells the runtime this layout id is not handled here, so it tries the other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the no-match answer for a tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdMap.BR_KEYS.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class BrIdMap {
    static final SparseArray<String> BR_KEYS = new SparseArray<>(1);

    static {
      // Id 0 is the _all key and the only BR entry here; SparseArray.get returns null for any
      // other id.
      BR_KEYS.put(0, "_all");
    }
  }
}
