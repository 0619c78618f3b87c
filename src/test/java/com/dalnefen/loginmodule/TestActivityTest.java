/*
 * Starts TestActivity directly in a fresh app process and taps each of its entries in turn,
 * checking which page class each tap starts. The entries and pages arrays are paired by index, so
 * an entry text must sit at the same position as the activity it should open. The entry text is
 * the assertion message, so a failure names the entry that went to the wrong page.
 */
package com.dalnefen.loginmodule;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.dalnefen.talrovex.testing.AppHarness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;

/** The module launcher: its six entries open their modules' pages through their routes. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TestActivityTest {

    @Before
    public void newAppProcess() {
        AppHarness.newAppProcess();
    }

    @Test
    public void entriesOpenTheirPages() {
        Activity launcher = AppHarness.start(new Intent(RuntimeEnvironment.getApplication(), TestActivity.class));
        String[] entries = {"首页", "我的", "选品库", "地址管理", "订单", "申请售后"};
        String[] pages = {
                "com.dalnefen.talrovex.ui.main.MainActivity",
                "com.talrovex.minegoods.ui.homepage.MineHomePageActivity",
                "com.talrovex.cloudgoods.ui.homepage.CloudHomePageActivity",
                "com.talrovex.address.ui.AddressManagerActivity",
                "com.talrovex.ordermodule.ui.orderhome.OrderHomePageActivity",
                "com.talrovex.ordermodule.ui.aftersale.apply.ApplyAfterSaleActivity"};
        for (int i = 0; i < pages.length; i++) {
            AppHarness.viewWithText(launcher.getWindow().getDecorView(), entries[i]).performClick();
            // Lets the looper run for about 100 ms so that routing posted after the click can
            // start its activity. The supplier never holds, so this always waits out the whole
            // timeout.
            AppHarness.runUntil(() -> false, 100);
            Intent started = AppHarness.nextStarted();
            // The null check turns "nothing was started" into a plain assertion failure instead of
            // a NullPointerException.
            assertEquals(entries[i], pages[i], started == null ? null : started.getComponent().getClassName());
        }
    }
}
