// Stand-in for the app's server: HTTP core of the stub (routing by path, JSON in/out, token check, errors, paging).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Serves the app's Retrofit paths on localhost. Every route answers from and changes the Model;
 * all calls but the pre-login auth ones and files/ need a valid "token" header.
 */
public final class StubServer {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A refusal answered as HTTP status + {"code", "message"}. */
    public static final class ApiError extends RuntimeException {
        final int status, code;

        ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** A business refusal: HTTP 400, code -420, a message the app shows to the user. */
    public static ApiError refuse(String message) {
        return new ApiError(400, -420, message);
    }

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A raw answer (files): bytes with their content type. */
    public record Raw(String contentType, byte[] bytes) { }

    /** One call: path parameters, query, JSON body (or raw bytes) and the caller's account. */
    public static final class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, List<String>> query = new HashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw = new byte[0];
        String contentType = "";
        String token;
        Model.Account me;

        private JsonElement get(String name) {
            if (params.containsKey(name)) return GSON.toJsonTree(params.get(name));
            JsonElement e = body.get(name);
            if (e != null && !e.isJsonNull()) return e;
            List<String> q = query.get(name);
            return q == null || q.isEmpty() ? null : GSON.toJsonTree(q.get(0));
        }

        String str(String name) {
            JsonElement e = get(name);
            String s = e == null ? null : e.getAsString().trim();
            return s == null || s.isEmpty() ? null : s;
        }

        /** A required string, refused when missing. */
        String need(String name, String label) {
            String s = str(name);
            if (s == null) throw refuse("请填写" + label);
            return s;
        }

        Integer integer(String name) {
            JsonElement e = get(name);
            if (e == null) return null;
            try {
                return e.getAsInt();
            } catch (RuntimeException ex) {
                throw refuse("参数" + name + "格式不正确");
            }
        }

        int integer(String name, int def) {
            Integer i = integer(name);
            return i == null ? def : i;
        }

        /** A JSON array of ints in the body, or a repeated query parameter. */
        List<Integer> ints(String name) {
            List<Integer> out = new ArrayList<>();
            JsonElement e = body.get(name);
            if (e != null && e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsInt());
            } else if (query.containsKey(name)) {
                for (String s : query.get(name)) {
                    for (String part : s.split(",")) if (!part.isBlank()) out.add(Integer.parseInt(part.trim()));
                }
            }
            return out;
        }

        JsonArray array(String name) {
            JsonElement e = body.get(name);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }
    }

    private record Route(String method, String[] parts, boolean open, Handler handler) { }

    private final Model model;
    private final List<Route> routes = new ArrayList<>();

    StubServer(Model model) {
        this.model = model;
    }

    /** Registers a path ("a/b/{id}"); open routes need no token. */
    void route(String method, String path, boolean open, Handler handler) {
        routes.add(new Route(method, path.split("/"), open, handler));
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Path.of(args.length > 1 ? args[1] : "stubs/server/data.json"));
    }

    /** Binds localhost:port (0 = any free port), loads the seed and serves; stop it with stop(0). */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        System.setProperty("java.awt.headless", "true");
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        int actualPort = http.getAddress().getPort();
        Model model = Model.load(dataFile, actualPort, Files.createTempDirectory("stubserver-files"));
        StubServer s = new StubServer(model);
        new AuthApi(model).register(s);
        new DistributorApi(model).register(s);
        new OrderApi(model).register(s);
        new DeliveryApi(model).register(s);
        http.createContext("/", s::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        System.out.println("Stub server listening on port " + actualPort);
        return http;
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object result;
        try {
            Req r = new Req();
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            Route route = match(ex.getRequestMethod(), path, r);
            if (route == null) throw new ApiError(404, 404, "接口不存在");
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            r.raw = ex.getRequestBody().readAllBytes();
            r.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (!r.contentType.startsWith("multipart/") && r.raw.length > 0) {
                String text = new String(r.raw, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) r.body = JsonParser.parseString(text).getAsJsonObject();
            }
            synchronized (model) {
                if (!route.open) {
                    r.token = ex.getRequestHeaders().getFirst("token");
                    String id = r.token == null ? null : model.tokens.get(r.token);
                    r.me = id == null ? null : model.account(id);
                    if (r.me == null) throw new ApiError(401, 401, "登录已失效，请重新登录");
                }
                result = route.handler.handle(r);
            }
        } catch (ApiError e) {
            status = e.status;
            result = obj("code", e.code, "message", e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            result = obj("code", -420, "message", "请求参数错误");
            System.err.println("Bad request " + ex.getRequestURI() + ": " + e);
        } catch (Exception e) {
            status = 500;
            result = obj("code", 500, "message", "服务器错误");
            e.printStackTrace();
        }
        byte[] bytes;
        String type;
        if (result instanceof Raw raw) {
            bytes = raw.bytes();
            type = raw.contentType();
        } else {
            bytes = GSON.toJson(result == null ? new JsonObject() : result).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Route match(String method, String path, Req r) {
        String[] parts = path.split("/");
        boolean pathKnown = false;
        for (Route route : routes) {
            if (route.parts.length != parts.length) continue;
            Map<String, String> found = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                String p = route.parts[i];
                if (p.startsWith("{")) found.put(p.substring(1, p.length() - 1), decode(parts[i]));
                else ok = p.equals(parts[i]);
            }
            if (!ok) continue;
            pathKnown = true;
            if (route.method.equals(method)) {
                r.params.putAll(found);
                return route;
            }
        }
        if (pathKnown) throw new ApiError(405, 405, "请求方法不支持");
        return null;
    }

    private static void parseQuery(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ---- helpers shared by the handler classes ----

    /** A JSON object from key/value pairs, in order. */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** One page (zero-based "page", "size") of a list, with the paging fields the list responses carry. */
    public static Map<String, Object> page(List<?> all, Req r) {
        int size = r.integer("size", 10);
        if (size <= 0) size = 10;
        size = Math.min(size, 100);
        int page = Math.max(0, r.integer("page", 0));
        int from = (int) Math.min((long) page * size, all.size());
        int to = Math.min(from + size, all.size());
        return obj("dataList", new ArrayList<>(all.subList(from, to)), "loadMore", to < all.size(),
                "total", all.size());
    }

    static Map<String, Object> result(Object value) {
        return obj("result", value);
    }

    static boolean validMobile(String mobile) {
        return mobile != null && mobile.matches("1[0-9]{10}");
    }
}
