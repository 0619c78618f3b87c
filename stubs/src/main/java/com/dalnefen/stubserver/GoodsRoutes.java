package com.dalnefen.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.dalnefen.stubserver.Store.blank;
import static com.dalnefen.stubserver.Store.num;
import static com.dalnefen.stubserver.Store.str;

/**
 * Part of the stand-in for the app's REST backend (see StubServer): the cloud catalogue (brands,
 * lives, goods, search), the shop's shelf and recommendations, the cart.
 */
final class GoodsRoutes {

    private GoodsRoutes() {
    }

    static void register(StubServer s, Store st) {
        s.route("GET", "/api/app/brands", false, r -> Store.objects(st.seed, "brands"));
        s.route("GET", "/api/app/lives", false, r -> {
            int platform = r.qi("platform", 0);
            int status = r.qi("status", 1);
            int category = r.qi("category_id", 0);
            String keyword = r.q("keyword");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject live : st.lives.values()) {
                // 1 on sale now, 0 coming (preview), 1001 search: every status
                boolean inStatus = status == 1 ? st.started(live) && !st.ended(live)
                        : status == 0 ? !st.started(live) : status == 1001;
                if (inStatus && (platform == 0 || live.get("platform").getAsInt() == platform)
                        && (category == 0 || live.get("category_id").getAsInt() == category)
                        && (keyword == null || liveHas(st, live, keyword))) {
                    rows.add(liveBean(st, live));
                }
            }
            JsonObject page = Store.page(rows, r.qi("page_num", 1), r.qi("page_size", 15));
            page.add("category", ShopRoutes.array(Store.objects(st.seed, "categories")));
            return page;
        });
        StubServer.Handler push = r -> {
            st.requireVip();
            JsonArray ids = r.body().getAsJsonArray("live_ids");
            if (ids == null || ids.size() == 0) {
                throw new StubServer.ApiError("请选择要上架的商品");
            }
            for (JsonElement e : ids) {
                JsonObject live = live(st, e.getAsInt());
                if (st.ended(live)) {
                    throw new StubServer.ApiError(str(live, "name") + " 已结束，不能上架");
                }
            }
            for (JsonElement e : ids) {
                st.shelf.remove(e.getAsInt());
                st.shelf.put(e.getAsInt(), 1);
            }
            return null;
        };
        s.route("POST", "/api/app/lives/push", false, push);
        s.route("GET", "/api/app/lives/(\\d+)", false, r -> liveBean(st, live(st, r.pathInt(1))));
        s.route("GET", "/api/app/lives/(\\d+)/commodities", false, r -> {
            List<JsonObject> rows = new ArrayList<>();
            int liveId = r.pathInt(1);
            live(st, liveId);
            for (JsonObject c : st.commodities.values()) {
                if (c.get("live_id").getAsInt() == liveId) {
                    rows.add(detailBean(st, c));
                }
            }
            return Store.page(rows, r.qi("page_num", 1), r.qi("page_size", 15));
        });
        s.route("GET", "/api/app/commodities/search", false, r -> {
            String kw = r.q("keyword");
            if (blank(kw)) {
                throw new StubServer.ApiError("请输入搜索关键词");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.commodities.values()) {
                JsonObject live = st.liveOf(c);
                if (!st.ended(live) && (str(c, "name").contains(kw) || str(live, "brand").contains(kw)
                        || str(c, "item_no").equalsIgnoreCase(kw.trim()))) {
                    rows.add(detailBean(st, c));
                }
            }
            return Store.page(rows, r.qi("page_num", 1), r.qi("page_size", 15));
        });
        s.route("POST", "/api/app/commodities/recommend", false, r -> {
            st.requireVip();
            JsonArray ids = r.body().getAsJsonArray("commodity_ids");
            if (ids == null || ids.size() == 0) {
                throw new StubServer.ApiError("请选择要推荐的商品");
            }
            for (JsonElement e : ids) {
                JsonObject c = commodity(st, e.getAsInt());
                if (!Integer.valueOf(1).equals(st.shelf.get(c.get("live_id").getAsInt()))) {
                    throw new StubServer.ApiError("请先上架该商品");
                }
            }
            for (JsonElement e : ids) {
                st.recommended.add(e.getAsInt());
            }
            return null;
        });
        s.route("DELETE", "/api/app/commodities/(\\d+)/recommend", false, r -> {
            if (!st.recommended.remove(commodity(st, r.pathInt(1)).get("id").getAsInt())) {
                throw new StubServer.ApiError("该商品未推荐");
            }
            return null;
        });
        s.route("GET", "/api/app/commodities/sift", false, r -> {
            // type: the id of the my-goods row opened; 0 is the row of the shop's recommended goods
            int type = r.qi("type", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.commodities.values()) {
                int liveId = c.get("live_id").getAsInt();
                if (type == 0 ? st.recommended.contains(c.get("id").getAsInt()) && !st.ended(st.lives.get(liveId))
                        && Integer.valueOf(1).equals(st.shelf.get(liveId)) : liveId == type) {
                    rows.add(detailBean(st, c));
                }
            }
            return Store.page(rows, r.qi("page_num", 1), r.qi("page_size", 15));
        });

        // ---- my goods (the shop's shelf) ----
        s.route("GET", "/api/app/shop/lives/recommend", false, r -> {
            JsonObject o = new JsonObject();
            JsonArray goods = new JsonArray();
            long start = Long.MAX_VALUE;
            long end = 0;
            for (int id : st.recommended) {
                JsonObject c = st.commodities.get(id);
                JsonObject live = st.liveOf(c);
                if (!st.ended(live) && Integer.valueOf(1).equals(st.shelf.get(live.get("id").getAsInt()))) {
                    goods.add(commodityBean(st, c));
                    start = Math.min(start, live.get("start_time").getAsLong());
                    end = Math.max(end, live.get("end_time").getAsLong());
                }
            }
            o.addProperty("id", 0);
            o.addProperty("platform", 0);
            o.addProperty("name", "店主推荐");
            o.addProperty("total", goods.size());
            o.addProperty("logo", st.url(str(st.shop, "logo")));
            o.addProperty("start_time", goods.size() == 0 ? 0 : start);
            o.addProperty("end_time", end);
            o.add("commodity", goods);
            return o;
        });
        s.route("GET", "/api/app/shop/lives", false, r -> {
            int shelves = r.qi("shelves", 1);
            List<JsonObject> rows = new ArrayList<>();
            List<Integer> ids = new ArrayList<>(st.shelf.keySet());
            for (int i = ids.size() - 1; i >= 0; i--) {
                JsonObject live = st.lives.get(ids.get(i));
                boolean on = st.shelf.get(ids.get(i)) == 1 && !st.ended(live);
                if (on == (shelves == 1)) {
                    rows.add(mineLiveBean(st, live));
                }
            }
            return Store.page(rows, r.qi("page_num", 1), r.qi("page_size", 15));
        });
        s.route("DELETE", "/api/app/shop/lives/(\\d+)", false, r -> {
            int id = r.pathInt(1);
            if (!Integer.valueOf(1).equals(st.shelf.get(id))) {
                throw new StubServer.ApiError("该商品未上架");
            }
            st.shelf.put(id, 0);
            for (JsonObject c : st.commodities.values()) {
                if (c.get("live_id").getAsInt() == id) {
                    st.recommended.remove(c.get("id").getAsInt());
                }
            }
            return null;
        });
        s.route("GET", "/api/app/shop/lives/tab", false, r -> {
            int on = 0;
            int off = 0;
            for (Map.Entry<Integer, Integer> e : st.shelf.entrySet()) {
                if (e.getValue() == 1 && !st.ended(st.lives.get(e.getKey()))) {
                    on++;
                } else {
                    off++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("on_shelves", on);
            o.addProperty("off_shelves", off);
            o.addProperty("recommend", st.recommended.size());
            return o;
        });
        s.route("GET", "/api/app/qrcode", false, r -> {
            String scene = r.q("scene");
            if (blank(scene)) {
                throw new StubServer.ApiError("scene 不能为空");
            }
            String text = r.q("path") + "?scene=" + scene;
            return Base64.getEncoder().encodeToString(Store.png(text.getBytes(StandardCharsets.UTF_8), 16, 8));
        });

        // ---- cart ----
        s.route("GET", "/api/app/shop-cart", false, r -> cart(st));
        s.route("GET", "/api/app/shop-cart/num", false, r -> {
            int total = 0;
            for (JsonObject line : st.cart) {
                total += line.get("num").getAsInt();
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", total);
            return o;
        });
        s.route("POST", "/api/app/shop-cart", false, r -> {
            int skuId = num(r.body(), "sku_id", 0);
            int n = num(r.body(), "sku_num", 1);
            JsonObject sku = st.sku(skuId);
            JsonObject live = st.liveOf(st.commodityOf(sku));
            if (n <= 0) {
                throw new StubServer.ApiError("数量有误");
            }
            if (st.ended(live) || !st.started(live)) {
                throw new StubServer.ApiError("该商品不在售卖时间");
            }
            int stock = sku.get("stock_num").getAsInt();
            JsonObject line = line(st, skuId, false);
            int now = line == null ? 0 : line.get("num").getAsInt();
            if (stock <= now) {
                throw new StubServer.ApiError(stock == 0 ? "该商品已售罄" : "库存不足");
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("sku_id", skuId);
                line.addProperty("remark", "");
                st.cart.add(0, line);
            }
            line.addProperty("num", Math.min(stock, now + n));
            return null;
        });
        s.route("DELETE", "/api/app/shop-cart/expired", false, r -> {
            st.cart.removeIf(line -> !valid(st, line) || st.sku(line.get("sku_id").getAsInt()).get("stock_num").getAsInt() == 0);
            return null;
        });
        s.route("POST", "/api/app/shop-cart/batch-clear", false, r -> {
            JsonArray ids = r.body().getAsJsonArray("sku_ids");
            if (ids == null || ids.size() == 0) {
                throw new StubServer.ApiError("请选择商品");
            }
            for (JsonElement e : ids) {
                st.cart.remove(line(st, e.getAsInt(), true));
            }
            return null;
        });
        s.route("PATCH", "/api/app/shop-cart/(\\d+)", false, r -> {
            JsonObject line = line(st, r.pathInt(1), true);
            int n = num(r.body(), "sku_num", 0);
            if (n < 1) {
                throw new StubServer.ApiError("数量不能少于1件");
            }
            int stock = st.sku(r.pathInt(1)).get("stock_num").getAsInt();
            if (n > stock) {
                throw new StubServer.ApiError("库存仅剩" + stock + "件");
            }
            line.addProperty("num", n);
            JsonObject o = new JsonObject();
            o.addProperty("sku_num", n);
            return o;
        });
        s.route("PATCH", "/api/app/shop-cart/(\\d+)/remark", false, r -> {
            String remark = str(r.body(), "remark");
            line(st, r.pathInt(1), true).addProperty("remark", remark == null ? "" : remark.trim());
            return null;
        });
        s.route("DELETE", "/api/app/shop-cart/(\\d+)", false, r -> {
            st.cart.remove(line(st, r.pathInt(1), true));
            return null;
        });
    }

    static JsonObject live(Store st, int id) {
        JsonObject live = st.lives.get(id);
        if (live == null) {
            throw new StubServer.ApiError("商品不存在");
        }
        return live;
    }

    static JsonObject commodity(Store st, int id) {
        JsonObject c = st.commodities.get(id);
        if (c == null) {
            throw new StubServer.ApiError("商品不存在");
        }
        return c;
    }

    /** The live's name or brand, or one of its goods' name or item number, holds the keyword. */
    private static boolean liveHas(Store st, JsonObject live, String keyword) {
        if (str(live, "name").contains(keyword) || str(live, "brand").contains(keyword)) {
            return true;
        }
        for (JsonObject c : st.commodities.values()) {
            if (c.get("live_id").getAsInt() == live.get("id").getAsInt()
                    && (str(c, "name").contains(keyword) || str(c, "item_no").equalsIgnoreCase(keyword.trim()))) {
                return true;
            }
        }
        return false;
    }

    /** ListBean / a cloud list row. */
    static JsonObject liveBean(Store st, JsonObject live) {
        JsonObject o = new JsonObject();
        o.addProperty("id", live.get("id").getAsString());
        for (String f : new String[]{"name", "logo", "start_time", "end_time", "platform", "category_id", "brand"}) {
            o.add(f, live.get(f));
        }
        o.add("brand_name", live.get("brand"));
        o.addProperty("is_shelves", Integer.valueOf(1).equals(st.shelf.get(live.get("id").getAsInt())) ? 1 : 0);
        JsonArray goods = goodsOf(st, live);
        o.addProperty("total", goods.size());
        o.add("commodity", goods);
        return o;
    }

    /** MineLiveBean: a live on (or taken off) the shop's shelf. */
    static JsonObject mineLiveBean(Store st, JsonObject live) {
        JsonObject o = liveBean(st, live);
        o.addProperty("id", live.get("id").getAsInt());
        return o;
    }

    private static JsonArray goodsOf(Store st, JsonObject live) {
        JsonArray goods = new JsonArray();
        for (JsonObject c : st.commodities.values()) {
            if (c.get("live_id").getAsInt() == live.get("id").getAsInt()) {
                goods.add(commodityBean(st, c));
            }
        }
        return goods;
    }

    /** CommodityBean: one good in a list row (first image only). */
    static JsonObject commodityBean(Store st, JsonObject c) {
        JsonObject live = st.liveOf(c);
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "name", "style", "spec", "item_no", "sale_price", "tag_price", "cost_price",
                "live_id"}) {
            o.add(f, c.get(f));
        }
        o.addProperty("image", Store.firstImage(c));
        o.add("brand_name", live.get("brand"));
        o.add("brand_logo", live.get("logo"));
        return o;
    }

    /** CloudDetailBean: a good with all images and its skus. */
    static JsonObject detailBean(Store st, JsonObject c) {
        JsonObject live = st.liveOf(c);
        JsonObject o = commodityBean(st, c);
        o.add("agent_fee", c.get("agent_fee"));
        o.add("image", c.get("image").deepCopy());
        o.add("platform", live.get("platform"));
        o.add("start_time", live.get("start_time"));
        o.add("end_time", live.get("end_time"));
        o.addProperty("is_rcommend", st.recommended.contains(c.get("id").getAsInt()) ? 1 : 0);
        JsonArray skus = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("sku")) {
            JsonObject sku = e.getAsJsonObject();
            JsonObject k = new JsonObject();
            for (String f : new String[]{"id", "stock_num", "sku_rule_name", "cost_price", "sale_price", "agent_fee"}) {
                k.add(f, sku.get(f));
            }
            skus.add(k);
        }
        o.add("sku", skus);
        return o;
    }

    private static JsonObject line(Store st, int skuId, boolean required) {
        for (JsonObject line : st.cart) {
            if (line.get("sku_id").getAsInt() == skuId) {
                return line;
            }
        }
        if (required) {
            throw new StubServer.ApiError("购物车中没有该商品");
        }
        return null;
    }

    private static boolean valid(Store st, JsonObject line) {
        JsonObject live = st.liveOf(st.commodityOf(st.sku(line.get("sku_id").getAsInt())));
        return st.started(live) && !st.ended(live);
    }

    /** ShopCartParentModel: lines grouped by live (ShopCartBean), SkuListBean rows. */
    static JsonObject cart(Store st) {
        Map<Integer, JsonObject> groups = new LinkedHashMap<>();
        boolean overflow = false;
        for (JsonObject line : st.cart) {
            JsonObject sku = st.sku(line.get("sku_id").getAsInt());
            JsonObject c = st.commodityOf(sku);
            JsonObject live = st.liveOf(c);
            int liveId = live.get("id").getAsInt();
            JsonObject g = groups.get(liveId);
            if (g == null) {
                g = new JsonObject();
                g.add("brand_name", live.get("brand"));
                g.add("brand_logo", live.get("logo"));
                g.addProperty("is_live_ended", st.ended(live) ? 1 : 0);
                g.add("sku_list", new JsonArray());
                groups.put(liveId, g);
            }
            int n = line.get("num").getAsInt();
            int stock = sku.get("stock_num").getAsInt();
            overflow |= stock > 0 && n > stock;
            JsonObject row = new JsonObject();
            row.add("sku_id", sku.get("id"));
            row.add("commodity_id", c.get("id"));
            row.add("commodity_name", c.get("name"));
            row.addProperty("commodity_image", Store.firstImage(c));
            row.add("sku_rule_name", sku.get("sku_rule_name"));
            row.addProperty("amount", stock);
            row.addProperty("num", n);
            row.addProperty("is_sold_out", stock == 0 ? 1 : 0);
            row.addProperty("is_valid", valid(st, line) ? 1 : 0);
            row.add("sale_price", sku.get("sale_price"));
            row.add("cost_price", sku.get("cost_price"));
            row.add("remark", line.get("remark"));
            g.getAsJsonArray("sku_list").add(row);
        }
        JsonObject o = Store.listOf(new ArrayList<>(groups.values()));
        o.addProperty("is_overflow", overflow ? 1 : 0);
        return o;
    }
}
