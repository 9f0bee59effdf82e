// Part of the server stand-in (see TruckServer): accounts and their codes, login and tokens,
// agreements, the user's status and profile, addresses, contacts, messages, share, feedback and
// certifications with their documents.
package com.bt.smart.truck_broker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static com.bt.smart.truck_broker.server.Store.s;

final class UserRoutes {

    private UserRoutes() {
    }

    static void register(Map<String, TruckServer.Route> r, Store st) {
        // SMS codes: one code per phone, made on the first send and kept
        TruckServer.Route sendCode = q -> {
            String phone = phone(q);
            st.codeFor(phone);
            return "验证码已发送";
        };
        r.put("api-user/login/code_num", q -> {
            if (st.userByPhone(phone(q)) != null) {
                throw new TruckServer.Fail("该手机号已注册");
            }
            return sendCode.handle(q);
        });
        r.put("api-user/login/quick_login_send_code", q -> {
            sendCode.handle(q);
            return st.userByPhone(phone(q)) == null ? "1" : "0";
        });
        r.put("api-user/login/for_got_pass_word_get_code", q -> {
            if (st.userByPhone(phone(q)) == null) {
                throw new TruckServer.Fail("该手机号未注册");
            }
            return sendCode.handle(q);
        });
        r.put("api-user/login/quick_login_check_code", q -> {
            checkCode(st, phone(q), q.p("code", "verifyCode", "validCode"));
            return "验证成功";
        });

        r.put("api-user/login/register", q -> {
            String phone = phone(q);
            checkCode(st, phone, q.need("验证码", "validCode", "verificationCode", "code"));
            String password = q.need("密码", "password");
            if (!password.equals(q.p("password2", "checkPass"))) {
                throw new TruckServer.Fail("两次密码输入不一致");
            }
            if (st.userByPhone(phone) != null) {
                throw new TruckServer.Fail("该手机号已注册");
            }
            JsonObject u = newUser(st, phone);
            u.addProperty("password", password);
            u.addProperty("referrer", q.p("invitationCode"));
            return "注册成功";
        });
        r.put("api-user/login/login", q -> {
            JsonObject u = st.userByPhone(q.need("手机号", "username", "phone"));
            if (u == null) {
                throw new TruckServer.Fail("该手机号暂未注册");
            }
            if (!s(u, "password").equals(q.p("password"))) {
                throw new TruckServer.Fail("账号或密码错误");
            }
            return loginBean(st, u);
        });
        r.put("api-user/login/quick_login_go_login", q -> {
            String phone = phone(q);
            checkCode(st, phone, q.need("验证码", "code", "verifyCode"));
            JsonObject u = st.userByPhone(phone);
            if (u == null) {
                u = newUser(st, phone);
                u.addProperty("referrer", q.p("invitationCode"));
            }
            return loginBean(st, u);
        });
        r.put("api-user/app/updata_token", q -> {
            String userId = st.userOfRefreshToken(q.p("refresh_token"));
            if (userId == null || st.user(userId) == null) {
                throw new TruckServer.Fail("登录已过期,请重新登录");
            }
            return loginBean(st, st.user(userId));
        });
        r.put("api-user/login/for_got_pass_word", q -> {
            String phone = phone(q);
            checkCode(st, phone, q.need("验证码", "validCode", "verificationCode"));
            String password = q.need("密码", "password");
            if (!password.equals(q.p("password2", "checkPass"))) {
                throw new TruckServer.Fail("两次密码输入不一致");
            }
            JsonObject u = st.userByPhone(phone);
            if (u == null) {
                throw new TruckServer.Fail("该手机号未注册");
            }
            u.addProperty("password", password);
            return "密码已重置";
        });
        r.put("api-user/users/user_login_out", q -> {
            st.revoke(q.token);
            return "已退出登录";
        });

        // agreements
        r.put("api-user/agreement/agreement", q -> agreement(st, q.p("id", "fcode")));
        r.put("api-user/agreement/sign_platform", q -> {
            JsonObject a = agreement(st, "platform");
            a.addProperty("signStatus", s(q.user(), "platformSigned").isEmpty() ? "0" : "1");
            return a;
        });
        r.put("api-user/agreement/signed_contract", q -> {
            JsonObject u = q.user();
            u.addProperty("platformSigned", Store.now());
            u.addProperty("platformContractId", q.p("contractId"));
            Certification.advance(u, "2", "3");
            return "签署成功";
        });
        r.put("api-user/agreement/tuanyou_url", q -> st.base + "files/fuel.html?user=" + q.userId());

        // status and profile
        r.put("api-user/users/get_user_status", q -> status(q.user()));
        r.put("api-user/users/mine", q -> {
            JsonObject u = q.user();
            JsonObject b = profile(u);
            b.addProperty("balance", Store.money(Store.num(s(u, "balance"))));
            return b;
        });
        r.put("api-user/users/modify_login_pass_word", q -> {
            JsonObject u = q.user();
            if (!s(u, "password").equals(q.p("oldPassword"))) {
                throw new TruckServer.Fail("原密码错误");
            }
            String password = q.need("新密码", "password");
            if (!password.equals(q.p("password2"))) {
                throw new TruckServer.Fail("两次密码输入不一致");
            }
            u.addProperty("password", password);
            return "修改成功";
        });
        r.put("api-user/users/change_payment_password", q -> {
            JsonObject u = q.user();
            if (!s(u, "payPassword").isEmpty() && !s(u, "payPassword").equals(q.p("oldpaypass"))) {
                throw new TruckServer.Fail("原支付密码错误");
            }
            String pass = WalletRoutes.payPassword(q, "新支付密码", "newpaypass");
            if (!pass.equals(q.p("sureNewpaypass"))) {
                throw new TruckServer.Fail("两次密码输入不一致");
            }
            u.addProperty("payPassword", pass);
            return "修改成功";
        });
        r.put("api-user/users/retrieve_payment_password", q -> {
            JsonObject u = q.user();
            checkCode(st, s(u, "phone"), q.need("验证码", "validCode"));
            String pass = q.need("支付密码", "password");
            if (!pass.equals(q.p("password2"))) {
                throw new TruckServer.Fail("两次密码输入不一致");
            }
            u.addProperty("payPassword", pass);
            return "设置成功";
        });
        r.put("api-user/users/my_address", q -> {
            List<JsonObject> mine = st.where("addresses", a -> s(a, "userId").equals(q.userId()));
            return mine.isEmpty() ? new JsonObject() : mine.get(mine.size() - 1);
        });
        r.put("api-user/users/add_my_address", q -> {
            // the driver has one address: a save replaces it under its id
            List<JsonObject> mine = st.where("addresses", a -> s(a, "userId").equals(q.userId()));
            JsonObject a = new JsonObject();
            a.addProperty("id", mine.isEmpty() ? st.nextId("A") : s(mine.get(0), "id"));
            a.addProperty("userId", q.userId());
            a.addProperty("receiverName", q.need("收货人", "receiverName"));
            a.addProperty("receiverPhone", q.need("手机号", "receiverPhone"));
            a.addProperty("regionName", q.need("所在地区", "regionName"));
            a.addProperty("address", q.need("详细地址", "address"));
            st.table("addresses").removeAll(mine);
            st.insert("addresses", a);
            return "保存成功";
        });

        // contacts
        r.put("api-user/contact/mine_contact_shipments_list_info", q -> {
            String userId = q.userId();
            return Store.page(st.where("contacts", c -> s(c, "userId").equals(userId)), q.p("pageNo"), q.p("pageSize"));
        });
        r.put("api-user/contact/add_mine_common_contact_list_info", q -> {
            JsonObject c = new JsonObject();
            c.addProperty("id", st.nextId("C"));
            c.addProperty("userId", q.userId());
            contact(q, c);
            st.insert("contacts", c);
            return "添加成功";
        });
        r.put("api-user/contact/edit_mine_common_contact_list_info", q -> {
            contact(q, st.get("contacts", "id", q.p("id"), "联系人"));
            return "修改成功";
        });
        r.put("api-user/contact/delete_mine_common_contact_list_info", q -> {
            st.table("contacts").remove(st.get("contacts", "id", q.p("id"), "联系人"));
            return "删除成功";
        });

        // messages
        r.put("api-user/message/home_page_news_list", q -> {
            String userId = q.userId();
            String type = q.p("msgType", "type");
            return Store.page(st.where("messages", m -> s(m, "userId").equals(userId)
                    && (type.isEmpty() || type.equals(s(m, "msgType")))), q.p("pageNo"), q.p("pageSize"));
        });
        r.put("api-user/message/home_page_news_list_number", q -> {
            String userId = q.userId();
            return String.valueOf(st.where("messages", m -> s(m, "userId").equals(userId) && "0".equals(s(m, "readFlag"))).size());
        });
        r.put("api-user/message/watch_news", q -> {
            JsonObject m = st.get("messages", "msgId", q.p("msgId", "id"), "消息");
            m.addProperty("readFlag", "1");
            return m;
        });
        r.put("api-user/message/all_watch", q -> {
            String userId = q.userId();
            for (JsonObject m : st.where("messages", m -> s(m, "userId").equals(userId))) {
                m.addProperty("readFlag", "1");
            }
            return "已全部已读";
        });
        r.put("api-user/message/delete_msg", q -> {
            st.table("messages").remove(st.get("messages", "msgId", q.p("msgId"), "消息"));
            return "删除成功";
        });

        // share
        r.put("api-user/share/mine_share", q -> {
            JsonObject u = q.user();
            JsonObject b = new JsonObject();
            b.addProperty("shareCode", s(u, "shareCode"));
            b.addProperty("qrcodeUrl", st.base + "share/" + s(u, "shareCode"));
            b.addProperty("vipType", s(u, "vipType"));
            b.addProperty("useImage", false);
            b.addProperty("imageUrl", "");
            return b;
        });
        r.put("api-user/share/mine_share_count_vip_invitation", q -> {
            List<JsonObject> inv = invited(st, q.user());
            JsonObject b = new JsonObject();
            b.addProperty("total", String.valueOf(inv.size()));
            b.addProperty("alreadyAuthCount", String.valueOf(inv.stream().filter(i -> !"0".equals(s(i, "realNameVerified"))).count()));
            b.addProperty("awaitAuthCount", String.valueOf(inv.stream().filter(i -> "0".equals(s(i, "realNameVerified"))).count()));
            b.addProperty("alreadySettlementCount", String.valueOf(inv.stream().filter(i -> !s(i, "settlementBatch").isEmpty()).count()));
            b.addProperty("awaitSettlementCount", String.valueOf(unsettled(inv).size()));
            b.addProperty("alreadyAmount", "0.00");
            b.addProperty("awaitAmount", "0.00");
            return b;
        });
        TruckServer.Route invitedList = q -> {
            JsonArray rows = new JsonArray();
            // the partner's tabs: 1 awaiting certification, 2 certified, 3 awaiting settlement, 4 settled
            String tab = q.p("type");
            List<JsonObject> inv = invited(st, q.user());
            for (JsonObject i : "3".equals(tab) ? unsettled(inv) : inv) {
                if ("1".equals(tab) && !"0".equals(s(i, "realNameVerified")) || "2".equals(tab) && "0".equals(s(i, "realNameVerified"))
                        || "4".equals(tab) && s(i, "settlementBatch").isEmpty()) {
                    continue;
                }
                JsonObject row = profile(i);
                row.addProperty("realName", s(i, "name"));
                row.addProperty("authStatus", s(i, "realNameVerified"));
                row.addProperty("createTime", s(i, "createTime"));
                row.addProperty("type", s(i, "userType"));
                row.addProperty("batchNo", s(i, "settlementBatch"));
                row.addProperty("selectType", tab);
                row.addProperty("settlementStatus", s(i, "settlementBatch").isEmpty() ? "1" : "2");
                rows.add(row);
            }
            JsonObject b = new JsonObject();
            b.add("data", rows);
            b.addProperty("total", String.valueOf(rows.size()));
            b.addProperty("totalCount", String.valueOf(rows.size()));
            return b;
        };
        r.put("api-user/share/mine_share_list_novip_invitation", invitedList);
        r.put("api-user/share/mine_share_list_vip_invitation", invitedList);
        // settling the partner's rewards: his wallet, a bank card and ten certified invitees not yet settled
        r.put("api-user/share/mine_share_referrer_submit_detail", q -> {
            JsonObject u = q.user();
            List<JsonObject> due = unsettled(invited(st, u));
            List<JsonObject> cards = st.where("bankCards", c -> s(c, "userId").equals(s(u, "userId")));
            JsonObject b = new JsonObject();
            b.addProperty("submitCode", !"1".equals(s(u, "walletStatus")) ? "3" : cards.isEmpty() ? "0" : due.size() < 10 ? "2" : "1");
            JsonArray list = new JsonArray();
            list.add(item("结算人数", due.size() + "人"));
            if (!cards.isEmpty()) {
                list.add(item("收款银行卡", s(cards.get(0), "bankName") + "(" + s(cards.get(0), "tailNum") + ")"));
            }
            b.add("list", list);
            return b;
        });
        r.put("api-user/share/mine_share_referrer_submit_invitation", q -> {
            List<JsonObject> due = unsettled(invited(st, q.user()));
            if (due.size() < 10) {
                throw new TruckServer.Fail("请邀请10人交易后再来申请结算");
            }
            String batchNo = st.nextId("JS");
            for (JsonObject i : due) {
                i.addProperty("settlementBatch", batchNo);
            }
            JsonObject settlement = new JsonObject();
            settlement.addProperty("batchNo", batchNo);
            settlement.addProperty("userId", q.userId());
            settlement.addProperty("count", String.valueOf(due.size()));
            settlement.addProperty("createTime", Store.now());
            st.insert("settlements", settlement);
            JsonObject b = new JsonObject();
            b.addProperty("batchNo", batchNo);
            return b;
        });

        // feedback
        r.put("api-user/feedback/mine_feed_back_list", q -> st.dict("dictFeedbackTypes"));
        r.put("api-user/feedback/mine_feed_back", q -> {
            JsonObject f = Store.copy(q.json);
            f.addProperty("id", st.nextId("F"));
            f.addProperty("userId", q.userId());
            f.addProperty("createTime", Store.now());
            st.insert("feedbacks", f);
            return "提交成功";
        });

        // electronic business cards (the older screens read their own envelope: ok, message, size, data)
        r.put("api-user/ecard/list", q -> {
            String userId = q.userId();
            List<JsonObject> cards = st.where("ecards", c -> s(c, "fid").equals(userId));
            JsonObject b = oldReply(true, "成功");
            b.addProperty("size", cards.size());
            b.add("data", Store.page(cards, q.p("pageNo"), q.p("pageSize")).get("data"));
            return raw(b);
        });
        r.put("api-user/ecard/add", q -> {
            JsonObject u = q.user();
            JsonObject card = eCard(q);
            if (s(card, "goodstype").isEmpty() || s(card, "froutes").isEmpty()) {
                return raw(oldReply(false, "请选择货物类型和常跑路线"));
            }
            card.addProperty("id", st.nextId("E"));
            card.addProperty("fid", s(u, "userId"));
            card.addProperty("fname", s(u, "name"));
            card.addProperty("fmobile", s(u, "phone"));
            card.addProperty("fheadpic", s(u, "avatar"));
            st.insert("ecards", card);
            return raw(oldReply(true, "保存成功"));
        });
        r.put("api-user/ecard/update", q -> {
            JsonObject card = eCard(q);
            JsonObject kept = st.find("ecards", "id", s(card, "id"));
            if (kept == null || !s(kept, "fid").equals(q.userId())) {
                return raw(oldReply(false, "名片不存在"));
            }
            for (String k : new String[]{"fnote", "froutes", "goodstype", "idiograph", "styletype"}) {
                kept.addProperty(k, s(card, k));
            }
            return raw(oldReply(true, "保存成功"));
        });
        r.put("api-user/ecard/delete", q -> {
            JsonObject kept = st.find("ecards", "id", q.p("id"));
            if (kept == null || !s(kept, "fid").equals(q.userId())) {
                return raw(oldReply(false, "名片不存在"));
            }
            st.table("ecards").remove(kept);
            return raw(oldReply(true, "删除成功"));
        });

        Certification.register(r, st);
    }

    /** The card a screen sends as one JSON value under "ecard". */
    private static JsonObject eCard(Req q) {
        return com.google.gson.JsonParser.parseString(q.need("名片", "ecard")).getAsJsonObject();
    }

    private static JsonObject oldReply(boolean ok, String message) {
        JsonObject b = new JsonObject();
        b.addProperty("ok", ok);
        b.addProperty("respCode", ok ? "0" : "1");
        b.addProperty("message", message);
        return b;
    }

    private static TruckServer.Raw raw(JsonObject body) {
        return new TruckServer.Raw(TruckServer.GSON.toJson(body).getBytes(java.nio.charset.StandardCharsets.UTF_8), "application/json");
    }

    static String phone(Req q) {
        String phone = q.need("手机号", "phone", "username", "mobile");
        if (!phone.matches("1\\d{10}") && q.p("userType").matches("1\\d{10}")) {
            phone = q.p("userType");
        }
        if (!phone.matches("1\\d{10}")) {
            throw new TruckServer.Fail("请输入正确的手机号");
        }
        return phone;
    }

    static void checkCode(Store st, String phone, String code) {
        if (!st.checkCode(phone, code)) {
            throw new TruckServer.Fail("验证码错误");
        }
    }

    static JsonObject newUser(Store st, String phone) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", st.nextId("U"));
        u.addProperty("phone", phone);
        u.addProperty("name", "");
        u.addProperty("userType", "1");
        u.addProperty("realNameVerified", "0");
        u.addProperty("companyStatus", "0");
        u.addProperty("walletStatus", "0");
        u.addProperty("broadcastStatus", "0");
        u.addProperty("internetFreightVerified", "0");
        u.addProperty("vipType", "0");
        u.addProperty("balance", "0.00");
        // the last six digits of his phone, or the next code after them that no other user holds
        int code = Integer.parseInt(phone.substring(phone.length() - 6));
        while (st.find("users", "shareCode", String.format("%06d", code)) != null) {
            code = (code + 1) % 1000000;
        }
        u.addProperty("shareCode", String.format("%06d", code));
        u.addProperty("createTime", Store.now());
        return st.insert("users", u);
    }

    /** What a login answers: the user's profile, status and limits, with new tokens. */
    static JsonObject loginBean(Store st, JsonObject u) {
        JsonObject b = profile(u);
        for (Map.Entry<String, JsonElement> e : status(u).entrySet()) {
            b.add(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, JsonElement> e : st.conf("amountControl").entrySet()) {
            b.add(e.getKey(), e.getValue());
        }
        b.addProperty("userType", s(u, "userType"));
        b.addProperty("companyId", s(u, "companyId"));
        b.addProperty("ispaypass", s(u, "payPassword").isEmpty() ? "0" : "1");
        st.issueTokens(s(u, "userId"), b);
        return b;
    }

    /** The user's record without its secrets. */
    static JsonObject profile(JsonObject u) {
        JsonObject b = new JsonObject();
        for (String k : new String[]{"userId", "phone", "name", "idCard", "avatar", "carPlateNo", "carType", "carLength"}) {
            b.addProperty(k, s(u, k));
        }
        return b;
    }

    static JsonObject status(JsonObject u) {
        JsonObject b = new JsonObject();
        for (String k : new String[]{"realNameVerified", "companyStatus", "walletStatus", "broadcastStatus",
                "internetFreightVerified", "vipType"}) {
            b.addProperty(k, s(u, k).isEmpty() ? "0" : s(u, k));
        }
        b.addProperty("freightAlert", "0");
        b.addProperty("supplementAlert", "0");
        b.addProperty("hasPassword", s(u, "password").isEmpty() ? "0" : "1");
        return b;
    }

    static JsonObject agreement(Store st, String code) {
        JsonObject a = st.conf("agreements").getAsJsonObject(code);
        if (a == null) {
            throw new TruckServer.Fail("协议不存在");
        }
        return Store.copy(a);
    }

    /** Kept under the names the contact list answers (company is the region, companyProx the alias). */
    private static void contact(Req q, JsonObject c) {
        c.addProperty("contactName", q.need("联系人", "contactName"));
        c.addProperty("contactPhone", q.need("手机号", "mobile"));
        c.addProperty("regionName", q.need("所在地区", "company"));
        c.addProperty("companyAbbr", q.p("companyProx"));
        c.addProperty("contactAddress", q.p("contactAddr"));
    }

    /** Certified invitees whose reward is not yet settled. */
    private static List<JsonObject> unsettled(List<JsonObject> invited) {
        List<JsonObject> due = new java.util.ArrayList<>();
        for (JsonObject i : invited) {
            if (!"0".equals(s(i, "realNameVerified")) && s(i, "settlementBatch").isEmpty()) {
                due.add(i);
            }
        }
        return due;
    }

    /** A title and value row of a details list (also the wallet's). */
    static JsonObject item(String title, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("value", value);
        return o;
    }

    private static List<JsonObject> invited(Store st, JsonObject u) {
        String code = s(u, "shareCode");
        return st.where("users", o -> !code.isEmpty() && code.equals(s(o, "referrer")));
    }
}
