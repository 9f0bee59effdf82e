// Part of the server stand-in (see TruckServer): one request's parameters, from the query, a form,
// a multipart form or a JSON body, and the user its token names.
package com.bt.smart.truck_broker.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Req {

    final String method;
    final String path;
    final byte[] raw;
    final Map<String, String> params = new LinkedHashMap<>();
    final JsonObject json;
    final String token;
    private final Store store;

    Req(HttpExchange ex, byte[] raw, Store store) {
        this.store = store;
        this.method = ex.getRequestMethod();
        this.raw = raw;
        String p = ex.getRequestURI().getRawPath();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        this.path = decode(p);
        parseForm(ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        JsonObject body = null;
        if (type.startsWith("application/json") || (raw.length > 0 && raw[0] == '{')) {
            try {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    body = e.getAsJsonObject();
                    flatten(body);
                }
            } catch (RuntimeException ignored) {
                // not JSON after all
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(raw, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/form-data")) {
            Multipart.parse(raw, type, params, store);
        }
        this.json = body == null ? new JsonObject() : body;
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null) {
            auth = ex.getRequestHeaders().getFirst("X-AUTH-TOKEN");
        }
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            auth = auth.substring(7);
        }
        this.token = auth == null ? "" : auth.trim();
    }

    /** The first of the named parameters that has a value, or "". */
    public String p(String... names) {
        for (String n : names) {
            String v = params.get(n);
            if (v != null && !v.isEmpty() && !"null".equals(v)) {
                return v;
            }
        }
        return "";
    }

    /** Like p, but refuses the call when none is given. */
    public String need(String what, String... names) {
        String v = p(names);
        if (v.isEmpty()) {
            throw new TruckServer.Fail("请填写" + what);
        }
        return v;
    }

    public JsonElement body(String name) {
        JsonElement e = json.get(name);
        if (e == null && json.has("data") && json.get("data").isJsonObject()) {
            e = json.getAsJsonObject("data").get(name);
        }
        return e;
    }

    /**
     * The user the token names. A call without a token (some send none) names its user by
     * userId/driverId; a token the server did not issue, or revoked, is refused with 401.
     */
    public JsonObject user() {
        boolean noToken = token.isEmpty() || "null".equals(token);
        JsonObject u = noToken ? store.user(p("userId", "driverId")) : store.userByToken(token);
        if (u == null) {
            throw new TruckServer.Fail("401", "身份验证已过期,请重新登录", 401);
        }
        return u;
    }

    public String userId() {
        return Store.s(user(), "userId");
    }

    private void flatten(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive()) {
                params.putIfAbsent(e.getKey(), v.getAsString());
            } else if (v.isJsonObject() && "data".equals(e.getKey())) {
                flatten(v.getAsJsonObject());
            }
        }
    }

    private void parseForm(String q) {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i));
            String v = i < 0 ? "" : decode(pair.substring(i + 1));
            params.put(k, v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return s;
        }
    }
}
