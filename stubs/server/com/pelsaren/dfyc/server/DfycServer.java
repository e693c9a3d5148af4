package com.pelsaren.dfyc.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The backend replacement: an HTTP server on 127.0.0.1 whose state lives in memory, seeded from
 * seed.json beside this class. Routes match the request path case-insensitively (the host is
 * ignored); answers are the {status, info, data} envelope. GET serves uploads and static images.
 */
public final class DfycServer {
    /** A route computes the data of a successful answer, or throws Req.Fail. */
    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** A 1x1 PNG served for the seed's static image paths. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8/5+hHgAHggJ/PchI7wAAAABJRU5ErkJggg==");

    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;
    private State state;

    /** Starts on an ephemeral port. */
    public DfycServer start() {
        return start(0);
    }

    public synchronized DfycServer start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            reset();
            http.createContext("/", this::handle);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "dfyc-server");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            return this;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Drops every change and starts again from seed.json. */
    public synchronized void reset() throws IOException {
        String seed;
        try (InputStream in = DfycServer.class.getResourceAsStream("/com/pelsaren/dfyc/server/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json not on the class path");
            seed = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        state = new State(seed, url(), Clock.systemDefaultZone());
        routes.clear();
        AccountApi.register(this, state);
        CourseApi.register(this, state);
        StoreApi.register(this, state);
        MallApi.register(this, state);
        CircleApi.register(this, state);
        MineApi.register(this, state);
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** e.g. "http://127.0.0.1:41234" (the value for the app's dfyc.server setting). */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public State state() {
        return state;
    }

    void route(String path, Route r) {
        routes.put(key(path), r);
    }

    private static String key(String path) {
        String k = path.toLowerCase(Locale.ROOT);
        while (k.startsWith("/")) k = k.substring(1);
        while (k.endsWith("/")) k = k.substring(0, k.length() - 1);
        return k;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Route route = routes.get(key(path));
            if (route == null && ex.getRequestMethod().equals("GET")) {
                serveFile(ex, path);
                return;
            }
            Req r = new Req(path);
            r.parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data") && type.contains("boundary=")) {
                r.parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0]);
            } else {
                r.parseForm(new String(body, StandardCharsets.UTF_8));
            }
            JsonObject out;
            if (route == null) {
                out = J.o("status", 0, "info", "接口不存在: " + path);
            } else {
                synchronized (state) {
                    String token = r.s("token").isEmpty() ? String.valueOf(ex.getRequestHeaders().getFirst("token")) : r.s("token");
                    r.user = state.tokens.get(token);
                    try {
                        Object data = route.handle(r);
                        out = J.o("status", 1, "info", r.info);
                        if (data != null) out.add("data", J.tree(data));
                    } catch (Req.Fail f) {
                        out = J.o("status", 0, "info", f.getMessage());
                    }
                }
            }
            send(ex, 200, "application/json; charset=utf-8", J.GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    J.GSON.toJson(J.o("status", 0, "info", "服务器错误: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Uploaded files, a generic image for the seed's /static paths, and small HTML pages. */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] up = state.uploads.get(path);
        if (up != null) {
            String ext = path.substring(path.lastIndexOf('.') + 1);
            send(ex, 200, ext.equals("mp4") ? "video/mp4" : "image/" + (ext.equals("jpg") ? "jpeg" : ext), up);
        } else if (path.startsWith("/static/") && (path.endsWith(".png") || path.endsWith(".jpg"))) {
            send(ex, 200, "image/png", PNG);
        } else if (path.startsWith("/page/")) {
            String html = MineApi.page(state, URLDecoder.decode(path.substring(6), StandardCharsets.UTF_8));
            if (html == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
