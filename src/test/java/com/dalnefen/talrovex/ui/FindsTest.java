/*
 * Before each test it signs in against a fresh stub backend, launches the app and opens the Finds
 * tab. It then checks the tab's per-type pages inside a ViewPager. Pages are ItemFragments, looked
 * up in FindsFragment's child fragment manager by the tag built from the pager id and position.
 * Only pages the pager has already created can be found this way. Tests wait with runUntil for
 * texts from the backend, and one of them edits the stub's seed before a page loads.
 */
package com.dalnefen.talrovex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

import com.dalnefen.stubserver.StubServer;
import com.dalnefen.talrovex.R;
import com.dalnefen.talrovex.models.FindsBean;
import com.dalnefen.talrovex.testing.AppHarness;
import com.dalnefen.talrovex.ui.finds.FindsFragment;
import com.dalnefen.talrovex.ui.finds.item.ItemFragment;
import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The Finds tab as MainActivity shows it: one list per type from the backend, paging, empty state, image preview, video. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FindsTest {
    private Activity main;
    private StubServer server;

    @Before
    public void openFinds() {
        server = AppHarness.newAppProcess();
        AppHarness.signIn(server);
        main = AppHarness.launch();
        // Waits for the home screen to show the seed shop's name before switching tabs. The result
        // is not checked, so a slow home only shows up in the assertion below.
        AppHarness.runUntil(() -> shows("小林的小铺"), 10000);
        main.findViewById(R.id.nav_item_finds).performClick();
        assertTrue(AppHarness.runUntil(() -> shows("小铺代买服务升级"), 10000));
    }

    private boolean shows(String text) {
        return AppHarness.visibleTexts(main.getWindow().getDecorView()).contains(text);
    }

    private ItemFragment item(int position) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        Fragment finds = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(FindsFragment.class.getName());
        // For example, position 1 gives "android:switcher:<pager id>:1". A page the pager has not
        // created yet gives null.
        return (ItemFragment) finds.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
    }

    private List<String> page(int position) {
        return AppHarness.visibleTexts(item(position).getView());
    }

    private List<String> titles(int position) {
        // Reads the adapter's data rather than the views, so it also counts items scrolled off
        // screen.
        return item(position).getMAdapter().getData().stream().map(FindsBean::getTitle).collect(Collectors.toList());
    }

    @Test
    public void eachTabListsItsOwnType() {
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertTrue(AppHarness.runUntil(() -> page(1).contains("本周童装专场"), 10000));
        assertTrue(page(0).contains("小铺代买服务升级"));
        assertFalse(page(0).contains("本周童装专场"));
        assertFalse(page(1).contains("小铺代买服务升级"));
    }

    @Test
    public void loadMoreAppendsTheSecondPage() {
        // The first load holds 15 items of this type, and the second page adds two more, giving
        // 17. The checked title appears only on the second page.
        assertEquals(15, titles(0).size());
        assertFalse(titles(0).contains("每周经营小贴士 第1期"));
        item(0).onLoadMore((SmartRefreshLayout) item(0).getView().findViewById(R.id.refreshLayout));
        assertTrue(AppHarness.runUntil(() -> titles(0).size() == 17, 10000));
        assertTrue(titles(0).contains("每周经营小贴士 第1期"));
    }

    @Test
    public void typeWithoutItemsShowsItsOwnEmptyState() {
        // The seed is edited before page 1 is selected, so its first load already finds no type 2
        // items. This test expects page 1 to list type 2.
        JsonArray finds = server.store().seed.getAsJsonArray("finds");
        // Walking backwards keeps the indices valid: a removal only shifts items that have already
        // been visited.
        for (int i = finds.size() - 1; i >= 0; i--) {
            if (finds.get(i).getAsJsonObject().get("type").getAsInt() == 2) {
                finds.remove(i);
            }
        }
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertTrue(AppHarness.runUntil(() -> page(1).contains("暂无活动额"), 10000));
        // The empty layout holds the picture as the first child of its first child.
        // getCreatedFromResId shows which drawable was set.
        ImageView picture = (ImageView) ((ViewGroup) item(1).getEmptyLayout().getChildAt(0)).getChildAt(0);
        assertEquals(R.drawable.ic_activity_broadcast_empty, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void playbackStopsWhenItsTabIsLeft() {
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Play is tapped with a connected Wi-Fi network reported, so the start does not depend on
        // the shadow's default network state.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertTrue(AppHarness.runUntil(() -> page(1).contains("本周童装专场"), 10000));
        JZVideoPlayerStandard player = item(1).getView().findViewById(R.id.video_player);
        player.startButton.performClick();
        assertEquals(player, JZVideoPlayerManager.getCurrentJzvd());
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(0);
        // Leaving the page must clear the manager's current player.
        assertNull(JZVideoPlayerManager.getCurrentJzvd());
    }

    @Test
    public void imageTapOpensThePreviewAtThatImage() {
        View grid = main.findViewById(R.id.multi_view);
        // The wait result is not checked; with no child after 3 seconds, the click below throws.
        AppHarness.runUntil(() -> ((ViewGroup) grid).getChildCount() > 0, 3000);
        ((ViewGroup) grid).getChildAt(0).performClick();
        Intent preview = AppHarness.nextStarted();
        assertEquals("com.syshare.preview.ImagePreviewActivity", preview.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from index 0.
        assertEquals(0, preview.getIntExtra("CURRENT_ITEM", -1));
    }
}
