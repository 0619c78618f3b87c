/*
 * Maps this module's layouts to their binding classes for the data binding runtime. A static
 * SparseIntArray turns a resource id into a local key. getDataBinder switches on that key and
 * checks the root view's tag before it constructs the binding. getLayoutId goes the other way,
 * from tag string to resource id, through a HashMap that is built only on first use. Layouts of
 * other modules fall through to null or 0, and collectDependencies returns the mappers that handle
 * them.
 */
package com.dalnefen.talrovex;

import android.databinding.DataBinderMapper;

/**
 * Binding mapper of the app module: layout id and root tag to binding class. Keys start at 1, since
 * SparseIntArray.get gives 0 for a layout of another module.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {

    /**
     * Local keys for the 22 layouts, numbered 1 to 22 with no gaps. Each value is a case label in
     * getDataBinder, so a duplicate value would not compile.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;

    private static final int LAYOUT_ACTIVITYSPLASH = 2;

    private static final int LAYOUT_ACTIVITYBROWSER = 3;

    private static final int LAYOUT_INCLUDEBROWSERTOOLBARLAYOUT = 4;

    private static final int LAYOUT_DIALOGUPDATE = 5;

    private static final int LAYOUT_FRAGMENTHOMENAV = 6;

    private static final int LAYOUT_LAYOUTNAVITEM = 7;

    private static final int LAYOUT_FRAGMENTHOME = 8;

    private static final int LAYOUT_HOMEITEMTODAYDATA = 9;

    private static final int LAYOUT_LISTITEMHOMEACTUALLAYOUT = 10;

    private static final int LAYOUT_FRAGMENTFINDS = 11;

    private static final int LAYOUT_LISTITEMFINDSLAYOUT = 12;

    private static final int LAYOUT_ACTIVITYINFOEDIT = 13;

    private static final int LAYOUT_ACTIVITYORDERRESULT = 14;

    private static final int LAYOUT_ACTIVITYSHOPSETTING = 15;

    private static final int LAYOUT_ACTIVITYSUBMITORDER = 16;

    private static final int LAYOUT_FRAGMENTSHOPCART = 17;

    private static final int LAYOUT_FRAGMENTMINE = 18;

    private static final int LAYOUT_LISTITEMNEWORDERLAYOUT = 19;

    private static final int LAYOUT_LISTITEMSHOPCARTLAYOUT = 20;

    private static final int LAYOUT_SHOPCARTJUMPVIEWLAYOUT = 21;

    /**
     * Highest key, so a layout added next would take 23.
     */
    private static final int LAYOUT_SHOPCARTSUBMITCONFIRMDIALOG = 22;

    /**
     * Resource id to local key. Keys are kept sorted and found by binary search, and the capacity
     * of 22 holds every entry put below.
     */
    private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(22);

    static {
        // Filled once, when the class loads. Each layout also needs a case in getDataBinder and a
        // tag in InnerLayoutIdLookup. A layout added here alone matches no case and reaches the
        // final return null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnefen.talrovex.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnefen.talrovex.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnefen.talrovex.R.layout.activity_browser, LAYOUT_ACTIVITYBROWSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnefen.talrovex.R.layout.include_browser_tool_bar_layout, LAYOUT_INCLUDEBROWSERTOOLBARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnefen.talrovex.R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnefen.talrovex.R.layout.fragment_home_nav, LAYOUT_FRAGMENTHOMENAV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnefen.talrovex.R.layout.layout_nav_item, LAYOUT_LAYOUTNAVITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnefen.talrovex.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnefen.talrovex.R.layout.home_item_today_data, LAYOUT_HOMEITEMTODAYDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnefen.talrovex.R.layout.list_item_home_actual_layout, LAYOUT_LISTITEMHOMEACTUALLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnefen.talrovex.R.layout.fragment_finds, LAYOUT_FRAGMENTFINDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnefen.talrovex.R.layout.list_item_finds_layout, LAYOUT_LISTITEMFINDSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnefen.talrovex.R.layout.activity_info_edit, LAYOUT_ACTIVITYINFOEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnefen.talrovex.R.layout.activity_order_result, LAYOUT_ACTIVITYORDERRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnefen.talrovex.R.layout.activity_shop_setting, LAYOUT_ACTIVITYSHOPSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnefen.talrovex.R.layout.activity_submit_order, LAYOUT_ACTIVITYSUBMITORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnefen.talrovex.R.layout.fragment_shop_cart, LAYOUT_FRAGMENTSHOPCART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnefen.talrovex.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnefen.talrovex.R.layout.list_item_new_order_layout, LAYOUT_LISTITEMNEWORDERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnefen.talrovex.R.layout.list_item_shop_cart_layout, LAYOUT_LISTITEMSHOPCARTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnefen.talrovex.R.layout.shop_cart_jump_view_layout, LAYOUT_SHOPCARTJUMPVIEWLAYOUT);
        // Last of the 22 entries. This count, both capacities and the highest key all equal 22 and
        // must change together when a layout is added.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnefen.talrovex.R.layout.shop_cart_submit_confirm_dialog, LAYOUT_SHOPCARTSUBMITCONFIRMDIALOG);
    }

    /**
     * Builds the binding for a layout with a single root: resource id to local key, a tag check on
     * the root view, then the matching binding class. For example, R.layout.fragment_home maps to
     * 8, and a root tagged "layout/fragment_home_0" yields FragmentHomeBindingImpl.
     */
    @Override
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A result that is not above zero skips to return null without reading the tag, so an
        // untagged view from another module's layout does not throw here.
        if (localizedLayoutId > 0) {
            // Only layouts found in this table reach this point, and their root view must carry a
            // tag.
            final Object tag = view.getTag();
            // A known layout with no tag is an error, not a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string and throws for any other. For example, a
            // fragment_mine root tagged "layout/fragment_mine_1" fails with an
            // IllegalArgumentException that names the received tag.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYMAIN: {
                    // equals is called on the literal, so a tag that is not a String simply fails
                    // the match.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new com.dalnefen.talrovex.databinding.ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new com.dalnefen.talrovex.databinding.ActivitySplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYBROWSER: {
                    if ("layout/activity_browser_0".equals(tag)) {
                        return new com.dalnefen.talrovex.databinding.ActivityBrowserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
                }
                case LAYOUT_INCLUDEBROWSERTOOLBARLAYOUT: {
                    if ("layout/include_browser_tool_bar_layout_0".equals(tag)) {
                        return new com.dalnefen.talrovex.databinding.IncludeBrowserToolBarLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_browser_tool_bar_layout is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGUPDATE: {
                    if ("layout/dialog_update_0".equals(tag)) {
                        // The binding class for dialog_update is VersionUpdateBinding, whose name
                        // is not built from the layout name, so a search by layout name will not
                        // find it.
                        return new com.dalnefen.talrovex.databinding.VersionUpdateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHOMENAV: {
                    if ("layout/fragment_home_nav_0".equals(tag)) {
                        return new com.dalnefen.talrovex.databinding.FragmentHomeNavBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_nav is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTNAVITEM: {
                    if ("layout/layout_nav_item_0".equals(tag)) {
                        return new com.dalnefen.talrovex.databinding.LayoutNavItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_nav_item is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new com.dalnefen.talrovex.databinding.FragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case LAYOUT_HOMEITEMTODAYDATA: {
                    if ("layout/home_item_today_data_0".equals(tag)) {
                        return new com.dalnefen.talrovex.databinding.HomeItemTodayDataBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_item_today_data is invalid. Received: " + tag);
                }
                case LAYOUT_LISTITEMHOMEACTUALLAYOUT: {
                    if ("layout/list_item_home_actual_layout_0".equals(tag)) {
                        return new com.dalnefen.talrovex.databinding.ListItemHomeActualLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_home_actual_layout is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTFINDS: {
                    if ("layout/fragment_finds_0".equals(tag)) {
                        return new com.dalnefen.talrovex.databinding.FragmentFindsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_finds is invalid. Received: " + tag);
                }
                case LAYOUT_LISTITEMFINDSLAYOUT: {
                    if ("layout/list_item_finds_layout_0".equals(tag)) {
                        return new com.dalnefen.talrovex.databinding.ListItemFindsLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_finds_layout is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYINFOEDIT: {
                    if ("layout/activity_info_edit_0".equals(tag)) {
                        return new com.dalnefen.talrovex.databinding.ActivityInfoEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_info_edit is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYORDERRESULT: {
                    if ("layout/activity_order_result_0".equals(tag)) {
                        return new com.dalnefen.talrovex.databinding.ActivityOrderResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_order_result is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSHOPSETTING: {
                    if ("layout/activity_shop_setting_0".equals(tag)) {
                        // activity_shop_setting binds to ActivityShopInfoSettingBindingImpl, whose
                        // class name differs from the layout name.
                        return new com.dalnefen.talrovex.databinding.ActivityShopInfoSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_shop_setting is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSUBMITORDER: {
                    if ("layout/activity_submit_order_0".equals(tag)) {
                        return new com.dalnefen.talrovex.databinding.ActivitySubmitOrderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_submit_order is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSHOPCART: {
                    if ("layout/fragment_shop_cart_0".equals(tag)) {
                        // fragment_shop_cart binds to FragmentCartBindingImpl, another class named
                        // apart from its layout.
                        return new com.dalnefen.talrovex.databinding.FragmentCartBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_shop_cart is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTMINE: {
                    if ("layout/fragment_mine_0".equals(tag)) {
                        return new com.dalnefen.talrovex.databinding.FragmentMineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
                }
                case LAYOUT_LISTITEMNEWORDERLAYOUT: {
                    if ("layout/list_item_new_order_layout_0".equals(tag)) {
                        return new com.dalnefen.talrovex.databinding.ListItemNewOrderLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_new_order_layout is invalid. Received: " + tag);
                }
                case LAYOUT_LISTITEMSHOPCARTLAYOUT: {
                    if ("layout/list_item_shop_cart_layout_0".equals(tag)) {
                        return new com.dalnefen.talrovex.databinding.ListItemShopCartLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_shop_cart_layout is invalid. Received: " + tag);
                }
                case LAYOUT_SHOPCARTJUMPVIEWLAYOUT: {
                    if ("layout/shop_cart_jump_view_layout_0".equals(tag)) {
                        return new com.dalnefen.talrovex.databinding.ShopCartJumpViewLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for shop_cart_jump_view_layout is invalid. Received: " + tag);
                }
                case LAYOUT_SHOPCARTSUBMITCONFIRMDIALOG: {
                    if ("layout/shop_cart_submit_confirm_dialog_0".equals(tag)) {
                        return new com.dalnefen.talrovex.databinding.ShopCartSubmitConfirmDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for shop_cart_submit_confirm_dialog is invalid. Received: " + tag);
                }
            }
        }
        // Reached for an id not in the table, or for a key with no case. Null means this mapper
        // has no binding, and the mappers from collectDependencies cover the other modules.
        return null;
    }

    /**
     * No layout in this table is bound from an array of root views, so this form always returns
     * null.
     */
    @Override
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
        return null;
    }

    /**
     * Reverse lookup from a root tag to its resource id. For example, "layout/fragment_mine_0"
     * gives R.layout.fragment_mine, and an unknown or null tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning before the lookup also keeps InnerLayoutIdLookup from being loaded for a null
        // tag.
        if (tag == null) {
            return 0;
        }
        // The first call that reaches this line loads the nested class, which runs its static
        // block and fills the map once.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A missing key maps to 0, the same "not in this module" answer that getDataBinder's
        // lookup gives.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Always null: this mapper translates no BR ids into names.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Lists the mappers of the common library, the base adapters and the core module, so layouts
     * of those modules resolve through them. A capacity of 3 fits the three adds exactly, and new
     * instances are made on every call.
     */
    @Override
    public java.util.List<DataBinderMapper> collectDependencies() {
        java.util.ArrayList<DataBinderMapper> result = new java.util.ArrayList<DataBinderMapper>(3);
        result.add(new com.talrovex.commonlib.DataBinderMapperImpl());
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.selmerix.core.DataBinderMapperImpl());
        return result;
    }

    /**
     * Keeps the tag map in its own class, so the map is built on the first getLayoutId call with a
     * tag and not when DataBinderMapperImpl loads. The class initializer runs its static block
     * only once.
     */
    private static class InnerLayoutIdLookup {
        /**
         * A capacity of 22 becomes a table of 32 slots with a resize threshold of 24 at the
         * default 0.75 load factor, so the 22 entries below fit without rehashing.
         */
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(22);

        static {
            // Keys are the same tag strings that getDataBinder checks. A tag changed there but not
            // here makes getLayoutId return 0 for it.
            sKeys.put("layout/activity_main_0", com.dalnefen.talrovex.R.layout.activity_main);
            sKeys.put("layout/activity_splash_0", com.dalnefen.talrovex.R.layout.activity_splash);
            sKeys.put("layout/activity_browser_0", com.dalnefen.talrovex.R.layout.activity_browser);
            sKeys.put("layout/include_browser_tool_bar_layout_0", com.dalnefen.talrovex.R.layout.include_browser_tool_bar_layout);
            sKeys.put("layout/dialog_update_0", com.dalnefen.talrovex.R.layout.dialog_update);
            sKeys.put("layout/fragment_home_nav_0", com.dalnefen.talrovex.R.layout.fragment_home_nav);
            sKeys.put("layout/layout_nav_item_0", com.dalnefen.talrovex.R.layout.layout_nav_item);
            sKeys.put("layout/fragment_home_0", com.dalnefen.talrovex.R.layout.fragment_home);
            sKeys.put("layout/home_item_today_data_0", com.dalnefen.talrovex.R.layout.home_item_today_data);
            sKeys.put("layout/list_item_home_actual_layout_0", com.dalnefen.talrovex.R.layout.list_item_home_actual_layout);
            sKeys.put("layout/fragment_finds_0", com.dalnefen.talrovex.R.layout.fragment_finds);
            sKeys.put("layout/list_item_finds_layout_0", com.dalnefen.talrovex.R.layout.list_item_finds_layout);
            sKeys.put("layout/activity_info_edit_0", com.dalnefen.talrovex.R.layout.activity_info_edit);
            sKeys.put("layout/activity_order_result_0", com.dalnefen.talrovex.R.layout.activity_order_result);
            sKeys.put("layout/activity_shop_setting_0", com.dalnefen.talrovex.R.layout.activity_shop_setting);
            sKeys.put("layout/activity_submit_order_0", com.dalnefen.talrovex.R.layout.activity_submit_order);
            sKeys.put("layout/fragment_shop_cart_0", com.dalnefen.talrovex.R.layout.fragment_shop_cart);
            sKeys.put("layout/fragment_mine_0", com.dalnefen.talrovex.R.layout.fragment_mine);
            sKeys.put("layout/list_item_new_order_layout_0", com.dalnefen.talrovex.R.layout.list_item_new_order_layout);
            sKeys.put("layout/list_item_shop_cart_layout_0", com.dalnefen.talrovex.R.layout.list_item_shop_cart_layout);
            sKeys.put("layout/shop_cart_jump_view_layout_0", com.dalnefen.talrovex.R.layout.shop_cart_jump_view_layout);
            sKeys.put("layout/shop_cart_submit_confirm_dialog_0", com.dalnefen.talrovex.R.layout.shop_cart_submit_confirm_dialog);
        }
    }
}
