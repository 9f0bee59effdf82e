// Stand-in for the app's backend: a small server on loopback (JDK HttpServer) answering the calls
// the app makes (ApiService, Constant/NetConfig URLs) from an in-memory store seeded from seed.json.
package com.bt.smart.truck_broker.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TruckServer {

    /** One reply handler: returns the envelope's data, or throws Fail. */
    public interface Route {
        Object handle(Req req);
    }

    /** A refused call: the envelope's code and msg. */
    public static class Fail extends RuntimeException {
        final String code;
        final int status;

        public Fail(String msg) {
            this("0", msg, 200);
        }

        Fail(String code, String msg, int status) {
            super(msg);
            this.code = code;
            this.status = status;
        }
    }

    /** A reply sent as it is, not in the envelope. */
    public static class Raw {
        final byte[] bytes;
        final String type;

        Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    private static final Map<Integer, TruckServer> RUNNING = new HashMap<>();
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Store store;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Route> routes = new HashMap<>();

    private TruckServer(int port) throws IOException {
        store = Store.seeded();
        UserRoutes.register(routes, store);
        GoodsRoutes.register(routes, store);
        OrderRoutes.register(routes, store);
        WalletRoutes.register(routes, store);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "truck-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        store.base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port() + "/";
    }

    /** Starts the server on loopback at port, or returns the one already running there. */
    public static synchronized TruckServer start(int port) {
        TruckServer running = RUNNING.get(port);
        if (running != null) {
            return running;
        }
        try {
            TruckServer server = new TruckServer(port);
            RUNNING.put(port, server);
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("server stand-in cannot listen on " + port, e);
        }
    }

    /**
     * Starts it at the port of the "truck.server" setting. When the setting is unset, at a free port,
     * which then becomes the setting. Call it before the app first reads ApiService.BASE_URL.
     */
    public static synchronized TruckServer start() {
        String url = System.getProperty("truck.server");
        if (url != null) {
            return start(URI.create(url).getPort());
        }
        int port;
        try (java.net.ServerSocket probe = new java.net.ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException("no free port on loopback", e);
        }
        TruckServer server = start(port);
        System.setProperty("truck.server", "http://127.0.0.1:" + port + "/");
        return server;
    }

    public Store store() {
        return store;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        synchronized (TruckServer.class) {
            RUNNING.remove(port());
        }
        http.stop(0);
        pool.shutdownNow();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            Req req = new Req(ex, body, store);
            String path = req.path;
            if (path.startsWith("files/")) {
                reply(ex, 200, files(req, path.substring("files/".length())));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, envelope("404", "no such call: " + path, ""), "application/json");
                return;
            }
            Object data;
            synchronized (store) {
                data = route.handle(req);
            }
            reply(ex, 200, data);
        } catch (Fail f) {
            send(ex, f.status, envelope(f.code, f.getMessage(), null), "application/json");
        } catch (RuntimeException e) {
            send(ex, 500, envelope("500", String.valueOf(e), null), "application/json");
        } finally {
            ex.close();
        }
    }

    private Object files(Req req, String key) {
        if ("GET".equals(req.method)) {
            byte[] bytes = store.files.get(key);
            if (bytes == null) {
                throw new Fail("404", "no file " + key, 404);
            }
            return new Raw(bytes, "application/octet-stream");
        }
        store.files.put(key, req.raw);
        return store.fileUrl(key);
    }

    private void reply(HttpExchange ex, int status, Object data) throws IOException {
        if (data instanceof Raw) {
            send(ex, status, ((Raw) data).bytes, ((Raw) data).type);
        } else {
            send(ex, status, envelope("1", "成功", data == null ? "" : data), "application/json");
        }
    }

    static byte[] envelope(String code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", GSON.toJsonTree(data));
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type.startsWith("application/json") ? "application/json; charset=utf-8" : type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
