/*
 * Robolectric tests of push handling as a freshly started app sets it up, without signing in. They
 * check that start stores a device token, and that a notification click or a vendor message starts
 * UriProxyActivity with the link as its data. They also check that UriProxyActivity turns each
 * kind of link into the screen and extras it opens, then finishes. Started activities are read
 * from the harness by next(), which polls for up to 3000 ms.
 */
package com.talrovex.pushmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.dalnefen.talrovex.testing.AppHarness;
import com.talrovex.commonlib.utils.AppPreferences;
import com.talrovex.pushmodule.ui.MipushTestActivity;
import com.talrovex.pushmodule.ui.UriProxyActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;

/** Push as the app starts it: the device token, notification clicks, and the links they carry. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushTest {

    @Before
    public void startApp() {
        AppHarness.newAppProcess();
    }

    /**
     * Holds the intent in an array because the lambda cannot assign a local; gives null if nothing
     * starts within 3000 ms.
     */
    private static Intent next() {
        Intent[] started = new Intent[1];
        AppHarness.runUntil(() -> (started[0] = AppHarness.nextStarted()) != null, 3000);
        return started[0];
    }

    /** UriProxyActivity given a link: the screen it opens. */
    private static Intent route(String url) {
        Activity proxy = AppHarness.start(new Intent(RuntimeEnvironment.getApplication(), UriProxyActivity.class)
                .setData(Uri.parse(url)));
        // The proxy only forwards: it must already be finishing, and the intent it started is the
        // answer.
        assertTrue(proxy.isFinishing());
        return next();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void startKeepsTheTokenAndAClickHandsTheSchemaToUriProxy() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(AppPreferences.getInstance().getUmengToken().isEmpty());

        // A go_custom message whose extra carries the schema; the click must pass that schema,
        // unchanged, as the proxy's data.
        UMessage msg = new UMessage(new JSONObject(
                "{\"body\":{\"after_open\":\"go_custom\"},\"extra\":{\"schema\":\"/order/home/page/path?tab=2\"}}"));
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, msg);
        Intent proxy = next();
        assertEquals(UriProxyActivity.class.getName(), screen(proxy));
        assertEquals("/order/home/page/path?tab=2", proxy.getDataString());
    }

    @Test
    public void vendorMessageRoutesItsUrl() {
        // The vendor activity takes its message as a JSON "body" extra and must forward its url
        // the same way.
        AppHarness.start(new Intent(RuntimeEnvironment.getApplication(), MipushTestActivity.class)
                .putExtra("body", "{\"url\":\"/order/detail/path?order_no=N1001\"}"));
        Intent proxy = next();
        assertEquals(UriProxyActivity.class.getName(), screen(proxy));
        assertEquals("/order/detail/path?order_no=N1001", proxy.getDataString());
    }

    @Test
    public void linksOpenTheirScreens() {
        Intent home = route("/home/page/path");
        assertEquals("com.dalnefen.talrovex.ui.main.MainActivity", screen(home));
        // The -1 default tells a missing extra from one that is set: the home link names no tab,
        // yet the started intent carries tab 0.
        assertEquals(0, home.getIntExtra("tab", -1));

        Intent orders = route("/order/home/page/path?tab=2");
        assertEquals("com.talrovex.ordermodule.ui.orderhome.OrderHomePageActivity", screen(orders));
        assertEquals(2, orders.getIntExtra("tab", -1));

        Intent vip = route("/vip/open/path?renewal=1");
        assertEquals("com.dalnefen.talrovex.ui.vip.VipOpenActivity", screen(vip));
        // Query values become extras of the type the screen reads, so renewal=1 arrives as an int
        // while afterSaleNo=S7 stays a string.
        assertEquals(1, vip.getIntExtra("renewal", -1));

        Intent afterSale = route("/order/aftersale/detail/path?afterSaleNo=S7");
        assertEquals("S7", afterSale.getStringExtra("afterSaleNo"));

        Intent web = route("https://h5.partner.example/help?target=web");
        assertEquals("com.dalnefen.talrovex.ui.browser.BrowserActivity", screen(web));
        assertEquals("https://h5.partner.example/help?target=web", web.getStringExtra("webUrl"));

        Intent browser = route("https://h5.partner.example/help?target=browser");
        // target=browser leaves the app as an ACTION_VIEW intent with the URL as data, unlike
        // target=web, which opens the in-app browser with a webUrl extra.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://h5.partner.example/help?target=browser", browser.getDataString());
    }
}
