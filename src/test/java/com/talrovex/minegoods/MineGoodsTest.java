/*
 * Drives the shop's goods screen through Robolectric against a stub backend. Each test starts a
 * fresh app process as a signed-in VIP shop, opens the screen from the first Home grid cell and
 * waits for the on-shelf tab to load. Helpers find the MinetemFragment tabs and read the
 * MineLiveBean rows held by each tab's adapter, so assertions check live names and platforms
 * rather than drawn text. The tests cover paging, taking a live off the shelf, the recommend
 * picks, SKU prices, WeChat share sheets, state restore and the missing-agent-WeChat path. Results
 * are checked through toasts, started intents, saved files and the stub's own data.
 */
package com.talrovex.minegoods;

import static com.talrovex.cloudgoods.GoodsScreens.follow;
import static com.talrovex.cloudgoods.GoodsScreens.openFromHome;
import static com.talrovex.cloudgoods.GoodsScreens.rows;
import static com.talrovex.cloudgoods.GoodsScreens.tapInRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalnefen.stubserver.StubServer;
import com.example.library.AutoFlowLayout;
import com.selmerix.dialog.CommonDialogFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalnefen.talrovex.testing.AppHarness;
import com.talrovex.cloudgoods.GoodsScreens;
import com.talrovex.cloudgoods.R;
import com.talrovex.minegoods.ui.fragment.MinetemFragment;
import com.talrovex.models.MineLiveBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The shop's own goods (店铺商品) as the Home grid opens it, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MineGoodsTest {
    private StubServer server;
    /**
     * Set by openShelf; tab(), the pager calls and the state-restore test read it, so they only
     * work after openShelf has run.
     */
    private Activity mine;

    @Before
    public void vipShop() {
        // The process must exist before preferences are cleared and before sign-in, which talks to
        // this server; makeVip is applied after sign-in and before any screen opens.
        server = AppHarness.newAppProcess();
        GoodsScreens.freshPreferences();
        AppHarness.signIn(server);
        server.makeVip();
    }

    private MinetemFragment tab(int index) {
        // Collects only MinetemFragment instances, in the order the fragment manager lists them;
        // index 0 is the on-shelf tab and 1 the off-shelf tab, as the tests use them.
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) mine).getSupportFragmentManager().getFragments()) {
            if (f instanceof MinetemFragment) {
                tabs.add(f);
            }
        }
        // Throws IndexOutOfBoundsException if the pager has not created that tab yet, which is why
        // the off-shelf test selects page 1 before calling tab(1).
        return (MinetemFragment) tabs.get(index);
    }

    private static RecyclerView list(MinetemFragment tab) {
        // Needs the fragment's view to exist; before onCreateView has run, getView() is null and
        // this throws.
        return tab.getView().findViewById(R.id.recyclerView);
    }

    private static List<String> names(MinetemFragment tab) {
        List<String> names = new ArrayList<>();
        for (Object row : rows(list(tab))) {
            // Every adapter row is cast to MineLiveBean, so a row of any other type would fail
            // with ClassCastException.
            names.add(((MineLiveBean) row).getName());
        }
        return names;
    }

    private MinetemFragment openShelf() {
        // Opens the first cell of the Home grid and keeps the started Activity in the mine field
        // for later lookups.
        mine = openFromHome(0);
        MinetemFragment onShelf = tab(0);
        // the recommend row on top, then the newest lives on the shelf
        assertTrue(AppHarness.runUntil(() -> names(onShelf).size() > 1 && "店主推荐".equals(names(onShelf).get(0)), 10000));
        return onShelf;
    }

    @Test
    public void shelfListsTheRecommendRowThenPagesOfLives() {
        MinetemFragment onShelf = openShelf();
        // The recommend row is the one marked with platform 0.
        assertEquals(0, (int) ((MineLiveBean) rows(list(onShelf)).get(0)).getPlatform());
        // The first page holds 16 rows: the recommend row plus 15 lives.
        assertEquals(16, rows(list(onShelf)).size());
        assertFalse(names(onShelf).contains("巴拉巴拉 童装清仓"));
        // Calls the load-more callback directly instead of scrolling, passing the fragment's own
        // refresh layout.
        onShelf.onLoadMore((SmartRefreshLayout) onShelf.getView().findViewById(R.id.refreshLayout));
        assertTrue(AppHarness.runUntil(() -> names(onShelf).contains("巴拉巴拉 童装清仓"), 10000));
        // the next page only: the recommend row is not fetched again
        assertEquals(1, rows(list(onShelf)).stream().filter(r -> ((MineLiveBean) r).getPlatform() == 0).count());
    }

    @Test
    public void liveTakenOffTheShelfMovesToTheOtherTab() {
        MinetemFragment onShelf = openShelf();
        ((ViewPager) mine.findViewById(R.id.view_pager)).setCurrentItem(1);
        MinetemFragment offShelf = tab(1);
        assertTrue(AppHarness.runUntil(() -> names(offShelf).contains("安踏儿童 运动鞋"), 10000));
        assertEquals(View.VISIBLE, offShelf.getView().findViewById(R.id.tip_tv).getVisibility());
        ((ViewPager) mine.findViewById(R.id.view_pager)).setCurrentItem(0);
        // Row 1 is the first live under the recommend row; its name is captured before the tap
        // because the row is then removed.
        String live = names(onShelf).get(1);
        // The sold-out button opens a confirm dialog, and the request is only sent once confirm_tv
        // in that dialog is clicked.
        tapInRow(list(onShelf), 1, R.id.sold_out_tv);
        AppHarness.dialogView(R.id.confirm_tv).performClick();
        assertTrue(AppHarness.runUntil(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Checked right after the toast: the on-shelf list has already dropped the row, while the
        // off-shelf tab reloads on its own and is polled.
        assertFalse(names(onShelf).contains(live));
        assertTrue(AppHarness.runUntil(() -> names(offShelf).contains(live), 10000));
    }

    private RecyclerView openPicks() {
        MinetemFragment onShelf = openShelf();
        // Taps into the recommend row (row 0); follow() then returns the Activity that tap
        // started.
        tapInRow(list(onShelf), 0, 0);
        RecyclerView picks = follow().findViewById(R.id.recyclerView);
        // The picks list fills asynchronously, so the test waits until it has at least one row.
        assertTrue(AppHarness.runUntil(() -> !rows(picks).isEmpty(), 10000));
        return picks;
    }

    @Test
    public void recommendRowOpensThePicksWhereARecommendIsCancelled() {
        RecyclerView picks = openPicks();
        tapInRow(picks, 0, R.id.recommend_tv);
        assertTrue(AppHarness.runUntil(() -> "取消推荐成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Reads the stub's sift list for type 0 directly, which confirms the cancel reached the
        // server and not only the screen.
        assertFalse(AppHarness.call(server, "GET", "api/app/commodities/sift?type=0", null).contains("儿童加绒卫衣"));
    }

    @Test
    public void skuChosenInThePicksShowsItsOwnPrices() {
        RecyclerView picks = openPicks();
        // 儿童加绒卫衣 costs 59; its SKU 藏青 120 has prices of its own
        assertTrue(AppHarness.runUntil(() -> picks.findViewHolderForAdapterPosition(0) != null, 3000));
        View row = picks.findViewHolderForAdapterPosition(0).itemView;
        TextView cost = row.findViewById(R.id.sale_price_tag);
        assertEquals("59", cost.getText().toString());
        ((AutoFlowLayout) row.findViewById(R.id.auto_layout)).getChildAt(1).performClick();
        assertEquals("64", cost.getText().toString());
        assertEquals("建议售价：85", ((TextView) row.findViewById(R.id.real_money_tv)).getText().toString());
    }

    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registers a package named com.tencent.mm with the shadow package manager, so the app's
        // package lookups find WeChat installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** Taps a button of a share sheet as a user does, a moment after the tap that opened it. */
    private static void tapLater(View button) {
        // Advances the main looper clock by 500 ms, so tasks posted with delays up to that long
        // run before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        button.performClick();
    }

    /** The share button of the sheet, then WeChat in the platforms it offers. */
    private static void shareToWeChat() {
        tapLater(AppHarness.dialogView(R.id.share_btn));
        // A one-element array lets the polling lambda hand the found view back, because a lambda
        // cannot assign a local variable.
        View[] weChat = new View[1];
        // Searches the latest dialog's decor view for the 微信 label until it appears or 5000 ms
        // pass.
        assertTrue(AppHarness.runUntil(() -> (weChat[0] = AppHarness.viewWithText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信")) != null, 5000));
        weChat[0].performClick();
    }

    private static Intent shared() {
        Intent[] started = new Intent[1];
        // Polls nextStarted until it returns an Intent, within 10000 ms, and keeps the first one
        // it finds.
        assertTrue(AppHarness.runUntil(() -> (started[0] = AppHarness.nextStarted()) != null, 10000));
        return started[0];
    }

    /**
     * NATIVE graphics makes bitmaps hold real pixels, which the pixel comparison at the end of
     * this test relies on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void forwardOfTheRecommendRowSharesAPosterWithTheMiniProgramCode() throws IOException {
        installWeChat();
        // Storage permissions are granted first, since the poster is written to a file that the
        // share intent then points at.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MinetemFragment onShelf = openShelf();
        tapInRow(list(onShelf), 0, R.id.transport_tv);
        shareToWeChat();
        Intent intent = shared();
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        // Takes the first URI of the intent's stream list and reads the file at its path.
        Uri file = intent.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        byte[] saved = Files.readAllBytes(Paths.get(file.getPath()));
        Bitmap poster = BitmapFactory.decodeByteArray(saved, 0, saved.length);
        // the mini-program code of the shop and the recommended good's live, as the stub draws it
        String body = AppHarness.call(server, "GET", "api/app/qrcode?path=pages/index/index&scene=2:3021:1:202", null);
        // The response's data field holds the code as base64-encoded PNG bytes.
        byte[] png = Base64.decode(new com.google.gson.JsonParser().parse(body).getAsJsonObject().get("data").getAsString(), Base64.DEFAULT);
        Bitmap qr = BitmapFactory.decodeByteArray(png, 0, png.length);
        int mark = 0;
        // Walks the diagonal from (0,0) and stops at the first pixel that is not opaque white;
        // that colour becomes mark. For example, if (0,0) and (1,1) are white and (2,2) is black,
        // mark is 0xff000000.
        for (int x = 0; x < qr.getWidth() && (mark = qr.getPixel(x, x)) == 0xffffffff; x++) {
        }
        int found = 0;
        // Counts poster pixels exactly equal to mark; more than 100 of them shows the code was
        // drawn into the poster.
        for (int y = 0; y < poster.getHeight(); y++) {
            for (int x = 0; x < poster.getWidth(); x++) {
                found += poster.getPixel(x, y) == mark ? 1 : 0;
            }
        }
        assertTrue("QR pixels in the poster: " + found, found > 100);
    }

    @Test
    public void forwardOfAPictureTheServerNoLongerHasSaysTheSaveFailed() {
        installWeChat();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the recommended good's picture is gone from the server
        for (com.google.gson.JsonElement good : server.store().seed.getAsJsonArray("commodities")) {
            // Finds the commodity with id 3003 in the seed and replaces its image list with one
            // URL on the stub, files/gone.png, before the screen loads it.
            if (good.getAsJsonObject().get("id").getAsInt() == 3003) {
                com.google.gson.JsonArray gone = new com.google.gson.JsonArray();
                gone.add(server.baseUrl() + "files/gone.png");
                good.getAsJsonObject().add("image", gone);
            }
        }
        MinetemFragment onShelf = openShelf();
        tapInRow(list(onShelf), 0, R.id.transport_tv);
        // the picture with the mini-program code, not the poster
        tapLater(AppHarness.dialogView(R.id.share_fun_detail_one));
        shareToWeChat();
        // The save failure is reported as the 保存失败 toast.
        assertTrue(AppHarness.runUntil(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void forwardOfABrandRowSharesItsMiniProgramToWeChat() {
        installWeChat();
        MinetemFragment onShelf = openShelf();
        // Row 2 is the second live after the recommend row, which is why the sheet counts it as
        // brand 2 of 15.
        MineLiveBean live = (MineLiveBean) rows(list(onShelf)).get(2);
        tapInRow(list(onShelf), 2, R.id.transport_tv);
        TextView count = (TextView) AppHarness.dialogView(R.id.count_tv);
        assertEquals("当前转发第（2/15）个品牌", count.getText().toString());
        // On this sheet the share button alone starts the intent; there is no platform list to
        // pick from.
        tapLater(AppHarness.dialogView(R.id.share_btn));
        Intent intent = shared();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("com.tencent.mm", intent.getPackage());
        // The shared text must carry liveid= followed by the live's id, checked against the bean
        // read before the tap.
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).contains("liveid=" + live.getId()));
    }

    @Test
    public void brandSheetRestoredFromSavedStateCloses() {
        MinetemFragment onShelf = openShelf();
        tapInRow(list(onShelf), 2, R.id.transport_tv);
        assertEquals("当前转发第（2/15）个品牌", ((TextView) AppHarness.dialogView(R.id.count_tv)).getText().toString());

        // the process was stopped: the page and its sheet are made again from their saved state,
        // without the brands the sheet was given
        Bundle saved = new Bundle();
        // controller() here is the goods page's; the bundle is filled before the page is
        // destroyed.
        AppHarness.controller().pause().stop().saveInstanceState(saved).destroy();
        // Rebuilt with the same class, the same intent and the saved bundle, as after a process
        // restart.
        FragmentActivity again = (FragmentActivity) Robolectric.buildActivity(mine.getClass(), mine.getIntent()).setup(saved).get();
        // Runs the pending work of the restored fragments, so any sheet that closes itself on
        // restore has done so before the check.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : again.getSupportFragmentManager().getFragments()) {
            // A CommonDialogFragment left in the manager would mean the restored sheet stayed
            // open.
            assertFalse(f instanceof CommonDialogFragment);
        }
    }

    @Test
    public void forwardWithoutTheAgentsWeChatOffersTheShopSettings() {
        // Blanks the agent's WeChat number in the seed before the screen opens, so forwarding
        // takes the other path.
        server.store().seed.getAsJsonObject("agent").addProperty("wechat_no", "");
        MinetemFragment onShelf = openShelf();
        tapInRow(list(onShelf), 2, R.id.transport_tv);
        // confirm_tv belongs to the prompt shown in place of the share sheet.
        AppHarness.dialogView(R.id.confirm_tv).performClick();
        Intent[] started = new Intent[1];
        assertTrue(AppHarness.runUntil(() -> (started[0] = AppHarness.nextStarted()) != null, 5000));
        // The started Activity is identified by its class name alone.
        assertEquals("com.dalnefen.talrovex.ui.setting.ShopInfoSettingActivity", started[0].getComponent().getClassName());
    }
}
