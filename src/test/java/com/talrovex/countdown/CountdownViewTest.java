/*
 * Binds a TimerTextView with setEndTime to a start and an end in Unix seconds, then waits for its
 * text and visibility to change as the clock passes each.
 */
package com.talrovex.countdown;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dalnefen.talrovex.testing.AppHarness;
import com.talrovex.commonlib.widgets.TimerTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A goods countdown turns from the start to the end once the start has passed, then hides. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountdownViewTest {

    @Test
    public void countdownTurnsToTheEndThenHides() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        TimerTextView timer = new TimerTextView(activity);
        activity.setContentView(timer);
        long now = System.currentTimeMillis() / 1000;

        // The start is 2 s ahead and the end 4 s ahead. The text reads 距开始 now and 距结束 once the
        // start passes, and the view is GONE after the end.
        CountdownViewKt.setEndTime(timer, now + 2, now + 4);
        assertTrue(timer.getText().toString().startsWith("距开始"));
        assertTrue(AppHarness.runUntil(() -> timer.getText().toString().startsWith("距结束"), 10000));
        assertTrue(AppHarness.runUntil(() -> timer.getVisibility() == View.GONE, 10000));
    }
}
