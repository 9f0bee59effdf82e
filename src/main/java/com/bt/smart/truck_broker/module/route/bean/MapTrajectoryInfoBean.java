package com.bt.smart.truck_broker.module.route.bean;

/**
 * One point of the track driven so far.
 */
public class MapTrajectoryInfoBean {
    private String lat;
    private String lon;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
