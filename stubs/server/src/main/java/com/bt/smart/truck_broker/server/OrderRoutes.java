// Part of the server stand-in (see TruckServer): the driver's orders and their status changes:
// quoted "1", to sign "3", to load "5", on the road "6" (unloaded too), receipts in and waiting for
// the freight "11", done "12", cancelled "R"; loading and unloading points with their photos,
// receipts, cancelling, evaluations, exceptions and the route.
package com.bt.smart.truck_broker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.bt.smart.truck_broker.server.Store.s;

final class OrderRoutes {

    static final List<String> TO_SIGN = Arrays.asList("1", "2", "B", "C", "3", "D", "4", "E", "Q", "T", "V");
    static final List<String> TRANSIT = Arrays.asList("5", "6", "7", "8", "9", "10", "J");
    static final List<String> PAY_WAIT = Arrays.asList("11", "13");
    static final List<String> DONE = Arrays.asList("12", "14");
    static final List<String> CANCELLED = Arrays.asList("H", "I", "R", "U");
    private static final String D = "api-order/driver_order/";

    private OrderRoutes() {
    }

    static void register(Map<String, TruckServer.Route> r, Store st) {
        r.put(D + "order_list", q -> {
            String driverId = q.userId();
            String type = q.p("listType");
            List<JsonObject> rows = st.where("orders", o -> s(o, "driverId").equals(driverId) && inTab(o, type));
            JsonArray data = new JsonArray();
            for (JsonObject o : rows) {
                data.add(view(st, o));
            }
            List<JsonObject> list = new java.util.ArrayList<>();
            for (JsonElement e : data) {
                list.add(e.getAsJsonObject());
            }
            java.util.Collections.reverse(list);
            return Store.page(list, q.p("pageNo"), q.p("pageSize"));
        });
        r.put(D + "order_list_status_num", q -> {
            String driverId = q.userId();
            JsonObject b = new JsonObject();
            String[][] tabs = {{"toSign", "1"}, {"transit", "2"}, {"payWait", "3"}, {"evalWait", "4"}, {"cancel", "5"}, {"total", "6"}};
            for (String[] t : tabs) {
                b.addProperty(t[0], String.valueOf(st.where("orders", o -> s(o, "driverId").equals(driverId) && inTab(o, t[1])).size()));
            }
            return b;
        });
        r.put(D + "order_details", q -> view(st, mine(st, q, q.need("运单", "orderId"))));
        r.put(D + "order_details_consignor_file_looks", q -> consignorDocs(mine(st, q, q.need("运单", "orderId"))));

        // quotes
        r.put(D + "update_quote", q -> requote(st, q));
        r.put(D + "driver_offer_update", q -> requote(st, q));
        TruckServer.Route undo = q -> {
            JsonObject o = mine(st, q, q.need("运单", "orderId"));
            if (!TO_SIGN.contains(s(o, "orderStatus"))) {
                throw new TruckServer.Fail("当前状态不能撤销报价");
            }
            setStatus(o, "R");
            return "撤销成功";
        };
        r.put(D + "undo_quote", undo);
        r.put(D + "driver_offer_repeal", undo);
        r.put(D + "watch_faill_driver_offer", q -> {
            JsonObject o = mine(st, q, q.need("运单", "orderId"));
            o.addProperty("failWatched", "1");
            return "";
        });

        // signing
        r.put(D + "confirm_agreement", q -> agreement(st, mine(st, q, q.need("运单", "orderId"))));
        r.put(D + "order_freight_change_confirmation_info", q -> agreement(st, mine(st, q, q.need("运单", "orderId"))));
        r.put(D + "order_freight_change_confirmation", q -> {
            JsonObject o = mine(st, q, q.need("运单", "orderId"));
            if (!"1".equals(s(o, "modifyPriceStatus"))) {
                throw new TruckServer.Fail("货主未发起运费变更");
            }
            if ("true".equals(q.p("status"))) {
                // the driver agrees: the shipper's changed freight becomes the order's
                o.addProperty("oldExpectedPrice", s(o, "expectedPrice"));
                o.addProperty("expectedPrice", s(o, "changedTotalAmount"));
                o.addProperty("modifyPriceStatus", "2");
            }
            return agreement(st, o);
        });
        r.put(D + "company_qy", q -> {
            JsonObject o = mine(st, q, q.need("运单", "orderId"));
            if (!TO_SIGN.contains(s(o, "orderStatus"))) {
                throw new TruckServer.Fail("该运单不是待签约状态");
            }
            if ("1".equals(s(o, "driverPayMarginFlag")) && !"1".equals(s(o, "depositStatus"))) {
                throw new TruckServer.Fail("请先支付保证金");
            }
            sign(o);
            return "签约成功";
        });
        TruckServer.Route contract = q -> {
            JsonObject o = mine(st, q, q.need("运单", "orderId"));
            // the contract as it stands now, served under files/
            String key = "contract/" + s(o, "waybillNo") + ".html";
            String html = "<html><body><h3>货物运输协议 XY" + s(o, "waybillNo") + "</h3>"
                    + "<p>托运方：" + s(o, "consignorName") + " " + s(o, "consignorPhone") + "</p>"
                    + "<p>承运方：" + s(o, "driverName") + " " + s(o, "driverPhone") + " " + s(o, "driverCarNo") + "</p>"
                    + "<p>货物：" + s(o, "cargoName") + " " + s(o, "cargoWeightVolume") + "</p>"
                    + "<p>装货地：" + s(o, "senderAddr") + "　卸货地：" + s(o, "receiverAddr") + "</p>"
                    + "<p>运费：" + s(o, "expectedPrice") + "元　承运方签约时间：" + s(o, "driverAgreeTime") + "</p></body></html>";
            st.files.put(key, html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            JsonObject b = new JsonObject();
            b.addProperty("url", st.fileUrl(key));
            return b;
        };
        r.put(D + "confirm_agreement_driver_contract_url", contract);
        r.put(D + "looks_sign_contract", contract);

        // loading
        r.put(D + "get_install_goods_list", q -> points(mine(st, q, q.need("运单", "orderId")), "loadingInfos", "loadStatus"));
        r.put(D + "install_goods_details", q -> point(st, q, "loadingInfos", "loadingInfoId"));
        r.put(D + "install_goods_confirm", q -> {
            JsonObject[] found = find(st, q, "loadingInfos", "loadingInfoId");
            JsonObject o = found[0];
            if (!"5".equals(s(o, "orderStatus"))) {
                throw new TruckServer.Fail("该运单不是待装货状态");
            }
            done(st, q, found[1], "loadStatus", "actualLoadTime", "pics");
            if (all(o, "loadingInfos", "loadStatus")) {
                setStatus(o, "6");
            }
            return points(o, "loadingInfos", "loadStatus");
        });

        // unloading and receipts
        r.put(D + "get_unloading_goods_list", q -> points(mine(st, q, q.need("运单", "orderId")), "unloadingInfos", "unloadStatus"));
        r.put(D + "unloading_goods_details", q -> point(st, q, "unloadingInfos", "unloadingInfoId"));
        r.put(D + "unloading_goods_receipt_details", q -> {
            JsonObject p = Store.copy(find(st, q, "unloadingInfos", "unloadingInfoId")[1]);
            p.add("pics", p.has("receiptPics") ? p.get("receiptPics") : new JsonArray());
            return p;
        });
        r.put(D + "upload_unloading_goods_img", q -> {
            JsonObject[] found = find(st, q, "unloadingInfos", "unloadingInfoId");
            JsonObject o = found[0];
            if (!"6".equals(s(o, "orderStatus"))) {
                throw new TruckServer.Fail("该运单不是运输中状态");
            }
            done(st, q, found[1], "unloadStatus", "actualUnloadTime", "pics");
            return points(o, "unloadingInfos", "unloadStatus");
        });
        r.put(D + "upload_unloading_goods_receipt_img", q -> {
            JsonObject[] found = find(st, q, "unloadingInfos", "unloadingInfoId");
            JsonObject o = found[0];
            if (!"1".equals(s(found[1], "unloadStatus"))) {
                throw new TruckServer.Fail("请先确认卸货");
            }
            done(st, q, found[1], "receiptStatus", "receiptTime", "receiptPics");
            if (all(o, "unloadingInfos", "receiptStatus")) {
                o.addProperty("driverReceiptStatus", "1");
                setStatus(o, "11");
            }
            return points(o, "unloadingInfos", "unloadStatus");
        });
        r.put(D + "order_receipt_img_looks", q -> {
            JsonObject o = mine(st, q, q.need("运单", "orderId"));
            JsonArray out = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("unloadingInfos")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("receiverAddress", s(p, "receiverAddress"));
                row.add("receiptPics", p.has("receiptPics") ? p.get("receiptPics") : new JsonArray());
                row.addProperty("downAndUp", false);
                out.add(row);
            }
            JsonObject b = new JsonObject();
            b.add("receiptPics", out);
            return b;
        });
        r.put(D + "query_need_upload", q -> {
            JsonObject o = mine(st, q, q.need("运单", "orderId"));
            return "1".equals(s(o, "receiptRequired")) ? "1" : "0";
        });

        // cancelling
        r.put(D + "cancel_order_args", q -> {
            JsonObject o = mine(st, q, q.need("运单", "orderId"));
            JsonObject b = new JsonObject();
            double fee = TRANSIT.contains(s(o, "orderStatus")) ? Store.num(s(o, "driverMarginAmount")) : 0;
            b.addProperty("fee", Store.money(fee));
            b.addProperty("cancelCompensation", Store.money(fee));
            b.addProperty("cancelReason", s(o, "cancelReason"));
            return b;
        });
        r.put(D + "cancel_compensation", q -> {
            JsonObject o = mine(st, q, q.need("运单", "orderId"));
            o.addProperty("cancelStatus", "1");
            JsonObject b = new JsonObject();
            b.addProperty("orderId", s(o, "orderId"));
            b.addProperty("cancelStatus", "1");
            return b;
        });
        r.put(D + "cancel_agree", q -> {
            JsonObject o = mine(st, q, q.need("运单", "orderId"));
            cancel(st, o, "双方同意取消");
            JsonObject b = new JsonObject();
            b.addProperty("orderId", s(o, "orderId"));
            b.addProperty("orderStatus", s(o, "orderStatus"));
            return b;
        });
        r.put(D + "fast_car_cancel_order", q -> {
            cancel(st, mine(st, q, q.need("运单", "orderId")), q.p("reason"));
            return "取消成功";
        });

        // evaluations
        String E = "api-order/evaluation/";
        r.put(E + "order_evaluation_label", q -> {
            JsonObject b = new JsonObject();
            b.add("labels", labels(st, q.p("evalType")));
            return b;
        });
        r.put(E + "submit_order_evaluation", q -> {
            JsonObject o = mine(st, q, q.need("运单", "consignorOrderId", "orderId"));
            if (!PAY_WAIT.contains(s(o, "orderStatus")) && !DONE.contains(s(o, "orderStatus"))) {
                throw new TruckServer.Fail("运单未完成,暂不能评价");
            }
            if ("1".equals(s(o, "evalStatus"))) {
                throw new TruckServer.Fail("您已评价过该运单");
            }
            JsonObject e = new JsonObject();
            e.addProperty("id", st.nextId("E"));
            e.addProperty("orderId", s(o, "orderId"));
            e.addProperty("userId", q.userId());
            e.addProperty("toUserId", q.p("toUserId").isEmpty() ? s(o, "consignorId") : q.p("toUserId"));
            e.addProperty("evalType", q.need("评价", "evalType"));
            e.addProperty("content", q.p("content"));
            e.add("labels", q.body("labels") == null ? new JsonArray() : q.body("labels"));
            e.addProperty("createTime", Store.now());
            st.insert("evaluations", e);
            o.addProperty("evalStatus", "1");
            JsonObject b = new JsonObject();
            b.add("labels", labels(st, s(e, "evalType")));
            return b;
        });
        r.put(E + "mine_evaluation_manage", q -> {
            String userId = q.userId();
            String evalType = q.p("evalType");
            List<JsonObject> about = st.where("evaluations", e -> s(e, "toUserId").equals(userId));
            JsonObject b = new JsonObject();
            long good = about.stream().filter(e -> "1".equals(s(e, "evalType"))).count();
            b.addProperty("commentCount", String.valueOf(about.size()));
            b.addProperty("commentRate", about.isEmpty() ? "100" : String.valueOf(good * 100 / about.size()));
            JsonArray counts = new JsonArray();
            for (String t : new String[]{"1", "2", "3"}) {
                JsonObject c = new JsonObject();
                c.addProperty("evalType", t);
                c.addProperty("count", String.valueOf(about.stream().filter(e -> t.equals(s(e, "evalType"))).count()));
                counts.add(c);
            }
            b.add("evalTypeCount", counts);
            b.add("labels", new JsonArray());
            JsonArray orders = new JsonArray();
            String type = q.p("type");
            List<JsonObject> rows = "2".equals(type) ? st.where("evaluations", e -> s(e, "userId").equals(userId)) : about;
            for (JsonObject e : rows) {
                if (!evalType.isEmpty() && !evalType.equals(s(e, "evalType"))) {
                    continue;
                }
                JsonObject o = st.find("orders", "orderId", s(e, "orderId"));
                JsonObject row = new JsonObject();
                row.addProperty("orderId", s(e, "orderId"));
                row.addProperty("evalType", s(e, "evalType"));
                row.addProperty("createTime", s(e, "createTime"));
                row.addProperty("cargoName", s(o, "cargoName"));
                row.addProperty("senderRegion", s(o, "senderAddr"));
                row.addProperty("receiverRegion", s(o, "receiverAddr"));
                row.addProperty("weight", s(o, "cargoTotalWeight"));
                row.addProperty("volumn", s(o, "cargoTotalVolume"));
                row.addProperty("consignorId", s(o, "consignorId"));
                row.addProperty("driverId", s(o, "driverId"));
                row.addProperty("consignorType", s(o, "consignorType"));
                row.addProperty("name", s(o, "consignorName"));
                row.addProperty("avatar", s(o, "consignorAvatar"));
                orders.add(row);
            }
            b.add("orders", orders);
            return b;
        });
        r.put(E + "mine_evaluation_details", q -> {
            String orderId = q.need("运单", "orderId");
            List<JsonObject> es = st.where("evaluations", e -> s(e, "orderId").equals(orderId)
                    && (q.p("toUserId").isEmpty() || q.p("toUserId").equals(s(e, "toUserId"))));
            if (es.isEmpty()) {
                throw new TruckServer.Fail("暂无评价");
            }
            JsonObject e = es.get(0);
            JsonObject b = new JsonObject();
            b.addProperty("content", s(e, "content"));
            b.addProperty("evalType", s(e, "evalType"));
            b.add("labels", Exceptions.labelNames(st, e));
            JsonObject author = st.user(s(e, "userId"));
            b.addProperty("phone", author == null ? "" : s(author, "phone"));
            return b;
        });

        Exceptions.register(r, st);

        // route and positions
        r.put("api-gps/order_trail/addTrailList", q -> {
            JsonObject o = mine(st, q, q.need("运单", "orderId"));
            JsonArray trail = o.has("trail") ? o.getAsJsonArray("trail") : new JsonArray();
            JsonObject p = new JsonObject();
            p.addProperty("lng", q.p("lng", "longitude"));
            p.addProperty("lat", q.p("lat", "latitude"));
            p.addProperty("time", Store.now());
            trail.add(p);
            o.add("trail", trail);
            return "";
        });
        r.put("api-gps/order_trail/truck_map", q -> {
            JsonObject o = mine(st, q, q.need("运单", "orderId"));
            JsonObject b = new JsonObject();
            JsonObject car = new JsonObject();
            car.addProperty("carNo", s(o, "driverCarNo"));
            car.addProperty("driverName", s(o, "driverName"));
            b.add("carInfo", car);
            b.add("mapInfo", trail(o));
            b.add("mapdetaillist", new JsonArray());
            return b;
        });
        r.put("api-gps/order_trail/owner_order_route", q -> {
            JsonObject o = mine(st, q, q.need("运单", "orderId"));
            JsonObject b = new JsonObject();
            JsonObject driver = new JsonObject();
            driver.addProperty("driverName", s(o, "driverName"));
            driver.addProperty("driverPhone", s(o, "driverPhone"));
            driver.addProperty("carNo", s(o, "driverCarNo"));
            JsonArray t = trail(o);
            JsonObject location = new JsonObject();
            location.addProperty("lng", t.size() == 0 ? "" : s(t.get(t.size() - 1).getAsJsonObject(), "lng"));
            location.addProperty("lat", t.size() == 0 ? "" : s(t.get(t.size() - 1).getAsJsonObject(), "lat"));
            driver.add("location", location);
            b.add("driverInfo", driver);
            b.add("coordinates", t);
            JsonObject map = new JsonObject();
            map.add("senderInfos", stops(o, "loadingInfos", "sender", false));
            map.add("receiverInfos", stops(o, "unloadingInfos", "receiver", false));
            b.add("mapInfo", map);
            JsonObject rest = new JsonObject();
            rest.add("senderInfos", stops(o, "loadingInfos", "sender", true));
            rest.add("receiverInfos", stops(o, "unloadingInfos", "receiver", true));
            b.add("undoMapInfo", rest);
            return b;
        });
        r.put("api-gps/order_trail/owner_order_route_diver_location", q -> {
            JsonArray t = trail(mine(st, q, q.need("运单", "orderId")));
            JsonObject b = new JsonObject();
            b.addProperty("lng", t.size() == 0 ? "" : s(t.get(t.size() - 1).getAsJsonObject(), "lng"));
            b.addProperty("lat", t.size() == 0 ? "" : s(t.get(t.size() - 1).getAsJsonObject(), "lat"));
            return b;
        });

        // the URLs that the order screens build from Constant
        TruckServer.Route wayBill = q -> {
            JsonObject o = mine(st, q, q.need("运单", "orderId"));
            JsonObject b = new JsonObject();
            b.addProperty("upload", "1".equals(s(o, "netFreight")));
            b.addProperty("open", "1".equals(s(o, "netFreightOpen")));
            b.addProperty("shippingNoteNumber", s(o, "waybillNo"));
            b.addProperty("serialNumber", s(o, "orderNo"));
            b.addProperty("startCountrySubdivisionCode", s(o, "senderCityCode"));
            b.addProperty("endCountrySubdivisionCode", s(o, "receiverCityCode"));
            b.addProperty("androidAppId", "");
            b.addProperty("androidAppSecurity", "");
            b.addProperty("enterpriseSenderCode", "");
            b.addProperty("environment", "debug");
            return b;
        };
        r.put("api-order/netfreight/checkWayBill", wayBill);
        r.put("api-order/netfreight/open", q -> {
            mine(st, q, q.need("运单", "orderId")).addProperty("netFreightOpen", "1");
            return wayBill.handle(q);
        });
        r.put("api-order/netfreight/unloadNum", q -> {
            JsonObject o = mine(st, q, q.need("运单", "orderId"));
            int left = 0;
            for (JsonElement e : o.getAsJsonArray("unloadingInfos")) {
                if (!"1".equals(s(e.getAsJsonObject(), "unloadStatus"))) {
                    left++;
                }
            }
            return String.valueOf(left);
        });
    }

    static boolean inTab(JsonObject o, String type) {
        String status = s(o, "orderStatus");
        switch (type) {
            case "1":
                return TO_SIGN.contains(status);
            case "2":
                return TRANSIT.contains(status);
            case "3":
                return PAY_WAIT.contains(status);
            case "4":
                return DONE.contains(status) && !"1".equals(s(o, "evalStatus"));
            case "5":
                return CANCELLED.contains(status);
            default:
                return true;
        }
    }

    /** The driver's order on the goods orderId, or null. */
    static JsonObject orderOf(Store st, String orderId, String driverId) {
        for (JsonObject o : st.table("orders")) {
            if (s(o, "orderId").equals(orderId) && s(o, "driverId").equals(driverId) && !"R".equals(s(o, "orderStatus"))) {
                return o;
            }
        }
        return null;
    }

    /** The calling driver's order on orderId; refuses the call when there is none. */
    static JsonObject mine(Store st, Req q, String orderId) {
        String driverId = q.userId();
        JsonObject o = orderOf(st, orderId, driverId);
        if (o == null) {
            for (JsonObject x : st.table("orders")) {
                if (s(x, "orderId").equals(orderId) && s(x, "driverId").equals(driverId)) {
                    return x;
                }
            }
            throw new TruckServer.Fail("运单不存在");
        }
        return o;
    }

    /** A new order of driver u on goods g, in status. */
    static JsonObject newOrder(Store st, JsonObject g, JsonObject u, String status) {
        JsonObject o = GoodsRoutes.withConsignor(st, g);
        o.addProperty("driverId", s(u, "userId"));
        o.addProperty("driverName", s(u, "name"));
        o.addProperty("driverPhone", s(u, "phone"));
        o.addProperty("driverCarNo", s(u, "carPlateNo"));
        o.addProperty("driverCarType", s(u, "carType"));
        o.addProperty("waybillNo", st.nextId("YD"));
        o.addProperty("waybillId", s(o, "waybillNo"));
        o.addProperty("createTime", Store.now());
        o.addProperty("abnormalStatus", "0");
        o.addProperty("evalStatus", "0");
        o.addProperty("depositStatus", "0");
        JsonArray loading = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("senderInfos")) {
            JsonObject p = Store.copy(e.getAsJsonObject());
            p.addProperty("loadingInfoId", st.nextId("LD"));
            p.addProperty("showPlanLoadTime", s(p, "planLoadTime"));
            p.addProperty("loadStatus", "0");
            p.addProperty("actualLoadTime", "");
            p.add("pics", new JsonArray());
            loading.add(p);
        }
        o.add("loadingInfos", loading);
        JsonArray unloading = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("receiverInfos")) {
            JsonObject p = Store.copy(e.getAsJsonObject());
            p.addProperty("unloadingInfoId", st.nextId("UL"));
            p.addProperty("showPlanUnloadTime", s(p, "planUnloadTime"));
            p.addProperty("unloadStatus", "0");
            p.addProperty("receiptStatus", "0");
            p.addProperty("actualUnloadTime", "");
            p.add("pics", new JsonArray());
            p.add("receiptPics", new JsonArray());
            unloading.add(p);
        }
        o.add("unloadingInfos", unloading);
        setStatus(o, status);
        return st.insert("orders", o);
    }

    static void setStatus(JsonObject o, String status) {
        o.addProperty("orderStatus", status);
        String desc;
        switch (status) {
            case "1":
                desc = "已报价";
                break;
            case "3":
                desc = "待签约";
                break;
            case "5":
                desc = "待装货";
                break;
            case "6":
                desc = "运输中";
                break;
            case "8":
                desc = "待货主确认";
                break;
            case "11":
                desc = "待结算";
                break;
            case "12":
                desc = "已完成";
                break;
            default:
                desc = "已取消";
        }
        o.addProperty("orderStatusDesc", desc);
    }

    /** Pays the order's deposit of transaction t from the driver's wallet: the order is signed, to load. */
    static String payDeposit(Store st, JsonObject t) {
        JsonObject u = st.user(s(t, "userId"));
        double amount = Store.num(s(t, "amount"));
        if (amount > Store.num(s(u, "balance"))) {
            throw new TruckServer.Fail("余额不足");
        }
        JsonObject o = orderOf(st, s(t, "orderId"), s(u, "userId"));
        if (o == null || !TO_SIGN.contains(s(o, "orderStatus"))) {
            throw new TruckServer.Fail("该运单不是待签约状态");
        }
        u.addProperty("balance", Store.money(Store.num(s(u, "balance")) - amount));
        t.addProperty("status", "1");
        t.addProperty("statusDesc", "支付成功");
        t.addProperty("balance", s(u, "balance"));
        o.addProperty("depositStatus", "1");
        sign(o);
        return "支付成功";
    }

    /** The driver signs order o: to load. */
    static void sign(JsonObject o) {
        o.addProperty("driverAgreeTime", Store.now());
        setStatus(o, "5");
    }

    static void cancel(Store st, JsonObject o, String reason) {
        String status = s(o, "orderStatus");
        if (CANCELLED.contains(status) || PAY_WAIT.contains(status) || DONE.contains(status) || "8".equals(status)) {
            throw new TruckServer.Fail("当前状态不能取消");
        }
        o.addProperty("cancelReason", reason);
        setStatus(o, "R");
        JsonObject g = st.find("goods", "orderId", s(o, "orderId"));
        if (g != null && s(o, "driverId").equals(s(g, "assignDriverId"))) {
            g.addProperty("goodsStatus", "0");
            g.addProperty("assignDriverId", "");
        }
    }

    /** The order as the list and the details read it. */
    static JsonObject view(Store st, JsonObject o) {
        JsonObject v = Store.copy(o);
        v.addProperty("loadNum", String.valueOf(o.getAsJsonArray("loadingInfos").size()));
        v.addProperty("unloadNum", String.valueOf(o.getAsJsonArray("unloadingInfos").size()));
        v.addProperty("unLoadNum", s(v, "unloadNum"));
        v.addProperty("actualLoadNum", String.valueOf(count(o, "loadingInfos", "loadStatus")));
        v.addProperty("actualUnloadNum", String.valueOf(count(o, "unloadingInfos", "unloadStatus")));
        v.addProperty("loadUnloadNum", s(v, "loadNum") + "装" + s(v, "unloadNum") + "卸");
        v.addProperty("actualAmount", s(o, "expectedPrice"));
        v.addProperty("driverUploadStatus", all(o, "loadingInfos", "loadStatus") ? "1" : "0");
        // the stage of an order in transit: loading "1", unloading "2", unloaded "3" (its receipts next)
        v.addProperty("transportStatus", !TRANSIT.contains(s(o, "orderStatus")) ? "0" : !all(o, "loadingInfos", "loadStatus") ? "1"
                : all(o, "unloadingInfos", "unloadStatus") ? "3" : "2");
        JsonObject docs = consignorDocs(o);
        v.addProperty("dataUploadStatus", docs.getAsJsonArray("pics").size() + docs.getAsJsonArray("resources").size() > 0 ? "1" : "0");
        JsonArray loads = o.getAsJsonArray("loadingInfos");
        JsonArray unloads = o.getAsJsonArray("unloadingInfos");
        if (loads.size() > 0 && unloads.size() > 0) {
            v.addProperty("senderAddress", s(loads.get(0).getAsJsonObject(), "senderAddress"));
            v.addProperty("minPlanLoadTime", s(loads.get(0).getAsJsonObject(), "planLoadTime"));
            v.addProperty("receiverAddress", s(unloads.get(unloads.size() - 1).getAsJsonObject(), "receiverAddress"));
            v.addProperty("maxPlanUnLoadTime", s(unloads.get(unloads.size() - 1).getAsJsonObject(), "planUnloadTime"));
        }
        v.addProperty("weight", s(o, "cargoTotalWeight"));
        v.addProperty("volumn", s(o, "cargoTotalVolume"));
        v.remove("trail");
        return v;
    }

    private static JsonObject agreement(Store st, JsonObject o) {
        JsonObject b = view(st, o);
        JsonObject driver = new JsonObject();
        driver.addProperty("driverName", s(o, "driverName"));
        driver.addProperty("driverPhone", s(o, "driverPhone"));
        driver.addProperty("carNo", s(o, "driverCarNo"));
        driver.addProperty("driverAddr", "");
        driver.addProperty("driverAgreeTime", s(o, "driverAgreeTime"));
        b.add("driverInfo", driver);
        JsonObject consignor = new JsonObject();
        consignor.addProperty("consignorName", s(o, "consignorName"));
        consignor.addProperty("consignorPhone", s(o, "consignorPhone"));
        consignor.addProperty("consignorAddr", s(o, "senderAddr"));
        consignor.addProperty("consignorAgreeTime", s(o, "createTime"));
        b.add("consingorInfo", consignor);
        b.addProperty("agreementNo", "XY" + s(o, "waybillNo"));
        // the agreement's points, with their planned times, as it reads them
        b.add("senderInfos", b.get("loadingInfos"));
        b.add("receiverInfos", b.get("unloadingInfos"));
        b.addProperty("totalAmount", s(o, "expectedPrice"));
        b.addProperty("remainAmount", s(o, "expectedPrice"));
        b.addProperty("driverMargin", Store.money(Store.num(s(o, "driverMarginAmount"))));
        b.addProperty("consignorMargin", Store.money(Store.num(s(o, "consignorMarginAmount"))));
        b.addProperty("senderAddress", s(o, "senderAddr"));
        b.addProperty("receiverAddress", s(o, "receiverAddr"));
        return b;
    }

    private static String requote(Store st, Req q) {
        JsonObject o = mine(st, q, q.need("运单", "orderId"));
        if (!"1".equals(s(o, "orderStatus"))) {
            throw new TruckServer.Fail("当前状态不能修改报价");
        }
        String price = q.need("报价", "price");
        if (Store.num(price) <= 0) {
            throw new TruckServer.Fail("请输入正确的报价");
        }
        quote(o, price, q.p("marginAmount"));
        o.addProperty("gasCardAmount", q.p("gasCardAmount"));
        o.addProperty("remark", q.p("remark"));
        return "修改成功";
    }

    /**
     * Puts the driver's quote on order o: the price, which for a load priced per ton, cubic metre or piece
     * (valuationType 2, 3, 4) is the unit price and the total its product with the load's weight, volume or count;
     * and the deposit he offers, which, when he offers one, is the order's.
     */
    static void quote(JsonObject o, String price, String margin) {
        int per = Arrays.asList("2", "3", "4").indexOf(s(o, "valuationType"));
        if (per >= 0) {
            o.addProperty("expectedUnitPrice", price);
            price = Store.money(Store.num(price) * Store.num(s(o, new String[]{"cargoTotalWeight", "cargoTotalVolume", "cargoTotalNum"}[per])));
        }
        o.addProperty("bidPrice", price);
        o.addProperty("expectedPrice", price);
        o.addProperty("marginAmount", margin);
        if (!margin.isEmpty()) {
            o.addProperty("driverMarginAmount", margin);
        }
    }

    /** The shipper's documents of order o as 货主资料 lists them: pictures and files. */
    private static JsonObject consignorDocs(JsonObject o) {
        JsonObject b = new JsonObject();
        b.add("pics", o.has("consignorPics") ? o.get("consignorPics") : new JsonArray());
        b.add("resources", o.has("consignorFiles") ? o.get("consignorFiles") : new JsonArray());
        return b;
    }

    /** The order and the loading or unloading point that idKey (or an orderId, its first point) names. */
    private static JsonObject[] find(Store st, Req q, String list, String idKey) {
        String id = q.need("装卸点", idKey, "id", "orderId");
        String driverId = q.userId();
        for (JsonObject o : st.where("orders", o -> s(o, "driverId").equals(driverId))) {
            for (JsonElement e : o.getAsJsonArray(list)) {
                if (id.equals(s(e.getAsJsonObject(), idKey))) {
                    return new JsonObject[]{o, e.getAsJsonObject()};
                }
            }
        }
        JsonObject o = orderOf(st, id, driverId);
        if (o != null && o.getAsJsonArray(list).size() > 0) {
            return new JsonObject[]{o, o.getAsJsonArray(list).get(0).getAsJsonObject()};
        }
        throw new TruckServer.Fail("装卸点不存在");
    }

    private static JsonObject point(Store st, Req q, String list, String idKey) {
        return find(st, q, list, idKey)[1];
    }

    private static void done(Store st, Req q, JsonObject point, String statusKey, String timeKey, String picsKey) {
        JsonArray pics = new JsonArray();
        JsonElement given = q.body("pics");
        if (given != null && given.isJsonArray()) {
            for (JsonElement e : given.getAsJsonArray()) {
                JsonObject p = new JsonObject();
                String url = e.isJsonPrimitive() ? e.getAsString() : s(e.getAsJsonObject(), "url");
                // a storage key (the app's upload went to files/<key>) is answered with its address
                url = url.startsWith("http") ? url : st.fileUrl(url);
                p.addProperty("url", url);
                p.addProperty("originUrl", e.isJsonObject() && e.getAsJsonObject().has("originUrl")
                        ? s(e.getAsJsonObject(), "originUrl") : url);
                pics.add(p);
            }
        }
        if (pics.size() == 0) {
            throw new TruckServer.Fail("请上传照片");
        }
        point.add(picsKey, pics);
        point.addProperty(statusKey, "1");
        point.addProperty(timeKey, Store.now());
        point.addProperty("lat", q.p("uploadLat"));
        point.addProperty("lng", q.p("uploadLng"));
    }

    private static JsonObject points(JsonObject o, String list, String statusKey) {
        JsonObject b = new JsonObject();
        b.add(list, o.get(list));
        b.addProperty("total", String.valueOf(o.getAsJsonArray(list).size()));
        b.addProperty("done", String.valueOf(count(o, list, statusKey)));
        b.addProperty("orderStatus", s(o, "orderStatus"));
        return b;
    }

    private static int count(JsonObject o, String list, String statusKey) {
        int n = 0;
        for (JsonElement e : o.getAsJsonArray(list)) {
            if ("1".equals(s(e.getAsJsonObject(), statusKey))) {
                n++;
            }
        }
        return n;
    }

    private static boolean all(JsonObject o, String list, String statusKey) {
        return count(o, list, statusKey) == o.getAsJsonArray(list).size();
    }

    private static JsonArray labels(Store st, String evalType) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.dict("dictEvalLabels")) {
            JsonObject l = e.getAsJsonObject();
            if (evalType.isEmpty() || evalType.equals(s(l, "evalType"))) {
                out.add(l);
            }
        }
        return out;
    }

    /**
     * The loading or unloading points (only those not yet done, when undone) as the route screens
     * mark them: a point without its own position takes the order's.
     */
    private static JsonArray stops(JsonObject o, String list, String side, boolean undone) {
        JsonArray out = new JsonArray();
        JsonArray points = o.getAsJsonArray(list);
        for (int i = 0; i < points.size(); i++) {
            JsonObject p = Store.copy(points.get(i).getAsJsonObject());
            if (undone && "1".equals(s(p, "sender".equals(side) ? "loadStatus" : "unloadStatus"))) {
                continue;
            }
            p.addProperty("seq", String.valueOf(i + 1));
            p.addProperty("orderId", s(o, "orderId"));
            p.addProperty("orderStatus", s(o, "orderStatus"));
            p.addProperty("lat", s(p, "lat").isEmpty() ? s(o, side + "Lat") : s(p, "lat"));
            p.addProperty("lng", s(p, "lng").isEmpty() ? s(o, side + "Lng") : s(p, "lng"));
            p.addProperty("loadTime", s(p, "actualLoadTime"));
            p.addProperty("unloadTime", s(p, "actualUnloadTime"));
            out.add(p);
        }
        return out;
    }

    private static JsonArray trail(JsonObject o) {
        return o.has("trail") ? o.getAsJsonArray("trail") : new JsonArray();
    }
}
