/*
 * Checks the after-sale flows for one item of a paid shop order against the stub backend. Setup
 * places an order for one SKU through the API, pays it and keeps its first item. applied() files
 * an application through the API so that the detail and search tests start from one. The apply
 * test walks the UI from the order detail through the reason and voucher checks to submission,
 * then reads the stub's records back. Screens are opened by ARouter path and followed through the
 * intents the harness records.
 */
package com.talrovex.ordermodule;

import static com.talrovex.ordermodule.OrderTestSupport.click;
import static com.talrovex.ordermodule.OrderTestSupport.dialogView;
import static com.talrovex.ordermodule.OrderTestSupport.firstItem;
import static com.talrovex.ordermodule.OrderTestSupport.get;
import static com.talrovex.ordermodule.OrderTestSupport.open;
import static com.talrovex.ordermodule.OrderTestSupport.shows;
import static com.talrovex.ordermodule.OrderTestSupport.showsIn;
import static com.talrovex.ordermodule.OrderTestSupport.toasted;
import static com.talrovex.ordermodule.OrderTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalnefen.stubserver.StubServer;
import com.dalnefen.talrovex.testing.AppHarness;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrovex.ordermodule.ui.aftersale.apply.AfterSaleDetailActivity;
import com.talrovex.ordermodule.ui.aftersale.apply.ApplyAfterSaleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** After-sale of a goods item of the shop's own order (placed from the cart, then paid). */
@RunWith(RobolectricTestRunner.class)
// tall enough that the lists lay out every row
@Config(qualifiers = "w360dp-h1200dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AfterSaleTest {
    private StubServer server;
    private String orderNo;
    /**
     * The order's first item as the stub returns it; its order_item_no and cost_price feed the
     * applications.
     */
    private JsonObject item;

    @Before
    public void paidOrderOfTheShop() {
        server = AppHarness.newAppProcess();
        AppHarness.signIn(server);
        server.makeVip();
        // Orders one unit of SKU 40021 to address 51, and the response's data.order_no names the
        // order.
        String placed = AppHarness.call(server, "POST", "api/app/orders",
                "{\"address_id\":51,\"sku_list\":[{\"sku_id\":40021,\"sku_num\":1,\"commodity_id\":3002}]}");
        orderNo = new JsonParser().parse(placed).getAsJsonObject().getAsJsonObject("data").get("order_no").getAsString();
        // The item is read after payment, so it reflects the paid order.
        server.payOrder(orderNo);
        item = firstItem(server, orderNo);
    }

    /**
     * Posts an application for the kept item with the given reason id, the item's cost_price as
     * the refund and one snapshot file from the stub. It then returns the after_sale_no of the
     * first row on page 1, which is this application because it is the only one in the fresh
     * process.
     */
    private String applied(int reasonId) {
        AppHarness.call(server, "POST", "api/app/after-sales", "{\"reason_id\":" + reasonId + ",\"order_item_no\":\""
                + item.get("order_item_no").getAsString() + "\",\"refund_amount\":" + item.get("cost_price")
                + ",\"snapshots\":[\"" + server.baseUrl() + "files/official.png\"]}");
        return get(server, "api/app/after-sales?page_num=1").getAsJsonArray("list").get(0).getAsJsonObject()
                .get("after_sale_no").getAsString();
    }

    /**
     * Writes a blank 40×40 PNG to the cache dir and returns its file Uri, which the picker result
     * hands to the apply page.
     */
    private static Uri picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voucher.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void applyFromTheOrderItemNeedsAReasonAndAVoucher() throws Exception {
        Activity detail = open(ARouter.getInstance().build("/order/detail/path").withString("order_no", orderNo));
        assertTrue(waitFor(detail, "售后"));
        // The item's status button is what starts ApplyAfterSaleActivity.
        click(detail.getWindow().getDecorView(), R.id.commodity_status_tv);
        Activity apply = AppHarness.followStarted();
        assertTrue(apply instanceof ApplyAfterSaleActivity);
        assertTrue(showsIn(apply, "真丝印花衬衫"));

        // Submitting checks the reason before the voucher: the first toast asks for a reason and
        // the next one asks for a voucher.
        click(apply.getWindow().getDecorView(), R.id.submit_tv);
        assertTrue(toasted("请选择原因"));
        click(apply.getWindow().getDecorView(), R.id.reason_cl);
        assertTrue(AppHarness.runUntil(() -> shows(dialogView(), "退款原因"), 8000));
        // Confirming the reason dialog without making a choice sets 商品质量问题.
        click(dialogView(), R.id.confirm_tv);
        assertEquals("商品质量问题", ((TextView) apply.findViewById(R.id.reason_tv)).getText().toString());
        click(apply.getWindow().getDecorView(), R.id.submit_tv);
        assertTrue(toasted("请上传凭证"));

        // a voucher from the gallery: the add tile, the chooser's album entry, the picker's answer
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView images = apply.findViewById(R.id.img_rlv);
        assertTrue(AppHarness.runUntil(() -> images.findViewHolderForAdapterPosition(0) != null, 3000));
        // Position 0 is the add tile, and the chooser's view2 entry then starts the picker for a
        // result.
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHarness.runUntil(() -> dialogView() != null && dialogView().findViewById(R.id.view2) != null, 3000);
        click(dialogView(), R.id.view2);
        ShadowActivity shadow = shadowOf(apply);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // The result is delivered by hand with the file Uri as its data, and the list grows from
        // the lone add tile to 2 items.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture()));
        assertTrue(AppHarness.runUntil(() -> images.getAdapter().getItemCount() == 2, 8000));

        click(apply.getWindow().getDecorView(), R.id.submit_tv);
        // The page finishes itself once the stub accepts the application.
        assertTrue(AppHarness.runUntil(apply::isFinishing, 10000));
        JsonObject row = get(server, "api/app/after-sales?page_num=1").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(item.get("order_item_no").getAsString(), row.get("order_item_no").getAsString());
        JsonObject saved = get(server, "api/app/after-sales/" + row.get("after_sale_no").getAsString());
        assertEquals("商品质量问题", saved.get("reason").getAsString());
        assertEquals(1, saved.getAsJsonArray("snapshots").size());
        // The order item is then marked is_in_after "1".
        assertEquals("1", firstItem(server, orderNo).get("is_in_after").getAsString());
    }

    @Test
    public void detailShowsTheApplicationAndItsResult() {
        // Reason id 12 shows as 尺码不合适 below.
        String afterSaleNo = applied(12);
        Activity detail = open(ARouter.getInstance().build("/order/aftersale/detail/path").withString("afterSaleNo", afterSaleNo));
        assertTrue(waitFor(detail, "等待小铺代买处理"));
        assertTrue(showsIn(detail, "申请原因：尺码不合适"));
        assertTrue(showsIn(detail, "商品单号：" + item.get("order_item_no").getAsString()));
        // Tapping the item number copies it, which a toast confirms.
        click(detail.getWindow().getDecorView(), R.id.goods_order_no_tv);
        assertTrue(toasted("复制成功"));
        // the voucher opens in the image preview
        ViewGroup vouchers = detail.findViewById(R.id.multi_view);
        // Vouchers are added after the detail loads, so the test waits for the first child.
        AppHarness.runUntil(() -> vouchers.getChildCount() > 0, 3000);
        vouchers.getChildAt(0).performClick();
        Intent preview = AppHarness.nextStarted();
        assertEquals("com.syshare.preview.ImagePreviewActivity", preview.getComponent().getClassName());

        // The stub closes the application with a reason, and a fresh detail page shows the closed
        // state and the result line.
        server.handleAfterSale(afterSaleNo, false, "不符合售后条件");
        Activity closed = open(ARouter.getInstance().build("/order/aftersale/detail/path").withString("afterSaleNo", afterSaleNo));
        assertTrue(waitFor(closed, "售后被关闭，如有疑问请联系小铺代买"));
        assertTrue(showsIn(closed, "代买处理结果：关闭该售后单"));

        // An unknown number, S0, makes the detail page finish on its own.
        Activity missing = open(ARouter.getInstance().build("/order/aftersale/detail/path").withString("afterSaleNo", "S0"));
        assertTrue(AppHarness.runUntil(missing::isFinishing, 8000));
    }

    @Test
    public void searchFindsTheApplicationByItemNumber() {
        String afterSaleNo = applied(11);
        Activity search = open("/order/aftersale/search/path");
        ((EditText) search.findViewById(R.id.search_edt)).setText(item.get("order_item_no").getAsString());
        // The item number typed into the field is searched by tapping search_iv.
        click(search.getWindow().getDecorView(), R.id.search_iv);
        assertTrue(waitFor(search, "真丝印花衬衫"));
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // row 0 is the result header
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The row starts AfterSaleDetailActivity with the application's number as afterSaleNo.
        Intent started = AppHarness.nextStarted();
        assertEquals(AfterSaleDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(afterSaleNo, started.getStringExtra("afterSaleNo"));
    }
}
