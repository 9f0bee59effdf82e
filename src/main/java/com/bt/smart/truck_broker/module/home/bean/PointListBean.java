package com.bt.smart.truck_broker.module.home.bean;

/**
 * One point of the driven track kept in the login data until it is uploaded.
 */
public class PointListBean {
    private String lat;
    private String lng;
    private String submitTime;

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

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }
}
