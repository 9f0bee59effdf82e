/*
 * Gathers a user id, a type and eight image fields as strings, with plain accessors. Its image
 * fields reuse the plain, non-OriginUrl names from the nested classes of
 * MineNetworkFreightCertificationImgInfoBean. Here they are held flat in one object, and none of
 * the OriginUrl fields appear.
 */
package com.bt.smart.truck_broker.module.mine.bean;

public class RequestNetworkFreightCertificationImgReQuestBean {
    private String userId;
    /**
     * type is free text with no range check, and it stays null if never set.
     */
    private String type;
    //行驶证正面
    private String drivingLicenseFront;
    //	行驶证反面1
    private String drivingLicenseBack;
    //	行驶证反面2
    private String drivingLicenseBackSec;
    /**
     * rqcPhoto and driverLicenseBack match names found only in CarImgBean, while
     * drivingLicenseFront matches a name found only in TrailerImgBean. All of them sit side by
     * side here, so one request object can carry names from both sets.
     */
    private String rqcPhoto;
    private String rtpPhoto;
    private String rtpPhotoProxy;
    private String rtpPhotoProxyBack;
    //	驾驶证反面
    private String driverLicenseBack;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDriverLicenseBack() {
        return driverLicenseBack;
    }

    public void setDriverLicenseBack(String driverLicenseBack) {
        this.driverLicenseBack = driverLicenseBack;
    }

    public String getRtpPhotoProxy() {
        return rtpPhotoProxy;
    }

    public void setRtpPhotoProxy(String rtpPhotoProxy) {
        this.rtpPhotoProxy = rtpPhotoProxy;
    }

    public String getRtpPhoto() {
        return rtpPhoto;
    }

    public void setRtpPhoto(String rtpPhoto) {
        this.rtpPhoto = rtpPhoto;
    }

    public String getRqcPhoto() {
        return rqcPhoto;
    }

    public void setRqcPhoto(String rqcPhoto) {
        this.rqcPhoto = rqcPhoto;
    }

    public String getDrivingLicenseBack() {
        return drivingLicenseBack;
    }

    public void setDrivingLicenseBack(String drivingLicenseBack) {
        this.drivingLicenseBack = drivingLicenseBack;
    }

    public String getDrivingLicenseBackSec() {
        return drivingLicenseBackSec;
    }

    public void setDrivingLicenseBackSec(String drivingLicenseBackSec) {
        this.drivingLicenseBackSec = drivingLicenseBackSec;
    }

    public String getRtpPhotoProxyBack() {
        return rtpPhotoProxyBack;
    }

    public void setRtpPhotoProxyBack(String rtpPhotoProxyBack) {
        this.rtpPhotoProxyBack = rtpPhotoProxyBack;
    }

    public String getDrivingLicenseFront() {
        return drivingLicenseFront;
    }

    public void setDrivingLicenseFront(String drivingLicenseFront) {
        this.drivingLicenseFront = drivingLicenseFront;
    }


}
