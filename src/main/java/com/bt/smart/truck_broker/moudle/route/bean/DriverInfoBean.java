package com.bt.smart.truck_broker.moudle.route.bean;

public class DriverInfoBean {
    private String carLatitude;
    private String carLongitude;

    public String getCarLatitude() {
        return carLatitude;
    }

    public void setCarLatitude(String carLatitude) {
        this.carLatitude = carLatitude;
    }

    public String getCarLongitude() {
        return carLongitude;
    }

    public void setCarLongitude(String carLongitude) {
        this.carLongitude = carLongitude;
    }
}
