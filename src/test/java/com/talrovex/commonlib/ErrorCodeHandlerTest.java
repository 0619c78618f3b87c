/*
 * Drives the app's error handling against the stub backend and checks which screen each failure
 * starts. The first test spoils the signed-in token so that the address page's request fails, then
 * expects the login page and an emptied token. The second test feeds licence error codes to
 * ErrorCodeHandler and follows the VipOpenActivity intents and the renewal flag they carry. It
 * then gives VipContext a VIP state so that submitOrder reaches the order page.
 */
package com.talrovex.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalnefen.stubserver.StubServer;
import com.dalnefen.talrovex.testing.AppHarness;
import com.selmerix.http.ApiException;
import com.talrovex.commonlib.session.UserSession;
import com.talrovex.commonlib.vip.VipContext;
import com.talrovex.commonlib.vip.VipUserState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** What a failed call leads to: the login page for session errors, the VIP page for licence ones. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ErrorCodeHandlerTest {
    private StubServer server;

    @Before
    public void startApp() {
        server = AppHarness.newAppProcess();
    }

    /**
     * Polls the harness for the next started intent. The one-element array lets the lambda hand
     * the intent back, and if none comes before the 10000 limit the last poll's null is returned.
     */
    private static Intent next() {
        Intent[] started = new Intent[1];
        AppHarness.runUntil(() -> (started[0] = AppHarness.nextStarted()) != null, 10000);
        return started[0];
    }

    @Test
    public void aRefusedTokenEndsTheSessionOnTheLoginPage() {
        AppHarness.signIn(server);
        UserSession.setToken("no-longer-valid");
        ARouter.getInstance().build("/address/manager/list/page").navigation();
        // navigation() records the address page's intent, and starting it runs the page's request
        // with the spoiled token.
        AppHarness.start(next());

        assertEquals("com.dalnefen.loginmodule.login.LoginActivity", next().getComponent().getClassName());
        assertEquals("", UserSession.getToken());
    }

    @Test
    public void licenceCodesOpenTheVipPageAndGateTheShop() {
        AppHarness.signIn(server);
        // Code 130011 sets renewal to 1 and leaves VipContext not VIP, so adding to the shop cart
        // below reopens the same page with the same flag.
        ErrorCodeHandler.INSTANCE.handleError(new ApiException(130011, "VIP已过期"));
        Intent vip = next();
        assertEquals("com.dalnefen.talrovex.ui.vip.VipOpenActivity", vip.getComponent().getClassName());
        assertEquals(1, vip.getIntExtra("renewal", -1));
        assertFalse(VipContext.getInstance().isVip());

        VipContext.getInstance().addShopCartGoods();
        assertEquals(1, next().getIntExtra("renewal", -1));

        ErrorCodeHandler.INSTANCE.handleError(new ApiException(130010, "请先开通VIP"));
        assertEquals(0, next().getIntExtra("renewal", -1));

        // A new VipUserState counts as VIP, so submitOrder skips the VIP page and passes its
        // second argument on as the address extra.
        VipContext.getInstance().setState(new VipUserState());
        assertTrue(VipContext.getInstance().isVip());
        VipContext.getInstance().submitOrder("[1]", "{\"id\":51}");
        Intent submit = next();
        assertEquals("com.dalnefen.talrovex.ui.order.OrderDealActivity", submit.getComponent().getClassName());
        assertEquals("{\"id\":51}", submit.getStringExtra("address"));
    }
}
