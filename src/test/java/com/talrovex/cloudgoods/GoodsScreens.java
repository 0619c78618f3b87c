/*
 * Static helpers shared by the goods tests to reach screens and read their lists. openFromHome and
 * follow chain through AppHarness: the first waits for the home screen to finish loading, taps a
 * grid entry and hands over to follow, which waits for the next started intent and starts it. rows
 * and tapInRow read BaseQuickAdapter data and holders, with tapInRow shifting positions past
 * header rows.
 */
package com.talrovex.cloudgoods;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnefen.talrovex.testing.AppHarness;
import com.talrovex.commonlib.utils.AppPreferences;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Opening the goods screens as a signed-in VIP shop does, and reading their lists. */
public final class GoodsScreens {
    private GoodsScreens() {
    }

    /** Launches the app and taps the Home grid entry (0 店铺商品, 1 选品库); returns the screen it opens. */
    public static Activity openFromHome(int entry) {
        Activity main = AppHarness.launch();
        assertTrue(AppHarness.runUntil(() -> AppHarness.visibleTexts(main.getWindow().getDecorView())
                .stream().anyMatch(t -> t.startsWith("有效期至")), 10000));
        RecyclerView grid = main.findViewById(com.dalnefen.talrovex.R.id.desire_rlv);
        grid.findViewHolderForAdapterPosition(entry).itemView.performClick();
        return follow();
    }

    /** Opens the next activity the app starts. */
    public static Activity follow() {
        // One-element array because a lambda cannot assign a local variable; it carries the intent
        // out of the polling condition.
        Intent[] started = new Intent[1];
        assertTrue(AppHarness.runUntil(() -> (started[0] = AppHarness.nextStarted()) != null, 5000));
        return AppHarness.start(started[0]);
    }

    /** The pager fragment of the given type the user sees. */
    public static <T extends Fragment> T shownTab(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // A pager may hold several tabs of one type; only the one with the user-visible hint
            // set is returned, or null if none is.
            if (type.isInstance(f) && f.getUserVisibleHint()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * The app's preferences object outlives a test's Application: the stored platform and the
     * "don't ask again" choices go back to a new install's.
     */
    public static void freshPreferences() {
        // Called first so the Application exists before the preferences object is used.
        RuntimeEnvironment.getApplication();
        AppPreferences.getInstance().setInt("platform", 2);
        AppPreferences.getInstance().clearShvies();
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> rows(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** Taps a child view of the row holding the item at position (after any header). */
    public static void tapInRow(RecyclerView list, int position, int childId) {
        // Adapter positions count header views, so the data position is shifted by the header
        // count before scrolling and lookup.
        int header = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        list.scrollToPosition(position + header);
        AppHarness.runUntil(() -> list.findViewHolderForAdapterPosition(position + header) != null, 3000);
        View row = list.findViewHolderForAdapterPosition(position + header).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
    }
}
