package com.bt.smart.truck_broker.moudle.mine.bean;

public class MineCertificateBean {
    private String driverLicense;
    private String drivingLicenseBack;
    private String drivingLicenseFront;
    private String roadLicense;

    public String getDriverLicense() {
        return driverLicense;
    }

    public void setDriverLicense(String driverLicense) {
        this.driverLicense = driverLicense;
    }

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

    public String getRoadLicense() {
        return roadLicense;
    }

    public void setRoadLicense(String roadLicense) {
        this.roadLicense = roadLicense;
    }
}
