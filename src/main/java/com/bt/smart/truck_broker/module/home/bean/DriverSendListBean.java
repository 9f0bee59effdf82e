/*
 * Holds one row of the driver send list as plain text fields, each read and written only through
 * its getter and setter with no checks or conversion. A route is described twice, start and end,
 * each by a subdivision code, a latitude, a longitude and a location text; the remaining fields
 * identify the driver, vehicle, shipping note and sender. Any key absent from the reply leaves its
 * field null.
 */
package com.bt.smart.truck_broker.module.home.bean;

/**
 * One item of the data list of the reply to api-dict/home/driver_send_list (getDriverSendList).
 */
public class DriverSendListBean {
    /**
     * Kept exactly as received; the setter does no trimming or validation, so an empty or null
     * value reaches whoever reads it.
     */
    private String androidAppId;
    private String androidAppSecurity;
    private String driverName;
    /**
     * Subdivision codes are opaque strings here; nothing in the class checks their length or
     * format.
     */
    private String endCountrySubdivisionCode;
    /**
     * Coordinates are strings, so a caller must parse them, for example with Double.parseDouble,
     * before any distance or map work; a null or non-numeric value throws at that point rather
     * than here.
     */
    private String endLatitude;
    private String endLocationText;
    private String endLongitude;
    private String enterpriseSenderCode;
    private String profile;
    private String remark;
    /**
     * Identifiers stay strings, so leading zeros survive and no numeric overflow can occur however
     * long they are.
     */
    private String serialNumber;
    private String shippingNoteNumber;
    private String startCountrySubdivisionCode;
    private String startLatitude;
    private String startLocationText;
    private String startLongitude;
    /**
     * Stored as received, with spaces and letter case unchanged.
     */
    private String vehicleNumber;

    public String getAndroidAppId() {
        return androidAppId;
    }

    public void setAndroidAppId(String androidAppId) {
        this.androidAppId = androidAppId;
    }

    public String getAndroidAppSecurity() {
        return androidAppSecurity;
    }

    public void setAndroidAppSecurity(String androidAppSecurity) {
        this.androidAppSecurity = androidAppSecurity;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getEndCountrySubdivisionCode() {
        return endCountrySubdivisionCode;
    }

    public void setEndCountrySubdivisionCode(String endCountrySubdivisionCode) {
        this.endCountrySubdivisionCode = endCountrySubdivisionCode;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(String endLatitude) {
        this.endLatitude = endLatitude;
    }

    public String getEndLocationText() {
        return endLocationText;
    }

    public void setEndLocationText(String endLocationText) {
        this.endLocationText = endLocationText;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(String endLongitude) {
        this.endLongitude = endLongitude;
    }

    public String getEnterpriseSenderCode() {
        return enterpriseSenderCode;
    }

    public void setEnterpriseSenderCode(String enterpriseSenderCode) {
        this.enterpriseSenderCode = enterpriseSenderCode;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getShippingNoteNumber() {
        return shippingNoteNumber;
    }

    public void setShippingNoteNumber(String shippingNoteNumber) {
        this.shippingNoteNumber = shippingNoteNumber;
    }

    public String getStartCountrySubdivisionCode() {
        return startCountrySubdivisionCode;
    }

    public void setStartCountrySubdivisionCode(String startCountrySubdivisionCode) {
        this.startCountrySubdivisionCode = startCountrySubdivisionCode;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(String startLatitude) {
        this.startLatitude = startLatitude;
    }

    public String getStartLocationText() {
        return startLocationText;
    }

    public void setStartLocationText(String startLocationText) {
        this.startLocationText = startLocationText;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(String startLongitude) {
        this.startLongitude = startLongitude;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}
