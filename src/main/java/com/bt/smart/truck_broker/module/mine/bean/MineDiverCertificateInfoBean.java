/*
 * Holds twelve vehicle description strings through plain getters and setters, with no defaults,
 * checks or conversions. Values that read as numbers or dates are still stored as text, so any
 * arithmetic or date handling falls to the caller. The class implements no interface and has no
 * Parcel support, so it cannot be passed as a Parcelable.
 */
package com.bt.smart.truck_broker.module.mine.bean;

public class MineDiverCertificateInfoBean {

    private String carPlateNo;
    private String carVehicleType;
    private String carPlateNoColor;
    private String carModel;
    private String carVin;
    /**
     * carLoadQuality and carTotalMass are kept as strings; a caller that parses them must handle
     * null or non-numeric text itself, since nothing here converts or checks them.
     */
    private String carLoadQuality;
    private String carTotalMass;
    private String carVehicleEnergyType;
    private String carOwner;
    private String carUserCharacter;
    /**
     * carRegisterDate and carIssueDate are plain strings in whatever format they were set with;
     * this class applies no date parsing or ordering checks.
     */
    private String carRegisterDate;
    private String carIssueDate;

    public String getCarPlateNo() {
        return carPlateNo;
    }

    public void setCarPlateNo(String carPlateNo) {
        this.carPlateNo = carPlateNo;
    }

    public String getCarVehicleType() {
        return carVehicleType;
    }

    public void setCarVehicleType(String carVehicleType) {
        this.carVehicleType = carVehicleType;
    }

    public String getCarPlateNoColor() {
        return carPlateNoColor;
    }

    public void setCarPlateNoColor(String carPlateNoColor) {
        this.carPlateNoColor = carPlateNoColor;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarVin() {
        return carVin;
    }

    public void setCarVin(String carVin) {
        this.carVin = carVin;
    }

    public String getCarLoadQuality() {
        return carLoadQuality;
    }

    public void setCarLoadQuality(String carLoadQuality) {
        this.carLoadQuality = carLoadQuality;
    }

    public String getCarTotalMass() {
        return carTotalMass;
    }

    public void setCarTotalMass(String carTotalMass) {
        this.carTotalMass = carTotalMass;
    }

    public String getCarVehicleEnergyType() {
        return carVehicleEnergyType;
    }

    public void setCarVehicleEnergyType(String carVehicleEnergyType) {
        this.carVehicleEnergyType = carVehicleEnergyType;
    }

    public String getCarOwner() {
        return carOwner;
    }

    public void setCarOwner(String carOwner) {
        this.carOwner = carOwner;
    }

    public String getCarUserCharacter() {
        return carUserCharacter;
    }

    public void setCarUserCharacter(String carUserCharacter) {
        this.carUserCharacter = carUserCharacter;
    }

    public String getCarRegisterDate() {
        return carRegisterDate;
    }

    public void setCarRegisterDate(String carRegisterDate) {
        this.carRegisterDate = carRegisterDate;
    }

    public String getCarIssueDate() {
        return carIssueDate;
    }

    public void setCarIssueDate(String carIssueDate) {
        this.carIssueDate = carIssueDate;
    }
}
