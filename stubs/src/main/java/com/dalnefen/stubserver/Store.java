package com.dalnefen.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Part of the stand-in for the app's REST backend (see StubServer): its in-memory state, loaded from
 * stubserver/seed.json. Rows are Gson JsonObjects holding the field names the app's beans read.
 * Callers hold the lock on this object (StubServer serves one request at a time on it).
 */
public final class Store {

    static final long HOUR = 3600_000L;
    static final String[] STATUS_STR = {"", "待付款", "已关闭", "待发货", "待收货", "已完成"};
    static final String[] AFTER_SALE_STR = {"", "待处理", "处理中", "售后完成", "售后关闭"};

    final String host;
    public final JsonObject seed;
    final JsonObject account;
    final JsonObject shop;
    final JsonObject agent;
    final JsonObject version;
    final Map<Integer, JsonObject> lives = new LinkedHashMap<>();
    final Map<Integer, JsonObject> commodities = new LinkedHashMap<>();
    final Map<Integer, JsonObject> skus = new HashMap<>();
    /** live id -> 1 on shelf, 0 taken off; absent = never pushed. */
    final Map<Integer, Integer> shelf = new LinkedHashMap<>();
    final Set<Integer> recommended = new HashSet<>();
    final List<JsonObject> cart = new ArrayList<>();
    final List<JsonObject> addresses = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> afterSales = new ArrayList<>();
    public final List<JsonObject> devices = new ArrayList<>();
    final Set<String> tokens = new HashSet<>();
    /** phone -> the sign-in code last sent to it. */
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Set<String> seedImages = new HashSet<>();
    boolean vipActivated;
    long vipExpireAt;
    private int seq = 1;

    Store(String host) {
        this.host = host;
        String text = readSeed().replace("{host}", host);
        Matcher m = Pattern.compile("files/([\\w.-]+\\.png)").matcher(text);
        while (m.find()) {
            seedImages.add(m.group(1));
        }
        seed = new JsonParser().parse(text).getAsJsonObject();
        account = seed.getAsJsonObject("account");
        account.addProperty("is_bind_wechat", 0);
        account.add("wechat_nickname", null);
        shop = seed.getAsJsonObject("store");
        agent = seed.getAsJsonObject("agent");
        version = seed.getAsJsonObject("version");
        long now = System.currentTimeMillis();
        for (JsonObject bulk : objects(seed, "bulk_lives")) {
            expand(bulk);
        }
        for (JsonObject live : objects(seed, "lives")) {
            live.addProperty("start_time", (now + live.get("start_h").getAsLong() * HOUR) / 1000);
            live.addProperty("end_time", (now + live.get("end_h").getAsLong() * HOUR) / 1000);
            lives.put(live.get("id").getAsInt(), live);
        }
        for (JsonObject c : objects(seed, "commodities")) {
            commodities.put(c.get("id").getAsInt(), c);
            for (JsonElement e : c.getAsJsonArray("sku")) {
                JsonObject sku = e.getAsJsonObject();
                sku.addProperty("commodity_id", c.get("id").getAsInt());
                for (String f : new String[]{"cost_price", "sale_price", "agent_fee"}) {
                    if (!sku.has(f)) {
                        sku.add(f, c.get(f));
                    }
                }
                skus.put(sku.get("id").getAsInt(), sku);
            }
        }
        releasePackage();
        for (JsonObject s : objects(seed, "shelf")) {
            shelf.put(s.get("live_id").getAsInt(), s.get("on").getAsInt());
        }
        for (JsonElement e : seed.getAsJsonArray("recommended")) {
            recommended.add(e.getAsInt());
        }
        cart.addAll(objects(seed, "cart"));
        addresses.addAll(objects(seed, "addresses"));
        for (JsonObject f : objects(seed, "finds")) {
            f.addProperty("create_time", (now + f.remove("create_h").getAsLong() * HOUR) / 1000);
        }
        for (JsonObject b : objects(seed, "buyer_orders")) {
            JsonArray lines = new JsonArray();
            for (JsonObject l : objects(b, "lines")) {
                lines.add(l);
            }
            JsonObject o = newOrder(b.get("order_no").getAsString(), "2", b.getAsJsonObject("recipient"),
                    b.get("buyer").getAsString(), lines, now + b.get("created_h").getAsLong() * HOUR);
            if (b.get("paid").getAsInt() == 1) {
                payOrder(o.get("order_no").getAsString());
            }
        }
    }

    /**
     * A "bulk_lives" seed entry: count lives of one brand (ids from first_id, names numbered), each
     * with one good of one sku, optionally on the shop's shelf.
     */
    private void expand(JsonObject bulk) {
        JsonObject tpl = bulk.getAsJsonObject("commodity");
        for (int i = 0; i < bulk.get("count").getAsInt(); i++) {
            int liveId = bulk.get("first_id").getAsInt() + i;
            JsonObject live = new JsonObject();
            live.addProperty("id", liveId);
            live.addProperty("name", String.format(str(bulk, "name"), i + 1));
            live.addProperty("logo", host + "files/live" + liveId + ".png");
            for (String f : new String[]{"brand", "platform", "category_id", "start_h", "end_h"}) {
                live.add(f, bulk.get(f));
            }
            seed.getAsJsonArray("lives").add(live);
            int id = tpl.get("first_id").getAsInt() + i;
            JsonObject c = new JsonObject();
            c.addProperty("id", id);
            c.addProperty("live_id", liveId);
            c.addProperty("name", String.format(str(tpl, "name"), i + 1));
            c.addProperty("item_no", String.format(str(tpl, "item_no"), id));
            for (String f : new String[]{"style", "spec", "tag_price", "cost_price", "sale_price", "agent_fee"}) {
                c.add(f, tpl.get(f));
            }
            JsonArray images = new JsonArray();
            images.add(host + "files/c" + id + ".png");
            c.add("image", images);
            JsonObject sku = new JsonObject();
            sku.addProperty("id", tpl.get("sku_first_id").getAsInt() + i);
            sku.add("sku_rule_name", tpl.get("sku_rule_name"));
            sku.add("stock_num", tpl.get("stock_num"));
            JsonArray skuList = new JsonArray();
            skuList.add(sku);
            c.add("sku", skuList);
            seed.getAsJsonArray("commodities").add(c);
            seedImages.add("live" + liveId + ".png");
            seedImages.add("c" + id + ".png");
            if (bulk.get("on_shelf").getAsInt() == 1) {
                JsonObject s = new JsonObject();
                s.addProperty("live_id", liveId);
                s.addProperty("on", 1);
                seed.getAsJsonArray("shelf").add(s);
            }
        }
    }

    private static String readSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json");
             Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[4096];
            int n;
            while ((n = r.read(buf)) > 0) {
                sb.append(buf, 0, n);
            }
            return sb.toString();
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("seed stubserver/seed.json missing", e);
        }
    }

    // ---- helpers -------------------------------------------------------------------------------

    static List<JsonObject> objects(JsonObject o, String name) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray a = o.getAsJsonArray(name);
        if (a != null) {
            for (JsonElement e : a) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String name, int def) {
        JsonElement e = o.get(name);
        try {
            return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? def : (int) e.getAsDouble();
        } catch (RuntimeException ex) {
            throw new StubServer.ApiError("参数错误: " + name);
        }
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** A new number for orders, items, after-sales and ids; never holds the token-expired code's digits. */
    String nextNo(String prefix) {
        String no;
        do {
            no = prefix + new SimpleDateFormat("yyMMdd").format(new Date()) + String.format("%04d", seq++);
        } while (no.contains("100002"));
        return no;
    }

    int nextId() {
        int max = 0;
        for (JsonObject a : addresses) {
            max = Math.max(max, a.get("id").getAsInt());
        }
        return max + 1;
    }

    /** A ListData page: {list, total, mark}; page_num 1-based. */
    static JsonObject page(List<JsonObject> all, int pageNum, int pageSize) {
        int from = Math.max(0, (Math.max(pageNum, 1) - 1) * pageSize);
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) {
            list.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", all.size());
        JsonElement lastId = list.size() == 0 ? null : list.get(list.size() - 1).getAsJsonObject().get("id");
        o.addProperty("mark", lastId != null && lastId.isJsonPrimitive() && lastId.getAsJsonPrimitive().isNumber()
                ? lastId.getAsInt() : from + list.size());
        int totalPage = (all.size() + pageSize - 1) / pageSize;
        JsonObject p = new JsonObject();
        p.addProperty("current_page", Math.max(pageNum, 1));
        p.addProperty("total_page", totalPage);
        o.add("page", p);
        return o;
    }

    static JsonObject listOf(List<JsonObject> all) {
        return page(all, 1, Math.max(all.size(), 1));
    }

    // ---- session and VIP -----------------------------------------------------------------------

    static boolean validPhone(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    public String login(String phone) {
        if (!validPhone(phone)) {
            throw new StubServer.ApiError("请输入正确的手机号");
        }
        account.addProperty("phone", phone);
        String token;
        do {
            token = UUID.randomUUID().toString().replace("-", "");
        } while (token.contains("100002"));
        tokens.add(token);
        return token;
    }

    boolean isToken(String token) {
        return token != null && tokens.contains(token);
    }

    void setVip(boolean activated, long expireAt) {
        vipActivated = activated;
        vipExpireAt = expireAt;
    }

    public boolean isVip() {
        return vipActivated && vipExpireAt > System.currentTimeMillis();
    }

    /** The licence check of VIP-only calls: never activated or past expiry answers 130010. */
    void requireVip() {
        if (!isVip()) {
            throw new StubServer.ApiError(130010, vipActivated ? "VIP已过期，请续费" : "请先开通VIP");
        }
    }

    // ---- catalogue -----------------------------------------------------------------------------

    JsonObject sku(int skuId) {
        JsonObject s = skus.get(skuId);
        if (s == null) {
            throw new StubServer.ApiError("商品规格不存在");
        }
        return s;
    }

    JsonObject commodityOf(JsonObject sku) {
        return commodities.get(sku.get("commodity_id").getAsInt());
    }

    JsonObject liveOf(JsonObject commodity) {
        return lives.get(commodity.get("live_id").getAsInt());
    }

    boolean ended(JsonObject live) {
        return live.get("end_time").getAsLong() * 1000 < System.currentTimeMillis();
    }

    boolean started(JsonObject live) {
        return live.get("start_time").getAsLong() * 1000 <= System.currentTimeMillis();
    }

    JsonObject brandOf(JsonObject live) {
        for (JsonObject b : objects(seed, "brands")) {
            if (b.get("platform").getAsInt() == live.get("platform").getAsInt()) {
                return b;
            }
        }
        return new JsonObject();
    }

    static String firstImage(JsonObject commodity) {
        JsonArray a = commodity.getAsJsonArray("image");
        return a == null || a.size() == 0 ? null : a.get(0).getAsString();
    }

    // ---- orders --------------------------------------------------------------------------------

    /**
     * Makes an order from lines {sku_id, num} (stock taken, unpaid). host_side "1" is the shop's own
     * order (it pays cost price), "2" a customer's (who paid sale price plus the shop's raise).
     */
    JsonObject newOrder(String orderNo, String hostSide, JsonObject recipient, String buyer, JsonArray lines, long at) {
        Map<Integer, JsonObject> groups = new LinkedHashMap<>();
        double paid = 0;
        double cost = 0;
        int count = 0;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject sku = sku(num(line, "sku_id", 0));
            int n = num(line, "num", num(line, "sku_num", 0));
            JsonObject c = commodityOf(sku);
            JsonObject live = liveOf(c);
            if (n <= 0) {
                throw new StubServer.ApiError("购买数量有误");
            }
            if (ended(live) || !started(live)) {
                throw new StubServer.ApiError(c.get("name").getAsString() + " 不在售卖时间");
            }
            if (sku.get("stock_num").getAsInt() < n) {
                throw new StubServer.ApiError(c.get("name").getAsString() + " 库存不足");
            }
        }
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject sku = sku(num(line, "sku_id", 0));
            int n = num(line, "num", num(line, "sku_num", 0));
            JsonObject c = commodityOf(sku);
            JsonObject live = liveOf(c);
            JsonObject brand = brandOf(live);
            sku.addProperty("stock_num", sku.get("stock_num").getAsInt() - n);
            double itemCost = (double) sku.get("cost_price").getAsInt() * n;
            double itemPaid = "2".equals(hostSide)
                    ? (double) (sku.get("sale_price").getAsInt() + shop.get("raise_price").getAsInt()) * n : itemCost;
            JsonObject item = new JsonObject();
            item.addProperty("order_item_no", nextNo("I"));
            item.addProperty("order_no", orderNo);
            item.addProperty("sku_id", sku.get("id").getAsInt());
            item.addProperty("commodity_name", c.get("name").getAsString());
            item.addProperty("commodity_pic", firstImage(c));
            item.addProperty("commodity_item_no", str(c, "item_no"));
            item.addProperty("sku_num", String.valueOf(n));
            item.addProperty("paid_amount", itemPaid);
            item.addProperty("sku_amount", (double) sku.get("sale_price").getAsInt());
            item.addProperty("cost_price", itemCost);
            item.addProperty("sku_rule_name", str(sku, "sku_rule_name"));
            item.add("express_company", null);
            item.add("express_company_code", null);
            item.add("express_no", null);
            item.add("closed_reason", null);
            item.addProperty("is_in_after", "0");
            item.addProperty("supply_platform", live.get("platform").getAsInt());
            item.addProperty("supply_platform_str", str(brand, "name"));
            item.addProperty("brand_name", str(live, "brand"));
            item.addProperty("brand_logo", str(live, "logo"));
            item.addProperty("live_id", live.get("id").getAsInt());
            setItemStatus(item, 1);
            JsonObject group = groups.get(live.get("id").getAsInt());
            if (group == null) {
                group = new JsonObject();
                group.addProperty("brand_name", str(live, "brand"));
                group.addProperty("brand_logo", str(live, "logo"));
                group.add("order_items", new JsonArray());
                groups.put(live.get("id").getAsInt(), group);
            }
            group.getAsJsonArray("order_items").add(item);
            paid += itemPaid;
            cost += itemCost;
            count += n;
        }
        JsonObject o = new JsonObject();
        o.addProperty("order_no", orderNo);
        o.addProperty("created_at", time(at));
        o.addProperty("host_side", hostSide);
        o.addProperty("recipient_nick_name", buyer);
        o.addProperty("paid_amount", paid);
        o.addProperty("cost_price", cost);
        o.addProperty("commodity_num", String.valueOf(count));
        JsonObject rec = recipient.deepCopy();
        rec.addProperty("nick_name", buyer);
        o.add("recipient", rec);
        o.add("dispatch_target", null);
        JsonArray items = new JsonArray();
        for (JsonObject g : groups.values()) {
            items.add(g);
        }
        o.add("items", items);
        setOrderStatus(o, 1);
        orders.add(0, o);
        return o;
    }

    static void setItemStatus(JsonObject item, int status) {
        item.addProperty("status", String.valueOf(status));
        item.addProperty("status_str", STATUS_STR[status]);
    }

    static void setOrderStatus(JsonObject order, int status) {
        order.addProperty("status", status);
        order.addProperty("status_str", STATUS_STR[status]);
    }

    static List<JsonObject> items(JsonObject order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : objects(order, "items")) {
            list.addAll(objects(g, "order_items"));
        }
        return list;
    }

    JsonObject order(String orderNo) {
        for (JsonObject o : orders) {
            if (o.get("order_no").getAsString().equals(orderNo)) {
                return o;
            }
        }
        throw new StubServer.ApiError("订单不存在");
    }

    /** [order, item] of an order item number. */
    JsonObject[] item(String orderItemNo) {
        for (JsonObject o : orders) {
            for (JsonObject i : items(o)) {
                if (i.get("order_item_no").getAsString().equals(orderItemNo)) {
                    return new JsonObject[]{o, i};
                }
            }
        }
        throw new StubServer.ApiError("商品单不存在");
    }

    /** The order's state follows its items: all closed -> 2, else the least advanced open item. */
    static void settleOrder(JsonObject order) {
        int least = 0;
        for (JsonObject i : items(order)) {
            int s = Integer.parseInt(i.get("status").getAsString());
            if (s != 2 && (least == 0 || s < least)) {
                least = s;
            }
        }
        setOrderStatus(order, least == 0 ? 2 : least);
    }

    public void payOrder(String orderNo) {
        JsonObject o = order(orderNo);
        if (o.get("status").getAsInt() != 1) {
            throw new IllegalStateException("order " + orderNo + " is not unpaid");
        }
        for (JsonObject i : items(o)) {
            if ("1".equals(i.get("status").getAsString())) {
                setItemStatus(i, 3);
            }
        }
        settleOrder(o);
    }

    JsonObject afterSale(String afterSaleNo) {
        for (JsonObject a : afterSales) {
            if (a.get("after_sale_no").getAsString().equals(afterSaleNo)) {
                return a;
            }
        }
        throw new StubServer.ApiError("售后单不存在");
    }

    public void handleAfterSale(String afterSaleNo, boolean agree, String result) {
        JsonObject a = afterSale(afterSaleNo);
        int status = agree ? 3 : 4;
        a.addProperty("status", String.valueOf(status));
        a.addProperty("result", result);
        if (!agree) {
            item(a.get("order_item_no").getAsString())[1].addProperty("is_in_after", "0");
        }
    }

    /**
     * The latest release's package, served at version.url: a zip naming the version (the stand-in
     * builds no real APK); version.apk_md5 is the MD5 of these bytes.
     */
    private void releasePackage() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bos)) {
                zip.putNextEntry(new ZipEntry("release.txt"));
                zip.write(("talrovex " + str(version, "version") + "\n" + str(version, "desc"))
                        .getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            byte[] bytes = bos.toByteArray();
            String url = str(version, "url");
            files.put(url.substring(url.lastIndexOf('/') + 1), bytes);
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                md5.append(String.format("%02x", b));
            }
            version.addProperty("apk_md5", md5.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- files ---------------------------------------------------------------------------------

    StubServer.Raw file(String name) {
        byte[] b = files.get(name);
        if (b == null && seedImages.contains(name)) {
            b = png(name.getBytes(StandardCharsets.UTF_8), 8, 12);
        }
        if (b == null) {
            throw new StubServer.ApiError(404, "文件不存在");
        }
        return new StubServer.Raw(name.endsWith(".png") ? "image/png"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg", b);
    }

    /** Stores the "file" part of a multipart upload; answers {name, url}. */
    JsonObject upload(StubServer.Req r) {
        String ct = r.contentType == null ? "" : r.contentType;
        int bi = ct.indexOf("boundary=");
        if (bi < 0) {
            throw new StubServer.ApiError("请上传文件");
        }
        String boundary = "--" + ct.substring(bi + 9).replace("\"", "").trim();
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) {
                continue;
            }
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
            String ext = fn.find() && fn.group(1).lastIndexOf('.') >= 0
                    ? fn.group(1).substring(fn.group(1).lastIndexOf('.')).toLowerCase() : ".jpg";
            String data = part.substring(head + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            if (bytes.length == 0) {
                throw new StubServer.ApiError("文件为空");
            }
            String name = nextNo("F").toLowerCase() + ext.replaceAll("[^.\\w]", "");
            files.put(name, bytes);
            JsonObject o = new JsonObject();
            o.addProperty("name", name);
            o.addProperty("url", url(name));
            return o;
        }
        throw new StubServer.ApiError("请上传文件");
    }

    /** The absolute URL of a stored file name; a value that already is a URL stays. */
    String url(String name) {
        return name == null || name.isEmpty() || name.startsWith("http") ? name : host + "files/" + name;
    }

    /**
     * A PNG of cells x cells squares drawn from the seed bytes' digest (each square on or off in a
     * colour of the digest), each square scale pixels wide.
     */
    static byte[] png(byte[] seedBytes, int cells, int scale) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(seedBytes);
            int size = cells * scale;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < size; y++) {
                raw.write(0);
                for (int x = 0; x < size; x++) {
                    int cell = (y / scale) * cells + x / scale;
                    boolean on = ((d[(cell / 8) % d.length] >> (cell % 8)) & 1) == 1;
                    raw.write(on ? d[0] & 0x7f : 255);
                    raw.write(on ? d[1] & 0x7f : 255);
                    raw.write(on ? d[2] & 0x7f : 255);
                }
            }
            Deflater def = new Deflater();
            def.setInput(raw.toByteArray());
            def.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!def.finished()) {
                z.write(buf, 0, def.deflate(buf));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            ihdr.write(intBytes(size));
            ihdr.write(intBytes(size));
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] intBytes(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(intBytes(data.length));
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(intBytes((int) crc.getValue()));
    }
}
