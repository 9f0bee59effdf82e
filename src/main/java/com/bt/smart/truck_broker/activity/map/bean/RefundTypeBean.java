/*
 * Selectable map entry with an int id, a title, coordinates as text and a select flag; getters and
 * setters do no checks.
 */
package com.bt.smart.truck_broker.activity.map.bean;

public class RefundTypeBean {
    /**
     * A new instance starts with id 0 and select false, the Java defaults, so an id of 0 may mean
     * either a real 0 or a value never set.
     */
    private int id;
    private String latitude;
    private String longitude;
    private boolean select;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
