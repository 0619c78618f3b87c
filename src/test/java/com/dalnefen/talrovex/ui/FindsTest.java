package com.dalnefen.talrovex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.dalnefen.talrovex.R;
import com.dalnefen.talrovex.testing.AppHarness;
import com.dalnefen.talrovex.ui.finds.FindsFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The Finds tab as MainActivity shows it: one list per type from the backend, image preview. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FindsTest {
    private Activity main;

    @Before
    public void openFinds() {
        AppHarness.signIn(AppHarness.newAppProcess());
        main = AppHarness.launch();
        AppHarness.runUntil(() -> shows("小林的小铺"), 10000);
        main.findViewById(R.id.nav_item_finds).performClick();
        assertTrue(AppHarness.runUntil(() -> shows("小铺代买服务升级"), 10000));
    }

    private boolean shows(String text) {
        return AppHarness.visibleTexts(main.getWindow().getDecorView()).contains(text);
    }

    private List<String> page(int position) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        Fragment finds = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(FindsFragment.class.getName());
        Fragment item = finds.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
        return AppHarness.visibleTexts(item.getView());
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
    public void imageTapOpensThePreviewAtThatImage() {
        View grid = main.findViewById(R.id.multi_view);
        AppHarness.runUntil(() -> ((ViewGroup) grid).getChildCount() > 0, 3000);
        ((ViewGroup) grid).getChildAt(0).performClick();
        Intent preview = AppHarness.nextStarted();
        assertEquals("com.syshare.preview.ImagePreviewActivity", preview.getComponent().getClassName());
        assertEquals(0, preview.getIntExtra("CURRENT_ITEM", -1));
    }
}
