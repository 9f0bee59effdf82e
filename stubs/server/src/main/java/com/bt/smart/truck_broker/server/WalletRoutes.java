// Part of the server stand-in (see TruckServer): bank cards, the wallet and its transactions,
// recharge and withdrawal, the wallet's real-name opening, and payments. Payments answer unpaid:
// a payment order is made, but it is never paid.
package com.bt.smart.truck_broker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static com.bt.smart.truck_broker.server.Store.s;

final class WalletRoutes {

    private static final String B = "api-user/bank_card/";
    private static final String W = "api-user/wallet/";
    private static final String P = "api-order/pay/";

    private WalletRoutes() {
    }

    static void register(Map<String, TruckServer.Route> r, Store st) {
        r.put(B + "mine_my_bank_card", q -> {
            String userId = q.userId();
            JsonArray out = new JsonArray();
            for (JsonObject c : st.where("bankCards", c -> s(c, "userId").equals(userId))) {
                JsonObject v = Store.copy(c);
                v.addProperty("cardType", s(bin(st, s(c, "cardNo")), "cardType"));
                out.add(v);
            }
            return out;
        });
        r.put(B + "bank_card_bin", q -> bin(st, q.need("银行卡号", "cardNo")));
        r.put(B + "bank_card_code", q -> {
            JsonObject u = q.user();
            String cardNo = q.need("银行卡号", "cardNo");
            String phone = UserRoutes.phone(q);
            JsonObject bin = bin(st, cardNo);
            JsonObject pending = new JsonObject();
            pending.addProperty("tranceNum", st.nextId("BC"));
            pending.addProperty("userId", s(u, "userId"));
            pending.addProperty("cardNo", cardNo);
            pending.addProperty("phone", phone);
            pending.addProperty("bankName", s(bin, "bankName"));
            pending.addProperty("bankColorLogo", s(bin, "bankColorLogo"));
            st.insert("pendingCards", pending);
            st.codeFor(phone);
            JsonObject b = new JsonObject();
            b.addProperty("tranceNum", s(pending, "tranceNum"));
            return b;
        });
        r.put(B + "sure_bind_bank_card", q -> {
            JsonObject pending = st.get("pendingCards", "tranceNum", q.need("流水号", "trancenum", "tranceNum"), "绑卡申请");
            UserRoutes.checkCode(st, s(pending, "phone"), q.need("验证码", "smscode"));
            st.table("pendingCards").remove(pending);
            String cardNo = s(pending, "cardNo");
            JsonObject c = new JsonObject();
            c.addProperty("id", st.nextId("K"));
            c.addProperty("userId", s(pending, "userId"));
            c.addProperty("cardNo", cardNo);
            c.addProperty("tailNum", cardNo.substring(Math.max(0, cardNo.length() - 4)));
            c.addProperty("phone", s(pending, "phone"));
            c.addProperty("bankName", s(pending, "bankName"));
            c.addProperty("bankColorLogo", s(pending, "bankColorLogo"));
            c.addProperty("isSelect", false);
            st.insert("bankCards", c);
            return "绑定成功";
        });
        r.put(B + "bank_card_details", q -> {
            JsonObject v = Store.copy(card(st, q, q.need("银行卡", "id")));
            JsonObject bank = bin(st, s(v, "cardNo"));
            v.addProperty("singleLimit", s(bank, "singleLimit"));
            v.addProperty("dailyLimit", s(bank, "dailyLimit"));
            return v;
        });
        r.put(B + "unbundling_bank_card", q -> {
            JsonObject c = card(st, q, q.need("银行卡", "id"));
            checkPayPassword(q.user(), q.p("paypass"));
            st.table("bankCards").remove(c);
            return "解绑成功";
        });
        r.put(B + "bank_card_scanning", q -> {
            throw new TruckServer.Fail("未能识别银行卡,请手动输入卡号");
        });

        // wallet
        TruckServer.Route wallet = q -> {
            JsonObject u = q.user();
            JsonObject b = new JsonObject();
            b.addProperty("balance", Store.money(Store.num(s(u, "balance"))));
            b.addProperty("carNums", String.valueOf(st.where("bankCards", c -> s(c, "userId").equals(s(u, "userId"))).size()));
            b.addProperty("walletStatus", s(u, "walletStatus"));
            return b;
        };
        r.put(W + "my_watch_wallet", wallet);
        r.put(W + "mine_my_account", wallet);
        // the withdrawal notice: a page the user signs; signing stores it and goes on to the app's callback address
        r.put(W + "withdrawal_express_status", q -> {
            JsonObject u = q.user();
            JsonObject b = new JsonObject();
            b.addProperty("contractStatus", "1".equals(s(u, "withdrawContract")) ? "1" : "0");
            b.addProperty("contractUrl", st.base + W + "withdrawal_contract?userId=" + s(u, "userId"));
            return b;
        });
        r.put(W + "withdrawal_contract", q -> html("<h3>提现须知</h3><p>提现申请提交后,资金经银行转入您绑定的银行卡。</p>"
                + "<a id=\"sign\" href=\"" + st.base + W + "withdrawal_contract_sign?userId=" + q.userId() + "\">同意并签署</a>"));
        r.put(W + "withdrawal_contract_sign", q -> {
            q.user().addProperty("withdrawContract", "1");
            return html("<meta http-equiv=\"refresh\" content=\"0;url=http://signing-done.example/withdraw\"><p>签署完成</p>");
        });
        r.put(W + "bank_card_request_recharge", q -> request(st, q, "1", q.p("bankCardId", "cardId")));
        r.put(W + "bank_card_recharge", q -> {
            JsonObject t = pending(st, q, "code");
            t.addProperty("status", "0");
            t.addProperty("statusDesc", "未支付");
            throw new TruckServer.Fail("充值未完成:支付未到账");
        });
        r.put(W + "bank_card_request_withdraw", q -> {
            JsonObject u = q.user();
            if (Store.num(q.need("金额", "amount")) > Store.num(s(u, "balance"))) {
                throw new TruckServer.Fail("余额不足");
            }
            return request(st, q, "2", q.p("cardId", "bankCardId"));
        });
        r.put(W + "sure_withdraw", q -> {
            JsonObject t = pending(st, q, "code");
            JsonObject u = st.user(s(t, "userId"));
            double amount = Store.num(s(t, "amount"));
            if (amount > Store.num(s(u, "balance"))) {
                throw new TruckServer.Fail("余额不足");
            }
            // the amount leaves the wallet; the bank's payout never comes, so it stays in process
            u.addProperty("balance", Store.money(Store.num(s(u, "balance")) - amount));
            t.addProperty("status", "0");
            t.addProperty("statusDesc", "提现处理中");
            t.addProperty("balance", s(u, "balance"));
            return "提现申请已提交";
        });
        r.put(W + "mine_transaction_details", q -> {
            String userId = q.userId();
            List<JsonObject> rows = st.where("transactions", t -> s(t, "userId").equals(userId) && !"P".equals(s(t, "status")));
            java.util.Collections.reverse(rows);
            List<JsonObject> views = new java.util.ArrayList<>();
            for (JsonObject t : rows) {
                JsonObject v = new JsonObject();
                v.addProperty("id", s(t, "transactionId"));
                v.addProperty("transactionDesc", s(t, "typeDesc"));
                v.addProperty("orderNo", s(t, "orderId").isEmpty() ? s(t, "serialNumber") : s(t, "orderId"));
                v.addProperty("payDatetime", s(t, "createTime"));
                v.addProperty("amount", ("1".equals(s(t, "type")) || "4".equals(s(t, "type")) ? "+" : "-") + s(t, "amount"));
                v.addProperty("statusDesc", s(t, "statusDesc"));
                v.addProperty("transactionType", "1".equals(s(t, "type")) || "4".equals(s(t, "type")) ? "1" : "2");
                v.addProperty("status", s(t, "status"));
                v.addProperty("payType", s(t, "payType"));
                views.add(v);
            }
            return Store.page(views, q.p("pageNo"), q.p("pageSize"));
        });
        r.put(W + "mine_transaction_details_details", q -> {
            JsonObject t = st.get("transactions", "transactionId", q.need("交易", "transactionId"), "交易");
            if (!s(t, "userId").equals(q.userId())) {
                throw new TruckServer.Fail("交易不存在");
            }
            JsonObject v = new JsonObject();
            v.addProperty("transactionDesc", s(t, "typeDesc"));
            v.addProperty("amount", s(t, "amount"));
            JsonArray list = new JsonArray();
            list.add(UserRoutes.item("交易时间", s(t, "createTime")));
            list.add(UserRoutes.item("交易状态", s(t, "statusDesc")));
            list.add(UserRoutes.item("流水号", s(t, "serialNumber")));
            list.add(UserRoutes.item("账户余额", s(t, "balance")));
            v.add("list", list);
            return v;
        });
        // opening the wallet: a code to the user's phone, then the code with a pay password
        r.put(W + "tong_lian_code", q -> {
            JsonObject u = q.user();
            st.codeFor(s(u, "phone"));
            return "验证码已发送";
        });
        r.put(W + "tong_lian_authentication", q -> {
            JsonObject u = q.user();
            UserRoutes.checkCode(st, s(u, "phone"), q.need("验证码", "code"));
            u.addProperty("payPassword", payPassword(q, "支付密码", "payPassword"));
            u.addProperty("walletStatus", "1");
            return "开通成功";
        });
        r.put(W + "apay_remittee_info", q -> {
            JsonArray out = new JsonArray();
            JsonObject c = st.find("consignors", "walletNo", q.p("walletNo"));
            if (c != null) {
                out.add(pair("收款方", s(c, "consignorName")));
                out.add(pair("账户", s(c, "walletNo")));
            }
            return out;
        });
        r.put(W + "round_robin_status", q -> {
            // the payment's state: never paid
            JsonObject t = st.find("transactions", "serialNumber", q.p("serialNumber"));
            JsonObject b = new JsonObject();
            b.addProperty("ok", t != null && "1".equals(s(t, "status")));
            return b;
        });

        // payments: a payment order is made and stays unpaid
        r.put(P + "is_need_apay", q -> {
            String id = q.need("运单", "orderId");
            JsonObject g = st.find("goods", "orderId", id);
            if (GoodsRoutes.awaits(st, g, q.userId())) {
                // accepting a load that a company assigned: signed at once, unless the driver owes it a deposit
                JsonObject o = GoodsRoutes.take(st, g, q.user());
                if (!"1".equals(s(g, "driverPayMarginFlag"))) {
                    OrderRoutes.sign(o);
                }
            }
            JsonObject o = OrderRoutes.mine(st, q, id);
            JsonObject b = new JsonObject();
            // "2": the agreement to confirm (and the deposit to pay) first; "1": signed
            b.addProperty("confirmType", OrderRoutes.TO_SIGN.contains(s(o, "orderStatus")) ? "2" : "1");
            return b;
        });
        r.put(P + "order_pay_info", q -> OrderRoutes.view(st, OrderRoutes.mine(st, q, q.need("运单", "fastWaybillId", "orderId"))));
        r.put(P + "order_retainage_money", q -> {
            JsonObject o = OrderRoutes.mine(st, q, q.need("运单", "orderId"));
            JsonObject b = new JsonObject();
            b.addProperty("retainageAmount", s(o, "expectedPrice"));
            b.addProperty("freightFinish", OrderRoutes.DONE.contains(s(o, "orderStatus")) ? "1" : "0");
            return b;
        });
        TruckServer.Route payCode = q -> {
            JsonObject u = q.user();
            JsonObject o = OrderRoutes.mine(st, q, q.need("运单", "orderId"));
            JsonObject t = transaction(st, s(u, "userId"), "3", s(o, "driverMarginAmount"));
            t.addProperty("orderId", s(o, "orderId"));
            t.addProperty("payType", q.p("payType"));
            t.addProperty("bankId", q.p("bankId"));
            t.addProperty("payMethod", q.p("payMethod"));
            t.addProperty("phone", s(u, "phone"));
            st.codeFor(s(u, "phone"));
            JsonObject b = new JsonObject();
            b.addProperty("serialNumber", s(t, "serialNumber"));
            return b;
        };
        r.put(P + "bank_card_pay_code", payCode);
        r.put(P + "fast_car_bank_card_pay_code", payCode);
        TruckServer.Route pay = q -> {
            JsonObject t = pending(st, q, "smsCode");
            if ("1".equals(s(t, "payMethod"))) {
                // payMethod "1": from the wallet's balance, which the server keeps itself
                return OrderRoutes.payDeposit(st, t);
            }
            t.addProperty("status", "0");
            t.addProperty("statusDesc", "未支付");
            throw new TruckServer.Fail("支付未完成:订单未支付");
        };
        r.put(P + "bank_card_pay", pay);
        r.put(P + "fast_car_bank_card_pay", pay);
        r.put("api-order/pay/bank_app_order_send_code", q -> {
            throw new TruckServer.Fail("支付未完成:暂不支持该支付方式");
        });
    }

    private static JsonObject bin(Store st, String cardNo) {
        for (JsonElement e : st.dict("dictBanks")) {
            JsonObject b = e.getAsJsonObject();
            if (cardNo.startsWith(s(b, "bin"))) {
                JsonObject out = Store.copy(b);
                out.addProperty("cardBin", s(b, "bin"));
                out.addProperty("cardTypeLabel", s(b, "cardType"));
                return out;
            }
        }
        throw new TruckServer.Fail("暂不支持该银行卡");
    }

    private static JsonObject card(Store st, Req q, String id) {
        JsonObject c = st.get("bankCards", "id", id, "银行卡");
        if (!s(c, "userId").equals(q.userId())) {
            throw new TruckServer.Fail("银行卡不存在");
        }
        return c;
    }

    /** A new pay password, sent under name: six digits, as the wallet's password pop-up takes it. */
    static String payPassword(Req q, String what, String name) {
        String pass = q.need(what, name);
        if (!pass.matches("\\d{6}")) {
            throw new TruckServer.Fail("支付密码为6位数字");
        }
        return pass;
    }

    private static void checkPayPassword(JsonObject u, String pass) {
        if (s(u, "payPassword").isEmpty()) {
            throw new TruckServer.Fail("请先设置支付密码");
        }
        if (!s(u, "payPassword").equals(pass)) {
            throw new TruckServer.Fail("支付密码错误");
        }
    }

    /** A recharge ("1") or withdrawal ("2") waiting for its SMS code. */
    private static JsonObject request(Store st, Req q, String type, String cardId) {
        JsonObject u = q.user();
        JsonObject c = card(st, q, cardId);
        String amount = q.need("金额", "amount");
        if (Store.num(amount) <= 0) {
            throw new TruckServer.Fail("请输入正确的金额");
        }
        JsonObject t = transaction(st, s(u, "userId"), type, amount);
        t.addProperty("cardId", s(c, "id"));
        t.addProperty("bankName", s(c, "bankName"));
        t.addProperty("tailNum", s(c, "tailNum"));
        st.codeFor(s(c, "phone"));
        t.addProperty("phone", s(c, "phone"));
        JsonObject b = new JsonObject();
        b.addProperty("serialNumber", s(t, "serialNumber"));
        b.addProperty("amount", amount);
        return b;
    }

    private static JsonObject pending(Store st, Req q, String codeName) {
        JsonObject t = st.get("transactions", "serialNumber", q.need("流水号", "serialNumber"), "交易");
        if (!s(t, "userId").equals(q.userId())) {
            throw new TruckServer.Fail("交易不存在");
        }
        if (!"P".equals(s(t, "status"))) {
            throw new TruckServer.Fail("该交易已处理");
        }
        UserRoutes.checkCode(st, s(t, "phone").isEmpty() ? s(q.user(), "phone") : s(t, "phone"), q.need("验证码", codeName));
        return t;
    }

    private static JsonObject transaction(Store st, String userId, String type, String amount) {
        JsonObject t = new JsonObject();
        t.addProperty("transactionId", st.nextId("T"));
        t.addProperty("serialNumber", st.nextId("SN"));
        t.addProperty("userId", userId);
        t.addProperty("type", type);
        t.addProperty("typeDesc", "1".equals(type) ? "充值" : "2".equals(type) ? "提现" : "支付");
        t.addProperty("amount", Store.money(Store.num(amount)));
        t.addProperty("status", "P");
        t.addProperty("createTime", Store.now());
        return st.insert("transactions", t);
    }

    private static TruckServer.Raw html(String body) {
        return new TruckServer.Raw(("<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private static JsonObject pair(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", value);
        return o;
    }
}
