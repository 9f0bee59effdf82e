/*
 * Has the same fields and accessors as MapInfoBean, namely order id, string coordinates, point
 * type, time fields, status, sort position and title, but is a separate type, so one cannot be
 * assigned to the other without copying each field.
 */
package com.bt.smart.truck_broker.module.route.bean;

public class MapUndoneInfoBean {

    private String orderid;
    private String longitude;
    private String latitude;
    private String pointType;
    private String ftime;
    /**
     * Upper-case field name, matched by the getSTATUS and setSTATUS accessors.
     */
    private String STATUS;
    /**
     * Defaults to 0 when unset, since it is a primitive int.
     */
    private int pointSort;
    private String title;
    /**
     * Declared as Object so it accepts any value; users must check the type before casting.
     */
    private Object fldtime;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getPointType() {
        return pointType;
    }

    public void setPointType(String pointType) {
        this.pointType = pointType;
    }

    public String getFtime() {
        return ftime;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public int getPointSort() {
        return pointSort;
    }

    public void setPointSort(int pointSort) {
        this.pointSort = pointSort;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getFldtime() {
        return fldtime;
    }

    public void setFldtime(Object fldtime) {
        this.fldtime = fldtime;
    }
}
