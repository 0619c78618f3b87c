package com.dalnefen.talrovex.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalnefen.stubserver.StubServer;
import com.dalnefen.talrovex.R;
import com.dalnefen.talrovex.testing.AppHarness;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Shop settings as the Me tab opens them (VIP), and the shop name changed through InfoEditActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class ShopInfoSettingTest {
    private StubServer server;

    @BeforeClass
    public static void pointAppAtBackend() {
        AppHarness.backend();
    }

    @Before
    public void freshBackend() {
        server = AppHarness.freshBackend();
    }

    private static boolean shows(Activity screen, String text) {
        return AppHarness.visibleTexts(screen.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void shopNameChangedThroughTheEditorShowsOnReturnAndOnTheBackend() {
        AppHarness.signIn(server);
        server.makeVip();
        Activity main = AppHarness.launch();
        assertTrue(AppHarness.runUntil(() -> shows(main, "小林的小铺"), 10000));
        main.findViewById(R.id.nav_item_me).performClick();
        assertTrue(AppHarness.runUntil(() -> main.findViewById(R.id.c2_binding_10_tv) != null, 5000));
        main.findViewById(R.id.c2_binding_10_tv).performClick();
        Activity settings = AppHarness.followStarted();
        assertTrue(settings instanceof ShopInfoSettingActivity);
        assertTrue(AppHarness.runUntil(() -> shows(settings, "小林的小铺") && shows(settings, "+5元"), 10000));

        ((View) settings.findViewById(R.id.profile_shop_name_title_tv).getParent()).performClick();
        Intent edit = AppHarness.nextStarted();
        Activity editor = AppHarness.start(edit);
        assertTrue(editor instanceof InfoEditActivity);
        EditText input = editor.findViewById(R.id.edittext);
        assertEquals("小林的小铺", input.getText().toString());

        input.setText("小铺\uD83D\uDE00");
        assertEquals("小铺名称格式不正确", ShadowToast.getTextOfLatestToast());
        input.setText("小林");
        editor.findViewById(R.id.confirm_tv).performClick();
        assertEquals("请输入内容或内容不能少于3个汉字", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        input.setText("林家好货铺");
        editor.findViewById(R.id.confirm_tv).performClick();
        assertTrue(editor.isFinishing());
        shadowOf(settings).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertTrue(AppHarness.runUntil(() -> shows(settings, "林家好货铺"), 5000));
        assertEquals("小铺名称修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHarness.call(server, "GET", "api/app/store", null).contains("\"name\":\"林家好货铺\""));
    }
}
