/*
 * Receives a vehicle and driver record as thirteen text properties, filled field by field through
 * its setters and read back through matching getters. Every value, including the register date,
 * seating count and end time, is kept as a String. Any parsing into numbers or dates falls to the
 * code that reads it, and a property absent from the reply stays null.
 */
package com.bt.smart.truck_broker.module.mine.bean;

/**
 * The data of the reply to api-user/certification/h5_car_info (getMineH5CarInfo).
 */
public class MineH5CarInfoBean {
    private String carEngineNo;
    private String carModel;
    private String carPlateNo;
    /**
     * Held as text in whatever form the reply sends. No date parsing happens here, so comparing or
     * formatting it needs a conversion by the reader.
     */
    private String carRegisterDate;
    /**
     * A count kept as a String: parse it before doing arithmetic, and expect null if the reply
     * omits it.
     */
    private String carSeating;
    private String carVin;
    private String driverAddress;
    private String driverCardNo;
    private String driverEmail;
    private String driverName;
    private String driverPhone;
    /**
     * Also text rather than a date or time type, so ordering two values by string comparison only
     * gives the right order if the reply uses a fixed-width format.
     */
    private String endTime;
    private String regionName;

    public String getCarEngineNo() {
        return carEngineNo;
    }

    public void setCarEngineNo(String carEngineNo) {
        this.carEngineNo = carEngineNo;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarPlateNo() {
        return carPlateNo;
    }

    public void setCarPlateNo(String carPlateNo) {
        this.carPlateNo = carPlateNo;
    }

    public String getCarRegisterDate() {
        return carRegisterDate;
    }

    public void setCarRegisterDate(String carRegisterDate) {
        this.carRegisterDate = carRegisterDate;
    }

    public String getCarSeating() {
        return carSeating;
    }

    public void setCarSeating(String carSeating) {
        this.carSeating = carSeating;
    }

    public String getCarVin() {
        return carVin;
    }

    public void setCarVin(String carVin) {
        this.carVin = carVin;
    }

    public String getDriverAddress() {
        return driverAddress;
    }

    public void setDriverAddress(String driverAddress) {
        this.driverAddress = driverAddress;
    }

    public String getDriverCardNo() {
        return driverCardNo;
    }

    public void setDriverCardNo(String driverCardNo) {
        this.driverCardNo = driverCardNo;
    }

    public String getDriverEmail() {
        return driverEmail;
    }

    public void setDriverEmail(String driverEmail) {
        this.driverEmail = driverEmail;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
