/*
 * Maps this module's layouts to their binding classes. A layout resource id is first turned into a
 * small local number by INTERNAL_LAYOUT_ID_LOOKUP, then the root view's tag must match the
 * expected "layout/..._0" string before the matching BindingImpl is built. getLayoutId goes the
 * other way, from tag to resource id. convertBrIdToString names the BindingIds values. For
 * anything outside this module the methods return null or 0, and collectDependencies lists the
 * mappers of three other modules.
 */
package com.dalnefen.loginmodule;

import android.databinding.DataBinderMapper;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {

    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 marks
     * a layout that is not in this table.
     */
    private static final int LAYOUT_LOGINACTIVITY = 1;

    private static final int LAYOUT_TESTMAINACTIVITY = 2;

    private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnefen.loginmodule.R.layout.login_activity, LAYOUT_LOGINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnefen.loginmodule.R.layout.test_main_activity, LAYOUT_TESTMAINACTIVITY);
    }

    @Override
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
        // An unknown layout id maps to 0, skips the switch and reaches the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A layout inflated through data binding carries a tag on its root; a view without one
            // throws here rather than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_LOGINACTIVITY: {
                    // The tag must match exactly, for example "layout/login_activity_0"; any other
                    // tag for this layout throws instead of building a binding.
                    if ("layout/login_activity_0".equals(tag)) {
                        return new com.dalnefen.loginmodule.databinding.LoginActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
                }
                case LAYOUT_TESTMAINACTIVITY: {
                    if ("layout/test_main_activity_0".equals(tag)) {
                        return new com.dalnefen.loginmodule.databinding.TestMainActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for test_main_activity is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked, and neither layout has a case in this method, so
        // even a known layout with a tag ends in null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag gives 0, the same result as a null tag.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids outside 0 to 2 are absent and give null, for example BindingIds.SPARE_ID, which is
        // 3.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public java.util.List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three dependency mappers added below.
        java.util.ArrayList<DataBinderMapper> result = new java.util.ArrayList<DataBinderMapper>(3);
        result.add(new com.talrovex.commonlib.DataBinderMapperImpl());
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.selmerix.core.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(4);

        static {
            sKeys.put(BindingIds.ALL, "_all");
            sKeys.put(BindingIds.ITEM, "item");
            sKeys.put(BindingIds.SELF, "self");
        }
    }

    private static class InnerLayoutIdLookup {
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/login_activity_0", com.dalnefen.loginmodule.R.layout.login_activity);
            sKeys.put("layout/test_main_activity_0", com.dalnefen.loginmodule.R.layout.test_main_activity);
        }
    }
}
