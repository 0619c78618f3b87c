/*
 * Robolectric tests drive the phone login screen against a StubServer. Each test gets a fresh app
 * process from AppHarness, opens the screen by its ARouter route, and checks started intents,
 * toasts, the session token and the saved phone. AppHarness.runUntil waits up to the given
 * milliseconds for a condition and reports whether it held. The tests cover code login, refused
 * input, WeChat login followed by phone binding, the privacy link, and the debug-only environment
 * switch.
 */
package com.dalnefen.loginmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnefen.loginmodule.login.LoginActivity;
import com.dalnefen.stubserver.StubServer;
import com.dalnefen.talrovex.testing.AppHarness;
import com.dalnefen.talrovex.ui.main.MainActivity;
import com.selmerix.util.AppUtils;
import com.selmerix.util.config.DebugConfig;
import com.solnevik.switchenvirment.Environment;
import com.solnevik.switchenvirment.EnvironmentSwitcher;
import com.talrovex.commonlib.session.UserSession;
import com.talrovex.commonlib.utils.ApiConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Login as ErrorCodeHandler opens it (/login/byphone/path), against the stub's sign-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginActivityTest {
    private Activity login;
    private StubServer server;

    @Before
    public void openLogin() {
        server = AppHarness.newAppProcess();
        // Touching the application creates the lazily loaded one before ARouter navigates.
        RuntimeEnvironment.getApplication();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/byphone/path")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
        // A condition that is never true lets the app run the full 200 ms, so the routed screen
        // has started before followStarted.
        AppHarness.runUntil(() -> false, 200);
        login = AppHarness.followStarted();
        assertEquals(LoginActivity.class, login.getClass());
    }

    /** What AppPreferences keeps under "phone" (it has no getter). */
    private static String savedPhone() {
        try {
            // Reads the private preferences field of BasePreferences by reflection on the
            // AppPreferences instance; if that field is missing, every caller fails with
            // IllegalStateException.
            java.lang.reflect.Field f = com.selmerix.util.BasePreferences.class.getDeclaredField("preferences");
            f.setAccessible(true);
            return ((android.content.SharedPreferences) f.get(com.talrovex.commonlib.utils.AppPreferences.getInstance()))
                    .getString("phone", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private Intent nextStarted() {
        // A lambda cannot assign a local, so a one-slot array holds the polled intent; if nothing
        // starts within 5000 ms, the slot stays null and null is returned.
        Intent[] started = new Intent[1];
        AppHarness.runUntil(() -> (started[0] = AppHarness.nextStarted()) != null, 5000);
        return started[0];
    }

    @Test
    public void loginByPhoneOpensHome() {
        type(R.id.edt_phone, AppHarness.PHONE);
        TextView sendCode = login.findViewById(R.id.login_send_code_tv);
        sendCode.performClick();
        // A successful send turns the button into a countdown ending in "s" and makes it
        // unclickable, and the test waits for that text.
        assertTrue(AppHarness.runUntil(() -> sendCode.getText().toString().endsWith("s"), 5000));
        assertFalse(sendCode.isClickable());

        // The stub reports the code it issued for this phone, so the correct code is entered.
        type(R.id.edt_code, server.smsCode(AppHarness.PHONE));
        login.findViewById(R.id.confirm_btn).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(UserSession.getToken().isEmpty());
        assertEquals(AppHarness.PHONE, savedPhone());
    }

    @Test
    public void emptyOrWrongCodeAndBadPhoneAreRefused() {
        type(R.id.edt_phone, AppHarness.PHONE);
        // The button is enabled by hand so that an empty code reaches the screen's own check.
        login.findViewById(R.id.confirm_btn).setEnabled(true);
        login.findViewById(R.id.confirm_btn).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // A five-digit phone must not start the countdown, so the send button is still clickable
        // after 500 ms.
        type(R.id.edt_phone, "12345");
        login.findViewById(R.id.login_send_code_tv).performClick();
        AppHarness.runUntil(() -> false, 500);
        assertTrue(((TextView) login.findViewById(R.id.login_send_code_tv)).isClickable());

        type(R.id.edt_phone, AppHarness.PHONE);
        login.findViewById(R.id.login_send_code_tv).performClick();
        assertTrue(AppHarness.runUntil(() -> server.smsCode(AppHarness.PHONE) != null, 5000));
        // Enters a code certain to differ from the issued one: "1111" if the stub issued "0000",
        // otherwise "0000".
        type(R.id.edt_code, "0000".equals(server.smsCode(AppHarness.PHONE)) ? "1111" : "0000");
        login.findViewById(R.id.confirm_btn).performClick();
        assertTrue(AppHarness.runUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(null, AppHarness.nextStarted());
        assertTrue(UserSession.getToken().isEmpty());
    }

    @Test
    public void weChatLoginThenBindsAPhone() {
        // the device has WeChat
        android.content.pm.PackageInfo weChatApp = new android.content.pm.PackageInfo();
        // Registering this package name in the shadow PackageManager makes the login screen start
        // the WeChat flow.
        weChatApp.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChatApp);
        login.findViewById(R.id.wechat_login_tv).performClick();
        Intent weChat = nextStarted();
        // Starts the intent as an activity, waits for it to finish, then passes its result code
        // and intent to the login screen with receiveResult, as a returning result would arrive.
        Activity weChatScreen = AppHarness.start(weChat);
        AppHarness.runUntil(weChatScreen::isFinishing, 5000);
        shadowOf(login).receiveResult(weChat, shadowOf(weChatScreen).getResultCode(), shadowOf(weChatScreen).getResultIntent());
        assertEquals("绑定手机号", ((TextView) login.findViewById(R.id.login_top_title)).getText().toString());

        type(R.id.edt_phone, AppHarness.PHONE);
        login.findViewById(R.id.login_send_code_tv).performClick();
        assertTrue(AppHarness.runUntil(() -> server.smsCode(AppHarness.PHONE) != null, 5000));
        type(R.id.edt_code, server.smsCode(AppHarness.PHONE));
        login.findViewById(R.id.confirm_btn).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void privacyLinkOpensTheBrowser() {
        TextView proto = login.findViewById(R.id.proto_tv);
        android.text.Spanned text = (android.text.Spanned) proto.getText();
        android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        // Takes the last ClickableSpan of the agreement text as the privacy link; the started
        // intent must name the browser activity and carry the page under "webUrl".
        links[links.length - 1].onClick(proto);
        Intent browser = nextStarted();
        assertEquals("com.dalnefen.talrovex.ui.browser.BrowserActivity", browser.getComponent().getClassName());
        assertEquals("http://www.app.example/register-pact", browser.getStringExtra("webUrl"));
    }

    @Test
    public void sevenQuickTapsOnTheTitleOfADebugBuildSwitchTheEnvironmentAndLogOut() {
        // a debug build: its ApplicationInfo is debuggable, so the start enables the switch
        Application app = RuntimeEnvironment.getApplication();
        // AppUtils.isDebug reads this flag, so it must be set first, and ApiConfig.init follows
        // only after DebugConfig.isDebug has been updated.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        DebugConfig.isDebug = AppUtils.isDebug(app);
        ApiConfig.init(app);
        // Signs in so that the logout can be observed, then starts a new login screen directly
        // instead of through the route.
        AppHarness.signIn(server);
        login = AppHarness.start(new Intent(app, LoginActivity.class));

        View title = login.findViewById(R.id.login_top_title);
        // Six taps must not open the dialog; the seventh does, and the dialog preselects Beta as
        // the current environment.
        for (int i = 0; i < 6; i++) {
            title.performClick();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        title.performClick();
        AlertDialog environments = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Environment.Beta.ordinal(), environments.getListView().getCheckedItemPosition());
        // the looper is not run on: the switch then exits the process after 200 ms
        shadowOf(environments).clickOnItem(Environment.Dev.ordinal());
        // Both the environment and the empty token are checked right after the click, so they
        // change synchronously, before the delayed exit.
        assertEquals(Environment.Dev, EnvironmentSwitcher.getInstance().getEnvironment());
        assertTrue(UserSession.getToken().isEmpty());
    }
}
