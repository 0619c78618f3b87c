/*
 * Checks the order in which BaseActivity builds a screen and how BaseFragment loads lazily, under
 * Robolectric. Screen records each hook it reaches into the static calls list, and the static
 * accept flag decides what checkData returns. Both are static because Robolectric creates the
 * activity, not the test, so each test must clear and set them before building. Page only counts
 * lazyLoad calls while the test flips the user-visible hint by hand.
 */
package com.selmerix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The order the bases build a screen in, which subclasses of both dialects rely on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseScreensTest {
    /**
     * Shared across tests and cleared at the start of each, so one test's hooks never reach
     * another's assertions.
     */
    static final List<String> calls = new ArrayList<>();
    static boolean accept;

    public static class Screen extends BaseActivity {
        @Override
        protected int requestLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected boolean checkData(Bundle savedInstanceState) {
            return accept;
        }

        @Override
        protected void attachPresenter() {
            calls.add("attachPresenter");
        }

        @Override
        protected void initWidgets(View contentView) {
            calls.add("initWidgets");
            // Sets a title so the test can check that it lands in the base's titleView.
            setTitle("小铺");
        }

        @Override
        protected void setViewData(Bundle savedInstanceState) {
            calls.add("setViewData");
        }

        @Override
        protected void initData() {
            calls.add("initData");
        }
    }

    public static class Page extends BaseFragment {
        int lazyLoads;

        @Override
        protected int requestLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void lazyLoad() {
            lazyLoads++;
        }
    }

    @Test
    public void refusedDataFinishesBeforeAnythingIsBuilt() {
        calls.clear();
        accept = false;
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();

        assertTrue(screen.isFinishing());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void acceptedScreenIsBuiltInOrderUnderItsTitleBar() {
        calls.clear();
        accept = true;
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();

        assertEquals(Arrays.asList("attachPresenter", "initWidgets", "setViewData", "initData"), calls);
        assertEquals("小铺", screen.titleView.getText().toString());
        // Taps every ImageButton in the toolbar, which is the kind of view Toolbar uses for its
        // navigation button; the test expects that tap to finish the activity.
        for (int i = 0; i < screen.toolbar.getChildCount(); i++) {
            if (screen.toolbar.getChildAt(i) instanceof ImageButton) {
                screen.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(screen.isFinishing());
    }

    @Test
    public void lazyLoadRunsOnceWhenThePageIsFirstSeen() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        Page page = new Page();
        // Hidden before attach, so attaching alone must not trigger lazyLoad.
        page.setUserVisibleHint(false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(0, page.lazyLoads);

        // Show, hide, show: the second showing must not load again, so the count stays at one.
        page.setUserVisibleHint(true);
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        assertEquals(1, page.lazyLoads);
    }
}
