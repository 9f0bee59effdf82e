// Part of the server stand-in (see TruckServer): the driver's often-run lines (type "1") and
// return lines (type "2"), their switches, the voice broadcast switch and the shipping notes of the
// orders on the road.
package com.bt.smart.truck_broker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static com.bt.smart.truck_broker.server.Store.s;

final class Lines {

    private Lines() {
    }

    static void register(Map<String, TruckServer.Route> r, Store st) {
        String base = "api-journey/driver_journey/";
        r.put(base + "task_often_line_list", q -> list(st, q, "1"));
        r.put(base + "task_return_line_list", q -> list(st, q, "2"));
        r.put(base + "add_task_often_line", q -> save(st, q, "1", new JsonObject()));
        r.put(base + "add_task_return_line", q -> save(st, q, "2", new JsonObject()));
        r.put(base + "update_task_often_line", q -> save(st, q, "1", line(st, q)));
        r.put(base + "update_task_return_line", q -> save(st, q, "2", line(st, q)));
        TruckServer.Route delete = q -> {
            JsonObject l = line(st, q);
            st.table("lines").remove(l);
            return l;
        };
        r.put(base + "delete_task_often_line", delete);
        r.put(base + "delete_task_return_line", delete);
        TruckServer.Route onOff = q -> {
            JsonObject l = line(st, q);
            l.addProperty("onoff", Boolean.parseBoolean(q.p("onoff")) || "1".equals(q.p("onoff")));
            return l;
        };
        r.put(base + "task_often_line_change_on_off", onOff);
        r.put(base + "task_return_line_change_on_off", onOff);
        r.put(base + "task_voice_open_or_close", q -> {
            JsonObject u = q.user();
            u.addProperty("broadcastStatus", q.need("状态", "status"));
            JsonObject b = new JsonObject();
            b.addProperty("status", s(u, "broadcastStatus"));
            return b;
        });
        r.put("api-dict/home/driver_send_list", q -> {
            JsonObject u = q.user();
            JsonArray out = new JsonArray();
            for (JsonObject o : st.where("orders", o -> s(o, "driverId").equals(s(u, "userId")) && "6".equals(s(o, "orderStatus")))) {
                JsonObject n = new JsonObject();
                n.addProperty("shippingNoteNumber", s(o, "waybillNo"));
                n.addProperty("serialNumber", s(o, "orderNo"));
                n.addProperty("driverName", s(u, "name"));
                n.addProperty("vehicleNumber", s(u, "carPlateNo"));
                n.addProperty("startCountrySubdivisionCode", s(o, "senderCityCode"));
                n.addProperty("endCountrySubdivisionCode", s(o, "receiverCityCode"));
                n.addProperty("startLocationText", s(o, "senderAddr"));
                n.addProperty("endLocationText", s(o, "receiverAddr"));
                n.addProperty("startLongitude", s(o, "senderLng"));
                n.addProperty("startLatitude", s(o, "senderLat"));
                n.addProperty("endLongitude", s(o, "receiverLng"));
                n.addProperty("endLatitude", s(o, "receiverLat"));
                n.addProperty("remark", s(o, "remark"));
                out.add(n);
            }
            return out;
        });
    }

    private static JsonObject line(Store st, Req q) {
        JsonObject l = st.get("lines", "id", q.need("路线", "id"), "路线");
        if (!s(l, "userId").equals(q.userId())) {
            throw new TruckServer.Fail("路线不存在");
        }
        return l;
    }

    private static JsonArray list(Store st, Req q, String type) {
        String userId = q.userId();
        // return lines: "type" 1 lists those still published, 2 those whose last departure time has passed
        String shown = q.p("type");
        String now = Store.now();
        JsonArray out = new JsonArray();
        for (JsonObject l : st.where("lines", l -> s(l, "userId").equals(userId) && type.equals(s(l, "lineType"))
                && (shown.isEmpty() || shown.equals(!s(l, "lastTime").isEmpty() && s(l, "lastTime").compareTo(now) < 0 ? "2" : "1")))) {
            JsonObject row = Store.copy(l);
            row.addProperty("orderCount", String.valueOf(st.where("goods", g -> "0".equals(s(g, "goodsStatus"))
                    && GoodsRoutes.inRegion(codes(l, "origin"), s(g, "senderCityCode"))
                    && GoodsRoutes.inRegion(codes(l, "destination"), s(g, "receiverCityCode"))
                    // the line's car lengths (kept as carLongs), car and cargo types, as its goods screen sends them
                    && GoodsRoutes.fits(k -> l.get("carLengths".equals(k) ? "carLongs" : k), g)).size()));
            out.add(row);
        }
        return out;
    }

    private static java.util.Set<String> codes(JsonObject l, String prefix) {
        java.util.Set<String> out = new java.util.HashSet<>();
        for (int i = 1; i <= 3; i++) {
            if (!s(l, prefix + i).isEmpty()) {
                out.add(s(l, prefix + i));
            }
        }
        return out;
    }

    private static JsonObject save(Store st, Req q, String type, JsonObject l) {
        boolean fresh = !l.has("id");
        if (q.p("origin1").isEmpty() || q.p("destination1").isEmpty()) {
            throw new TruckServer.Fail("请选择出发地和目的地");
        }
        if (fresh) {
            l.addProperty("id", st.nextId("L"));
            l.addProperty("userId", q.userId());
            l.addProperty("lineType", type);
            l.addProperty("onoff", true);
            l.addProperty("createTime", Store.now());
        }
        StringBuilder from = new StringBuilder();
        StringBuilder to = new StringBuilder();
        for (int i = 1; i <= 3; i++) {
            for (String side : new String[]{"origin", "destination"}) {
                String code = q.p(side + i);
                l.addProperty(side + i, code);
                String name = code.isEmpty() ? "" : GoodsRoutes.regionName(st, code);
                l.addProperty(side + i + "Name", name);
                StringBuilder sb = side.equals("origin") ? from : to;
                if (!name.isEmpty()) {
                    sb.append(sb.length() == 0 ? "" : "、").append(name);
                }
            }
        }
        l.addProperty("originName", from.toString());
        l.addProperty("destinationName", to.toString());
        l.add("carLongs", named(st, q.body("carLongs"), "dictCarLengths"));
        l.add("carTypes", named(st, q.body("carTypes"), "dictCarTypes"));
        l.add("cargoTypes", named(st, q.body("cargoTypes"), "dictCargoTypes"));
        l.addProperty("carLongValue", join(l.getAsJsonArray("carLongs")));
        l.addProperty("carTypeValue", join(l.getAsJsonArray("carTypes")));
        l.addProperty("cargoTypeValue", join(l.getAsJsonArray("cargoTypes")));
        for (String k : new String[]{"lastTime", "weightMin", "weightMax", "volumeMin", "volumeMax"}) {
            if (!q.p(k).isEmpty()) {
                l.addProperty(k, q.p(k));
            }
        }
        if (fresh) {
            st.insert("lines", l);
        }
        return l;
    }

    /** The chosen ids with their dictionary names, as [{id, name}]. */
    private static JsonArray named(Store st, JsonElement chosen, String dict) {
        JsonArray out = new JsonArray();
        for (String id : GoodsRoutes.strings(chosen)) {
            for (JsonElement e : st.dict(dict)) {
                JsonObject d = e.getAsJsonObject();
                if (id.equals(s(d, "id")) || id.equals(s(d, "value")) || id.equals(s(d, "name"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", id);
                    o.addProperty("name", s(d, "name"));
                    out.add(o);
                }
            }
        }
        return out;
    }

    private static String join(JsonArray a) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : a) {
            sb.append(sb.length() == 0 ? "" : ",").append(s(e.getAsJsonObject(), "name"));
        }
        return sb.toString();
    }
}
