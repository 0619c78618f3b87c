/*
 * Exercises the order module through Robolectric against the stub server's seeded orders. Every
 * test starts a fresh app process as a signed-in VIP shop and opens screens either from Home or by
 * ARouter path. OrderTestSupport helpers wait for text, click views by id and read orders back
 * from the server as JSON, so each test checks both what the screens show and what the stub
 * stored. The tests cover tab titles and counts, per-status lists and event refresh, copying an
 * order number and placing an order, closing an item with a reason, shipping goods with a chosen
 * carrier, state restore of the delivery dialog, and search.
 */
package com.talrovex.ordermodule;

import static com.talrovex.ordermodule.OrderTestSupport.click;
import static com.talrovex.ordermodule.OrderTestSupport.dialogView;
import static com.talrovex.ordermodule.OrderTestSupport.firstItem;
import static com.talrovex.ordermodule.OrderTestSupport.fragment;
import static com.talrovex.ordermodule.OrderTestSupport.get;
import static com.talrovex.ordermodule.OrderTestSupport.open;
import static com.talrovex.ordermodule.OrderTestSupport.shows;
import static com.talrovex.ordermodule.OrderTestSupport.showsIn;
import static com.talrovex.ordermodule.OrderTestSupport.toasted;
import static com.talrovex.ordermodule.OrderTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalnefen.stubserver.StubServer;
import com.dalnefen.talrovex.testing.AppHarness;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.talrovex.ordermodule.model.OrderRefreshDataEvent;
import com.talrovex.ordermodule.ui.detail.OrderDetailActivity;
import com.talrovex.ordermodule.ui.fragment.LogisticsFragment;
import com.talrovex.ordermodule.ui.orderhome.OrderHomePageActivity;
import com.talrovex.ordermodule.ui.search.order.OrderSearchActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** Orders against the stub's seed: B2604170021 paid (two goods), B2604170035 unpaid, both buyer orders. */
@RunWith(RobolectricTestRunner.class)
// tall enough that the lists lay out every row
@Config(qualifiers = "w360dp-h1200dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderTest {
    /**
     * Lists are checked by the text 订单号： followed by these numbers.
     */
    private static final String PAID = "B2604170021";
    private static final String UNPAID = "B2604170035";
    private StubServer server;

    @Before
    public void signedInVipShop() {
        // A new process and stub for every test, so a test's payments, closes and shipments are
        // not seen by the next one.
        server = AppHarness.newAppProcess();
        AppHarness.signIn(server);
        server.makeVip();
    }

    private static View page(Activity orders, int position) {
        ViewPager pager = orders.findViewById(R.id.view_pager);
        // Switches without smooth scrolling so the page is current at once.
        pager.setCurrentItem(position, false);
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>; this lookup
        // returns null, and getView throws, if that page was never created.
        return ((OrderHomePageActivity) orders).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position).getView();
    }

    @Test
    public void homeOpensTheOrderTabsWithCounts() {
        Activity main = AppHarness.launch();
        assertTrue(waitFor(main, "小林的小铺"));
        RecyclerView grid = main.findViewById(com.dalnefen.talrovex.R.id.desire_rlv);
        // Cell 2 of the Home grid opens the order home.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Activity orders = AppHarness.followStarted();
        assertTrue(orders instanceof OrderHomePageActivity);

        SlidingTabLayout tabs = orders.findViewById(R.id.tab_layout);
        String[] titles = {"全部", "待付款", "待发货", "待收货", "已完成"};
        for (int i = 0; i < titles.length; i++) {
            // Each tab's title is read from its own tv_tab_title view inside the tab container.
            TextView title = tabs.getTabsContainer().getChildAt(i).findViewById(R.id.tv_tab_title);
            assertEquals(titles[i], title.getText().toString());
        }
        // unpaid 1, waiting to send 1, waiting to receive none (a plain dot)
        assertTrue(AppHarness.runUntil(() -> "1".equals(tabs.getMsgView(1).getText().toString())
                && "1".equals(tabs.getMsgView(2).getText().toString()), 8000));
        assertEquals("", tabs.getMsgView(3).getText().toString());
        // The first argument is the failure message: it dumps the screen's texts if the wait
        // fails.
        assertTrue(OrderTestSupport.texts(orders), waitFor(orders, "订单号：" + PAID));
        assertTrue(showsIn(orders, "订单号：" + UNPAID));
    }

    @Test
    public void eachTabListsItsStatusAndRefreshesOnEvent() {
        // The tab extra 2 makes the order home start on its third tab.
        Activity orders = open(ARouter.getInstance().build("/order/home/page/path").withInt("tab", 2));
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.view_pager)).getCurrentItem());
        View waitingSend = page(orders, 2);
        assertTrue(AppHarness.runUntil(() -> shows(waitingSend, "订单号：" + PAID), 8000));
        assertFalse(shows(waitingSend, "订单号：" + UNPAID));
        // sub-tab "我的订单": host_side 1, the seed has none of the shop's own
        click(waitingSend, R.id.tab_mine_order_tv);
        // Switching sub-tabs reloads the list, so the paid order's disappearance is polled.
        assertTrue(AppHarness.runUntil(() -> !shows(waitingSend, "订单号：" + PAID), 8000));
        click(waitingSend, R.id.tab_buyer_order_tv);
        assertTrue(AppHarness.runUntil(() -> shows(waitingSend, "订单号：" + PAID), 8000));

        View unpaid = page(orders, 1);
        assertTrue(AppHarness.runUntil(() -> shows(unpaid, "订单号：" + UNPAID), 8000));
        assertFalse(shows(unpaid, "订单号：" + PAID));
        // paid elsewhere: an OrderRefreshDataEvent reloads the page on show
        server.payOrder(UNPAID);
        EventBus.getDefault().post(new OrderRefreshDataEvent());
        assertTrue(AppHarness.runUntil(() -> !shows(unpaid, "订单号：" + UNPAID), 8000));

        Toolbar toolbar = orders.findViewById(R.id.titleBar);
        // The search item is polled for because the menu may not be inflated yet; the result of
        // the wait is not asserted.
        AppHarness.runUntil(() -> toolbar.getMenu().findItem(R.id.action_search) != null, 3000);
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        assertTrue(AppHarness.followStarted() instanceof OrderSearchActivity);
    }

    @Test
    public void rowOpensTheDetailWhichPlacesTheOrder() {
        Activity orders = open(ARouter.getInstance().build("/order/home/page/path").withInt("tab", 1));
        View unpaid = page(orders, 1);
        assertTrue(AppHarness.runUntil(() -> shows(unpaid, "订单号：" + UNPAID), 8000));
        RecyclerView list = unpaid.findViewById(R.id.recyclerView);
        // Tapping the order number copies it rather than opening the row, which the toast and the
        // clipboard's first item confirm.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.order_no_tv).performClick();
        assertTrue(toasted("订单编号复制成功"));
        assertEquals(UNPAID, ((ClipboardManager) orders.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        // Tapping the row itself opens the detail.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Activity detail = AppHarness.followStarted();
        assertTrue(detail instanceof OrderDetailActivity);
        assertTrue(waitFor(detail, "订单编号：" + UNPAID));
        assertTrue(showsIn(detail, "儿童牛仔裤"));
        click(detail.getWindow().getDecorView(), R.id.dispatch_tv);
        assertTrue(toasted("下单成功"));
        // Placing the order is checked on the stub: is_dispatched becomes 1.
        assertEquals(1, get(server, "api/app/orders/" + UNPAID).get("is_dispatched").getAsInt());
    }

    @Test
    public void closingAnItemTakesAReasonAndTheOrderHomeShowsIt() {
        Activity orders = open(ARouter.getInstance().build("/order/home/page/path").withInt("tab", 2));
        // At this point controller() returns the order home's controller; later calls return the
        // detail's, as in the destroy step below.
        ActivityController<? extends Activity> home = AppHarness.controller();
        View waitingSend = page(orders, 2);
        assertTrue(AppHarness.runUntil(() -> shows(waitingSend, "订单号：" + PAID), 8000));
        ((RecyclerView) waitingSend.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // as on a device, the order home is paused while the detail is on top
        home.pause();
        Activity detail = AppHarness.followStarted();
        assertTrue(waitFor(detail, "订单编号：" + PAID));
        // The first item's number is read before closing, so the same item can be identified after
        // the close.
        String itemNo = firstItem(server, PAID).get("order_item_no").getAsString();
        View row = detail.getWindow().getDecorView().findViewById(R.id.close_goods_order_tv);
        row.performClick();
        assertTrue(AppHarness.runUntil(() -> shows(dialogView(), "关闭原因"), 8000));
        // Confirming without picking another reason stores 买家不想要了, and the item's status becomes
        // 2.
        click(dialogView(), R.id.confirm_tv);
        assertTrue(toasted("关闭成功"));
        JsonObject item = firstItem(server, PAID);
        assertEquals(itemNo, item.get("order_item_no").getAsString());
        assertEquals("2", item.get("status").getAsString());
        assertEquals("买家不想要了", item.get("closed_reason").getAsString());

        // back: the detail goes, and the order home shows the closed goods without a pull
        detail.finish();
        AppHarness.controller().pause().stop().destroy();
        // Resuming the order home is what lets it show the closed goods; no pull-to-refresh is
        // done.
        home.resume();
        assertTrue(AppHarness.runUntil(() -> shows(waitingSend, "已关闭"), 8000));
    }

    /** The delivery dialog the order's page opens, once its view is made. */
    private static View openDelivery(Activity detail) {
        click(detail.getWindow().getDecorView(), R.id.delivery_tv);
        // Waits both for the fragment to be added and for its view to be created, since getView is
        // null in between.
        assertTrue(AppHarness.runUntil(() -> fragment(detail, LogisticsFragment.class) != null
                && fragment(detail, LogisticsFragment.class).getView() != null, 8000));
        return fragment(detail, LogisticsFragment.class).getView();
    }

    @Test
    public void deliveryShipsThePickedGoods() {
        Activity detail = open(ARouter.getInstance().build("/order/detail/path").withString("order_no", PAID));
        assertTrue(waitFor(detail, "订单编号：" + PAID));
        View dialog = openDelivery(detail);
        // Confirming with no goods picked is refused with a toast.
        click(dialog, R.id.confirm_tv);
        assertTrue(toasted("请选择要发货的商品"));

        RecyclerView goods = dialog.findViewById(R.id.goods_rlv);
        AppHarness.runUntil(() -> goods.findViewHolderForAdapterPosition(0) != null, 3000);
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(dialog, R.id.confirm_tv);
        // a number no company's pattern matches: every company is offered in the popup
        ((EditText) dialog.findViewById(R.id.logistics_no_edt)).setText("12345");
        click(dialog, R.id.logistics_choose_tv);
        TextView company = dialog.findViewById(R.id.logistics_choose_tv);
        PopupWindow[] popup = new PopupWindow[1];
        assertTrue(AppHarness.runUntil(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null, 8000));
        RecyclerView companies = popup[0].getContentView().findViewById(R.id.rlv);
        // The popup lists 5 companies; tapping position 1 writes that company's name into the
        // choose field and closes the popup.
        assertEquals(5, companies.getAdapter().getItemCount());
        AppHarness.runUntil(() -> companies.findViewHolderForAdapterPosition(1) != null, 3000);
        companies.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("圆通速递", company.getText().toString());
        assertFalse(popup[0].isShowing());

        ((EditText) dialog.findViewById(R.id.logistics_no_edt)).setText("SF123456789012");
        click(dialog, R.id.logistics_choose_tv);
        assertTrue(AppHarness.runUntil(() -> "顺丰速运".equals(company.getText().toString()), 8000));
        // second_text_view submits the shipment.
        click(dialog, R.id.second_text_view);

        // The detail lists the shipment as package one with the company name and number.
        assertTrue(OrderTestSupport.texts(detail), waitFor(detail, "包裹一物流信息：顺丰速运SF123456789012"));
        JsonObject order = get(server, "api/app/orders/" + PAID);
        // one of its two goods left to send: the order still waits to be sent
        assertEquals("3", order.get("status").getAsString());
        JsonObject shipped = firstItem(server, PAID);
        // Only the first item was shipped: its status becomes 4 and it stores the company code SF.
        assertEquals("4", shipped.get("status").getAsString());
        assertEquals("SF", shipped.get("express_company_code").getAsString());
    }

    @Test
    public void deliveryDialogRestoredFromSavedStateClosesAndTheOrderOffersItAgain() {
        Activity detail = open(ARouter.getInstance().build("/order/detail/path").withString("order_no", PAID));
        assertTrue(waitFor(detail, "订单编号：" + PAID));
        openDelivery(detail);

        // the process was stopped: the page and its dialog are made again from their saved state,
        // without the order the dialog was given
        Bundle saved = new Bundle();
        // The detail is saved into the bundle and destroyed, and then rebuilt from the same intent
        // and that bundle.
        AppHarness.controller().pause().stop().saveInstanceState(saved).destroy();
        Activity again = Robolectric.buildActivity(OrderDetailActivity.class, detail.getIntent()).setup(saved).get();
        assertTrue(waitFor(again, "订单编号：" + PAID));
        // The restored detail shows no delivery dialog.
        assertNull(fragment(again, LogisticsFragment.class));
        RecyclerView goods = openDelivery(again).findViewById(R.id.goods_rlv);
        // Reopened by hand, the dialog lists both goods of the paid order.
        assertEquals(2, goods.getAdapter().getItemCount());
    }

    @Test
    public void searchFindsTheOrderByNumber() {
        Activity search = open("/order/search/list/path");
        EditText keyword = search.findViewById(R.id.search_edt);
        click(search.getWindow().getDecorView(), R.id.search_iv);
        // Searching with an empty keyword is refused with a toast of the field's hint text.
        assertTrue(toasted(keyword.getHint().toString()));

        keyword.setText(PAID);
        click(search.getWindow().getDecorView(), R.id.search_iv);
        assertTrue(waitFor(search, "订单号：" + PAID));
        assertFalse(showsIn(search, "订单号：" + UNPAID));

        keyword.setText("没有这个订单");
        click(search.getWindow().getDecorView(), R.id.search_iv);
        // An unknown keyword yields a not-found message that quotes the keyword.
        assertTrue(waitFor(search, "没有找到“没有这个订单”相关订单"));
    }
}
