/*
 * Tests the address list and edit screens against a new stub backend for each test. The app is
 * signed in and launched before every test. The list is opened either from the cart's address row
 * or by route for a result, and startList waits until the two seeded rows have loaded. Edit
 * screens are started from the intent the list fires. saveAndReturn delivers their result to the
 * list under that same intent and waits for the reloaded row count. Checks compare list rows,
 * toasts and the book that the stub returns.
 */
package com.talrovex.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalnefen.stubserver.StubServer;
import com.dalnefen.talrovex.testing.AppHarness;
import com.talrovex.address.adapter.AddressAdapter;
import com.talrovex.address.ui.AddressManagerActivity;
import com.talrovex.address.ui.edit.AddressEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The address book as the cart opens it, against the stub's book (seed: 林晓 default, 周敏). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AddressTest {
    private StubServer server;
    private Activity main;
    /**
     * listRequest and editRequest hold the intents the list and edit screens were started with, so
     * their results can be delivered against them.
     */
    private Intent listRequest;
    private Intent editRequest;

    @Before
    public void startApp() {
        server = AppHarness.newAppProcess();
        AppHarness.signIn(server);
        main = AppHarness.launch();
        assertTrue(AppHarness.runUntil(() -> shows(main, "小林的小铺"), 10000));
    }

    private static boolean shows(Activity activity, String text) {
        // This is a substring match, so a name inside a longer line also counts.
        for (String shown : AppHarness.visibleTexts(activity.getWindow().getDecorView())) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private String book() {
        return AppHarness.call(server, "GET", "api/app/addresses", null);
    }

    /** The list opened for a result, as the order screens open it; it loads the book. */
    private AddressManagerActivity openList() {
        // 0x12 is the request code; startList then starts the captured intent by hand.
        ARouter.getInstance().build("/address/manager/list/page").navigation(main, 0x12);
        return startList();
    }

    private AddressManagerActivity startList() {
        listRequest = AppHarness.nextStarted();
        AddressManagerActivity list = (AddressManagerActivity) AppHarness.start(listRequest);
        // The seed book has two entries, so the list counts as loaded once both rows appear.
        assertTrue(AppHarness.runUntil(() -> rows(list) == 2 && shows(list, "周敏"), 10000));
        return list;
    }

    private static RecyclerView recycler(Activity list) {
        return list.findViewById(R.id.recycler_view);
    }

    private static int rows(Activity list) {
        return recycler(list).getAdapter().getItemCount();
    }

    private static View row(Activity list, int position) {
        RecyclerView recycler = recycler(list);
        // The list is scrolled first, because the recycler only has view holders for laid-out
        // positions. If none appears in time, the return fails with a null pointer.
        recycler.scrollToPosition(position);
        AppHarness.runUntil(() -> recycler.findViewHolderForAdapterPosition(position) != null, 3000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(Activity list, int position) {
        // The name is read from the adapter's data, not the row views, so no scrolling is needed.
        return ((AddressAdapter) recycler(list).getAdapter()).getItem(position).getRecipient_name();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps a view of the list that opens the edit screen for a result, and opens it. */
    private AddressEditActivity openEdit(View tapped) {
        tapped.performClick();
        editRequest = AppHarness.nextStarted();
        return (AddressEditActivity) AppHarness.start(editRequest);
    }

    /** Saves and hands the edit screen's result back to the list, which reloads. */
    private void saveAndReturn(AddressEditActivity edit, AddressManagerActivity list, int rowsAfter) {
        edit.findViewById(R.id.save_tv).performClick();
        // Saving must finish the edit screen, and the latest toast is printed as the failure
        // message if it does not.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), AppHarness.runUntil(edit::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The result is delivered under the edit request, and the list is expected to reload to
        // rowsAfter rows.
        shadowOf(list).receiveResult(editRequest, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertTrue(AppHarness.runUntil(() -> rows(list) == rowsAfter, 10000));
    }

    /**
     * A depth-first search for the first EditText, used to reach the input inside the region
     * dialog.
     */
    private static EditText editTextIn(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editTextIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pickedAddressGoesBackToTheCart() {
        main.findViewById(com.dalnefen.talrovex.R.id.nav_item_goods).performClick();
        assertTrue(AppHarness.runUntil(() -> shows(main, "林晓"), 10000));
        main.findViewById(com.dalnefen.talrovex.R.id.address_ll).performClick();
        AddressManagerActivity list = startList();
        // Picking the second row finishes the list with RESULT_OK.
        row(list, 1).performClick();

        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // That result, delivered to main, puts the picked recipient and address into the cart.
        shadowOf(main).receiveResult(listRequest, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertTrue(shows(main, "周敏"));
        assertTrue(shows(main, "平江路28号"));
    }

    @Test
    public void addTwoMakeTheSecondDefaultDeleteTheFirst() {
        AddressManagerActivity list = openList();

        AddressEditActivity first = openEdit(list.findViewById(R.id.add_address_tv));
        type(first, R.id.edt_name, "王芳");
        // the answer holds the phone, whose digits hold the expired-session code: still saved once
        type(first, R.id.edt_phone, "13100002345");
        // The region picker is an AlertDialog. Its text input takes the three levels separated by
        // spaces, and its positive button applies them to the field.
        first.findViewById(R.id.street_select_tv).performClick();
        Dialog region = ShadowDialog.getLatestDialog();
        editTextIn(region.getWindow().getDecorView()).setText("广东省 深圳市 南山区");
        ((AlertDialog) region).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHarness.runUntil(() -> !region.isShowing(), 3000));
        assertEquals("广东省 深圳市 南山区", text(first, R.id.street_select_tv));
        type(first, R.id.edt_addre, "科技园1号");
        saveAndReturn(first, list, 3);
        // The book stores the region split into the prov, city and area fields.
        assertTrue(book().contains("\"recipient_name\":\"王芳\",\"recipient_phone\":\"13100002345\",\"prov\":\"广东省\",\"city\":\"深圳市\",\"area\":\"南山区\",\"addr\":\"科技园1号\""));

        AddressEditActivity second = openEdit(list.findViewById(R.id.add_address_tv));
        type(second, R.id.edt_smart, "赵磊 13655556666 江苏省南京市鼓楼区华侨路街道中山路8号");
        second.findViewById(R.id.smart_iv).performClick();
        // Smart fill parses one line into name, phone, region, street and address. The name is
        // waited for because the parse finishes later.
        assertTrue(AppHarness.runUntil(() -> "赵磊".equals(text(second, R.id.edt_name)), 10000));
        assertEquals("江苏省 南京市 鼓楼区", text(second, R.id.street_select_tv));
        assertEquals("华侨路街道", text(second, R.id.street_tv));
        assertEquals("中山路8号", text(second, R.id.edt_addre));
        saveAndReturn(second, list, 4);
        // The new entry is appended last, at index 3.
        assertEquals("赵磊", name(list, 3));

        row(list, 3).findViewById(R.id.select_all).performClick();
        assertTrue(AppHarness.runUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Making it the default moves the check mark from the first row to the new one.
        assertTrue(AppHarness.runUntil(() -> ((CheckBox) row(list, 3).findViewById(R.id.select_all)).isChecked()
                && !((CheckBox) row(list, 0).findViewById(R.id.select_all)).isChecked(), 10000));
        // The [^}]* part keeps each match inside one address object, so the new entry has
        // is_default 1 and the former default has 0.
        assertTrue(book().matches(".*\"recipient_name\":\"赵磊\"[^}]*\"is_default\":1.*"));
        assertTrue(book().matches(".*\"recipient_name\":\"林晓\"[^}]*\"is_default\":0.*"));

        // Deleting the third row removes the entry added first.
        row(list, 2).findViewById(R.id.delete_address_tv).performClick();
        assertTrue(AppHarness.runUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(3, rows(list));
        // The list drops to three rows, and the later entry moves up to index 2.
        assertEquals("赵磊", name(list, 2));
        assertFalse(book().contains("王芳"));
    }

    @Test
    public void editSavesTheChangeAndAnEmptyNameIsRefused() {
        AddressManagerActivity list = openList();
        AddressEditActivity edit = openEdit(row(list, 1).findViewById(R.id.edit_address_tv));
        // The edit screen loads the second entry's data before it is changed.
        assertTrue(AppHarness.runUntil(() -> "周敏".equals(text(edit, R.id.edt_name)), 10000));

        type(edit, R.id.edt_name, "");
        edit.findViewById(R.id.save_tv).performClick();
        assertEquals("请填写收货人", ShadowToast.getTextOfLatestToast());
        // An empty name is refused with a toast, and the screen stays open.
        assertFalse(edit.isFinishing());

        type(edit, R.id.edt_name, "周敏敏");
        saveAndReturn(edit, list, 2);
        assertTrue(AppHarness.runUntil(() -> shows(list, "周敏敏"), 10000));
        // Saving an edit keeps two rows and updates the same id 52 on the backend.
        assertTrue(book().contains("\"id\":52,\"recipient_name\":\"周敏敏\""));
    }
}
