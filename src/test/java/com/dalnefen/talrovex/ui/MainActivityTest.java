/*
 * Drives the launcher screen end to end under Robolectric, against a stub backend that each test
 * gets fresh from AppHarness.newAppProcess. Most tests sign in, launch, and wait for the shop name
 * that only the backend supplies. They then act through clicks, new intents and key events, and
 * check both the screen and what the stub server stored. Waiting is done by polling
 * AppHarness.runUntil under a millisecond limit. Anything a test wants from the backend at start,
 * such as the version record, is seeded before launch, because it is read during start.
 */
package com.dalnefen.talrovex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.dalnefen.loginmodule.login.LoginActivity;
import com.dalnefen.stubserver.StubServer;
import com.dalnefen.talrovex.R;
import com.dalnefen.talrovex.testing.AppHarness;
import com.dalnefen.talrovex.ui.finds.FindsFragment;
import com.dalnefen.talrovex.ui.home.HomeFragment;
import com.dalnefen.talrovex.ui.main.MainActivity;
import com.google.gson.JsonObject;
import com.talrovex.commonlib.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The app from its launcher: Home filled from the backend, the bottom tabs, the way to login, exit. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainActivityTest {
    /**
     * Backend of the current test, replaced in every freshBackend, so state seeded or stored by
     * one test never reaches the next.
     */
    private StubServer server;

    @Before
    public void freshBackend() {
        server = AppHarness.newAppProcess();
    }

    /**
     * Exact match against the texts AppHarness collects from the view tree, so a substring of a
     * longer label does not count.
     */
    private static boolean shows(Activity activity, String text) {
        return AppHarness.visibleTexts(activity.getWindow().getDecorView()).contains(text);
    }

    /**
     * Signing in must come before launch, since start decides between Home and login; the shop
     * name appearing within 10 s shows Home was filled from the backend.
     */
    private Activity signedInMain() {
        AppHarness.signIn(server);
        Activity main = AppHarness.launch();
        assertTrue(AppHarness.runUntil(() -> shows(main, "小林的小铺"), 10000));
        return main;
    }

    @Test
    public void signedInStartShowsHomeFromTheBackend() {
        Activity main = signedInMain();
        assertTrue(shows(main, "首页"));
        assertTrue(shows(main, "发现"));
    }

    @Test
    public void navSwitchesBetweenTabs() {
        FragmentActivity main = (FragmentActivity) signedInMain();
        main.findViewById(R.id.nav_item_finds).performClick();
        assertTrue(AppHarness.runUntil(() -> shows(main, "官方公告"), 10000));
        // Both tabs are looked up by their class-name tags; the isVisible and isHidden checks show
        // that switching hides one fragment and shows the other rather than replacing it.
        Fragment finds = main.getSupportFragmentManager().findFragmentByTag(FindsFragment.class.getName());
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        assertTrue(finds.isVisible());
        assertTrue(home.isHidden());

        main.findViewById(R.id.nav_item_home).performClick();
        // The condition is never true, so the call is used only for the 300 ms it lets pass before
        // the states are read.
        AppHarness.runUntil(() -> false, 300);
        assertTrue(finds.isHidden());
        assertFalse(home.isHidden());
    }

    @Test
    public void startUploadsTheDeviceWithItsPushToken() {
        signedInMain();
        // The upload follows start after a while, so the test polls until a device is stored, then
        // expects the push token kept in AppPreferences as code and Build.MODEL as model.
        assertTrue(AppHarness.runUntil(() -> !server.store().devices.isEmpty(), 10000));
        JsonObject device = server.store().devices.get(0);
        assertEquals(AppPreferences.getInstance().getUmengToken(), device.get("code").getAsString());
        assertEquals(Build.MODEL, device.get("device_model").getAsString());
    }

    /** The update the backend offers on start: download, MD5 check, then the installer. */
    private Intent downloadOfferedUpdate() {
        // Allowing package installs up front lets the flow go on to the installer intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        signedInMain();
        assertTrue(AppHarness.visibleTexts(AppHarness.dialogView(R.id.latest_version_tv).getRootView()).contains("最新版本号：V1.1.0"));
        AppHarness.dialogView(R.id.confirm_tv).performClick();
        // A one-element array lets the lambda hand the started intent out; polling also ends on
        // any toast, so a refused download returns null without waiting the full 10 s.
        Intent[] started = new Intent[1];
        AppHarness.runUntil(() -> (started[0] = AppHarness.nextStarted()) != null
                || ShadowToast.getTextOfLatestToast() != null, 10000);
        return started[0];
    }

    @Test
    public void offeredUpdateIsDownloadedCheckedAndHandedToTheInstaller() {
        Intent install = downloadOfferedUpdate();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.dalnefen.talrovex.fileProvider", install.getData().getAuthority());
    }

    @Test
    public void updateWithAWrongMd5IsRefused() {
        // A checksum that does not match the served package must stop the flow before any intent
        // is started, leaving the failure toast.
        server.store().seed.getAsJsonObject("version").addProperty("apk_md5", "0123456789abcdef0123456789abcdef");
        assertNull(downloadOfferedUpdate());
        assertEquals("安装包校验失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forcedUpdateOffersOnlyItsButtonAndKeepsTheBackKey() {
        // With force mode seeded, the dialog shows only its own button and hides the notice area,
        // and a full back press, down then up, leaves it showing.
        server.store().seed.getAsJsonObject("version").addProperty("force_update", true);
        signedInMain();
        View update = AppHarness.dialogView(R.id.force_confirm_tv);
        assertTrue(update.isShown());
        assertFalse(update.getRootView().findViewById(R.id.notice_cl).isShown());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void linkWithATabSelectsIt() {
        Activity main = signedInMain();
        // New intents reach the running screen: tab 1 opens Finds, and tab 2 opens Me, whose phone
        // number shows it loaded.
        AppHarness.controller().newIntent(new Intent(main, MainActivity.class).putExtra("tab", 1));
        assertTrue(AppHarness.runUntil(() -> shows(main, "官方公告"), 10000));
        AppHarness.controller().newIntent(new Intent(main, MainActivity.class).putExtra("tab", 2));
        assertTrue(AppHarness.runUntil(() -> shows(main, AppHarness.PHONE), 10000));
    }

    @Test
    public void requestWithoutTokenEndsOnLoginAndTheFinishedMainStaysQuiet() {
        // Without sign-in, a refused request sends the app to LoginActivity and finishes the main
        // screen.
        Activity main = AppHarness.launch();
        Intent[] started = new Intent[1];
        assertTrue(AppHarness.runUntil(() -> (started[0] = AppHarness.nextStarted()) != null, 10000));
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
        // as on a device, the finished main screen is destroyed; its delayed device upload goes with it
        assertTrue(main.isFinishing());
        AppHarness.controller().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // the other refused requests are answered here too: a late one would log the next test out
        AppHarness.runUntil(() -> false, 2000);
    }

    @Test
    public void backTwiceExits() {
        // The first back press only toasts a warning and keeps the screen; the second one finishes
        // it.
        Activity main = signedInMain();
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
