/*
 * Holds eight certificate image strings through plain getters and setters, with no defaults or
 * checks, so any unset value reads back as null. Unlike MineAdditionalInformationCertificationBean
 * it implements no interface and has no Parcel support, and its values are flat rather than
 * grouped into nested beans.
 */
package com.bt.smart.truck_broker.module.mine.bean;

public class MineCertificateBean {


    /**
     * drivingLicenseFront  : 行驶证
     * driverLicense  :驾驶证
     * roadLicense  :道路执照
     * drivingLicenseBackSec : 副页行驶证
     */
    private String drivingLicenseBack;
    /**
     * The Javadoc above covers only four of the eight fields; the others, including the Back and
     * photo fields, carry no description in the code.
     */
    private String drivingLicenseFront;
    private String driverLicense;
    private String roadLicense;
    private String driverLicenseBack;
    /**
     * rqcPhoto and rtpPhoto share their names with QualificationInfoBean fields, but this class
     * has no origin URL or status partners for them.
     */
    private String rqcPhoto;
    private String drivingLicenseBackSec;
    private String rtpPhoto;

    public String getDrivingLicenseBack() {
        return drivingLicenseBack;
    }

    public void setDrivingLicenseBack(String drivingLicenseBack) {
        this.drivingLicenseBack = drivingLicenseBack;
    }

    public String getDrivingLicenseFront() {
        return drivingLicenseFront;
    }

    public void setDrivingLicenseFront(String drivingLicenseFront) {
        this.drivingLicenseFront = drivingLicenseFront;
    }

    public String getDriverLicense() {
        return driverLicense;
    }

    public void setDriverLicense(String driverLicense) {
        this.driverLicense = driverLicense;
    }

    public String getRoadLicense() {
        return roadLicense;
    }

    public void setRoadLicense(String roadLicense) {
        this.roadLicense = roadLicense;
    }

    public String getDriverLicenseBack() {
        return driverLicenseBack;
    }

    public void setDriverLicenseBack(String driverLicenseBack) {
        this.driverLicenseBack = driverLicenseBack;
    }

    public String getRqcPhoto() {
        return rqcPhoto;
    }

    public void setRqcPhoto(String rqcPhoto) {
        this.rqcPhoto = rqcPhoto;
    }

    public String getDrivingLicenseBackSec() {
        return drivingLicenseBackSec;
    }

    public void setDrivingLicenseBackSec(String drivingLicenseBackSec) {
        this.drivingLicenseBackSec = drivingLicenseBackSec;
    }

    public String getRtpPhoto() {
        return rtpPhoto;
    }

    public void setRtpPhoto(String rtpPhoto) {
        this.rtpPhoto = rtpPhoto;
    }
}
