/*
 * Text-only record of one point on the map: ftime, ftype, latitude, longitude, status and title.
 * Setters store values unchanged, and getters return null until the matching setter runs.
 */
package com.bt.smart.truck_broker.activity.map.bean;

public class MapInfoBean {
    private String ftime;
    private String ftype;
    /**
     * Unlike MyApplication.lat and lng, which are doubles, these coordinates are Strings, so
     * moving a value between the two needs an explicit parse.
     */
    private String latitude;
    private String longitude;
    private String status;
    private String title;

    public String getFtime() {
        return ftime;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }

    public String getFtype() {
        return ftype;
    }

    public void setFtype(String ftype) {
        this.ftype = ftype;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
