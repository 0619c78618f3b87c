package com.dalnefen.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.dalnefen.stubserver.Store.blank;
import static com.dalnefen.stubserver.Store.num;
import static com.dalnefen.stubserver.Store.str;

/**
 * Part of the stand-in for the app's REST backend (see StubServer): orders from the cart, their
 * dispatch, closing and shipping, order search, logistics and after-sales.
 */
final class OrderRoutes {

    private static final int PAGE_SIZE = 10;

    private OrderRoutes() {
    }

    static void register(StubServer s, Store st) {
        s.route("POST", "/api/app/orders", false, r -> {
            st.requireVip();
            JsonObject address = ShopRoutes.findAddress(st, num(r.body(), "address_id", 0));
            JsonArray lines = r.body().getAsJsonArray("sku_list");
            if (lines == null || lines.size() == 0) {
                throw new StubServer.ApiError("请选择商品");
            }
            JsonObject o = st.newOrder(st.nextNo("D"), "1", address, str(address, "recipient_name"), lines,
                    System.currentTimeMillis());
            for (JsonElement e : lines) {
                int skuId = num(e.getAsJsonObject(), "sku_id", 0);
                st.cart.removeIf(line -> line.get("sku_id").getAsInt() == skuId);
            }
            return confirm(st, o);
        });
        s.route("GET", "/api/app/orders/count", false, r -> {
            int[] counts = new int[6];
            for (JsonObject o : st.orders) {
                counts[o.get("status").getAsInt()]++;
            }
            JsonObject c = new JsonObject();
            c.addProperty("unpaid", counts[1]);
            c.addProperty("paid", counts[3]);
            c.addProperty("shipped", counts[4]);
            return c;
        });
        s.route("GET", "/api/app/orders", false, r -> {
            int status = r.qi("status", 0);
            String side = r.q("host_side");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : st.orders) {
                if ((status == 0 || o.get("status").getAsInt() == status)
                        && (side == null || "0".equals(side) || side.equals(str(o, "host_side")))) {
                    rows.add(orderBean(o));
                }
            }
            return Store.page(rows, r.qi("page_num", 1), PAGE_SIZE);
        });
        s.route("GET", "/api/app/orders/search", false, r -> {
            String kw = keywords(r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : st.orders) {
                if (matches(kw, o, null)) {
                    rows.add(orderBean(o));
                }
            }
            return Store.page(rows, r.qi("page_num", 1), PAGE_SIZE);
        });
        // the detail screen groups the items itself: a flat list of GoodsItemBean
        s.route("GET", "/api/app/orders/([^/]+)", false, r -> {
            JsonObject o = orderBean(st.order(r.path(1)));
            o.add("items", ShopRoutes.array(Store.items(o)));
            return o;
        });
        s.route("PATCH", "/api/app/orders/([^/]+)/dispatch", false, r -> {
            JsonObject o = st.order(r.path(1));
            int target = num(r.body(), "target", 0);
            int status = o.get("status").getAsInt();
            if (target <= 0) {
                throw new StubServer.ApiError("下单方式有误");
            }
            if (status == 2 || status >= 4) {
                throw new StubServer.ApiError("订单" + Store.STATUS_STR[status] + "，不能下单");
            }
            if (o.get("dispatch_target").isJsonPrimitive()) {
                throw new StubServer.ApiError("该订单已下单");
            }
            o.addProperty("dispatch_target", target);
            return confirm(st, o);
        });
        s.route("GET", "/api/app/order-reasons/close", false, r -> Store.listOf(Store.objects(st.seed, "close_reasons")));
        s.route("PATCH", "/api/app/order-items/([^/]+)/close", false, r -> {
            JsonObject[] oi = st.item(r.path(1));
            JsonObject reason = reason(st, "close_reasons", num(r.body(), "closed_reason_id", 0));
            String status = oi[1].get("status").getAsString();
            if (!"1".equals(status) && !"3".equals(status)) {
                throw new StubServer.ApiError("该商品" + oi[1].get("status_str").getAsString() + "，不能关闭");
            }
            Store.setItemStatus(oi[1], 2);
            oi[1].add("closed_reason", reason.get("description"));
            JsonObject sku = st.sku(oi[1].get("sku_id").getAsInt());
            sku.addProperty("stock_num", sku.get("stock_num").getAsInt() + Integer.parseInt(str(oi[1], "sku_num")));
            Store.settleOrder(oi[0]);
            return null;
        });
        s.route("POST", "/api/app/orders/([^/]+)/ship", false, r -> {
            JsonObject o = st.order(r.path(1));
            JsonObject b = r.body();
            String expressNo = str(b, "express_no");
            JsonObject shipper = null;
            for (JsonObject sh : Store.objects(st.seed, "shippers")) {
                if (sh.get("shipper_code").getAsString().equals(str(b, "express_company_code"))) {
                    shipper = sh;
                }
            }
            JsonArray nos = b.getAsJsonArray("order_item_no_list");
            if (blank(expressNo)) {
                throw new StubServer.ApiError("请输入快递单号");
            }
            if (shipper == null) {
                throw new StubServer.ApiError("请选择快递公司");
            }
            if (nos == null || nos.size() == 0) {
                throw new StubServer.ApiError("请选择发货商品");
            }
            List<JsonObject> toShip = new ArrayList<>();
            for (JsonElement e : nos) {
                JsonObject[] oi = st.item(e.getAsString());
                if (oi[0] != o || !"3".equals(oi[1].get("status").getAsString())) {
                    throw new StubServer.ApiError("商品单 " + e.getAsString() + " 不是待发货状态");
                }
                toShip.add(oi[1]);
            }
            for (JsonObject i : toShip) {
                Store.setItemStatus(i, 4);
                i.addProperty("express_no", expressNo.trim());
                i.add("express_company_code", shipper.get("shipper_code"));
                i.add("express_company", shipper.get("shipper_name"));
            }
            Store.settleOrder(o);
            return null;
        });
        s.route("GET", "/api/app/logistic/shipper", false, r -> {
            String code = r.q("logistic_code");
            if (blank(code)) {
                throw new StubServer.ApiError("请输入快递单号");
            }
            JsonArray matched = new JsonArray();
            JsonArray all = new JsonArray();
            for (JsonObject sh : Store.objects(st.seed, "shippers")) {
                JsonObject o = new JsonObject();
                o.add("shipper_code", sh.get("shipper_code"));
                o.add("shipper_name", sh.get("shipper_name"));
                all.add(o);
                if (code.trim().toUpperCase().matches(sh.get("pattern").getAsString())) {
                    matched.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("logistic_code", code);
            // no company recognises the number: all are offered to choose from
            o.add("shippers", matched.size() > 0 ? matched : all);
            return o;
        });

        // ---- after-sales ----
        s.route("GET", "/api/app/order-reasons/after-sale", false,
                r -> Store.listOf(Store.objects(st.seed, "after_sale_reasons")));
        s.route("POST", "/api/app/after-sales", false, r -> {
            JsonObject b = r.body();
            JsonObject[] oi = st.item(str(b, "order_item_no"));
            JsonObject reason = reason(st, "after_sale_reasons", num(b, "reason_id", 0));
            int status = Integer.parseInt(oi[1].get("status").getAsString());
            if (status < 3) {
                throw new StubServer.ApiError("该商品" + Store.STATUS_STR[status] + "，不能申请售后");
            }
            if ("1".equals(str(oi[1], "is_in_after"))) {
                throw new StubServer.ApiError("该商品已在售后中");
            }
            JsonElement amount = b.get("refund_amount");
            double refund = amount == null || amount.isJsonNull() ? -1 : amount.getAsDouble();
            if (refund <= 0 || refund > oi[1].get("cost_price").getAsDouble()) {
                throw new StubServer.ApiError("退款金额有误");
            }
            JsonArray snapshots = new JsonArray();
            JsonArray names = b.getAsJsonArray("snapshots");
            if (names != null) {
                for (JsonElement e : names) {
                    String name = e.getAsString();
                    if (!name.startsWith("http") && !st.files.containsKey(name)) {
                        throw new StubServer.ApiError("凭证图片未上传");
                    }
                    snapshots.add(st.url(name));
                }
            }
            JsonObject a = new JsonObject();
            String now = Store.time(System.currentTimeMillis());
            a.addProperty("after_sale_no", st.nextNo("S"));
            a.add("order_no", oi[0].get("order_no"));
            a.add("order_item_no", oi[1].get("order_item_no"));
            a.addProperty("status", "1");
            a.add("reason_id", reason.get("id"));
            a.add("reason", reason.get("description"));
            a.add("result", null);
            a.addProperty("created_at", now);
            a.addProperty("started_at", now);
            a.addProperty("refund_amount", refund);
            a.add("snapshots", snapshots);
            st.afterSales.add(0, a);
            oi[1].addProperty("is_in_after", "1");
            return null;
        });
        s.route("GET", "/api/app/after-sales", false, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : st.afterSales) {
                rows.add(afterSaleItem(st, a));
            }
            return Store.page(rows, r.qi("page_num", 1), PAGE_SIZE);
        });
        s.route("GET", "/api/app/after-sales/search", false, r -> {
            String kw = keywords(r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : st.afterSales) {
                JsonObject[] oi = st.item(a.get("order_item_no").getAsString());
                if (a.get("after_sale_no").getAsString().contains(kw) || matches(kw, oi[0], oi[1])) {
                    rows.add(afterSaleItem(st, a));
                }
            }
            return Store.page(rows, r.qi("page_num", 1), PAGE_SIZE);
        });
        s.route("GET", "/api/app/after-sales/([^/]+)", false, r -> {
            JsonObject a = st.afterSale(r.path(1));
            JsonObject[] oi = st.item(a.get("order_item_no").getAsString());
            JsonObject d = a.deepCopy();
            JsonObject order = new JsonObject();
            for (String f : new String[]{"sku_rule_name", "sku_amount", "sku_num", "order_item_no", "status_str",
                    "express_company", "express_no"}) {
                order.add(f, oi[1].get(f));
            }
            order.add("order_no", oi[0].get("order_no"));
            d.add("order", order);
            JsonObject commodity = new JsonObject();
            for (String f : new String[]{"brand_name", "commodity_name", "cost_price", "commodity_pic", "brand_logo"}) {
                commodity.add(f, oi[1].get(f));
            }
            d.add("commodity", commodity);
            d.add("recipient", oi[0].get("recipient"));
            return d;
        });
    }

    private static JsonObject confirm(Store st, JsonObject o) {
        JsonObject c = new JsonObject();
        c.add("order_no", o.get("order_no"));
        c.add("wechat_no", st.agent.get("wechat_no"));
        return c;
    }

    private static JsonObject orderBean(JsonObject o) {
        JsonObject b = o.deepCopy();
        b.addProperty("is_dispatched", o.get("dispatch_target").isJsonPrimitive() ? 1 : 0);
        return b;
    }

    private static String keywords(StubServer.Req r) {
        String kw = r.q("keywords");
        if (blank(kw)) {
            throw new StubServer.ApiError("请输入搜索内容");
        }
        return kw.trim();
    }

    /** The order (or just its one item) holds the keywords in a number, a name or the recipient. */
    private static boolean matches(String kw, JsonObject order, JsonObject onlyItem) {
        JsonObject rec = order.getAsJsonObject("recipient");
        if (str(order, "order_no").contains(kw) || String.valueOf(str(order, "recipient_nick_name")).contains(kw)
                || String.valueOf(str(rec, "recipient_name")).contains(kw)
                || String.valueOf(str(rec, "recipient_phone")).contains(kw)) {
            return true;
        }
        for (JsonObject i : Store.items(order)) {
            if ((onlyItem == null || onlyItem == i) && (str(i, "order_item_no").contains(kw)
                    || str(i, "commodity_name").contains(kw) || String.valueOf(str(i, "brand_name")).contains(kw))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject reason(Store st, String list, int id) {
        for (JsonObject r : Store.objects(st.seed, list)) {
            if (r.get("id").getAsInt() == id) {
                return r;
            }
        }
        throw new StubServer.ApiError("请选择原因");
    }

    /** AfterSaleItemBean: a row of the after-sale list. */
    private static JsonObject afterSaleItem(Store st, JsonObject a) {
        JsonObject item = st.item(a.get("order_item_no").getAsString())[1];
        JsonObject o = new JsonObject();
        o.add("after_sale_no", a.get("after_sale_no"));
        o.add("after_sale_status", a.get("status"));
        o.addProperty("after_sale_status_str", Store.AFTER_SALE_STR[Integer.parseInt(a.get("status").getAsString())]);
        for (String f : new String[]{"brand_logo", "brand_name", "commodity_name", "commodity_pic", "paid_amount",
                "sku_amount", "sku_rule_name", "order_item_no"}) {
            o.add(f, item.get(f));
        }
        o.addProperty("sku_num", Double.parseDouble(str(item, "sku_num")));
        o.add("refund_amount", a.get("refund_amount"));
        return o;
    }
}
