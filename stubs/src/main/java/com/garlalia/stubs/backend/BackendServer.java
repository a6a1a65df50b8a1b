// Stands in for the app's backend: the signed JSON API on /, the STS endpoint on sts/ and the OSS object storage on oss/.
package com.garlalia.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    static final String SECRET = "merchant-local-secret";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Set<String> OPEN = Set.of("merchantEmployeeLogin/login", "code/getCode",
            "merchantEmployeeLogin/forgetPwd", "merchantEmployeeLogin/getToken", "systemAppVersion/check",
            "systemAppVersion/lists", "systemArea/lists");

    interface Handler {
        JsonElement handle(Req r) throws ApiError;
    }

    static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final String code;

        ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static ApiError fail(String msg) {
        return new ApiError("COMM_002", msg);
    }

    /** One API call: the signed body (sign removed) and the caller's session. */
    static final class Req {
        final JsonObject body;
        final Store.Session session;
        final JsonObject me;

        Req(JsonObject body, Store.Session session, JsonObject me) {
            this.body = body;
            this.session = session;
            this.me = me;
        }

        String s(String key) {
            return Store.s(body, key);
        }

        String need(String key, String label) throws ApiError {
            String v = s(key).trim();
            if (v.isEmpty()) throw fail("请填写" + label);
            return v;
        }

        List<String> list(String key) {
            return Store.list(body, key);
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String myId() {
            return Store.s(me, "id");
        }
    }

    final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final ObjectStorage storage;
    private final OrderApi orders;
    private final HttpServer http;
    private final ExecutorService pool;

    private BackendServer(int port) throws IOException {
        InputStream seed = BackendServer.class.getResourceAsStream("/backend/seed.json");
        if (seed == null) throw new IOException("backend/seed.json is not on the class path");
        store = new Store(seed);
        new AccountApi(store).register(routes);
        new ClueApi(store).register(routes);
        new ServiceApi(store).register(routes);
        orders = new OrderApi(store, this::baseUrl);
        orders.register(routes);
        List<String> buckets = new ArrayList<>();
        for (JsonElement b : store.config.getAsJsonArray("oss_buckets")) buckets.add(b.getAsString());
        storage = new ObjectStorage(buckets);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot start: " + e.getMessage(), e);
        }
    }

    public String baseUrl() {
        InetSocketAddress a = http.getAddress();
        return "http://" + a.getAddress().getHostAddress() + ":" + a.getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The SMS code last issued to a phone and not yet used, or null; the stand-in sends no SMS. */
    public String smsCode(String phone) {
        synchronized (store) {
            Store.Code c = store.codes.get(phone);
            return c == null ? null : c.code;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        BackendServer server = start(port);
        System.out.println("backend stand-in at " + server.baseUrl() + " (login 13800000000 / merchant123)");
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            String method = ex.getRequestMethod();
            if (path.startsWith("sts/")) {
                storage.sts(ex);
            } else if (path.startsWith("paycode/") && "GET".equals(method)) {
                orders.code(ex, path.substring(8));
            } else if (path.startsWith("pay/") && "GET".equals(method)) {
                orders.scan(ex, path.substring(4));
            } else if (path.startsWith("oss/") || !"POST".equals(method)) {
                storage.object(ex, path);
            } else {
                api(ex, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(envelope(false, "COMM_500", "服务器错误", null)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Handler h = routes.get(path);
        if (h == null) {
            send(ex, 404, "application/json; charset=utf-8",
                    GSON.toJson(envelope(false, "COMM_404", "接口不存在", null)).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        byte[] reply;
        synchronized (store) {
            JsonObject out;
            try {
                JsonObject body = raw.isEmpty() ? new JsonObject() : JsonParser.parseString(raw).getAsJsonObject();
                checkSign(body);
                String token = ex.getRequestHeaders().getFirst("authorization");
                Store.Session session = token == null ? null : store.sessions.get(token);
                JsonObject me = null;
                if (!OPEN.contains(path)) {
                    session = store.session(token);
                    me = store.find("employees", session.employeeId);
                    if (me == null) throw new ApiError("COMM_501", "账号已不存在，请重新登录");
                }
                out = envelope(true, "COMM_001", "ok", h.handle(new Req(body, session, me)));
            } catch (ApiError e) {
                out = envelope(false, e.code, e.getMessage(), null);
            } catch (com.google.gson.JsonParseException | IllegalStateException e) {
                out = envelope(false, "COMM_002", "请求数据格式错误", null);
            }
            reply = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        }
        send(ex, 200, "application/json; charset=utf-8", reply);
    }

    private static JsonObject envelope(boolean ok, String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", ok);
        o.addProperty("errcode", code);
        o.addProperty("errmsg", msg);
        o.addProperty("errmsg4log", ok ? "" : code + ": " + msg);
        if (data != null) o.add("data", data);
        return o;
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean empty = body.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, empty ? -1 : body.length);
        if (!empty) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    /** The app signs md5(sha1(md5(json + secret))), json being Android org.json's text of the body without "sign". */
    private static void checkSign(JsonObject body) throws ApiError {
        if (!body.has("sign")) {
            if (body.size() == 0) return;
            throw new ApiError("COMM_003", "签名错误");
        }
        JsonElement given = body.remove("sign");
        String text = body.size() == 0 ? "" : orgJson(body);
        if (!given.isJsonPrimitive() || !sign(text + SECRET).equals(given.getAsString())) {
            throw new ApiError("COMM_003", "签名错误");
        }
    }

    static String sign(String s) {
        return hex("MD5", hex("SHA-1", hex("MD5", s)));
    }

    static String hex(String algorithm, String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String orgJson(JsonElement e) {
        StringBuilder sb = new StringBuilder();
        writeOrgJson(e, sb);
        return sb.toString();
    }

    private static void writeOrgJson(JsonElement e, StringBuilder sb) {
        if (e == null || e.isJsonNull()) {
            sb.append("null");
        } else if (e.isJsonObject()) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                if (!first) sb.append(',');
                first = false;
                quote(m.getKey(), sb);
                sb.append(':');
                writeOrgJson(m.getValue(), sb);
            }
            sb.append('}');
        } else if (e.isJsonArray()) {
            sb.append('[');
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                if (i > 0) sb.append(',');
                writeOrgJson(a.get(i), sb);
            }
            sb.append(']');
        } else {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isString()) quote(p.getAsString(), sb);
            else sb.append(p.getAsString());
        }
    }

    private static void quote(String s, StringBuilder sb) {
        sb.append('"');
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': case '\\': case '/': sb.append('\\').append(c); break;
                case '\t': sb.append("\\t"); break;
                case '\b': sb.append("\\b"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\f': sb.append("\\f"); break;
                default:
                    if (c <= 0x1F) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        sb.append('"');
    }

    static JsonElement nil() {
        return JsonNull.INSTANCE;
    }
}
