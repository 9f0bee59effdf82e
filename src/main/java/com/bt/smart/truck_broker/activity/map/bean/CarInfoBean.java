/*
 * Plain mutable holder for one truck on the route map: coordinates, car_status, fcarno and five
 * truck size fields. Each is a String with a getter/setter pair and no checks.
 */
package com.bt.smart.truck_broker.activity.map.bean;

/**
 * The truck of the route map: its position and the sizes the route planner needs.
 */
public class CarInfoBean {
    /**
     * Coordinates are kept as text, so a caller must parse them before plotting. An unset field
     * stays null, and Double.parseDouble throws a NullPointerException for null.
     */
    private String carLatitude;
    private String carLongitude;
    private String car_status;
    private String fcarno;
    /**
     * The size fields are also text and carry no unit in this class. Setters store whatever string
     * they get unchanged, empty strings included.
     */
    private String truckAxis;
    private String truckHeight;
    private String truckLoad;
    private String truckWeight;
    private String truckWidth;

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

    public String getCar_status() {
        return car_status;
    }

    public void setCar_status(String car_status) {
        this.car_status = car_status;
    }

    public String getFcarno() {
        return fcarno;
    }

    public void setFcarno(String fcarno) {
        this.fcarno = fcarno;
    }

    public String getTruckAxis() {
        return truckAxis;
    }

    public void setTruckAxis(String truckAxis) {
        this.truckAxis = truckAxis;
    }

    public String getTruckHeight() {
        return truckHeight;
    }

    public void setTruckHeight(String truckHeight) {
        this.truckHeight = truckHeight;
    }

    public String getTruckLoad() {
        return truckLoad;
    }

    public void setTruckLoad(String truckLoad) {
        this.truckLoad = truckLoad;
    }

    public String getTruckWeight() {
        return truckWeight;
    }

    public void setTruckWeight(String truckWeight) {
        this.truckWeight = truckWeight;
    }

    public String getTruckWidth() {
        return truckWidth;
    }

    public void setTruckWidth(String truckWidth) {
        this.truckWidth = truckWidth;
    }
}
