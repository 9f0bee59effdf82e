/*
 * Holds a user id and nine supplement values as strings, with plain accessors.
 * MineNetworkFreightCertificationImgInfoBean nests trailer fields in their own class, but this
 * bean flattens them into trailer-prefixed fields beside the others. It carries no OriginUrl
 * fields.
 */
package com.bt.smart.truck_broker.module.mine.bean;

public class UploadSupplementReQuestBean {

    private String userId;


    private String driverLicenseBack;    //驾驶证反面
    private String drivingLicenseBack;    //行驶证反面
    /**
     * beHandcar is a string, not a boolean, so the caller sets and compares its text; it stays
     * null until set.
     */
    private String beHandcar;

    /**
     * In this flat layout, only the trailer prefix separates trailerDrivingLicenseBack from
     * drivingLicenseBack above. Calling the wrong setter stores the value under the other name
     * with no error.
     */
    private String trailerDrivingLicenseFront;  //挂车行驶证
    private String trailerDrivingLicenseBack;  //挂车行驶证反面

    private String rqcPhoto;
    private String rtpPhoto;

    /**
     * ownerType and ownerPhoto share names with CarImgBean fields, but there is no
     * ownerPhotoOriginUrl here.
     */
    private String ownerType;
    private String ownerPhoto; //车主证明

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDriverLicenseBack() {
        return driverLicenseBack;
    }

    public void setDriverLicenseBack(String driverLicenseBack) {
        this.driverLicenseBack = driverLicenseBack;
    }

    public String getDrivingLicenseBack() {
        return drivingLicenseBack;
    }

    public void setDrivingLicenseBack(String drivingLicenseBack) {
        this.drivingLicenseBack = drivingLicenseBack;
    }

    public String getBeHandcar() {
        return beHandcar;
    }

    public void setBeHandcar(String beHandcar) {
        this.beHandcar = beHandcar;
    }

    public String getTrailerDrivingLicenseFront() {
        return trailerDrivingLicenseFront;
    }

    public void setTrailerDrivingLicenseFront(String trailerDrivingLicenseFront) {
        this.trailerDrivingLicenseFront = trailerDrivingLicenseFront;
    }

    public String getTrailerDrivingLicenseBack() {
        return trailerDrivingLicenseBack;
    }

    public void setTrailerDrivingLicenseBack(String trailerDrivingLicenseBack) {
        this.trailerDrivingLicenseBack = trailerDrivingLicenseBack;
    }

    public String getRqcPhoto() {
        return rqcPhoto;
    }

    public void setRqcPhoto(String rqcPhoto) {
        this.rqcPhoto = rqcPhoto;
    }

    public String getRtpPhoto() {
        return rtpPhoto;
    }

    public void setRtpPhoto(String rtpPhoto) {
        this.rtpPhoto = rtpPhoto;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public String getOwnerPhoto() {
        return ownerPhoto;
    }

    public void setOwnerPhoto(String ownerPhoto) {
        this.ownerPhoto = ownerPhoto;
    }
}
