package com.bt.smart.truck_broker.moudle.route.bean;

public class MapInfoBean {
    private String latitude;
    private String longitude;
    private int pointSort;
    private String pointType;
    private String title;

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

    public int getPointSort() {
        return pointSort;
    }

    public void setPointSort(int pointSort) {
        this.pointSort = pointSort;
    }

    public String getPointType() {
        return pointType;
    }

    public void setPointType(String pointType) {
        this.pointType = pointType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
