/*
 * Each certification call copies its String arguments into a HashMap under fixed key names. It
 * then asks RetrofitFactory's Retrofit for an ApiService and passes authorization() with the map.
 * The result goes through RxSchedulerHepler.handleMyResult. No value is checked here, and a null
 * argument goes into the map like any other.
 */
package com.bt.smart.truck_broker.module.mine.presenter;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests of the certification screens: the face check, the ID card and the driving and vehicle
 * licences. Each goes with the stored Bearer token and sends its values as a JSON body. The keys
 * name what the callers pass in each position.
 */
public class AuthFaceDIYModel extends BaseModel {

    /**
     * Runs once per request, so each call reads the token stored at that moment; a request built
     * after a new login uses the new token.
     */
    private static String authorization() {
        return "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token();
    }

    /**
     * 人脸认证: userId, the face photo as Base64, and the face type ("0" certification, "1" new
     * avatar).
     */
    public Flowable<String> requestFaceCertificationNew(String userId, String data, String faceType) {
        // Three entries only; faceType is passed on as given, so the caller alone decides between
        // the certification and avatar cases.
        Map<String, String> body = new HashMap<>();
        body.put("userId", userId);
        body.put("faceImage", data);
        body.put("faceType", faceType);
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getFaceCertificationNew(authorization(), body)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 身份证信息提交, in the order MineIdCardCertificationActivity passes them.
     */
    public Flowable<String> requestIdCardInformationCommit(String userId, String userType, String name, String idCardNo,
                                                           String nation, String sex, String issue, String validDate,
                                                           String birthDate, String idCardReverseUrl, String idCardPositiveUrl,
                                                           String address) {
        // Twelve distinct keys, one per parameter. Each key is written with the parameter of the
        // same name, so the body does not depend on how the caller ordered its values.
        Map<String, String> body = new HashMap<>();
        body.put("userId", userId);
        body.put("userType", userType);
        body.put("name", name);
        body.put("idCardNo", idCardNo);
        body.put("nation", nation);
        body.put("sex", sex);
        body.put("issue", issue);
        body.put("validDate", validDate);
        body.put("birthDate", birthDate);
        body.put("idCardReverseUrl", idCardReverseUrl);
        body.put("idCardPositiveUrl", idCardPositiveUrl);
        body.put("address", address);
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getIdCardInformationCommit(authorization(), body)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 驾驶证行驶证认证, in the order MineDrivingLicenseAuditActivity passes them: the driving
     * licence, then the vehicle licence (both sides), then the licence holder.
     */
    public Flowable<String> requestDrivingLicenseAudit(String userId, String jsCardPositiveUrl, String driveClass, String validDateFrom,
                                                       String validDateTo, String fetchDate, String address, String nationality,
                                                       String xsCardPositiveUrl, String xsCardReverseUrl, String plateNo, String plateColor,
                                                       String vehicleType, String owner, String xsAddress, String useCharacter,
                                                       String model, String vin, String engineNo, String registerDate, String issueDate,
                                                       String fileNumber, String authorizedCarryCapacity, String total, String curbWeight,
                                                       String authorizedLoadQuality, String externalDimensions, String totalQuasiTractionMass,
                                                       String remark, String inspectionRecord, String energyType, String name,
                                                       String licenseNo, String sex, String birth, String licenseStamp, String licensePlateNum) {
        // Keys and values are parallel arrays: index i of one names index i of the other. For
        // example, keys[6] "address" pairs with values[6], the address argument, while xsAddress
        // has its own slot at index 14. Both arrays hold the same 37 entries in the same order,
        // and that order must be kept whenever one of them changes.
        String[] keys = {"userId", "jsCardPositiveUrl", "driveClass", "validDateFrom", "validDateTo", "fetchDate", "address",
                "nationality", "xsCardPositiveUrl", "xsCardReverseUrl", "plateNo", "plateColor", "vehicleType", "owner",
                "xsAddress", "useCharacter", "model", "vin", "engineNo", "registerDate", "issueDate", "fileNumber",
                "authorizedCarryCapacity", "total", "curbWeight", "authorizedLoadQuality", "externalDimensions",
                "totalQuasiTractionMass", "remark", "inspectionRecord", "energyType", "name", "licenseNo", "sex", "birth",
                "licenseStamp", "licensePlateNum"};
        String[] values = {userId, jsCardPositiveUrl, driveClass, validDateFrom, validDateTo, fetchDate, address,
                nationality, xsCardPositiveUrl, xsCardReverseUrl, plateNo, plateColor, vehicleType, owner,
                xsAddress, useCharacter, model, vin, engineNo, registerDate, issueDate, fileNumber,
                authorizedCarryCapacity, total, curbWeight, authorizedLoadQuality, externalDimensions,
                totalQuasiTractionMass, remark, inspectionRecord, energyType, name, licenseNo, sex, birth,
                licenseStamp, licensePlateNum};
        Map<String, String> body = new HashMap<>();
        // The loop runs over keys.length. A value appended without a key is therefore silently
        // left out of the body, and a key appended without a value throws
        // ArrayIndexOutOfBoundsException. The 37 keys are all distinct, so no put overwrites an
        // earlier one.
        for (int i = 0; i < keys.length; i++) {
            body.put(keys[i], values[i]);
        }
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getDrivingLicenseAudit(authorization(), body)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
