/*
 * Describes one unloading point of an order: sequence, coordinates as strings, receiver address,
 * order id, planned and actual unload times and statuses. Accessors copy values in and out
 * unchanged; UndoMapInfoDataBean holds these in its receiver list.
 */
package com.bt.smart.truck_broker.module.route.bean;

public class MapInfoReceiverInfosBean {//收货

    /**
     * seq is a string, so sorting by it compares text: "10" sorts before "9" unless parsed to a
     * number first.
     */
    private String seq;
    private String lng;
    private String lat;
    private String receiverAddress;
    private String orderId;
    private String planUnloadTime;
    private String orderStatus;
    /**
     * Actual unload time, kept separately from the planned time; neither is parsed or checked
     * against the other.
     */
    private String unloadTime;
    private String unloadStatus;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }


    public String getPlanUnloadTime() {
        return planUnloadTime;
    }

    /**
     * Whatever the parameter is called, the value is stored as the planned unload time and is what
     * getPlanUnloadTime returns.
     */
    public void setPlanUnloadTime(String planLoadTime) {
        this.planUnloadTime = planLoadTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }


    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }


    public String getUnloadTime() {
        return unloadTime;
    }

    public void setUnloadTime(String unloadTime) {
        this.unloadTime = unloadTime;
    }

    public String getUnloadStatus() {
        return unloadStatus;
    }

    public void setUnloadStatus(String unloadStatus) {
        this.unloadStatus = unloadStatus;
    }
}
