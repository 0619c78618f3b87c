/*
 * Tests the goods/cart tab, the order submit screen and the order result screen against a new stub
 * backend for each test. openCart signs in, makes the account VIP, launches the app, switches to
 * the goods tab and waits for the brand groups to load. row(line, id) then takes the nth view with
 * an id inside the nested lists. Tests act through views and check shown texts, toasts and the
 * cart or orders read back from the stub. Dialogs kept as fragments are found through dialogWith,
 * and started activities are started by hand from their captured intents.
 */
package com.dalnefen.talrovex.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnefen.stubserver.StubServer;
import com.dalnefen.talrovex.R;
import com.dalnefen.talrovex.testing.AppHarness;
import com.dalnefen.talrovex.ui.order.OrderCreateResultActivity;
import com.dalnefen.talrovex.ui.order.OrderDealActivity;
import com.dalnefen.talrovex.utils.order.ShopCardSubject;
import com.talrovex.address.ui.AddressManagerActivity;
import com.talrovex.commonlib.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The goods/cart tab as the app opens it (signed in, VIP), against the stub backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShopCartTest {
    private StubServer server;
    /**
     * main is set only by openCart, and row reads it, so tests that use row must open the cart
     * first.
     */
    private Activity main;

    @Before
    public void freshBackend() {
        server = AppHarness.newAppProcess();
    }

    private static boolean shows(Activity screen, String text) {
        // The text must match exactly, so a longer text that merely contains it does not count.
        return AppHarness.visibleTexts(screen.getWindow().getDecorView()).contains(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Views with the id under root, in layout order (the rows of the nested lists). */
    private static List<View> all(View root, int id) {
        // The search is depth-first and adds the parent before its children, so list indexes
        // follow layout order across brand groups. For example, with two lines in the first group,
        // index 2 is the first line of the second group.
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        // Only views that are actually laid out are found, and the tall screen qualifier lets all
        // cart rows be laid out.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** The view of the dialog (a fragment of the screen) that holds the id. */
    private static View dialogWith(Activity screen, int id) {
        // The dialogs here live as support fragments, so their views are searched, and the first
        // one that holds the id is returned.
        for (android.support.v4.app.Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView();
            }
        }
        // This fails the test when no fragment holds the id yet, for instance when the dialog has
        // not been added.
        throw new AssertionError("no dialog with " + id);
    }

    private View row(int line, int id) {
        // Returns the nth match across the whole cart list. It throws when fewer matches are laid
        // out.
        return all(main.findViewById(R.id.rlv), id).get(line);
    }

    private String cart() {
        return AppHarness.call(server, "GET", "api/app/shop-cart", null);
    }

    private void openCart() {
        AppHarness.signIn(server);
        server.makeVip();
        main = AppHarness.launch();
        assertTrue(AppHarness.runUntil(() -> shows(main, "小林的小铺"), 10000));
        main.findViewById(R.id.nav_item_goods).performClick();
        // Both brand groups must show before the cart counts as loaded.
        assertTrue(AppHarness.runUntil(() -> shows(main, "江南布衣") && shows(main, "巴拉巴拉"), 10000));
    }

    @Test
    public void cartListsTheLinesPerBrandWithTheDefaultAddressAndTheBadge() {
        openCart();
        assertTrue(shows(main, "安踏儿童"));
        assertTrue(shows(main, "真丝印花衬衫"));
        assertTrue(shows(main, "儿童加绒卫衣"));
        assertTrue(shows(main, "要大一码"));
        // The default address is waited for on its own, after the lines are already shown.
        assertTrue(AppHarness.runUntil(() -> shows(main, "浙江省杭州市西湖区文新街道文一西路100号3幢"), 5000));
        // the two lines that can still be bought
        assertEquals("2", text(main, R.id.cart_msg_tip));
    }

    @Test
    public void selectingAndChangingAmountsKeepTheTotal() {
        openCart();
        // Selecting the first line puts its price of 199 into the total and sets the selected
        // count to one.
        row(0, R.id.child_checkbox).performClick();
        assertEquals("199", text(main, R.id.money_tv));
        assertEquals("已选（1）", text(main, R.id.goods_select_all));

        row(0, R.id.count_add_tv).performClick();
        // Adding one doubles the total to 398. The backend stores the new count as num 2.
        assertTrue(AppHarness.runUntil(() -> "398".equals(text(main, R.id.money_tv)), 5000));
        assertEquals("2", ((TextView) row(0, R.id.count_num_tv)).getText().toString());
        assertTrue(cart().contains("\"amount\":8,\"num\":2"));

        row(0, R.id.count_reduce_tv).performClick();
        // Reducing goes back to one line, so the total is 199 again.
        assertTrue(AppHarness.runUntil(() -> "199".equals(text(main, R.id.money_tv)), 5000));

        // no more than the stock: the server refuses, the amount stays
        AppHarness.call(server, "PATCH", "api/app/shop-cart/40021", "{\"sku_num\":8}");
        ((ShopCartFragment) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag(ShopCartFragment.class.getName())).onRefresh(null);
        // After the server-side change and the fragment refresh, the line shows a count of 8
        // before the add is tried.
        assertTrue(AppHarness.runUntil(() -> "8".equals(((TextView) row(0, R.id.count_num_tv)).getText().toString()), 5000));
        row(0, R.id.count_add_tv).performClick();
        // At the stock of 8 the add is refused with a toast. The count stays 8 and the add button
        // stays enabled.
        assertTrue(AppHarness.runUntil(() -> "库存仅剩8件".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("8", ((TextView) row(0, R.id.count_num_tv)).getText().toString());
        assertTrue(row(0, R.id.count_add_tv).isEnabled());
    }

    @Test
    public void deleteSelectedThenClearExpired() {
        openCart();
        main.findViewById(R.id.goods_select_all).performClick();
        assertEquals("已选（2）", text(main, R.id.goods_select_all));
        // Select all picks only the two buyable lines, 199 plus 118, for a total of 317.
        assertEquals("317", text(main, R.id.money_tv));

        main.findViewById(R.id.delete_goods_tv).performClick();
        assertTrue(AppHarness.runUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(cart().contains("40021"));
        assertFalse(cart().contains("40031"));
        assertTrue(cart().contains("40071"));
        assertTrue(AppHarness.runUntil(() -> !shows(main, "江南布衣"), 5000));
        // the bar follows the reloaded lines: nothing selected
        assertEquals("全选", text(main, R.id.goods_select_all));
        // After reload nothing is selected, so the total reads 0.0 and the submit button gets the
        // gray background.
        assertEquals("0.0", text(main, R.id.money_tv));
        assertEquals(R.drawable.lib_gray_bg, shadowOf(main.findViewById(R.id.submit_order).getBackground()).getCreatedFromResId());

        main.findViewById(R.id.clear_valid_tv).performClick();
        assertTrue(AppHarness.runUntil(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Clearing removes the remaining expired line.
        assertFalse(cart().contains("40071"));

        main.findViewById(R.id.goods_select_all).performClick();
        // With nothing left that can be selected, select all only shows a toast.
        assertEquals("无可选商品额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void remarkAndSlideDelete() {
        openCart();
        row(0, R.id.add_remark_tv).performClick();
        // The condition never holds, so this call just lets the UI run for the whole period,
        // giving the remark dialog time to appear.
        AppHarness.runUntil(() -> false, 300);
        View dialog = dialogWith(main, R.id.edt_remark);
        ((TextView) dialog.findViewById(R.id.edt_remark)).setText("周五前发货");
        dialog.findViewById(R.id.confirm_tv).performClick();
        // The remark must reach both the backend and the row.
        assertTrue(AppHarness.runUntil(() -> cart().contains("周五前发货") && shows(main, "周五前发货"), 5000));

        row(0, R.id.item_slide).performClick();
        // Clicking the slide item deletes the line, both on the backend and on screen.
        assertTrue(AppHarness.runUntil(() -> !cart().contains("40021") && !shows(main, "真丝印花衬衫"), 5000));
    }

    @Test
    public void submittingTwoLinesPlacesTheOrderAndShowsItsNumber() {
        openCart();
        // the address row opens the address list for a result
        main.findViewById(R.id.address_ll).performClick();
        Intent pick = AppHarness.nextStarted();
        assertEquals(AddressManagerActivity.class.getName(), pick.getComponent().getClassName());
        // The chosen address comes back as a JSON string extra named address, and the cart shows
        // its region and street parts joined with no spaces.
        Intent picked = new Intent().putExtra("address", "{\"id\":52,\"recipient_name\":\"周敏\",\"recipent_phone_str\":\"139****5678\","
                + "\"prov\":\"江苏省\",\"city\":\"苏州市\",\"area\":\"姑苏区\",\"street\":\"平江街道\",\"addr\":\"平江路28号\"}");
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, picked);
        assertTrue(shows(main, "江苏省苏州市姑苏区平江街道平江路28号"));

        main.findViewById(R.id.goods_select_all).performClick();
        main.findViewById(R.id.submit_order).performClick();
        Activity deal = AppHarness.followStarted();
        assertTrue(deal instanceof OrderDealActivity);
        // Only the two selected, buyable lines are carried to the submit screen; the unbuyable one
        // is not.
        assertTrue(AppHarness.runUntil(() -> shows(deal, "真丝印花衬衫") && shows(deal, "儿童加绒卫衣"), 5000));
        assertFalse(shows(deal, "安踏儿童跑鞋"));
        assertEquals("317", text(deal, R.id.money_tv));

        deal.findViewById(R.id.submit_buyer_tv).performClick();
        AppHarness.runUntil(() -> false, 300);
        // The confirm tip is a fragment dialog, and its checkbox is ticked before confirming.
        View tip = dialogWith(deal, R.id.select_all);
        tip.findViewById(R.id.select_all).performClick();
        tip.findViewById(R.id.confirm_tv).performClick();
        // The one-element array lets the lambda keep the intent it polls for.
        Intent[] started = new Intent[1];
        assertTrue(AppHarness.runUntil(() -> (started[0] = AppHarness.nextStarted()) != null, 10000));
        Activity result = AppHarness.start(started[0]);
        assertTrue(result instanceof OrderCreateResultActivity);
        // The order number is read from the result screen after removing its label prefix.
        String orderNo = ((TextView) result.findViewById(R.id.order_no_tv)).getText().toString().replace("订单编号：", "");
        // The new order is in the status 0 list and holds the picked address. Both ordered lines
        // are gone from the cart.
        assertTrue(AppHarness.call(server, "GET", "api/app/orders?status=0&page_num=1", null).contains(orderNo));
        assertTrue(AppHarness.call(server, "GET", "api/app/orders/" + orderNo, null).contains("平江路28号"));
        assertFalse(cart().contains("40021"));
        assertFalse(cart().contains("40031"));
        assertTrue(AppPreferences.getInstance().isShviesShown(5));

        result.findViewById(R.id.copy_tv).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy action puts the bare order number on the clipboard.
        assertEquals(orderNo, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        result.findViewById(R.id.check_detail_tv).performClick();
        Intent detail = AppHarness.nextStarted();
        assertEquals("com.talrovex.ordermodule.ui.detail.OrderDetailActivity", detail.getComponent().getClassName());
        // The detail intent carries the order number under order_no, and the result screen
        // finishes.
        assertEquals(orderNo, detail.getStringExtra("order_no"));
        assertTrue(result.isFinishing());
    }

    @Test
    public void submittingWithoutAnAddressAsksForOne() {
        AppHarness.signIn(server);
        // The submit screen is opened directly with one line given as JSON and no address.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDealActivity.class)
                .putExtra("orderList", "[{\"brand_name\":\"江南布衣\",\"sku_list\":[{\"sku_id\":40021,\"commodity_id\":3002,"
                        + "\"commodity_name\":\"真丝印花衬衫\",\"num\":1,\"cost_price\":19900,\"isSelected\":true}]}]");
        Activity deal = AppHarness.start(intent);
        assertTrue(shows(deal, "+ 添加收货地址"));
        deal.findViewById(R.id.submit_buyer_tv).performClick();
        // Without an address, submit only shows a toast asking for one.
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aClosedSubmitPageNoLongerFollowsTheCart() throws ReflectiveOperationException {
        AppHarness.signIn(server);
        Activity deal = AppHarness.start(new Intent(RuntimeEnvironment.getApplication(), OrderDealActivity.class));
        // Reflection reads the private shopObservers list of the ShopCardSubject singleton.
        java.lang.reflect.Field field = ShopCardSubject.class.getDeclaredField("shopObservers");
        field.setAccessible(true);
        List<?> followers = (List<?>) field.get(ShopCardSubject.get());
        // The open submit screen is registered in the list while it is alive.
        assertTrue(followers.contains(deal));

        // Driving the screen through pause, stop and destroy must remove it from the list.
        AppHarness.controller().pause().stop().destroy();
        assertFalse(followers.contains(deal));
    }
}
