/*
 * Runs a loopback HTTP server whose one root context sends every request to serve. serve tries the
 * routes in the order they were added and takes the first whose pattern matches the whole path and
 * whose verb is the same. It answers 404 when no pattern matches and 405 when only the verb
 * differs. Each handler call, the token check for routes not marked open, and every test hook such
 * as login or payOrder all hold the Store lock, so the pool's four threads and the test never
 * change that state at the same moment. A handler result is wrapped in the code, message and data
 * envelope, except Raw bytes, which are sent as they are. An ApiError keeps HTTP 200 unless its
 * code is 404, and any other runtime failure gives 500 with the exception text as the message.
 */
package com.dalnefen.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's REST backend (api host of ApiConfig), which can't be had: a loopback-only
 * HTTP server with in-memory state loaded from stubserver/seed.json, serving the endpoints the app's
 * Retrofit interfaces declare. Answers use the BaseResponse envelope {code, message, data}; every
 * /api/app call but sign-in needs the token in the Authorization header. Sign-in is a plain stand-in
 * (the SMS code it issues for a valid phone is printed and logs that phone in); the VIP activation
 * code is always refused: only {@link #makeVip()}, called by a test, makes the shop VIP.
 */
public final class StubServer {

    /** The setting ApiConfig reads for its api host. */
    public static final String API_HOST_PROPERTY = "talrovex.apiHost";

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    interface Handler {
        Object handle(Req r);
    }

    /** An answer with a non-zero code and a message for the user. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }

        ApiError(String message) {
            this(1, message);
        }
    }

    /** Bytes answered as they are (files), not wrapped in the envelope. */
    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final class Route {
        final String verb;
        final Pattern pattern;
        final boolean open;
        final Handler handler;

        Route(String verb, Pattern pattern, boolean open, Handler handler) {
            this.verb = verb;
            this.pattern = pattern;
            this.open = open;
            this.handler = handler;
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final String baseUrl;
    private final List<Route> routes = new ArrayList<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(baseUrl);
        ShopRoutes.register(this, store);
        GoodsRoutes.register(this, store);
        OrderRoutes.register(this, store);
        route("GET", "/files/([^/]+)", true, r -> store.file(r.path(1)));
        route("POST", "/api/app/upload", false, r -> store.upload(r));
        http.createContext("/", this::serve);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts on a free loopback port with fresh state from the seed. */
    public static StubServer start() {
        try {
            return new StubServer(0);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start", e);
        }
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return baseUrl;
    }

    /** Points the app at this server (the property ApiConfig reads). */
    public StubServer useAsApiHost() {
        System.setProperty(API_HOST_PROPERTY, baseUrl);
        return this;
    }

    /** The sign-in code last sent to the phone (what its SMS shows), or null. */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** Signs in as POST /api/app/login does and returns the token. */
    public String login(String phone) {
        synchronized (store) {
            return store.login(phone);
        }
    }

    /** The only way to make the shop VIP: activated, valid one year from now. */
    public void makeVip() {
        synchronized (store) {
            store.setVip(true, System.currentTimeMillis() + 365L * 24 * 3600 * 1000);
        }
    }

    /** The payment for an unpaid order arrives (off-app, over WeChat): unpaid -> waiting send. */
    public void payOrder(String orderNo) {
        synchronized (store) {
            store.payOrder(orderNo);
        }
    }

    /** The agent settles an after-sale: agreed -> status 3, refused -> status 4, with the result text. */
    public void handleAfterSale(String afterSaleNo, boolean agree, String result) {
        synchronized (store) {
            store.handleAfterSale(afterSaleNo, agree, result);
        }
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    void route(String verb, String path, boolean open, Handler handler) {
        routes.add(new Route(verb, Pattern.compile(path), open, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Req req = new Req(ex);
            Route found = null;
            Matcher m = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Matcher mm = r.pattern.matcher(req.path);
                if (mm.matches()) {
                    pathKnown = true;
                    if (r.verb.equals(req.method)) {
                        found = r;
                        m = mm;
                        break;
                    }
                }
            }
            if (found == null) {
                status = pathKnown ? 405 : 404;
                out = envelope(status, pathKnown ? "method not allowed" : "not found", null);
            } else {
                req.groups = m;
                synchronized (store) {
                    if (!found.open && !store.isToken(ex.getRequestHeaders().getFirst("Authorization"))) {
                        status = 401;
                        out = envelope(401, "未登录或登录已失效", null);
                    } else {
                        Object data;
                        try {
                            data = found.handler.handle(req);
                            if (data instanceof Raw) {
                                type = ((Raw) data).type;
                                out = ((Raw) data).bytes;
                            } else {
                                out = envelope(0, "ok", data);
                            }
                        } catch (ApiError e) {
                            status = e.code == 404 ? 404 : 200;
                            out = envelope(e.code, e.getMessage(), null);
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            out = envelope(500, String.valueOf(e), null);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    /** One request: path groups, query, JSON body (or the raw bytes of a multipart upload). */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final String contentType;
        final byte[] raw;
        Matcher groups;
        private JsonObject body;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0) {
                        query.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
                    }
                }
            }
            contentType = ex.getRequestHeaders().getFirst("Content-Type");
            raw = readAll(ex.getRequestBody());
        }

        String path(int i) {
            return decode(groups.group(i));
        }

        int pathInt(int i) {
            try {
                return Integer.parseInt(groups.group(i));
            } catch (NumberFormatException e) {
                throw new ApiError("参数错误");
            }
        }

        String q(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() || "null".equals(v) ? null : v;
        }

        int qi(String name, int def) {
            try {
                String v = q(name);
                return v == null ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        JsonObject body() {
            if (body == null) {
                try {
                    JsonElement e = raw.length == 0 ? null
                            : new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
                    body = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    throw new ApiError("请求格式错误");
                }
            }
            return body;
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (IOException e) {
                return s;
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                bos.write(buf, 0, n);
            }
            return bos.toByteArray();
        }
    }
}
