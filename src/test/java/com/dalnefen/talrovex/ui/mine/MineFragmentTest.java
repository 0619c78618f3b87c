/*
 * Exercises the Me tab reached from the signed-in main screen: account binding, cache size and
 * clearing, the VIP entry, and the privacy page in the in-app browser. openMe signs in, launches,
 * waits for Home, taps the Me tab and waits for the phone number, storing the screen in main for
 * shows and text to read. Effects on the backend are read back with AppHarness.call against the
 * stub server.
 */
package com.dalnefen.talrovex.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalnefen.stubserver.StubServer;
import com.dalnefen.talrovex.R;
import com.dalnefen.talrovex.testing.AppHarness;
import com.dalnefen.talrovex.ui.browser.BrowserActivity;
import com.selmerix.util.cache.CacheConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The Me tab as the app opens it, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MineFragmentTest {
    private StubServer server;
    /**
     * Set by openMe or directly by a test; shows and text read it, so they only work after launch.
     */
    private Activity main;

    @Before
    public void freshBackend() {
        server = AppHarness.newAppProcess();
    }

    private boolean shows(String text) {
        return AppHarness.visibleTexts(main.getWindow().getDecorView()).contains(text);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void openMe() {
        AppHarness.signIn(server);
        main = AppHarness.launch();
        assertTrue(AppHarness.runUntil(() -> shows("小林的小铺"), 10000));
        main.findViewById(R.id.nav_item_me).performClick();
        assertTrue(AppHarness.runUntil(() -> shows(AppHarness.PHONE), 10000));
    }

    @Test
    public void showsTheAccountThenBindsAndUnbindsWeChat() {
        // Registering this package before launch lets the binding row treat the app as installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        openMe();
        assertEquals("未绑定", text(R.id.profile_bind_weichat_tv));
        // The binding label is set at once, while the account field is filled later, hence the
        // polling.
        assertTrue(AppHarness.runUntil(() -> "xiaopu_daimai".equals(text(R.id.profile_weichat_no_tv)), 5000));

        // The same row binds when unbound and unbinds when bound; each step is checked on the
        // toast, the label, and the user record the backend returns.
        main.findViewById(R.id.c2_binding_3_tv).performClick();
        assertTrue(AppHarness.runUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("stand-in weixin user", text(R.id.profile_bind_weichat_tv));
        assertTrue(AppHarness.call(server, "GET", "api/app/user", null).contains("\"is_bind_wechat\":1"));

        main.findViewById(R.id.c2_binding_3_tv).performClick();
        assertTrue(AppHarness.runUntil(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("未绑定", text(R.id.profile_bind_weichat_tv));
        assertTrue(AppHarness.call(server, "GET", "api/app/user", null).contains("\"is_bind_wechat\":0"));
    }

    @Test
    public void showsTheCacheSizeThenClearsIt() throws IOException {
        AppHarness.signIn(server);
        main = AppHarness.launch();
        // 3 * 1024 * 1024 = 3,145,728 bytes go into the cache directory before the tab opens, so
        // the size it reads starts with "3." in megabytes.
        File junk = new File(CacheConfig.cachePath, "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[3 * 1024 * 1024]);
        }
        main.findViewById(R.id.nav_item_me).performClick();
        assertTrue(AppHarness.runUntil(() -> text(R.id.profile_cache_clear_tv).startsWith("3."), 10000));

        // Clearing must toast success, reset the label to 0.0M and delete the file itself.
        main.findViewById(R.id.c2_binding_5_tv).performClick();
        assertTrue(AppHarness.runUntil(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast())
                && "0.0M".equals(text(R.id.profile_cache_clear_tv)), 10000));
        assertTrue(!junk.exists());
    }

    @Test
    public void vipEntryOfANonVipShopOpensTheVipPageToActivate() {
        // No makeVip here, so the entry leads to activation with renewal 0; the -1 default tells
        // an absent extra apart.
        openMe();
        main.findViewById(R.id.c2_binding_1_tv).performClick();
        Intent vip = AppHarness.nextStarted();
        assertEquals("com.dalnefen.talrovex.ui.vip.VipOpenActivity", vip.getComponent().getClassName());
        assertEquals(0, vip.getIntExtra("renewal", -1));
    }

    @Test
    public void privacyOpensTheInAppBrowserOnItsPageAndAnEmptyUrlClosesIt() {
        openMe();
        // The privacy row opens BrowserActivity loaded with the policy URL.
        main.findViewById(R.id.c2_binding_6_tv).performClick();
        Activity browser = AppHarness.followStarted();
        assertTrue(browser instanceof BrowserActivity);
        WebView page = browser.findViewById(R.id.web_view);
        assertEquals("http://www.app.example/privacy-policy", shadowOf(page).getLastLoadedUrl());
        // the title the caller gives wins over the page's own
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "Privacy");
        // The label still shows the title from the intent after the page reported "Privacy".
        assertTrue(AppHarness.visibleTexts(browser.getWindow().getDecorView()).contains("隐私政策"));

        // Started with a title and no URL, the browser finishes at once.
        Activity empty = AppHarness.start(new Intent(main, BrowserActivity.class).putExtra("webTitle", "隐私政策"));
        assertTrue(empty.isFinishing());
    }
}
