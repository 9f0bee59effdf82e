// Part of the server stand-in (see TruckServer): the in-memory store, seeded from seed.json
// (tables of JSON records), with the accounts, their SMS codes, tokens and uploaded files.
package com.bt.smart.truck_broker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public final class Store {

    /** Tables of records (users, goods, orders, lines, cards, ...), by name. */
    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** Seeded objects that are no table: dictionaries, agreements, settings. */
    final JsonObject config;
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    // above every id in seed.json, so a new record never takes a seeded one's id
    private int seq = 10000;
    String base = System.getProperty("truck.server", "http://127.0.0.1:18080/");

    private Store(JsonObject seed) {
        JsonObject cfg = new JsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray() && !e.getKey().startsWith("dict")) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
                tables.put(e.getKey(), rows);
            } else {
                cfg.add(e.getKey(), e.getValue());
            }
        }
        config = cfg;
    }

    /** The store seeded from the file named by "truck.seed", or stubs/server/src/main/resources/seed.json. */
    static Store seeded() {
        String path = System.getProperty("truck.seed", "stubs/server/src/main/resources/seed.json");
        try {
            File f = new File(path);
            Reader reader;
            if (f.isFile()) {
                reader = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8);
            } else {
                InputStream in = Store.class.getResourceAsStream("/seed.json");
                if (in == null) {
                    throw new IllegalStateException("seed file not found: " + f.getAbsolutePath());
                }
                reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            }
            try (Reader r = reader) {
                return new Store(JsonParser.parseReader(r).getAsJsonObject());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) {
            if (test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    public JsonObject find(String table, String key, String value) {
        for (JsonObject o : table(table)) {
            if (value != null && value.equals(s(o, key))) {
                return o;
            }
        }
        return null;
    }

    /** Like find, but refuses the call when there is no such record. */
    public JsonObject get(String table, String key, String value, String what) {
        JsonObject o = find(table, key, value);
        if (o == null) {
            throw new TruckServer.Fail(what + "不存在");
        }
        return o;
    }

    public JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    public String nextId(String prefix) {
        return prefix + (++seq);
    }

    public JsonArray dict(String name) {
        JsonElement e = config.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public JsonObject conf(String name) {
        JsonElement e = config.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The SMS code of phone: made on the first request and kept, so later sends repeat it. */
    public String codeFor(String phone) {
        return codes.computeIfAbsent(phone, p -> String.format("%04d", random.nextInt(10000)));
    }

    /** Whether code is the code sent to phone. */
    boolean checkCode(String phone, String code) {
        String sent = codes.get(phone);
        return sent != null && sent.equals(code);
    }

    public JsonObject user(String userId) {
        return userId == null || userId.isEmpty() ? null : find("users", "userId", userId);
    }

    public JsonObject userByPhone(String phone) {
        return find("users", "phone", phone);
    }

    JsonObject userByToken(String token) {
        String id = accessTokens.get(token);
        return id == null ? null : user(id);
    }

    /** A new access and refresh token for the user, written into bean. */
    void issueTokens(String userId, JsonObject bean) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, userId);
        refreshTokens.put(refresh, userId);
        bean.addProperty("access_token", access);
        bean.addProperty("refresh_token", refresh);
        bean.addProperty("token", access);
        bean.addProperty("token_type", "bearer");
        bean.addProperty("expires_in", "7200");
    }

    String userOfRefreshToken(String refresh) {
        return refreshTokens.remove(refresh);
    }

    void revoke(String access) {
        accessTokens.remove(access);
    }

    String fileUrl(String key) {
        return base + "files/" + key;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String s(JsonObject o, String key) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(String v) {
        try {
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new TruckServer.Fail("金额格式不正确");
        }
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    /** A page of rows as {data, total, totalCount}. */
    static JsonObject page(List<JsonObject> rows, String pageNo, String pageSize) {
        int no = pageNo.isEmpty() ? 1 : Math.max(1, Integer.parseInt(pageNo));
        int size = pageSize.isEmpty() ? 10 : Math.max(1, Integer.parseInt(pageSize));
        JsonArray data = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(rows.size(), no * size); i++) {
            data.add(rows.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("total", String.valueOf(rows.size()));
        o.addProperty("totalCount", String.valueOf(rows.size()));
        o.addProperty("pageNo", String.valueOf(no));
        return o;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) {
            a.add(o);
        }
        return a;
    }
}
