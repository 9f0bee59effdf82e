// Part of the server stand-in (see TruckServer): the driver's certifications. Each submitted
// document is kept in the user's "docs" with a status ("1" submitted, under review); every read
// comes from there.
package com.bt.smart.truck_broker.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static com.bt.smart.truck_broker.server.Store.s;

final class Certification {

    /** The documents of the network-freight certification, in the order of the marks markOne..markEight. */
    private static final String[] FREIGHT_DOCS = {"driverLicenseBack", "rqcPhoto", "rtpPhoto", "rtpPhotoProxy",
            "drivingLicenseBack", "drivingLicenseBackSec", "rtpPhotoProxyBack", "drivingLicenseFront"};
    private static final String[] MARKS = {"markOne", "markTwo", "markThree", "markFour", "markFive", "markSix",
            "markSeven", "markEight"};
    /** submit_img's type: 1-7 the tractor's documents, 8-13 the trailer's (index into FREIGHT_DOCS). */
    private static final int[] TYPE_DOC = {-1, 0, 1, 2, 3, 4, 5, 6, 2, 3, 4, 5, 6, 7};

    /** The groups of the supplementary documents: the driving licence, the vehicle licence, the qualification. */
    private static final String[][] SUPPLEMENT = {{"driverLicense", "driverLicenseBack"},
            {"drivingLicenseFront", "drivingLicenseBack"}, {"rqcPhoto", "rtpPhoto"}};

    private Certification() {
    }

    static void register(Map<String, TruckServer.Route> r, Store st) {
        r.put("api-user/certification/mine_certificate", q -> docs(q.user()));
        r.put("api-user/certification/mine_id_information_img", q -> {
            JsonObject d = docs(q.user());
            JsonObject b = new JsonObject();
            b.addProperty("idCardFront", s(d, "idCardFront"));
            b.addProperty("idCardBack", s(d, "idCardBack"));
            return b;
        });
        r.put("api-user/certification/diver_certificate_info", q -> {
            JsonObject car = q.user().getAsJsonObject("car");
            return car == null ? new JsonObject() : car;
        });
        r.put("api-user/certification/upload_supplement", q -> submit(st, q));
        r.put("api-user/certification/submit_img", q -> {
            int type = q.p("type").matches("\\d+") ? Integer.parseInt(q.p("type")) : 0;
            if (type < 1 || type >= TYPE_DOC.length) {
                throw new TruckServer.Fail("证件类型不正确");
            }
            String field = FREIGHT_DOCS[TYPE_DOC[type]];
            String key = type >= 8 ? trailerKey(field) : field;
            JsonObject d = docs(q.user());
            d.addProperty(key, Exceptions.url(st, q.need("证件照片", field)));
            d.addProperty(key + "Status", "1");
            return "提交成功,请等待审核";
        });
        r.put("api-user/certification/change_trailer", q -> submit(st, q));
        r.put("api-user/certification/submit_network_freight_certification", q -> {
            JsonObject u = q.user();
            // the app sends the owner type (1 own, 2 affiliated, 3 other) as "name" and the owner's statement as "phone"
            docs(u).addProperty("ownerType", q.need("车辆所有人", "ownerType", "name"));
            docs(u).addProperty("ownerPhoto", q.p("ownerPhoto", "phone"));
            u.addProperty("internetFreightVerified", "2");
            return "提交成功,请等待审核";
        });
        r.put("api-user/certification/mine_additional_information_certification", q -> {
            JsonObject d = docs(q.user());
            JsonObject b = new JsonObject();
            b.addProperty("driverLicenseInfoStatus", groupStatus(d, SUPPLEMENT[0]));
            b.addProperty("carInfoStatus", groupStatus(d, SUPPLEMENT[1]));
            b.addProperty("qualificationInfoStatus", groupStatus(d, SUPPLEMENT[2]));
            b.addProperty("ownerType", s(d, "ownerType"));
            b.addProperty("ownerPhoto", s(d, "ownerPhoto"));
            b.addProperty("ownerPhotoOriginUrl", s(d, "ownerPhoto"));
            b.addProperty("ownerStatus", s(d, "ownerPhotoStatus"));
            b.addProperty("isCreatedRely", s(d, "relyUrl").isEmpty() ? "0" : "1");
            b.addProperty("isCreatedReplace", s(d, "replaceUrl").isEmpty() ? "0" : "1");
            b.add("driverLicenseInfo", pick(d, "driverLicense", "driverLicenseBack"));
            b.add("carInfo", pick(d, "drivingLicenseFront", "drivingLicenseBack", "beHandcar",
                    "trailerDrivingLicenseFront", "trailerDrivingLicenseBack"));
            b.add("qualificationInfo", pick(d, "rqcPhoto", "rtpPhoto"));
            return b;
        });
        r.put("api-user/certification/mine_network_freight_certification_main_info", q -> {
            JsonObject u = q.user();
            JsonObject d = docs(u);
            JsonObject car = new JsonObject();
            JsonObject trailer = new JsonObject();
            for (int i = 0; i < MARKS.length; i++) {
                car.addProperty(MARKS[i], mark(d, FREIGHT_DOCS[i]));
                trailer.addProperty(MARKS[i], mark(d, trailerKey(FREIGHT_DOCS[i])));
            }
            // the vehicle's own certification: "2" once the driver's licences have passed, else "0"
            car.addProperty("status", "5".equals(s(u, "realNameVerified")) ? "2" : "0");
            car.addProperty("beHandcar", s(d, "beHandcar"));
            car.addProperty("isCreatedReplace", s(d, "replaceUrl").isEmpty() ? "0" : "1");
            JsonObject b = new JsonObject();
            b.add("carStatus", car);
            b.add("trailerStatus", trailer);
            return b;
        });
        r.put("api-user/certification/request_network_freight_certification_img", q -> {
            JsonObject d = docs(q.user());
            JsonObject car = pick(d, FREIGHT_DOCS);
            car.addProperty("driverLicense", s(d, "driverLicense"));
            car.addProperty("beHandcar", s(d, "beHandcar"));
            car.addProperty("ownerType", s(d, "ownerType"));
            car.addProperty("ownerPhoto", s(d, "ownerPhoto"));
            car.addProperty("ownerPhotoOriginUrl", s(d, "ownerPhoto"));
            JsonObject trailer = new JsonObject();
            for (String k : FREIGHT_DOCS) {
                trailer.addProperty(k, s(d, trailerKey(k)));
                trailer.addProperty(k + "OriginUrl", s(d, trailerKey(k)));
            }
            JsonObject b = new JsonObject();
            b.add("carImg", car);
            b.add("trailerImg", trailer);
            return b;
        });
        TruckServer.Route proxy = q -> {
            JsonObject d = docs(q.user());
            JsonObject b = new JsonObject();
            String key = q.path.endsWith("gua_kao_info") ? "relyUrl" : "replaceUrl";
            if (s(d, key).isEmpty()) {
                d.addProperty(key, st.base + "files/agreement/" + key + "-" + q.userId() + ".html");
            }
            b.addProperty("type", key.startsWith("rely") ? "1" : "2");
            b.addProperty("url", s(d, key));
            b.addProperty("htmlUrl", s(d, key));
            return b;
        };
        r.put("api-user/certification/wei_tuo_info", proxy);
        r.put("api-user/certification/gua_kao_info", proxy);
        r.put("api-user/certification/id_card_commit", q -> {
            JsonObject u = q.user();
            String idCard = q.need("身份证号", "idCardNo");
            if (!idCard.matches("\\d{17}[\\dXx]")) {
                throw new TruckServer.Fail("身份证号格式不正确");
            }
            JsonObject d = docs(u);
            d.addProperty("idCardFront", Exceptions.url(st, q.need("身份证人像面", "idCardPositiveUrl")));
            d.addProperty("idCardBack", Exceptions.url(st, q.need("身份证国徽面", "idCardReverseUrl")));
            u.addProperty("name", q.need("姓名", "name"));
            u.addProperty("idCard", idCard);
            u.addProperty("idCardValidDate", q.p("validDate"));
            u.addProperty("address", q.p("address"));
            advance(u, "0", "1");
            return "提交成功";
        });
        r.put("api-user/certification/face_certification", q -> {
            JsonObject u = q.user();
            if (s(u, "idCard").isEmpty()) {
                throw new TruckServer.Fail("请先完成身份证认证");
            }
            // The face is compared by an outside verification service; its stand-in passes any picture sent.
            String key = "face/" + st.nextId(q.userId()) + ".jpg";
            st.files.put(key, java.util.Base64.getMimeDecoder().decode(q.need("人脸照片", "faceImage")));
            if ("1".equals(q.p("faceType"))) {
                // faceType "1": the new avatar
                u.addProperty("avatar", st.fileUrl(key));
            }
            advance(u, "1", "2");
            return "认证成功";
        });
        r.put("api-user/certification/driving_license_audit", q -> {
            JsonObject u = q.user();
            JsonObject d = docs(u);
            d.addProperty("driverLicense", Exceptions.url(st, q.need("驾驶证", "jsCardPositiveUrl")));
            d.addProperty("driverLicenseStatus", "1");
            d.addProperty("drivingLicenseFront", Exceptions.url(st, q.need("行驶证主页", "xsCardPositiveUrl")));
            d.addProperty("drivingLicenseFrontStatus", "1");
            d.addProperty("drivingLicenseBack", Exceptions.url(st, q.p("xsCardReverseUrl")));
            JsonObject car = u.has("car") ? u.getAsJsonObject("car") : new JsonObject();
            String[][] fields = {{"carPlateNo", "plateNo"}, {"carPlateNoColor", "plateColor"}, {"carVehicleType", "vehicleType"},
                    {"carOwner", "owner"}, {"carUserCharacter", "useCharacter"}, {"carModel", "model"}, {"carVin", "vin"},
                    {"carEngineNo", "engineNo"}, {"carRegisterDate", "registerDate"}, {"carIssueDate", "issueDate"},
                    {"carLoadQuality", "authorizedLoadQuality"}, {"carTotalMass", "total"}, {"carVehicleEnergyType", "energyType"}};
            for (String[] f : fields) {
                // a field that the OCR left empty keeps the stored one
                if (!q.p(f[1]).isEmpty()) {
                    car.addProperty(f[0], q.p(f[1]));
                }
            }
            u.add("car", car);
            u.addProperty("carPlateNo", s(car, "carPlateNo"));
            advance(u, "3", "5");
            return "提交成功,请等待审核";
        });
        r.put("api-user/certification/h5_car_info", q -> {
            JsonObject u = q.user();
            JsonObject car = u.getAsJsonObject("car");
            JsonObject b = car == null ? new JsonObject() : Store.copy(car);
            b.addProperty("driverName", s(u, "name"));
            b.addProperty("driverPhone", s(u, "phone"));
            b.addProperty("driverCardNo", s(u, "idCard"));
            b.addProperty("driverAddress", s(u, "address"));
            b.addProperty("endTime", s(u, "idCardValidDate"));
            JsonObject h5 = u.getAsJsonObject("h5CarInfo");
            if (h5 != null) {
                for (Map.Entry<String, JsonElement> e : h5.entrySet()) {
                    b.add(e.getKey(), e.getValue());
                }
            }
            return b;
        });
        r.put("api-user/certification/submit_h5_car_info", q -> {
            JsonObject h5 = new JsonObject();
            for (Map.Entry<String, String> e : q.params.entrySet()) {
                if (!e.getKey().equals("userId")) {
                    h5.addProperty(e.getKey(), e.getValue());
                }
            }
            q.user().add("h5CarInfo", h5);
            return "提交成功";
        });
        r.put("api-user/certification/mine_company_certification_complete", q -> {
            // the enterprise screens send their token as "userId" and the user's id as "certificationId"
            JsonObject u = st.user(q.p("certificationId"));
            u = u != null ? u : q.user();
            JsonObject company = u.getAsJsonObject("company");
            if (company == null) {
                throw new TruckServer.Fail("未进行企业认证");
            }
            return company;
        });
        r.put("api-user/certification/submit_audit", q -> {
            // the user's company goes under review: status "1", which the 我的 tab and the company details show as 审核中
            JsonObject u = q.user();
            JsonObject company = u.getAsJsonObject("company");
            if (company == null) {
                company = new JsonObject();
                u.add("company", company);
            }
            // the form's fields, under the names the company details read them back
            String[][] names = {{"companyName", "company_name"}, {"companyArea", "company_area"}, {"companyAddress", "company_address"},
                    {"companyLxr", "company_lxr"}, {"fidentityFront", "fidfront"}, {"companyLicence", "company_licence"}, {"isfr", "isfr"}};
            for (String[] n : names) {
                if (!q.p(n[0]).isEmpty()) {
                    company.addProperty(n[1], q.p(n[0]));
                }
            }
            company.addProperty("company_status", "1");
            u.addProperty("companyStatus", "1");
            return "提交成功,请等待审核";
        });
        r.put("api-user/certification/mine_enterprise_certification_ocr", q -> {
            String img = q.need("图片", "urlImg");
            // the picture's text is read by an outside OCR service from the address sent; its stand-in reads the
            // picture served there, and no text in it
            if (!img.startsWith(st.fileUrl("")) || !st.files.containsKey(img.substring(st.fileUrl("").length()))) {
                throw new TruckServer.Fail("图片读取失败");
            }
            JsonObject b = new JsonObject();
            for (String k : new String[]{"company_name", "tax_number", "company_address", "company_lxr", "fidentity"}) {
                b.addProperty(k, "");
            }
            return b;
        });
    }

    static JsonObject docs(JsonObject u) {
        JsonObject d = u.getAsJsonObject("docs");
        if (d == null) {
            d = new JsonObject();
            u.add("docs", d);
        }
        return d;
    }

    /** Moves the certification chain (realNameVerified: 0 none, 1 ID, 2 face, 3 agreement, 5 licences) one step on. */
    static void advance(JsonObject u, String from, String to) {
        if (from.equals(s(u, "realNameVerified"))) {
            u.addProperty("realNameVerified", to);
        }
    }

    /** Keeps every given document (and its "...OriginUrl"), marked submitted. */
    private static String submit(Store st, Req q) {
        JsonObject d = docs(q.user());
        for (Map.Entry<String, String> e : q.params.entrySet()) {
            String k = e.getKey();
            if (k.equals("userId") || k.equals("type") || e.getValue().isEmpty()) {
                continue;
            }
            // an uploaded photo comes as its key (a path), kept as the address it is served at
            String v = e.getValue().contains("/") ? Exceptions.url(st, e.getValue()) : e.getValue();
            d.addProperty(k, v);
            if (v.startsWith("http")) {
                d.addProperty(k + "OriginUrl", v);
                d.addProperty(k + "Status", "1");
            }
        }
        return "提交成功,请等待审核";
    }

    private static String trailerKey(String field) {
        return "trailer" + Character.toUpperCase(field.charAt(0)) + field.substring(1);
    }

    /** A document's mark: "0" none, else its status ("1" submitted). */
    private static String mark(JsonObject d, String key) {
        return s(d, key).isEmpty() ? "0" : s(d, key + "Status").isEmpty() ? "1" : s(d, key + "Status");
    }

    /** Whether documents d hold every group of the supplementary documents and the vehicle's owner type. */
    static boolean supplied(JsonObject d) {
        for (String[] group : SUPPLEMENT) {
            if ("0".equals(groupStatus(d, group))) {
                return false;
            }
        }
        return !s(d, "ownerType").isEmpty() && !"0".equals(s(d, "ownerType"));
    }

    private static String groupStatus(JsonObject d, String... keys) {
        for (String k : keys) {
            if (s(d, k).isEmpty()) {
                return "0";
            }
        }
        return "1";
    }

    private static JsonObject pick(JsonObject d, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.addProperty(k, s(d, k));
            o.addProperty(k + "OriginUrl", s(d, k));
            JsonElement st = d.get(k + "Status");
            o.addProperty(k + "Status", st == null ? "0" : st.getAsString());
        }
        return o;
    }
}
