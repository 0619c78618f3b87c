/*
 * Checks that AppPreferences values come back through its getters in a fresh app process: the
 * search history list, the agreement flag, the push token, per-entry shown flags and the day of
 * the last notify prompt.
 */
package com.talrovex.commonlib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalnefen.talrovex.testing.AppHarness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Arrays;
import java.util.List;

/** What AppPreferences keeps between starts: search history, flags, the push token, the notify day. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppPreferencesTest {

    @Before
    public void startApp() {
        // Touching the application forces the lazily loaded app to exist before
        // AppPreferences.getInstance reads its storage.
        AppHarness.newAppProcess();
        RuntimeEnvironment.getApplication();
    }

    @Test
    public void searchWordsNewestFirstWithoutRepeatsAndAtMost32() {
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.clearSearchWords();
        prefs.addSearchWord("大衣");
        prefs.addSearchWord("毛衣");
        // A repeated word moves to the front instead of being added again, so the list stays 大衣,
        // 毛衣.
        prefs.addSearchWord("大衣");
        assertEquals(Arrays.asList("大衣", "毛衣"), prefs.getSearchWords());

        for (int i = 0; i < 40; i++) {
            prefs.addSearchWord("w" + i);
        }
        List<String> words = prefs.getSearchWords();
        assertEquals(32, words.size());
        assertEquals("w39", words.get(0));
        // After 40 more words only the newest 32 remain, from w39 at index 0 down to w8 at index
        // 31, so w0 to w7 and both earlier words are dropped.
        assertEquals("w8", words.get(31));
    }

    @Test
    public void flagsTokenAndNotifyDayRoundTrip() {
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.setKeyAgreementAccepted(true);
        prefs.setUmengToken("device-token-1");
        for (int entry = 1; entry <= 5; entry++) {
            prefs.setShviesShown(entry, true);
        }
        prefs.clearShvies();
        prefs.setOpenNotifyTime(System.currentTimeMillis());

        assertTrue(prefs.isKeyAgreementAccepted());
        assertEquals("device-token-1", prefs.getUmengToken());
        assertFalse(prefs.isShviesShown(3));
        assertTrue(prefs.isOpenNotifyToday());

        // Two days back in milliseconds always falls on another day, so the notify-today check
        // fails.
        prefs.setOpenNotifyTime(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        assertFalse(prefs.isOpenNotifyToday());
    }
}
