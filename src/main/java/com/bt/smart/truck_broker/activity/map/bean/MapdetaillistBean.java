/*
 * Holds one lat/lng pair as two Strings with a getter and setter each; both stay null until set.
 */
package com.bt.smart.truck_broker.activity.map.bean;

public class MapdetaillistBean {
    private String lat;
    private String lng;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
