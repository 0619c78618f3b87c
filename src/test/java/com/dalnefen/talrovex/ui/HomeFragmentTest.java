/*
 * Checks the Home tab of MainActivity against a fresh stub backend in each test. openHome signs in
 * and launches the app, and openVipHome makes the shop VIP first. Tests then change data on the
 * backend through AppHarness.call and check that a reload shows it. Most started activities are
 * only read from the queue with nextStarted, not created, except where followStarted or start
 * opens them. Tests wait on visible texts and toasts with runUntil, because answers arrive from
 * other threads.
 */
package com.dalnefen.talrovex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.dalnefen.stubserver.StubServer;
import com.dalnefen.talrovex.R;
import com.dalnefen.talrovex.testing.AppHarness;
import com.dalnefen.talrovex.ui.home.HomeFragment;
import com.dalnefen.talrovex.ui.setting.ShopInfoSettingActivity;
import com.dalnefen.talrovex.ui.vip.VipOpenActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Home tab as MainActivity shows it, against the stub: dashboard, reloads, the VIP gate. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeFragmentTest {
    private StubServer server;
    private Activity main;

    @Before
    public void freshBackend() {
        server = AppHarness.newAppProcess();
    }

    private boolean shows(String text) {
        return AppHarness.visibleTexts(main.getWindow().getDecorView()).contains(text);
    }

    private void openHome() {
        AppHarness.signIn(server);
        main = AppHarness.launch();
        // The seed shop's name appearing shows that the dashboard has loaded.
        assertTrue(AppHarness.runUntil(() -> shows("小林的小铺"), 10000));
    }

    private void openVipHome() {
        // The shop is made VIP before sign-in and launch, so the very first load already sees it.
        server.makeVip();
        openHome();
        // The VIP dashboard is recognised by a text starting with its expiry prefix.
        assertTrue(AppHarness.runUntil(() -> AppHarness.visibleTexts(main.getWindow().getDecorView())
                .stream().anyMatch(t -> t.startsWith("有效期至")), 5000));
    }

    private HomeFragment home() {
        return (HomeFragment) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag(HomeFragment.class.getName());
    }

    private Intent tapGrid(int position) {
        RecyclerView grid = main.findViewById(R.id.desire_rlv);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, and
        // the click then throws.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent[] started = new Intent[1];
        // Returns null if nothing is started within 3 seconds.
        AppHarness.runUntil(() -> (started[0] = AppHarness.nextStarted()) != null, 3000);
        return started[0];
    }

    @Test
    public void dashboardShowsTheShopFromTheBackend() {
        openHome();
        assertTrue(shows("您还不是爱小铺VIP，立即开通"));
        // the latest buyer orders of the seed
        assertTrue(AppHarness.runUntil(() -> shows("羊毛混纺长款大衣"), 5000));
    }

    @Test
    public void pullToRefreshReloadsTheStore() {
        openHome();
        // The rename happens after the home has loaded, so only a reload can show the new name.
        AppHarness.call(server, "PATCH", "api/app/store/name", "{\"name\":\"新名字的小铺\"}");
        SmartRefreshLayout refresh = main.findViewById(R.id.refresh_layout);
        // what the layout calls when pulled down
        home().onRefresh(refresh);
        assertTrue(AppHarness.runUntil(() -> shows("新名字的小铺"), 10000));
    }

    private void renameOnTheBackend(String name) {
        AppHarness.call(server, "PATCH", "api/app/store/name", "{\"name\":\"" + name + "\"}");
    }

    @Test
    public void comingBackToTheTabOrToTheAppReloadsTheStore() {
        openHome();
        renameOnTheBackend("回到首页的小铺");
        // Going to Finds and back must reload the store.
        main.findViewById(R.id.nav_item_finds).performClick();
        main.findViewById(R.id.nav_item_home).performClick();
        assertTrue(AppHarness.runUntil(() -> shows("回到首页的小铺"), 10000));

        renameOnTheBackend("回到前台的小铺");
        // Pausing and stopping, then restarting and resuming, plays out leaving the app and
        // returning to it.
        AppHarness.controller().pause().stop();
        AppHarness.controller().restart().resume();
        assertTrue(AppHarness.runUntil(() -> shows("回到前台的小铺"), 10000));
    }

    @Test
    public void backFromShopSettingsReloadsTheStore() {
        openVipHome();
        Toolbar toolbar = home().getView().findViewById(R.id.titleBar);
        // performIdentifierAction runs the menu item as if the user had picked it.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.shop_setting, 0));
        // The settings activity is actually created, so back from it returns to MainActivity.
        Activity settings = AppHarness.followStarted();
        assertTrue(settings instanceof ShopInfoSettingActivity);
        renameOnTheBackend("设置回来的小铺");
        // The rename was made while settings were open, so only a reload on return can show it.
        settings.onBackPressed();
        assertTrue(AppHarness.runUntil(() -> shows("设置回来的小铺"), 10000));
    }

    @Test
    public void gridEntryOfANonVipShopOpensTheVipPage() {
        openHome();
        Intent started = tapGrid(0);
        assertEquals(VipOpenActivity.class.getName(), started.getComponent().getClassName());
        // The -1 default tells a missing extra apart from renewal 0.
        assertEquals(0, started.getIntExtra("renewal", -1));
    }

    @Test
    public void gridEntryOfAVipShopOpensItsPage() {
        openVipHome();
        Intent started = tapGrid(1);
        assertEquals("com.talrovex.cloudgoods.ui.homepage.CloudHomePageActivity", started.getComponent().getClassName());
    }

    @Test
    public void linksOfAVipShopOpenTheirPages() {
        openVipHome();
        RecyclerView grid = main.findViewById(R.id.desire_rlv);
        // Position 3 is an entry that answers only with a toast.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("近期开放,敬请期待", ShadowToast.getTextOfLatestToast());

        AppHarness.viewWithText(main.getWindow().getDecorView(), "查看全部").performClick();
        Intent orders = AppHarness.nextStarted();
        assertEquals("com.talrovex.ordermodule.ui.orderhome.OrderHomePageActivity", orders.getComponent().getClassName());
        assertEquals(0, orders.getIntExtra("tab", -1));

        RecyclerView latest = main.findViewById(R.id.actual_rlv);
        assertTrue(AppHarness.runUntil(() -> latest.findViewHolderForAdapterPosition(0) != null, 5000));
        latest.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = AppHarness.nextStarted();
        assertEquals("com.talrovex.ordermodule.ui.detail.OrderDetailActivity", detail.getComponent().getClassName());
        // The expected order number is read from the backend's home order list, so the test
        // follows the seed rather than a fixed value.
        String firstOrder = new com.google.gson.JsonParser().parse(AppHarness.call(server, "GET", "api/app/orders/home", null))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("order_no").getAsString();
        assertEquals(firstOrder, detail.getStringExtra("order_no"));

        // the shop preview opens the shop's mini program in WeChat, which this device lacks
        Toolbar toolbar = home().getView().findViewById(R.id.titleBar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.shop_preview, 0));
        // No WeChat is installed on the Robolectric device, so the preview only shows the toast.
        assertEquals("你未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vipPageOffersTheAgentsWeChatAndRefusesActivationCodes() {
        openHome();
        // Creates the VIP page from the grid's intent and runs the looper 300 ms so its dialog is
        // shown.
        Activity vip = AppHarness.start(tapGrid(0));
        AppHarness.runUntil(() -> false, 300);
        // The latest dialog is taken to be the one the VIP page opened.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.jump_qrcode).performClick();
        ClipboardManager clipboard = (ClipboardManager) vip.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("xiaopu_daimai", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        dialog.findViewById(R.id.save_qrcode).performClick();
        // Saving the QR code completes later, so the test waits for its toast.
        assertTrue(AppHarness.runUntil(() -> "客服二维码已保存至本地相册".equals(ShadowToast.getTextOfLatestToast()), 10000));

        dialog.findViewById(R.id.activate_tv).performClick();
        // With no code entered, tapping activate only prompts for one.
        assertEquals("输入VIP激活码", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edt_code)).setText("VIP-123456");
        dialog.findViewById(R.id.activate_tv).performClick();
        // The stub rejects this code, and the page stays open.
        assertTrue(AppHarness.runUntil(() -> "激活码无效".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(vip.isFinishing());

        // closing the dialog closes the page under it
        ShadowDialog.getLatestDialog().onBackPressed();
        assertTrue(AppHarness.runUntil(vip::isFinishing, 5000));
    }
}
