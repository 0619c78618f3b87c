package com.talrovex.minegoods;

import static com.talrovex.cloudgoods.GoodsScreens.follow;
import static com.talrovex.cloudgoods.GoodsScreens.openFromHome;
import static com.talrovex.cloudgoods.GoodsScreens.rows;
import static com.talrovex.cloudgoods.GoodsScreens.tapInRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalnefen.stubserver.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalnefen.talrovex.testing.AppHarness;
import com.talrovex.cloudgoods.GoodsScreens;
import com.talrovex.cloudgoods.R;
import com.talrovex.minegoods.ui.fragment.MinetemFragment;
import com.talrovex.models.MineLiveBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The shop's own goods (店铺商品) as the Home grid opens it, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MineGoodsTest {
    private StubServer server;
    private Activity mine;

    @Before
    public void vipShop() {
        server = AppHarness.newAppProcess();
        GoodsScreens.freshPreferences();
        AppHarness.signIn(server);
        server.makeVip();
    }

    private MinetemFragment tab(int index) {
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) mine).getSupportFragmentManager().getFragments()) {
            if (f instanceof MinetemFragment) {
                tabs.add(f);
            }
        }
        return (MinetemFragment) tabs.get(index);
    }

    private static RecyclerView list(MinetemFragment tab) {
        return tab.getView().findViewById(R.id.recyclerView);
    }

    private static List<String> names(MinetemFragment tab) {
        List<String> names = new ArrayList<>();
        for (Object row : rows(list(tab))) {
            names.add(((MineLiveBean) row).getName());
        }
        return names;
    }

    private MinetemFragment openShelf() {
        mine = openFromHome(0);
        MinetemFragment onShelf = tab(0);
        // the recommend row on top, then the newest lives on the shelf
        assertTrue(AppHarness.runUntil(() -> names(onShelf).size() > 1 && "店主推荐".equals(names(onShelf).get(0)), 10000));
        return onShelf;
    }

    @Test
    public void shelfListsTheRecommendRowThenPagesOfLives() {
        MinetemFragment onShelf = openShelf();
        assertEquals(0, (int) ((MineLiveBean) rows(list(onShelf)).get(0)).getPlatform());
        assertEquals(16, rows(list(onShelf)).size());
        assertFalse(names(onShelf).contains("巴拉巴拉 童装清仓"));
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
        String live = names(onShelf).get(1);
        tapInRow(list(onShelf), 1, R.id.sold_out_tv);
        GoodsScreens.dialogView(R.id.confirm_tv).performClick();
        assertTrue(AppHarness.runUntil(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(names(onShelf).contains(live));
        assertTrue(AppHarness.runUntil(() -> names(offShelf).contains(live), 10000));
    }

    @Test
    public void recommendRowOpensThePicksWhereARecommendIsCancelled() {
        MinetemFragment onShelf = openShelf();
        tapInRow(list(onShelf), 0, 0);
        Activity sift = follow();
        RecyclerView picks = sift.findViewById(R.id.recyclerView);
        assertTrue(AppHarness.runUntil(() -> !rows(picks).isEmpty(), 10000));
        tapInRow(picks, 0, R.id.recommend_tv);
        assertTrue(AppHarness.runUntil(() -> "取消推荐成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(AppHarness.call(server, "GET", "api/app/commodities/sift?type=0", null).contains("儿童加绒卫衣"));
    }
}
