// Part of the server stand-in (see TruckServer): order exceptions. A driver reports one on an
// order ("1" open); it is agreed "2", rejected "3", handed to the platform "4" or withdrawn "5".
package com.bt.smart.truck_broker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static com.bt.smart.truck_broker.server.Store.s;

final class Exceptions {

    private static final String X = "api-order/exception/";

    private Exceptions() {
    }

    static void register(Map<String, TruckServer.Route> r, Store st) {
        r.put(X + "order_exception_type", q -> st.dict("dictExceptionTypes"));
        r.put(X + "submit_order_exception", q -> report(st, q));
        r.put(X + "new_order_exception_submit", q -> {
            report(st, q);
            return "提交成功";
        });
        r.put(X + "new_order_exception_update", q -> {
            JsonObject e = exception(st, q);
            if (!"1".equals(s(e, "exceptionStatus")) && !"3".equals(s(e, "exceptionStatus"))) {
                throw new TruckServer.Fail("该异常已处理");
            }
            fill(st, q, e);
            e.addProperty("exceptionStatus", "1");
            return "提交成功";
        });
        r.put(X + "order_exception_details", q -> {
            JsonObject b = details(st, exception(st, q));
            // "1" the asking driver raised it, "2" the shipper did
            b.addProperty("userType", s(b, "userId").equals(q.userId()) ? "1" : "2");
            return b;
        });
        r.put(X + "order_exception_order_info", q -> OrderRoutes.view(st, OrderRoutes.mine(st, q, q.need("运单", "orderId"))));
        r.put(X + "agree_exception", q -> settle(st, q, "2", "已同意"));
        r.put(X + "reject_exception", q -> settle(st, q, "3", "已驳回"));
        r.put(X + "apply_platform", q -> settle(st, q, "4", "已申请平台处理"));
        r.put(X + "revocation_exception", q -> settle(st, q, "5", "已撤销"));
        r.put(X + "cancel_mine_abnormal_order", q -> {
            settle(st, q, "5", "已撤销");
            JsonObject b = new JsonObject();
            b.addProperty("exceptionId", q.p("exceptionId"));
            b.addProperty("exceptionStatus", "5");
            return b;
        });
        r.put(X + "mine_abnormal_order", q -> {
            String userId = q.userId();
            String listType = q.p("listType");
            // listType "1" raised by me, "2" raised by the other side, "3" revoked
            List<JsonObject> rows = st.where("exceptions", e -> "3".equals(listType)
                    ? "5".equals(s(e, "exceptionStatus")) && (s(e, "userId").equals(userId) || s(e, "toUserId").equals(userId))
                    : !"5".equals(s(e, "exceptionStatus")) && s(e, "2".equals(listType) ? "toUserId" : "userId").equals(userId));
            List<JsonObject> out = new java.util.ArrayList<>();
            for (JsonObject e : rows) {
                JsonObject b = details(st, e);
                JsonObject o = st.find("orders", "orderId", s(e, "orderId"));
                JsonObject sender = first(o, "senderInfos");
                JsonObject receiver = first(o, "receiverInfos");
                b.addProperty("sendRegion", s(o, "senderAddr"));
                b.addProperty("sendAddress", s(sender, "senderAddress"));
                b.addProperty("sendTime", s(sender, "planLoadTime"));
                b.addProperty("receiveRegion", s(o, "receiverAddr"));
                b.addProperty("receiveAddress", s(receiver, "receiverAddress"));
                b.addProperty("receiveTime", s(receiver, "planUnloadTime"));
                b.addProperty("loadTimes", s(o, "loadAndUnloadNum"));
                b.addProperty("loadingType", s(o, "loadingType"));
                b.addProperty("consignorType", s(o, "consignorType"));
                JsonObject consignor = new JsonObject();
                consignor.addProperty("name", s(o, "consignorName"));
                consignor.addProperty("phone", s(o, "consignorPhone"));
                consignor.addProperty("avatar", s(o, "consignorAvatar"));
                consignor.addProperty("carType", s(o, "carType"));
                consignor.addProperty("carLength", s(o, "carLength"));
                consignor.addProperty("cargoName", s(o, "cargoName"));
                consignor.addProperty("weight", s(o, "cargoWeightVolume"));
                b.add("consignorInfo", consignor);
                out.add(b);
            }
            return Store.page(out, q.p("pageNo"), q.p("pageSize"));
        });
        r.put(X + "mine_abnormal_order_details", q -> {
            JsonObject e = exception(st, q);
            JsonObject o = st.find("orders", "orderId", s(e, "orderId"));
            JsonObject b = new JsonObject();
            JsonObject cargo = new JsonObject();
            cargo.addProperty("cargoName", s(o, "cargoName"));
            cargo.addProperty("cargoWeightVolume", s(o, "cargoWeightVolume"));
            cargo.addProperty("loadUnloadNum", s(o, "loadAndUnloadNum"));
            b.add("cargoInfo", cargo);
            b.add("cargoInfos", o == null ? new JsonArray() : o.get("cargoInfos"));
            JsonObject consignor = new JsonObject();
            consignor.addProperty("id", s(o, "consignorId"));
            consignor.addProperty("name", s(o, "consignorName"));
            consignor.addProperty("phone", s(o, "consignorPhone"));
            consignor.addProperty("avatar", s(o, "consignorAvatar"));
            b.add("consignorInfo", consignor);
            JsonObject driver = new JsonObject();
            driver.addProperty("carPlateNo", s(o, "driverCarNo"));
            b.add("driverInfo", driver);
            JsonObject info = new JsonObject();
            for (String k : new String[]{"content", "createTime", "exType", "exceptionNo", "initiator"}) {
                info.addProperty(k, s(e, k));
            }
            info.add("exImg", e.get("exImg"));
            info.addProperty("id", s(e, "exceptionId"));
            b.add("exceptionInfo", info);
            JsonObject order = new JsonObject();
            for (String k : new String[]{"orderId", "orderNo", "orderStatus", "waybillNo", "createTime", "remark",
                    "requireRemark", "loadingType", "gasCardAmount", "expectedPriceDesc", "consignorType",
                    "cargoTotalNum", "cargoTotalWeight", "cargoTotalVolume"}) {
                order.addProperty(k, s(o, k));
            }
            order.addProperty("actualAmount", s(o, "expectedPrice"));
            b.add("orderInfo", order);
            b.add("senderInfos", o == null ? new JsonArray() : o.get("senderInfos"));
            b.add("receiverInfos", o == null ? new JsonArray() : o.get("receiverInfos"));
            return b;
        });
    }

    private static JsonObject report(Store st, Req q) {
        JsonObject o = OrderRoutes.mine(st, q, q.need("运单", "consignorOrderId", "orderId"));
        JsonObject e = new JsonObject();
        e.addProperty("exceptionId", st.nextId("EX"));
        e.addProperty("exceptionNo", s(e, "exceptionId"));
        e.addProperty("orderId", s(o, "orderId"));
        e.addProperty("userId", q.userId());
        e.addProperty("toUserId", q.p("toUserId").isEmpty() ? s(o, "consignorId") : q.p("toUserId"));
        e.addProperty("initiator", "1");
        e.addProperty("createTime", Store.now());
        e.addProperty("launchTime", Store.now());
        fill(st, q, e);
        e.addProperty("exceptionStatus", "1");
        st.insert("exceptions", e);
        o.addProperty("abnormalStatus", "1");
        o.addProperty("exceptionContent", s(e, "content"));
        return e;
    }

    private static void fill(Store st, Req q, JsonObject e) {
        e.addProperty("content", q.need("异常描述", "content"));
        String type = q.need("异常类型", "exType");
        e.addProperty("exType", type);
        for (JsonElement d : st.dict("dictExceptionTypes")) {
            if (type.equals(s(d.getAsJsonObject(), "value"))) {
                e.addProperty("exTypeDesc", s(d.getAsJsonObject(), "name"));
            }
        }
        JsonArray imgs = new JsonArray();
        JsonElement given = q.body("exImg");
        if (given != null && given.isJsonArray()) {
            for (JsonElement i : given.getAsJsonArray()) {
                imgs.add(url(st, i.isJsonPrimitive() ? i.getAsString() : s(i.getAsJsonObject(), "url")));
            }
        } else if (!q.p("exImg").isEmpty()) {
            for (String url : q.p("exImg").split(",")) {
                imgs.add(url(st, url));
            }
        }
        e.add("exImg", imgs);
        e.addProperty("phone", q.p("phone"));
    }

    /** The exception named by exceptionId, else the latest one on the order; the asking user must be one of its sides. */
    private static JsonObject exception(Store st, Req q) {
        String userId = q.userId();
        JsonObject e;
        if (q.p("exceptionId").isEmpty()) {
            String orderId = q.need("异常", "orderId");
            List<JsonObject> es = st.where("exceptions", x -> s(x, "orderId").equals(orderId)
                    && (s(x, "userId").equals(userId) || s(x, "toUserId").equals(userId)));
            if (es.isEmpty()) {
                throw new TruckServer.Fail("该运单暂无异常");
            }
            e = es.get(es.size() - 1);
        } else {
            e = st.get("exceptions", "exceptionId", q.p("exceptionId"), "异常");
        }
        if (!s(e, "userId").equals(userId) && !s(e, "toUserId").equals(userId)) {
            throw new TruckServer.Fail("异常不存在");
        }
        return e;
    }

    /** A side's name: a driver's own, else the order's shipper. */
    private static String name(Store st, JsonObject order, String userId) {
        JsonObject u = st.user(userId);
        return u != null ? s(u, "name") : s(order, "consignorName");
    }

    private static JsonObject first(JsonObject o, String list) {
        JsonElement a = o == null ? null : o.get(list);
        return a != null && a.isJsonArray() && a.getAsJsonArray().size() > 0 ? a.getAsJsonArray().get(0).getAsJsonObject() : null;
    }

    /** The names of an evaluation's chosen labels. */
    static JsonArray labelNames(Store st, JsonObject evaluation) {
        JsonArray names = new JsonArray();
        JsonElement chosen = evaluation.get("labels");
        for (JsonElement id : chosen != null && chosen.isJsonArray() ? chosen.getAsJsonArray() : new JsonArray()) {
            for (JsonElement group : st.dict("dictEvalLabels")) {
                for (JsonElement l : group.getAsJsonObject().getAsJsonArray("evals")) {
                    if (id.getAsString().equals(s(l.getAsJsonObject(), "labelId"))) {
                        names.add(s(l.getAsJsonObject(), "name"));
                    }
                }
            }
        }
        return names;
    }

    /** An uploaded file's key as the address it is served at. */
    static String url(Store st, String key) {
        return key.isEmpty() || key.startsWith("http") ? key : st.fileUrl(key.replaceFirst("^/+", ""));
    }

    private static String settle(Store st, Req q, String status, String msg) {
        JsonObject e = exception(st, q);
        if (!"1".equals(s(e, "exceptionStatus")) && !"3".equals(s(e, "exceptionStatus"))) {
            throw new TruckServer.Fail("该异常已处理");
        }
        e.addProperty("exceptionStatus", status);
        e.addProperty("handleTime", Store.now());
        e.addProperty("result", msg);
        if (!"3".equals(status) && !"4".equals(status)) {
            e.addProperty("finishTime", Store.now());
            JsonObject o = st.find("orders", "orderId", s(e, "orderId"));
            if (o != null) {
                o.addProperty("abnormalStatus", "0");
            }
        }
        return msg;
    }

    private static JsonObject details(Store st, JsonObject e) {
        JsonObject b = Store.copy(e);
        JsonObject o = st.find("orders", "orderId", s(e, "orderId"));
        for (String k : new String[]{"orderNo", "orderStatus", "senderAddr", "receiverAddr", "cargoName", "consignorName"}) {
            b.addProperty(k, s(o, k));
        }
        b.addProperty("senderAddress", s(first(o, "senderInfos"), "senderAddress"));
        b.addProperty("receiverAddress", s(first(o, "receiverInfos"), "receiverAddress"));
        b.addProperty("minPlanLoadTime", s(first(o, "senderInfos"), "planLoadTime"));
        b.addProperty("maxPlanUnLoadTime", s(first(o, "receiverInfos"), "planUnloadTime"));
        b.addProperty("launcher", name(st, o, s(e, "userId")));
        if (!s(e, "handleTime").isEmpty()) {
            b.addProperty("handler", name(st, o, s(e, "toUserId")));
        }
        JsonArray imgs = new JsonArray();
        for (JsonElement url : e.getAsJsonArray("exImg")) {
            JsonObject i = new JsonObject();
            i.addProperty("url", url.getAsString());
            i.addProperty("originalUrl", url.getAsString());
            imgs.add(i);
        }
        b.add("imgInfos", imgs);
        return b;
    }
}
