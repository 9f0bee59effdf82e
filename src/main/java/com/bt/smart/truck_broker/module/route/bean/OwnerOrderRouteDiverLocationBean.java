/*
 * Holds the driver's current position as longitude and latitude strings behind car-named
 * accessors: getCarLatitude returns lat and getCarLongitude returns lng.
 */
package com.bt.smart.truck_broker.module.route.bean;

public class OwnerOrderRouteDiverLocationBean {

    private String lng;
    private String lat;

    public String getCarLatitude() {
        return lat;
    }

    public void setCarLatitude(String carLatitude) {
        this.lat = carLatitude;
    }

    public String getCarLongitude() {
        return lng;
    }

    public void setCarLongitude(String carLongitude) {
        this.lng = carLongitude;
    }
}
