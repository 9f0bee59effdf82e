// Part of the server stand-in (see TruckServer): goods (loads) and their details, quotes and
// grabs, shippers, banners, regions and dictionaries, often-run and return lines with their voice
// broadcast, and the URLs the screens build from Constant.
package com.bt.smart.truck_broker.server;

import com.bt.smart.truck_broker.utils.AesUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static com.bt.smart.truck_broker.server.Store.s;

final class GoodsRoutes {

    private GoodsRoutes() {
    }

    static void register(Map<String, TruckServer.Route> r, Store st) {
        r.put("api-order/goods/find_good", q -> {
            String driverId = q.userId();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : st.where("goods", g -> "0".equals(s(g, "goodsStatus")) && matches(q, g))) {
                rows.add(listItem(st, g, driverId));
            }
            // sortRule "3": nearest loading place to the driver first; otherwise the newest first
            if ("3".equals(q.p("sortRule")) && !q.p("lat").isEmpty()) {
                double lat = Store.num(q.p("lat"));
                double lng = Store.num(q.p("lng"));
                rows.sort(java.util.Comparator.comparingDouble(g -> Math.hypot(Store.num(s(g, "senderLat")) - lat,
                        (Store.num(s(g, "senderLng")) - lng) * Math.cos(Math.toRadians(lat)))));
            } else {
                rows.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")));
            }
            return Store.page(rows, q.p("pageNo"), q.p("pageSize"));
        });
        r.put("api-journey/driver_journey/task_looks_good", q -> {
            String driverId = q.userId();
            Set<String> from = strings(q.body("senderCityCodes"));
            Set<String> to = strings(q.body("receiverCityCodes"));
            if (from.isEmpty() && to.isEmpty()) {
                for (JsonObject line : st.where("lines", l -> s(l, "userId").equals(driverId) && "true".equals(s(l, "onoff")))) {
                    from.addAll(cities(line, "origin"));
                    to.addAll(cities(line, "destination"));
                }
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : st.where("goods", g -> "0".equals(s(g, "goodsStatus"))
                    && (from.isEmpty() || inRegion(from, s(g, "senderCityCode")))
                    && (to.isEmpty() || inRegion(to, s(g, "receiverCityCode"))) && matches(q, g))) {
                rows.add(listItem(st, g, driverId));
            }
            return Store.page(rows, q.p("pageNo"), q.p("pageSize"));
        });
        r.put("api-order/goods/find_good_details", q -> {
            JsonObject g = goods(st, q.p("goodsId", "orderId"));
            return listItem(st, g, q.userId());
        });
        TruckServer.Route quote = q -> {
            JsonObject u = q.user();
            JsonObject g = goods(st, q.need("货源", "orderId"));
            if (!"0".equals(s(g, "goodsStatus"))) {
                throw new TruckServer.Fail("该货源已被其他司机承运");
            }
            String price = q.need("报价", "bidPrice", "expectedPrice");
            if (Store.num(price) <= 0) {
                throw new TruckServer.Fail("请输入正确的报价");
            }
            if (OrderRoutes.orderOf(st, s(g, "orderId"), s(u, "userId")) != null) {
                throw new TruckServer.Fail("您已报价,请勿重复报价");
            }
            // a load that the shipper assigned to this driver: accepting it takes it, the order to sign
            JsonObject o = s(u, "userId").equals(s(g, "assignDriverId")) ? take(st, g, u) : OrderRoutes.newOrder(st, g, u, "1");
            OrderRoutes.quote(o, price, q.p("marginAmount"));
            o.addProperty("gasCardAmount", q.p("gasCardAmount").isEmpty() ? s(g, "gasCardAmount") : q.p("gasCardAmount"));
            o.addProperty("priceNegotiation", q.p("priceNegotiation"));
            return "报价成功";
        };
        r.put("api-order/goods/driver_offer_bj", quote);
        r.put("api-order/goods/find_good_details_expected_price", quote);
        r.put("api-order/goods/fast_car_grab_single", q -> {
            JsonObject u = q.user();
            JsonObject g = goods(st, q.need("货源", "orderId"));
            JsonObject mine = OrderRoutes.orderOf(st, s(g, "orderId"), s(u, "userId"));
            if (mine != null && s(u, "userId").equals(s(g, "assignDriverId"))) {
                // the deposit screen grabs again before the payment: the same order
                return mine;
            }
            if (!"0".equals(s(g, "goodsStatus"))) {
                throw new TruckServer.Fail("该货源已被其他司机承运");
            }
            JsonObject o = take(st, g, u);
            o.addProperty("totalAmount", s(g, "expectedPrice"));
            return o;
        });
        r.put("api-order/goods/revocation_carrier", q -> {
            String orderId = q.need("运单", "orderId");
            String reason = q.p("reason");
            for (com.google.gson.JsonElement e : st.dict("dictCancelReasons")) {
                if (reason.equals(s(e.getAsJsonObject(), "value"))) {
                    reason = s(e.getAsJsonObject(), "name");
                }
            }
            JsonObject g = st.find("goods", "orderId", orderId);
            if (awaits(st, g, q.userId())) {
                // an assigned load declined before it became an order goes back to all drivers
                g.addProperty("assignDriverId", "");
                g.addProperty("declineReason", reason);
                return "撤销成功";
            }
            OrderRoutes.cancel(st, OrderRoutes.mine(st, q, orderId), reason);
            return "撤销成功";
        });
        r.put("api-order/goods/query_need_supplement", q -> {
            // "1" documents missing, "3" complete; never "2" (under review): the groups, as the 补充资料 screen reads them, have no review
            String data = Certification.supplied(Certification.docs(q.user())) ? "3" : "1";
            return new TruckServer.Raw(TruckServer.envelope("1", "成功", data), "application/json");
        });

        // shippers
        r.put("api-order/evaluation/home_owner_details", q -> {
            JsonObject c = st.get("consignors", "consignorId", q.need("货主", "consignorId"), "货主");
            JsonObject b = new JsonObject();
            JsonObject info = new JsonObject();
            info.addProperty("name", s(c, "consignorName"));
            info.addProperty("phone", encrypt(s(c, "consignorPhone")));
            info.addProperty("avatar", s(c, "consignorAvatar"));
            info.addProperty("consignorType", s(c, "consignorType"));
            info.addProperty("createTime", s(c, "createTime"));
            b.add("consingorInfo", info);
            List<JsonObject> evals = st.where("evaluations", e -> s(e, "toUserId").equals(s(c, "consignorId")));
            JsonObject figures = figures(st, s(c, "consignorId"), new JsonObject());
            b.addProperty("commentRate", s(figures, "goodRate"));
            b.addProperty("highCommentCount", s(figures, "highCommentCount"));
            // the labels of his evaluations, each with the number of evaluations that chose it
            Map<String, Integer> counts = new java.util.LinkedHashMap<>();
            for (JsonObject e : evals) {
                for (JsonElement name : Exceptions.labelNames(st, e)) {
                    counts.merge(name.getAsString(), 1, Integer::sum);
                }
            }
            JsonArray labels = new JsonArray();
            for (Map.Entry<String, Integer> l : counts.entrySet()) {
                JsonObject label = new JsonObject();
                label.addProperty("evalName", l.getKey());
                label.addProperty("labelCount", String.valueOf(l.getValue()));
                labels.add(label);
            }
            b.add("labels", labels);
            JsonArray orders = new JsonArray();
            for (JsonObject g : st.where("goods", g -> s(g, "consignorId").equals(s(c, "consignorId")))) {
                JsonObject row = new JsonObject();
                row.addProperty("cargoName", s(g, "cargoName"));
                row.addProperty("createTime", s(g, "createTime"));
                row.addProperty("senderRegion", s(g, "senderAddr"));
                row.addProperty("receiverRegion", s(g, "receiverAddr"));
                row.addProperty("weight", s(g, "cargoTotalWeight"));
                row.addProperty("volumn", s(g, "cargoTotalVolume"));
                row.addProperty("evalType", evals.stream().filter(e -> s(e, "orderId").equals(s(g, "orderId")))
                        .map(e -> s(e, "evalType")).findFirst().orElse(""));
                orders.add(row);
            }
            b.add("orders", orders);
            b.addProperty("ordersCount", s(figures, "tradesCount"));
            return b;
        });

        // banners
        r.put("api-dict/banner/partner_banner_list", q -> banners(st, q.p("position")));
        r.put("api-dict/banner/home_page", q -> {
            JsonObject b = new JsonObject();
            b.add("bannerList", banners(st, q.p("flag", "type")));
            return b;
        });
        r.put("api-dict/banner/banner_ads_list_info", q -> new TruckServer.Raw(
                TruckServer.envelope("1", "成功", banners(st, q.p("type"))), "application/json"));

        // dictionaries and regions
        r.put("api-dict/dict/car_length_type", q -> carLengthType(st));
        r.put("api-dict/dict/param_version", q -> st.conf("paramVersion"));
        r.put("api-dict/dict/amount_control", q -> st.conf("amountControl"));
        r.put("api-dict/dict/address_info", q -> st.dict("dictRegions"));
        r.put("api-dict/dict/list_code", q -> st.dict("dictListCode"));
        r.put("api-dict/dict/shipments_order_delete_why", q -> st.dict("dictCancelReasons"));
        r.put("api-dict/dict/address_search", q -> {
            String name = q.p("cityName");
            JsonArray out = new JsonArray();
            for (JsonElement p : st.dict("dictRegions")) {
                for (JsonElement c : children(p)) {
                    for (JsonElement d : children(c)) {
                        if (name.isEmpty() || s(c.getAsJsonObject(), "name").contains(name) || s(d.getAsJsonObject(), "name").contains(name)) {
                            JsonObject row = new JsonObject();
                            row.addProperty("provinceId", s(p.getAsJsonObject(), "code"));
                            row.addProperty("provinceName", s(p.getAsJsonObject(), "name"));
                            row.addProperty("cityId", s(c.getAsJsonObject(), "code"));
                            row.addProperty("cityName", s(c.getAsJsonObject(), "name"));
                            row.addProperty("districtId", s(d.getAsJsonObject(), "code"));
                            row.addProperty("districtName", s(d.getAsJsonObject(), "name"));
                            out.add(row);
                        }
                    }
                }
            }
            return out;
        });
        r.put("api-dict/region/select", q -> {
            // the older city picker: the regions under pid ("100000", the country, has the provinces), or
            // with fname the regions whose name holds it
            JsonArray out = new JsonArray();
            regions(st.dict("dictRegions"), "100000", "", q.p("pid"), q.p("fname"), out);
            return out;
        });

        // lines: often-run (type "1") and return (type "2")
        Lines.register(r, st);

        // the URLs that the screens build from Constant
        r.put("api-dict/car_parameter/list_parameter", q -> carLengthType(st));
        r.put("api-journey/driver_journey/selectCargoType", q -> st.dict("dictCargoTypes"));
        r.put("api-dict/sys_param/find_condition", q -> {
            // the find-goods filter reads each list's first entry as "any" (不限)
            JsonObject b = new JsonObject();
            b.add("carTypes", any("id", st.dict("dictCarTypes")));
            b.add("carLengths", any("id", st.dict("dictCarLengths")));
            b.add("loadingTypes", any("value", st.dict("dictLoadingTypes")));
            b.add("cargoTypes", any("id", st.dict("dictCargoTypes")));
            b.add("weights", any("value", st.dict("dictWeights")));
            return b;
        });
        r.put("api-user/users/user_status", q -> UserRoutes.status(q.user()));
        r.put("api-order/consignor_order_contact/save", q -> {
            JsonObject c = new JsonObject();
            c.addProperty("driverId", q.userId());
            c.addProperty("orderId", q.p("orderId"));
            c.addProperty("time", Store.now());
            st.insert("calls", c);
            return "";
        });
        r.put("api-order/consignor_order/rouse", q -> {
            JsonObject c = new JsonObject();
            c.addProperty("id", q.p("id"));
            c.addProperty("phone", q.p("phone"));
            c.addProperty("time", Store.now());
            st.insert("rouses", c);
            return "";
        });
        r.put("api-ocr/faceVerify/sign", q -> {
            String nonce = UUID.randomUUID().toString().replace("-", "");
            JsonObject b = new JsonObject();
            b.addProperty("nonceStr", nonce);
            b.addProperty("sign", sha1(q.userId() + nonce));
            b.addProperty("orderNo", st.nextId("FV"));
            b.addProperty("userId", q.userId());
            b.addProperty("appId", "");
            return b;
        });
    }

    static JsonObject goods(Store st, String id) {
        return st.get("goods", "orderId", id, "货源");
    }

    /** Whether load g is assigned to driverId and he has no order on it yet (to accept or decline). */
    static boolean awaits(Store st, JsonObject g, String driverId) {
        return g != null && driverId.equals(s(g, "assignDriverId")) && OrderRoutes.orderOf(st, s(g, "orderId"), driverId) == null;
    }

    /** Driver u takes load g: it leaves the goods lists, and his order on it waits for signing. */
    static JsonObject take(Store st, JsonObject g, JsonObject u) {
        g.addProperty("goodsStatus", "1");
        g.addProperty("assignDriverId", s(u, "userId"));
        return OrderRoutes.newOrder(st, g, u, "3");
    }

    /** A copy of goods record g with its shipper's fields (those the record lacks). */
    static JsonObject withConsignor(Store st, JsonObject g) {
        JsonObject o = Store.copy(g);
        JsonObject c = st.find("consignors", "consignorId", s(g, "consignorId"));
        if (c != null) {
            for (Map.Entry<String, JsonElement> e : c.entrySet()) {
                if (!o.has(e.getKey())) {
                    o.add(e.getKey(), e.getValue());
                }
            }
        }
        return o;
    }

    /**
     * Puts shipper consignorId's figures on o, as the goods lists, the details and his profile show them: goodRate,
     * the share of his evaluations that are good in per cent ("0" with none), highCommentCount, the number of those good
     * ones, and tradesCount, his loads.
     */
    static JsonObject figures(Store st, String consignorId, JsonObject o) {
        List<JsonObject> evals = st.where("evaluations", e -> s(e, "toUserId").equals(consignorId));
        long good = evals.stream().filter(e -> "1".equals(s(e, "evalType"))).count();
        o.addProperty("goodRate", evals.isEmpty() ? "0" : String.valueOf(good * 100 / evals.size()));
        o.addProperty("highCommentCount", String.valueOf(good));
        o.addProperty("tradesCount", String.valueOf(st.where("goods", g -> s(g, "consignorId").equals(consignorId)).size()));
        return o;
    }

    /** A goods record as the lists and the details read it, with this driver's quote. */
    static JsonObject listItem(Store st, JsonObject g, String driverId) {
        JsonObject o = figures(st, s(g, "consignorId"), withConsignor(st, g));
        o.addProperty("shipCount", s(o, "tradesCount"));
        JsonObject mine = OrderRoutes.orderOf(st, s(g, "orderId"), driverId);
        boolean assigned = !driverId.isEmpty() && driverId.equals(s(g, "assignDriverId")) && mine == null;
        boolean open = "0".equals(s(g, "goodsStatus")) || assigned;
        o.addProperty("offerStatus", mine == null ? "0" : "1");
        // "1": this driver may still act on the load (quote, or accept it when it is assigned to him)
        o.addProperty("offerStatus2", open && mine == null ? "1" : "0");
        o.addProperty("assignStatus", assigned ? "1" : "0");
        o.addProperty("clickStatus", open || mine != null ? "1" : "0");
        // "1" plain, "2" taken by this driver, "3" assigned to him
        o.addProperty("displayStatus", assigned ? "3" : mine != null ? "2" : "1");
        // the app decrypts the contact number with AesUtils
        o.addProperty("consignorPhone", encrypt(s(o, "consignorPhone")));
        return o;
    }

    private static boolean matches(Req q, JsonObject g) {
        String from = q.p("senderCityCode");
        String to = q.p("receiverCityCode");
        // a district filter matches the load's district, a city or province filter its city
        if (!from.isEmpty() && !inRegion(java.util.Collections.singleton(from), s(g, "senderCityCode"))
                && !from.equals(s(g, "senderAreaCode"))) {
            return false;
        }
        if (!to.isEmpty() && !inRegion(java.util.Collections.singleton(to), s(g, "receiverCityCode"))
                && !to.equals(s(g, "receiverAreaCode"))) {
            return false;
        }
        return fits(q::body, g);
    }

    /** Whether load g fits the weights, car lengths and types, cargo and loading types that filter names (none: any). */
    static boolean fits(java.util.function.Function<String, JsonElement> filter, JsonObject g) {
        Set<String> weights = strings(filter.apply("cargoWeights"));
        boolean weighs = weights.isEmpty();
        for (String w : weights) {
            // "from-to" in tons, an empty end is open
            String[] range = (w + " ").split("-");
            double t = Store.num(s(g, "cargoTotalWeight"));
            weighs |= t >= Store.num(range[0].trim()) && (range[1].trim().isEmpty() || t < Store.num(range[1].trim()));
        }
        return weighs && within(filter.apply("carLengths"), s(g, "carLengthId")) && within(filter.apply("carTypes"), s(g, "carTypeId"))
                && within(filter.apply("cargoTypes"), s(g, "cargoTypeId")) && within(filter.apply("loadingTypes"), s(g, "loadingTypeId"));
    }

    private static JsonArray any(String key, JsonArray list) {
        JsonObject first = new JsonObject();
        first.addProperty(key, "");
        first.addProperty("name", "不限");
        JsonArray out = new JsonArray();
        out.add(first);
        out.addAll(list);
        return out;
    }

    /** Whether code lies in one of the regions (a province "xx0000", a city "xxxx00" or a district). */
    static boolean inRegion(Set<String> regions, String code) {
        for (String r : regions) {
            if (r.equals(code) || (r.endsWith("0000") && code.startsWith(r.substring(0, 2)))
                    || (r.endsWith("00") && code.startsWith(r.substring(0, 4)))) {
                return true;
            }
        }
        return false;
    }

    private static boolean within(JsonElement list, String value) {
        Set<String> set = strings(list);
        return set.isEmpty() || set.contains(value);
    }

    static Set<String> strings(JsonElement e) {
        Set<String> out = new HashSet<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonPrimitive() && !x.getAsString().isEmpty()) {
                    out.add(x.getAsString());
                } else if (x.isJsonObject()) {
                    out.add(s(x.getAsJsonObject(), "id"));
                }
            }
        }
        return out;
    }

    private static Set<String> cities(JsonObject line, String prefix) {
        Set<String> out = new HashSet<>();
        for (int i = 1; i <= 3; i++) {
            if (!s(line, prefix + i).isEmpty()) {
                out.add(s(line, prefix + i));
            }
        }
        return out;
    }

    static JsonObject carLengthType(Store st) {
        JsonObject b = new JsonObject();
        b.add("carTypes", st.dict("dictCarTypes"));
        b.add("carLengths", st.dict("dictCarLengths"));
        b.add("loadingTypes", st.dict("dictLoadingTypes"));
        return b;
    }

    private static JsonArray banners(Store st, String type) {
        JsonArray out = new JsonArray();
        for (JsonObject b : st.where("banners", b -> type.isEmpty() || type.equals(s(b, "position")))) {
            out.add(b);
        }
        return out;
    }

    static JsonArray children(JsonElement e) {
        JsonElement c = e.getAsJsonObject().get("children");
        return c != null && c.isJsonArray() ? c.getAsJsonArray() : new JsonArray();
    }

    /** Adds the regions of level (under parent; cityCode: the city they lie in) that region/select asks for, then their children's. */
    private static void regions(JsonArray level, String parent, String cityCode, String pid, String name, JsonArray out) {
        for (JsonElement e : level) {
            JsonObject n = e.getAsJsonObject();
            String city = cityCode.isEmpty() && !"100000".equals(parent) ? s(n, "code") : cityCode;
            JsonObject row = new JsonObject();
            if (name.isEmpty() && parent.equals(pid)) {
                row.addProperty("id", s(n, "code"));
                row.addProperty("fname", s(n, "name"));
                row.addProperty("city_code", city);
                out.add(row);
            } else if (!name.isEmpty() && s(n, "name").contains(name)) {
                row.addProperty("sareacode", s(n, "code"));
                row.addProperty("sareaname", s(n, "name"));
                out.add(row);
            }
            regions(children(n), s(n, "code"), city, pid, name, out);
        }
    }

    /** The name of a region code, or "". */
    static String regionName(Store st, String code) {
        for (JsonElement p : st.dict("dictRegions")) {
            if (code.equals(s(p.getAsJsonObject(), "code"))) {
                return s(p.getAsJsonObject(), "name");
            }
            for (JsonElement c : children(p)) {
                if (code.equals(s(c.getAsJsonObject(), "code"))) {
                    return s(c.getAsJsonObject(), "name");
                }
                for (JsonElement d : children(c)) {
                    if (code.equals(s(d.getAsJsonObject(), "code"))) {
                        return s(c.getAsJsonObject(), "name") + s(d.getAsJsonObject(), "name");
                    }
                }
            }
        }
        return "";
    }

    /** The text as AesUtils.decrypt reads it: AES/CBC/PKCS5Padding with the app's KEY and IV, in Base64. */
    static String encrypt(String text) {
        if (text.isEmpty()) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AesUtils.KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(AesUtils.IV.getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha1(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
