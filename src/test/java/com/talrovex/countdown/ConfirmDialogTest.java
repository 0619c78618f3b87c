/*
 * Shows the confirm dialog for the recommend operation on a bare FragmentActivity, ticks its check
 * box and confirms. It then checks both the callback and the flag AppPreferences keeps per
 * operation key.
 */
package com.talrovex.countdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;

import com.talrovex.cloudgoods.R;
import com.talrovex.commonlib.AppContext;
import com.talrovex.commonlib.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The operation confirm dialog: confirm calls back true, and its "don't ask again" box is kept for
 * that operation, which callers read to skip the dialog next time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfirmDialogTest {

    @Test
    public void confirmCallsBackAndKeepsTheChoiceForItsOperation() {
        // With @Config naming a plain Application, the context is handed to AppContext here,
        // before the dialog or AppPreferences needs it.
        AppContext.setContext(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        List<Boolean> answers = new ArrayList<>();

        DialogUtilsKtKt.showConfirmDialog(activity, activity.getSupportFragmentManager(), DialogUtilsKtKt.RECOMMEND_STATE,
                "您确定要上架到精选推荐吗？", answers::add, "操作提示");
        // Idling the main looper lets the fragment manager show the dialog before ShadowDialog is
        // asked for it.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((CheckBox) dialog.findViewById(R.id.select_all)).setChecked(true);
        // The select_all box is the dialog's don't-ask-again box, and ticking it before confirming
        // is what stores the flag.
        dialog.findViewById(R.id.confirm_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, answers.size());
        assertTrue(answers.get(0));
        assertTrue(AppPreferences.getInstance().isShviesShown(DialogUtilsKtKt.RECOMMEND_STATE));
        // The flag is stored under RECOMMEND_STATE only, so another operation key such as
        // SOLD_OUT_STATE stays unset.
        assertFalse(AppPreferences.getInstance().isShviesShown(DialogUtilsKtKt.SOLD_OUT_STATE));
    }
}
