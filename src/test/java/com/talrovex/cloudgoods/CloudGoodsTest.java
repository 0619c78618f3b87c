/*
 * Exercises the cloud catalogue screens against the stub backend as a signed-in VIP shop, with
 * preferences reset to platform 2 before each test. Tests open the catalogue from the home grid
 * through GoodsScreens, wait on the visible CloudItemFragment tab's list, then drive sheets,
 * search, detail and preview screens by following each started intent. The platform preference
 * decides which lives the first load lists, so tests that need the other platform set it to 1
 * before opening. Server state is read through direct stub calls once a toast confirms an action.
 */
package com.talrovex.cloudgoods;

import static com.talrovex.cloudgoods.GoodsScreens.follow;
import static com.talrovex.cloudgoods.GoodsScreens.openFromHome;
import static com.talrovex.cloudgoods.GoodsScreens.rows;
import static com.talrovex.cloudgoods.GoodsScreens.shownTab;
import static com.talrovex.cloudgoods.GoodsScreens.tapInRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnefen.stubserver.StubServer;
import com.dalnefen.talrovex.testing.AppHarness;
import com.example.library.AutoFlowLayout;
import com.talrovex.cloudgoods.ui.fragment.CloudItemFragment;
import com.talrovex.cloudgoods.ui.search.SearchResultActivity;
import com.talrovex.commonlib.utils.AppPreferences;
import com.talrovex.models.CloudDetailBean;
import com.talrovex.models.ListBean;
import com.syshare.preview.ImagePreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The cloud catalogue (选品库) as the Home grid opens it, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CloudGoodsTest {
    private StubServer server;

    @Before
    public void vipShop() {
        server = AppHarness.newAppProcess();
        // Reset before signing in because the preferences object outlives each test's Application.
        GoodsScreens.freshPreferences();
        AppHarness.signIn(server);
        server.makeVip();
    }

    private static RecyclerView list(CloudItemFragment tab) {
        return tab.getView().findViewById(R.id.content_rlv);
    }

    /**
     * Reads names from the adapter's data, not from views, so rows not yet laid out still count.
     */
    private static List<String> names(CloudItemFragment tab) {
        List<String> names = new ArrayList<>();
        for (Object row : rows(list(tab))) {
            names.add(((ListBean) row).getName());
        }
        return names;
    }

    /**
     * Entry 1 of the home grid is the catalogue; returns the visible tab once it lists the
     * expected live.
     */
    private static CloudItemFragment openLives(String shown) {
        Activity home = openFromHome(1);
        CloudItemFragment tab = shownTab(home, CloudItemFragment.class);
        assertTrue(AppHarness.runUntil(() -> names(tab).contains(shown), 10000));
        return tab;
    }

    @Test
    public void brandChosenInTheSheetReloadsTheListForItsPlatform() {
        CloudItemFragment tab = openLives("巴拉巴拉 童装清仓");
        Activity home = tab.getActivity();
        home.findViewById(R.id.back_button).performClick();
        // The back button here opens a brand sheet; child id 0 taps the first brand's whole row.
        RecyclerView brands = (RecyclerView) AppHarness.dialogView(R.id.rlv);
        tapInRow(brands, 0, 0);
        assertTrue(AppHarness.runUntil(() -> names(tab).contains("江南布衣 春装专场"), 10000));
        assertFalse(names(tab).contains("巴拉巴拉 童装清仓"));
        TextView title = home.findViewById(R.id.include_toolbar).findViewById(R.id.toolbar_title_tv);
        assertEquals("爱库存", title.getText().toString());
        // The choice is stored: the platform preference reads 1, with 2 as the default so a
        // missing key would fail.
        assertEquals(1, AppPreferences.getInstance().getInt("platform", 2));
    }

    @Test
    public void loadMoreAppendsTheNextPage() {
        CloudItemFragment tab = openLives("巴拉巴拉 童装清仓");
        // A first page holds 15 rows; calling onLoadMore directly with a null layout must append
        // more.
        assertEquals(15, rows(list(tab)).size());
        tab.onLoadMore(null);
        assertTrue(AppHarness.runUntil(() -> rows(list(tab)).size() > 15, 10000));
    }

    @Test
    public void categoryTabFiltersTheLives() {
        CloudItemFragment tab = openLives("巴拉巴拉 童装清仓");
        RecyclerView categories = tab.getView().findViewById(R.id.tabs_rlv);
        tapInRow(categories, 1, 0); // 女装: none on platform 2
        assertTrue(AppHarness.runUntil(() -> rows(list(tab)).isEmpty(), 10000));
        tapInRow(categories, 2, 0); // 童装
        assertTrue(AppHarness.runUntil(() -> names(tab).contains("巴拉巴拉 童装清仓"), 10000));
    }

    @Test
    public void chosenLiveIsPushedToTheShopAfterOneConfirm() {
        // Set before opening so the first load lists this platform's lives.
        AppPreferences.getInstance().setInt("platform", 1);
        CloudItemFragment tab = openLives("江南布衣 春装专场");
        int position = names(tab).indexOf("江南布衣 春装专场");
        // Ticking a live's checkbox shows the chosen-count label; pushing it then asks for one
        // confirm in a dialog.
        tapInRow(list(tab), position, R.id.select_checkbox);
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.choose_num_tv).getVisibility());
        tab.getView().findViewById(R.id.shelves_tv).performClick();
        AppHarness.dialogView(R.id.confirm_tv).performClick();
        assertTrue(AppHarness.runUntil(() -> "上架成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // position still indexes the same live, whose bean now reports being on the shelf.
        assertTrue(((ListBean) rows(list(tab)).get(position)).isBeanOn());
        assertTrue(AppHarness.call(server, "GET", "api/app/shop/lives?shelves=1", null).contains("江南布衣 春装专场"));
    }

    private Activity searchFor(String keyword) {
        Activity home = openFromHome(1);
        ((Toolbar.OnMenuItemClickListener) home).onMenuItemClick(new RoboMenuItem(R.id.action_search));
        Activity search = follow();
        search.findViewById(R.id.search_btn).performClick();
        // An empty keyword is refused with a toast and starts nothing; only the tap after typing
        // opens the results.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(AppHarness.nextStarted());
        ((EditText) search.findViewById(R.id.et_search)).setText(keyword);
        search.findViewById(R.id.search_btn).performClick();
        return follow();
    }

    @Test
    public void searchListsOnlyLivesOfTheKeyword() {
        Activity result = searchFor("童装");
        // The result screen's list is the fragment registered under SearchResultActivity.TAG.
        CloudItemFragment found = (CloudItemFragment) ((FragmentActivity) result).getSupportFragmentManager()
                .findFragmentByTag(SearchResultActivity.TAG);
        assertTrue(AppHarness.runUntil(() -> names(found).contains("巴拉巴拉 童装清仓"), 10000));
        for (String name : names(found)) {
            assertTrue(name, name.contains("童装"));
        }
    }

    @Test
    public void goodsOfAFoundLiveGoIntoTheCartWithTheChosenSku() {
        Activity result = searchFor("童装");
        CloudItemFragment found = (CloudItemFragment) ((FragmentActivity) result).getSupportFragmentManager()
                .findFragmentByTag(SearchResultActivity.TAG);
        assertTrue(AppHarness.runUntil(() -> names(found).contains("巴拉巴拉 童装清仓"), 10000));
        tapInRow(list(found), names(found).indexOf("巴拉巴拉 童装清仓"), 0);
        Activity detail = follow();
        RecyclerView goods = detail.findViewById(R.id.detail_rlv);
        TextView cartCount = detail.findViewById(R.id.tx_car_count);
        // Waits for both goods and the cart count, whose number is the base for the increment
        // check.
        assertTrue(AppHarness.runUntil(() -> rows(goods).size() == 2 && cartCount.length() > 0, 10000));
        int before = Integer.parseInt(cartCount.getText().toString());
        tapInRow(goods, 0, R.id.shop_car_tv);
        // The first good has no spec chosen, so adding it to the cart is refused; the second has
        // its first spec tapped before adding.
        assertEquals("请选择一种规格", ShadowToast.getTextOfLatestToast());
        RecyclerView.ViewHolder row = goods.findViewHolderForAdapterPosition(1);
        ((AutoFlowLayout) row.itemView.findViewById(R.id.sku_layout)).getChildAt(0).performClick();
        row.itemView.findViewById(R.id.shop_car_tv).performClick();
        assertTrue(AppHarness.runUntil(() -> String.valueOf(before + 1).equals(cartCount.getText().toString()), 10000));
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodIsRecommendedThenCancelled() {
        CloudItemFragment tab = openLives("巴拉巴拉 童装清仓");
        tapInRow(list(tab), names(tab).indexOf("巴拉巴拉 童装清仓"), 0);
        Activity detail = follow();
        RecyclerView goods = detail.findViewById(R.id.detail_rlv);
        assertTrue(AppHarness.runUntil(() -> rows(goods).size() == 2, 10000));
        // The order of the two goods is not relied on; the jeans' index is found by name.
        int jeans = ((CloudDetailBean) rows(goods).get(1)).getName().equals("儿童牛仔裤") ? 1 : 0;
        // The same button toggles: the first tap recommends and the second cancels, each checked
        // against the stub's sift list.
        tapInRow(goods, jeans, R.id.recommend_tv);
        assertTrue(AppHarness.runUntil(() -> "推荐成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(AppHarness.call(server, "GET", "api/app/commodities/sift?type=0", null).contains("儿童牛仔裤"));
        tapInRow(goods, jeans, R.id.recommend_tv);
        assertTrue(AppHarness.runUntil(() -> "取消推荐成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(AppHarness.call(server, "GET", "api/app/commodities/sift?type=0", null).contains("儿童牛仔裤"));
    }

    private Activity openDetailOf(String live) {
        CloudItemFragment tab = openLives(live);
        tapInRow(list(tab), names(tab).indexOf(live), 0);
        return follow();
    }

    @Test
    public void recommendInALiveOffTheShelfPushesTheLiveFirst() {
        AppPreferences.getInstance().setInt("platform", 1);
        Activity detail = openDetailOf("江南布衣 春装专场");
        RecyclerView goods = detail.findViewById(R.id.detail_rlv);
        assertTrue(AppHarness.runUntil(() -> !rows(goods).isEmpty() && detail.getTitle().length() > 0, 10000));
        // The live is off the shelf here; recommending one of its goods must put the live on the
        // shelf as well as list the good.
        tapInRow(goods, 0, R.id.recommend_tv);
        assertTrue(AppHarness.runUntil(() -> "推荐成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(AppHarness.call(server, "GET", "api/app/shop/lives?shelves=1", null).contains("江南布衣 春装专场"));
        String good = ((CloudDetailBean) rows(goods).get(0)).getName();
        assertTrue(AppHarness.call(server, "GET", "api/app/commodities/sift?type=0", null).contains(good));
    }

    @Test
    public void imageTapOpensThePreviewAtThatImage() {
        AppPreferences.getInstance().setInt("platform", 1);
        Activity detail = openDetailOf("江南布衣 春装专场");
        RecyclerView goods = detail.findViewById(R.id.detail_rlv);
        // The lookup assumes each image view's id is the hashCode of its URL; this is the second
        // of two images, so the preview must show 2/2.
        int second = (server.baseUrl() + "files/c3001b.png").hashCode();
        assertTrue(AppHarness.runUntil(() -> goods.findViewById(second) != null, 10000));
        goods.findViewById(second).performClick();
        Activity preview = follow();
        assertEquals(ImagePreviewActivity.class, preview.getClass());
        assertTrue(AppHarness.visibleTexts(preview.getWindow().getDecorView()).contains("2/2"));
    }
}
