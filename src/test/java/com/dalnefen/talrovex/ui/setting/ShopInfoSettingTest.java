/*
 * Tests the shop settings screen end to end with Robolectric, against a new stub backend for each
 * test. Each test first calls openSettings, which signs in, makes the account VIP, launches the
 * app and goes from the Me tab to ShopInfoSettingActivity. It waits there until the shop name and
 * the raise price have loaded. Tests then act through real views and check two things: what the
 * screen shows or toasts, and what the backend returns for the store through shop(). The picture
 * tests hand a file back as the result of the gallery pick that the chooser dialog's view2 item
 * starts.
 */
package com.dalnefen.talrovex.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.dalnefen.stubserver.StubServer;
import com.dalnefen.talrovex.R;
import com.dalnefen.talrovex.testing.AppHarness;
import com.talrovex.commonlib.session.UserSession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shop settings as the Me tab opens them (VIP): name through InfoEditActivity, pictures, raise price, quick pay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShopInfoSettingTest {
    private StubServer server;

    @Before
    public void freshBackend() {
        // This runs before every test, so each test starts from its own server instance.
        server = AppHarness.newAppProcess();
    }

    /**
     * The text must match exactly among the texts collected from the whole window, so a label that
     * only contains the text does not count.
     */
    private static boolean shows(Activity screen, String text) {
        return AppHarness.visibleTexts(screen.getWindow().getDecorView()).contains(text);
    }

    private Activity openSettings() {
        AppHarness.signIn(server);
        server.makeVip();
        Activity main = AppHarness.launch();
        assertTrue(AppHarness.runUntil(() -> shows(main, "小林的小铺"), 10000));
        main.findViewById(R.id.nav_item_me).performClick();
        assertTrue(AppHarness.runUntil(() -> main.findViewById(R.id.c2_binding_10_tv) != null, 5000));
        main.findViewById(R.id.c2_binding_10_tv).performClick();
        Activity settings = AppHarness.followStarted();
        assertTrue(settings instanceof ShopInfoSettingActivity);
        // The settings screen is returned only after both the loaded name and the raise price
        // label appear, so tests start from known values.
        assertTrue(AppHarness.runUntil(() -> shows(settings, "小林的小铺") && shows(settings, "+5元"), 10000));
        return settings;
    }

    /**
     * The title's parent is clicked, because the row, not the title view, carries the action.
     */
    private static void tapRow(Activity settings, int titleId) {
        ((View) settings.findViewById(titleId).getParent()).performClick();
    }

    private static boolean toasted(String text) {
        // This polls the latest toast for up to the given limit, since success toasts come only
        // after the backend call returns.
        return AppHarness.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    private String shop() {
        return AppHarness.call(server, "GET", "api/app/store", null);
    }

    @Test
    public void shopNameChangedThroughTheEditorShowsOnReturnAndOnTheBackend() {
        Activity settings = openSettings();

        ((View) settings.findViewById(R.id.profile_shop_name_title_tv).getParent()).performClick();
        Intent edit = AppHarness.nextStarted();
        // The editor is started by hand from the captured intent, and the same intent is used
        // later to deliver its result back to settings.
        Activity editor = AppHarness.start(edit);
        assertTrue(editor instanceof InfoEditActivity);
        EditText input = editor.findViewById(R.id.edittext);
        assertEquals("小林的小铺", input.getText().toString());

        input.setText("小铺\uD83D\uDE00");
        // The first text is refused as soon as it is set, before any confirm click.
        assertEquals("小铺名称格式不正确", ShadowToast.getTextOfLatestToast());
        input.setText("小林");
        editor.findViewById(R.id.confirm_tv).performClick();
        // Two characters fail the length check on confirm, and the editor stays open.
        assertEquals("请输入内容或内容不能少于3个汉字", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        input.setText("林家好货铺");
        editor.findViewById(R.id.confirm_tv).performClick();
        assertTrue(editor.isFinishing());
        // The editor's result code and intent are delivered to settings against the original
        // request, so the name row can update.
        shadowOf(settings).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertTrue(AppHarness.runUntil(() -> shows(settings, "林家好货铺"), 5000));
        assertEquals("小铺名称修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHarness.call(server, "GET", "api/app/store", null).contains("\"name\":\"林家好货铺\""));
    }

    /** A picture from the gallery, through the chooser the row opens, uploaded and set on the shop. */
    private void pickPicture(Activity settings, int titleId) throws IOException {
        File file = new File(settings.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 40 by 40 PNG is written to the cache directory, so the picked file can be
            // read as a picture.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(settings, titleId, file);
    }

    private static void pick(Activity settings, int titleId, File file) {
        tapRow(settings, titleId);
        // view2 is the chooser's gallery item, and with storage permission granted it starts the
        // pick for a result.
        View chooser = AppHarness.dialogView(R.id.view2);
        chooser.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        // The file URI returned as the pick result is what the picture code processes and then
        // hands on for upload.
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void logoAndQrCodeAreUploadedAndSetOnTheShop() throws IOException {
        Activity settings = openSettings();
        // The permission is granted up front, so the storage request from the gallery item goes
        // straight to the picker instead of asking.
        shadowOf(settings.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pickPicture(settings, R.id.profile_shop_img_tv);
        assertTrue(toasted("小铺头像设置成功"));
        String logo = UserSession.getStore().getLogo();
        assertTrue(shop().contains("\"logo\":\"" + logo + "\""));

        pickPicture(settings, R.id.profile_qrcode_title_tv);
        assertTrue(toasted("微信二维码设置成功"));
        String qrCode = UserSession.getStore().getWechat_qr_code();
        // The second upload must produce its own value rather than reuse the logo's.
        assertFalse(qrCode.equals(logo));
        assertTrue(shop().contains("\"wechat_qr_code\":\"" + qrCode + "\""));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedFileThatIsNoPictureIsRefusedAndTheLogoStays() throws IOException {
        Activity settings = openSettings();
        shadowOf(settings.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String before = shop();
        File file = new File(settings.getCacheDir(), "notes.png");
        // Plain text bytes under a .png name make the pick fail, and the helper's takeFail shows
        // the failure message as a toast.
        java.nio.file.Files.write(file.toPath(), "not a picture".getBytes());
        pick(settings, R.id.profile_shop_img_tv, file);
        // the picture library's failure message
        assertTrue(ShadowToast.getTextOfLatestToast(), toasted("not a picture: " + file.getPath()));
        // The store read before the pick must be unchanged, which shows nothing was saved.
        assertEquals(before, shop());
    }

    @Test
    public void raisePriceIsSentInCents() {
        Activity settings = openSettings();
        tapRow(settings, R.id.profile_global_price_tv);
        EditText price = (EditText) AppHarness.dialogView(R.id.edt_price);
        price.setText("");
        price.getRootView().findViewById(R.id.confirm_tv).performClick();
        // An empty price is refused with a toast before anything is sent.
        assertEquals("请输入全局加入价格", ShadowToast.getTextOfLatestToast());
        price.setText("8");
        price.getRootView().findViewById(R.id.confirm_tv).performClick();
        assertTrue(toasted("加价设置成功"));
        assertTrue(shows(settings, "+8元"));
        // The typed 8 is stored as 800, that is the value times 100, while the screen keeps
        // showing +8元.
        assertTrue(shop().contains("\"raise_price\":800"));
    }

    @Test
    public void quickPaySwitchIsSavedAndRevertedWhenTheRequestFails() {
        Activity settings = openSettings();
        CompoundButton quickPay = settings.findViewById(R.id.switch_quick_swc);
        quickPay.performClick();
        assertTrue(AppHarness.runUntil(() -> shop().contains("\"wechat_pay\":1"), 10000));
        // Stopping the server after the first toggle is saved makes the second toggle's request
        // fail.
        server.stop();
        quickPay.performClick();
        // The switch flips off at once and is put back on only when the failed request returns.
        assertFalse(quickPay.isChecked());
        assertTrue(AppHarness.runUntil(quickPay::isChecked, 10000));
        // The latest dialog must be closed once the failure has been handled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
