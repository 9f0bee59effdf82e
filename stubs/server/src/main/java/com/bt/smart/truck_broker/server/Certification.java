// Part of the server stand-in (see TruckServer): the driver's certifications. Each submitted
// document is kept in the user's "docs" with a status ("1" submitted, under review); every read
// comes from there.
package com.bt.smart.truck_broker.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static com.bt.smart.truck_broker.server.Store.s;

final class Certification {

    private static final String[] CAR_DOCS = {"driverLicense", "driverLicenseBack", "drivingLicenseFront",
            "drivingLicenseBack", "drivingLicenseBackSec", "rqcPhoto", "rtpPhoto", "rtpPhotoProxy",
            "rtpPhotoProxyBack", "ownerPhoto", "roadLicense"};
    private static final String[] TRAILER_DOCS = {"trailerDrivingLicenseFront", "trailerDrivingLicenseBack"};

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
        r.put("api-user/certification/upload_supplement", q -> submit(q));
        r.put("api-user/certification/submit_img", q -> submit(q));
        r.put("api-user/certification/change_trailer", q -> submit(q));
        r.put("api-user/certification/submit_network_freight_certification", q -> {
            JsonObject u = q.user();
            u.addProperty("internetFreightVerified", "2");
            docs(u).addProperty("freightContactName", q.p("name"));
            docs(u).addProperty("freightContactPhone", q.p("phone"));
            return "提交成功,请等待审核";
        });
        r.put("api-user/certification/mine_additional_information_certification", q -> {
            JsonObject d = docs(q.user());
            JsonObject b = new JsonObject();
            b.addProperty("driverLicenseInfoStatus", groupStatus(d, "driverLicense", "driverLicenseBack"));
            b.addProperty("carInfoStatus", groupStatus(d, "drivingLicenseFront", "drivingLicenseBack"));
            b.addProperty("qualificationInfoStatus", groupStatus(d, "rqcPhoto", "rtpPhoto"));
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
            String[] marks = {"markOne", "markTwo", "markThree", "markFour", "markFive", "markSix", "markSeven", "markEight"};
            for (int i = 0; i < marks.length; i++) {
                car.addProperty(marks[i], i < CAR_DOCS.length ? (s(d, CAR_DOCS[i]).isEmpty() ? "0" : "1") : "0");
            }
            car.addProperty("status", s(u, "internetFreightVerified"));
            car.addProperty("beHandcar", s(d, "beHandcar"));
            car.addProperty("isCreatedReplace", s(d, "replaceUrl").isEmpty() ? "0" : "1");
            JsonObject trailer = new JsonObject();
            for (int i = 2; i < marks.length; i++) {
                trailer.addProperty(marks[i], i - 2 < TRAILER_DOCS.length && !s(d, TRAILER_DOCS[i - 2]).isEmpty() ? "1" : "0");
            }
            JsonObject b = new JsonObject();
            b.add("carStatus", car);
            b.add("trailerStatus", trailer);
            return b;
        });
        r.put("api-user/certification/request_network_freight_certification_img", q -> {
            JsonObject d = docs(q.user());
            JsonObject car = pick(d, CAR_DOCS);
            car.addProperty("beHandcar", s(d, "beHandcar"));
            car.addProperty("ownerType", s(d, "ownerType"));
            JsonObject trailer = new JsonObject();
            trailer.addProperty("drivingLicenseFront", s(d, "trailerDrivingLicenseFront"));
            trailer.addProperty("drivingLicenseFrontOriginUrl", s(d, "trailerDrivingLicenseFront"));
            trailer.addProperty("drivingLicenseBack", s(d, "trailerDrivingLicenseBack"));
            trailer.addProperty("drivingLicenseBackOriginUrl", s(d, "trailerDrivingLicenseBack"));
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
        r.put("api-user/certification/mine_company_certification_complete", q -> {
            JsonObject u = q.user();
            JsonObject company = u.getAsJsonObject("company");
            if (company == null) {
                throw new TruckServer.Fail("未进行企业认证");
            }
            return company;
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

    /** Keeps every given document (and its "...OriginUrl"), marked submitted. */
    private static String submit(Req q) {
        JsonObject d = docs(q.user());
        for (Map.Entry<String, String> e : q.params.entrySet()) {
            String k = e.getKey();
            if (k.equals("userId") || k.equals("type") || e.getValue().isEmpty()) {
                continue;
            }
            d.addProperty(k, e.getValue());
            if (e.getValue().startsWith("http")) {
                d.addProperty(k + "OriginUrl", e.getValue());
                d.addProperty(k + "Status", "1");
            }
        }
        return "提交成功,请等待审核";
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
