/*
 * Shows the brand share dialog fragment for two brands from a bare FragmentActivity under a plain
 * Application, starting on index 1. It then checks the header text and which layouts are shown.
 * The index is zero-based while the shown count is not, so index 1 of two brands reads 2/2.
 */
package com.talrovex.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.talrovex.cloudgoods.R;
import com.talrovex.models.MineLiveBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The brand share sheet opens in its dialog on the brand it was asked for, with the brand options.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrandShareSheetTest {

    @Test
    public void opensOnTheChosenBrand() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        MineLiveBean first = new MineLiveBean();
        first.setName("A");
        MineLiveBean second = new MineLiveBean();
        second.setName("B");

        TranformBrandDialogFragment.showBranShareDialogFragment(activity.getSupportFragmentManager(), Arrays.asList(first, second), 1);
        // The dialog fragment is shown through a fragment transaction, which runs only when the
        // main looper is idled; before that there is no dialog to read.
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView count = sheet.findViewById(R.id.count_tv);
        assertEquals("当前转发第（2/2）个品牌", count.getText().toString());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.brand_child_ll).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.brand_child_two_ll).getVisibility());
    }
}
