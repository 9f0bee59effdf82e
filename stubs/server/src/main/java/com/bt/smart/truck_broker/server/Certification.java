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
        r.put("api-user/certification/id_card_commit", q -> {
            JsonObject u = q.user();
            String idCard = q.need("身份证号", "idCardNo");
            if (!idCard.matches("\\d{17}[\\dXx]")) {
                throw new TruckServer.Fail("身份证号格式不正确");
            }
            JsonObject d = docs(u);
            d.addProperty("idCardFront", q.need("身份证人像面", "idCardPositiveUrl"));
            d.addProperty("idCardBack", q.need("身份证国徽面", "idCardReverseUrl"));
            u.addProperty("name", q.need("姓名", "name"));
            u.addProperty("idCard", idCard);
            u.addProperty("idCardValidDate", q.p("validDate"));
            u.addProperty("address", q.p("address"));
            return "提交成功";
        });
        r.put("api-user/certification/face_certification", q -> {
            JsonObject u = q.user();
            if (s(u, "idCard").isEmpty()) {
                throw new TruckServer.Fail("请先完成身份证认证");
            }
            docs(u).addProperty("faceImage", q.need("人脸照片", "faceImage"));
            u.addProperty("realNameVerified", "1");
            return "认证成功";
        });
        r.put("api-user/certification/driving_license_audit", q -> {
            JsonObject u = q.user();
            JsonObject d = docs(u);
            d.addProperty("driverLicense", q.need("驾驶证", "jsCardPositiveUrl"));
            d.addProperty("driverLicenseStatus", "1");
            d.addProperty("drivingLicenseFront", q.need("行驶证主页", "xsCardPositiveUrl"));
            d.addProperty("drivingLicenseFrontStatus", "1");
            d.addProperty("drivingLicenseBack", q.p("xsCardReverseUrl"));
            JsonObject car = new JsonObject();
            car.addProperty("carPlateNo", q.need("车牌号", "plateNo"));
            car.addProperty("carPlateNoColor", q.p("plateColor"));
            car.addProperty("carVehicleType", q.p("vehicleType"));
            car.addProperty("carOwner", q.p("owner"));
            car.addProperty("carUserCharacter", q.p("useCharacter"));
            car.addProperty("carModel", q.p("model"));
            car.addProperty("carVin", q.p("vin"));
            car.addProperty("carEngineNo", q.p("engineNo"));
            car.addProperty("carRegisterDate", q.p("registerDate"));
            car.addProperty("carIssueDate", q.p("issueDate"));
            car.addProperty("carLoadQuality", q.p("authorizedLoadQuality"));
            car.addProperty("carTotalMass", q.p("total"));
            car.addProperty("carVehicleEnergyType", q.p("energyType"));
            u.add("car", car);
            u.addProperty("carPlateNo", s(car, "carPlateNo"));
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
