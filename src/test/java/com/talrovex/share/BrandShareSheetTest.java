package com.talrovex.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The brand share sheet opens in its dialog on the brand it was asked for, with the brand options.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrandShareSheetTest {

    private static void showTwoBrands(FragmentActivity activity) {
        MineLiveBean first = new MineLiveBean();
        first.setName("A");
        MineLiveBean second = new MineLiveBean();
        second.setName("B");

        TranformBrandDialogFragment.showBranShareDialogFragment(activity.getSupportFragmentManager(), Arrays.asList(first, second), 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnTheChosenBrand() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        showTwoBrands(activity);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView count = sheet.findViewById(R.id.count_tv);
        assertEquals("当前转发第（2/2）个品牌", count.getText().toString());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.brand_child_ll).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.brand_child_two_ll).getVisibility());
    }

    /** Made again from its saved state (the process was stopped), the sheet has lost its brands: it closes. */
    @Test
    public void aSheetRestoredFromSavedStateCloses() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        showTwoBrands(controller.get());
        Bundle saved = new Bundle();
        controller.pause().stop().saveInstanceState(saved).destroy();

        FragmentActivity restored = Robolectric.buildActivity(FragmentActivity.class).setup(saved).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, restored.getSupportFragmentManager().getFragments().size());
    }
}
