/*
 * Static helpers the order tests share. Screens are opened the way the app opens them, by ARouter
 * navigation, and the started activity is then taken from the harness. Checks poll for up to 8000
 * ms on visible texts, the latest toast or the latest dialog. Stub server answers are read with a
 * GET and unwrapped to their data object.
 */
package com.talrovex.ordermodule;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalnefen.stubserver.StubServer;
import com.dalnefen.talrovex.testing.AppHarness;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the order tests share: screens opened by their routes, views, toasts, the stub's answers. */
final class OrderTestSupport {

    private OrderTestSupport() {
    }

    /** Navigates as the app does and opens the screen the route starts. */
    static Activity open(Postcard postcard) {
        // Navigation only requests the start; followStarted then hands over the activity so tests
        // can act on it.
        postcard.navigation();
        return AppHarness.followStarted();
    }

    static Activity open(String path) {
        return open(ARouter.getInstance().build(path));
    }

    /**
     * A null root counts as not showing, so callers can pass dialogView() before any dialog
     * exists.
     */
    static boolean shows(View root, String text) {
        return root != null && AppHarness.visibleTexts(root).contains(text);
    }

    static boolean showsIn(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    static boolean waitFor(Activity activity, String text) {
        return AppHarness.runUntil(() -> showsIn(activity, text), 8000);
    }

    static String texts(Activity activity) {
        return AppHarness.visibleTexts(activity.getWindow().getDecorView()).toString();
    }

    /**
     * Only the latest toast is compared, so a later toast hides an earlier one; with no toast at
     * all the comparison is false.
     */
    static boolean toasted(String text) {
        return AppHarness.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 8000);
    }

    static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : dialog.getWindow().getDecorView();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    /** The first fragment of the given class, looked for in child fragment managers too. */
    static <T extends Fragment> T fragment(Activity activity, Class<T> cls) {
        return find(((FragmentActivity) activity).getSupportFragmentManager(), cls);
    }

    /**
     * Depth first: each fragment is checked, then its whole child tree, before the next sibling;
     * null when nothing matches.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T child = find(f.getChildFragmentManager(), cls);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The data of a GET on the stub, as the signed-in shop. */
    static JsonObject get(StubServer server, String path) {
        // The answer must be a JSON object; only its data member is returned.
        return new JsonParser().parse(AppHarness.call(server, "GET", path, null)).getAsJsonObject()
                .getAsJsonObject("data");
    }

    /** The first goods item of an order, from the stub. */
    static JsonObject firstItem(StubServer server, String orderNo) {
        // Items come in the stub's order; an order without items throws.
        return get(server, "api/app/orders/" + orderNo).getAsJsonArray("items").get(0).getAsJsonObject();
    }
}
