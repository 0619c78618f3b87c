package com.dalnefen.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.dalnefen.stubserver.Store.blank;
import static com.dalnefen.stubserver.Store.num;
import static com.dalnefen.stubserver.Store.str;

/**
 * Part of the stand-in for the app's REST backend (see StubServer): the sign-in stand-in, home/shop
 * state, finds, the user and WeChat binding, shop settings, device info, version check and the
 * address book.
 */
final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register(StubServer s, Store st) {
        // ---- sign-in (stand-in: the SMS is a line on standard output; only the code last sent to
        // the phone is taken) ----
        s.route("POST", "/api/app/sms/code", true, r -> {
            String phone = str(r.body(), "phone");
            if (!Store.validPhone(phone)) {
                throw new StubServer.ApiError("请输入正确的手机号");
            }
            String code = String.format("%04d", ThreadLocalRandom.current().nextInt(10000));
            st.smsCodes.put(phone, code);
            System.out.println("stub SMS to " + phone + ": " + code);
            return null;
        });
        s.route("POST", "/api/app/login", true, r -> signIn(st, r.body()));
        s.route("POST", "/api/app/login/wechat", true, r -> {
            JsonObject b = r.body();
            if (blank(str(b, "open_id"))) {
                throw new StubServer.ApiError("微信授权信息缺失");
            }
            JsonObject data = signIn(st, b);
            bindWeChat(st, b);
            return data;
        });

        // ---- home / shop ----
        s.route("POST", "/api/app/devices", false, r -> {
            JsonObject d = r.body().deepCopy();
            if (blank(str(d, "device_model"))) {
                throw new StubServer.ApiError("设备信息缺失");
            }
            // one record per push token (a device without a token yet: per model)
            String key = blank(str(d, "code")) ? "device_model" : "code";
            st.devices.removeIf(o -> String.valueOf(str(d, key)).equals(str(o, key)));
            st.devices.add(d);
            return null;
        });
        s.route("GET", "/api/app/store", false, r -> storeInfo(st));
        s.route("GET", "/api/app/shop/setting", false, r -> shopSetting(st));
        s.route("GET", "/api/app/shop/status", false, r -> shopSetting(st));
        // 1 once the shop has goods on its shelf (the home page's "goods up" step reads it so)
        s.route("GET", "/api/app/activate-code/status", false, r -> st.shelf.containsValue(1) ? 1 : 0);
        s.route("POST", "/api/app/activate-code", false, r -> {
            if (blank(str(r.body(), "code"))) {
                throw new StubServer.ApiError("输入VIP激活码");
            }
            // The activation code is never accepted here (no codes are issued by this stand-in).
            throw new StubServer.ApiError("激活码无效");
        });
        s.route("GET", "/api/app/orders/home", false, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : st.orders) {
                if (!"2".equals(str(o, "host_side")) || o.get("status").getAsInt() < 3) {
                    continue;
                }
                for (JsonObject i : Store.items(o)) {
                    JsonObject row = new JsonObject();
                    for (String f : new String[]{"order_no", "order_item_no", "commodity_item_no", "commodity_name",
                            "sku_rule_name", "paid_amount", "commodity_pic"}) {
                        row.add(f, i.get(f));
                    }
                    row.add("recipient_nick_name", o.get("recipient_nick_name"));
                    rows.add(row);
                }
            }
            return Store.page(rows, 1, 10);
        });

        // ---- finds ----
        s.route("GET", "/api/app/finds/tabs", false, r -> Store.listOf(Store.objects(st.seed, "finds_tabs")));
        s.route("GET", "/api/app/finds", false, r -> {
            int type = r.qi("type", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : Store.objects(st.seed, "finds")) {
                if (type == 0 || f.get("type").getAsInt() == type) {
                    rows.add(f);
                }
            }
            rows.sort((a, b) -> Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
            return Store.page(rows, r.qi("page_num", 1), r.qi("page_size", 15));
        });

        // ---- the user, WeChat ----
        s.route("GET", "/api/app/user", false, r -> {
            // The app reads nickname as the bound WeChat name: null while none is bound.
            JsonObject user = st.account.deepCopy();
            user.add("nickname", st.account.get("wechat_nickname"));
            return user;
        });
        s.route("POST", "/api/app/user/wechat", false, r -> {
            if (blank(str(r.body(), "open_id"))) {
                throw new StubServer.ApiError("微信授权信息缺失");
            }
            bindWeChat(st, r.body());
            return null;
        });
        s.route("DELETE", "/api/app/user/wechat", false, r -> {
            if (st.account.get("is_bind_wechat").getAsInt() != 1) {
                throw new StubServer.ApiError("未绑定微信");
            }
            st.account.addProperty("is_bind_wechat", 0);
            st.account.add("wechat_nickname", null);
            st.account.remove("open_id");
            return null;
        });

        // ---- shop settings ----
        setting(s, st, "raise-price", "raise_price", true);
        setting(s, st, "name", "name", false);
        setting(s, st, "wechat-no", "wechat_no", false);
        setting(s, st, "desc", "desc", false);
        setting(s, st, "logo", "logo", false);
        setting(s, st, "qr-code", "qr_code", false);
        setting(s, st, "wechat-pay", "wechat_pay", true);

        // ---- version ----
        s.route("GET", "/api/app/version/check", false, r -> {
            JsonObject v = st.version.deepCopy();
            String asked = r.q("version");
            v.addProperty("ignore", asked != null && compareVersions(asked, str(v, "version")) >= 0);
            return v;
        });

        // ---- addresses ----
        s.route("GET", "/api/app/addresses", false, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : st.addresses) {
                rows.add(address(a));
            }
            return Store.listOf(rows);
        });
        s.route("GET", "/api/app/addresses/default", false, r -> {
            JsonObject o = new JsonObject();
            JsonObject def = null;
            for (JsonObject a : st.addresses) {
                if (num(a, "is_default", 0) == 1) {
                    def = address(a);
                }
            }
            o.add("address", def);
            return o;
        });
        s.route("GET", "/api/app/addresses/smart", false, r -> smartAddress(r.q("address")));
        s.route("GET", "/api/app/addresses/(\\d+)", false, r -> address(findAddress(st, r.pathInt(1))));
        s.route("POST", "/api/app/addresses", false, r -> {
            JsonObject a = new JsonObject();
            a.addProperty("id", st.nextId());
            fillAddress(st, a, r.body());
            st.addresses.add(a);
            return address(a);
        });
        s.route("PUT", "/api/app/addresses", false, r -> {
            JsonObject a = findAddress(st, num(r.body(), "id", 0));
            fillAddress(st, a, r.body());
            return address(a);
        });
        s.route("PATCH", "/api/app/addresses/default", false, r -> {
            setDefault(st, findAddress(st, num(r.body(), "id", 0)));
            return null;
        });
        s.route("DELETE", "/api/app/addresses/(\\d+)", false, r -> {
            JsonObject a = findAddress(st, r.pathInt(1));
            st.addresses.remove(a);
            if (num(a, "is_default", 0) == 1 && !st.addresses.isEmpty()) {
                st.addresses.get(0).addProperty("is_default", 1);
            }
            return null;
        });
    }

    private static JsonObject signIn(Store st, JsonObject b) {
        String phone = str(b, "phone");
        if (!Store.validPhone(phone)) {
            throw new StubServer.ApiError("请输入正确的手机号");
        }
        if (blank(str(b, "code"))) {
            throw new StubServer.ApiError("请输入验证码");
        }
        if (!str(b, "code").equals(st.smsCodes.get(phone))) {
            throw new StubServer.ApiError("验证码错误");
        }
        JsonObject o = new JsonObject();
        o.addProperty("token", st.login(phone));
        o.addProperty("phone", phone);
        return o;
    }

    private static void bindWeChat(Store st, JsonObject b) {
        st.account.addProperty("is_bind_wechat", 1);
        st.account.addProperty("open_id", str(b, "open_id"));
        st.account.addProperty("wechat_nickname", str(b, "nickname"));
        if (!blank(str(b, "avatar"))) {
            st.account.addProperty("avatar", str(b, "avatar"));
        }
    }

    private static JsonObject storeInfo(Store st) {
        JsonObject o = st.shop.deepCopy();
        o.addProperty("logo", st.url(str(st.shop, "logo")));
        o.addProperty("wechat_qr_code", st.url(str(st.shop, "wechat_qr_code")));
        return o;
    }

    private static JsonObject shopSetting(Store st) {
        JsonObject o = new JsonObject();
        boolean exist = !blank(str(st.shop, "name")) && !blank(str(st.shop, "logo")) && !blank(str(st.shop, "wechat_no"));
        o.addProperty("exist", exist ? 1 : 0);
        o.add("wechat_no", st.agent.get("wechat_no"));
        o.add("wechat_qr_code", st.agent.get("wechat_qr_code"));
        JsonObject status = new JsonObject();
        status.addProperty("is_activated", st.isVip() ? 1 : 0);
        status.addProperty("expire_time", st.vipActivated ? Store.time(st.vipExpireAt) : null);
        o.add("status", status);
        return o;
    }

    /** PATCH /api/app/store/{path} {field}: a text or a number setting of the shop. */
    private static void setting(StubServer s, Store st, String path, String field, boolean number) {
        s.route("PATCH", "/api/app/store/" + path, false, r -> {
            JsonElement v = r.body().get(field);
            if (v == null || v.isJsonNull() || (!number && blank(v.getAsString()))) {
                throw new StubServer.ApiError("内容不能为空");
            }
            if (number) {
                int n = num(r.body(), field, -1);
                if (n < 0 || ("wechat_pay".equals(field) && n > 1)) {
                    throw new StubServer.ApiError("数值有误");
                }
                st.shop.addProperty(field, n);
            } else {
                String text = v.getAsString().trim();
                if (("logo".equals(field) || "qr_code".equals(field)) && !text.startsWith("http")
                        && !st.files.containsKey(text)) {
                    throw new StubServer.ApiError("图片未上传");
                }
                st.shop.addProperty("qr_code".equals(field) ? "wechat_qr_code" : field, text);
            }
            return null;
        });
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- addresses ----

    static JsonObject findAddress(Store st, int id) {
        for (JsonObject a : st.addresses) {
            if (a.get("id").getAsInt() == id) {
                return a;
            }
        }
        throw new StubServer.ApiError("地址不存在");
    }

    /**
     * An address as answered: adds the phone as recipent_phone_str, the field the app shows and
     * sends back as recipient_phone when an address is edited.
     */
    static JsonObject address(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.addProperty("recipent_phone_str", str(a, "recipient_phone"));
        return o;
    }

    private static void fillAddress(Store st, JsonObject a, JsonObject b) {
        for (String f : new String[]{"recipient_name", "recipient_phone", "prov", "city", "area", "addr"}) {
            if (blank(str(b, f))) {
                throw new StubServer.ApiError("请填写完整的收货信息");
            }
        }
        if (!Store.validPhone(str(b, "recipient_phone"))) {
            throw new StubServer.ApiError("请输入正确的手机号");
        }
        for (String f : new String[]{"recipient_name", "recipient_phone", "prov", "city", "area", "addr", "street"}) {
            a.addProperty(f, blank(str(b, f)) ? "" : str(b, f).trim());
        }
        a.addProperty("is_default", 0);
        if (num(b, "is_default", 0) == 1 || st.addresses.isEmpty()
                || (st.addresses.size() == 1 && st.addresses.contains(a))) {
            setDefault(st, a);
        }
    }

    private static void setDefault(Store st, JsonObject a) {
        for (JsonObject o : st.addresses) {
            o.addProperty("is_default", 0);
        }
        a.addProperty("is_default", 1);
    }

    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern REGION = Pattern.compile(
            "^(.+?(?:省|自治区|特别行政区|市))?(.+?(?:自治州|地区|盟|市))?(.+?(?:区|县|市|旗))?(.+?(?:街道|镇|乡))?(.*)$");

    /** Splits a pasted address text into name, phone, province, city, district, street and the rest. */
    static JsonObject smartAddress(String text) {
        if (blank(text)) {
            throw new StubServer.ApiError("请输入地址信息");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", 0);
        String rest = text.replaceAll("[,，;；\\n\\r\\t]", " ").trim();
        Matcher pm = PHONE.matcher(rest);
        String phone = "";
        if (pm.find()) {
            phone = pm.group();
            rest = (rest.substring(0, pm.start()) + " " + rest.substring(pm.end())).trim();
        }
        String name = "";
        String place = rest;
        for (String token : rest.split("\\s+")) {
            if (token.length() >= 2 && token.length() <= 4 && !token.matches(".*\\d.*")
                    && !token.matches(".*(省|市|区|县|路|街|号|镇).*")) {
                name = token;
                place = rest.replaceFirst(Pattern.quote(token), "").trim();
                break;
            }
        }
        Matcher m = REGION.matcher(place.replaceAll("\\s+", ""));
        m.matches();
        String prov = m.group(1) == null ? "" : m.group(1);
        String city = m.group(2) == null ? "" : m.group(2);
        if (prov.endsWith("市") && city.isEmpty()) {
            city = prov;
        }
        o.addProperty("recipient_name", name);
        o.addProperty("recipient_phone", phone);
        o.addProperty("prov", prov);
        o.addProperty("city", city);
        o.addProperty("area", m.group(3) == null ? "" : m.group(3));
        o.addProperty("street", m.group(4) == null ? "" : m.group(4));
        o.addProperty("addr", m.group(5) == null ? "" : m.group(5));
        o.addProperty("is_default", 0);
        return address(o);
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }
}
