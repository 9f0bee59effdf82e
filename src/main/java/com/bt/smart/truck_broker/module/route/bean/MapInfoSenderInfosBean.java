/*
 * Describes one loading point of an order and can also carry that order's unload details:
 * sequence, coordinates as strings, sender and receiver addresses, planned and actual load and
 * unload times, and their statuses. Each accessor reads or writes a single field unchanged.
 * MapInfoDataBean uses this type for both its sender and receiver lists, and UndoMapInfoDataBean
 * for its sender list.
 */
package com.bt.smart.truck_broker.module.route.bean;

public class MapInfoSenderInfosBean {//装货

    /**
     * Text sequence, so ordering by it is lexical unless the caller parses it to a number.
     */
    private String seq;
    private String lng;
    private String lat;
    private String senderAddress;
    private String orderId;
    private String planLoadTime;
    private String orderStatus;

    /**
     * These unload fields mirror those of MapInfoReceiverInfosBean, letting one object of this
     * type stand for a receiver point as well.
     */
    private String planUnloadTime;
    private String receiverAddress;
    private String unloadTime;
    private String unloadStatus;


    /**
     * Actual load time and status, set separately from planLoadTime; nothing here checks that they
     * agree.
     */
    private String loadTime;
    private String loadStatus;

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


    public String getPlanLoadTime() {
        return planLoadTime;
    }

    public void setPlanLoadTime(String planLoadTime) {
        this.planLoadTime = planLoadTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public String getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(String loadTime) {
        this.loadTime = loadTime;
    }

    public String getLoadStatus() {
        return loadStatus;
    }

    public void setLoadStatus(String loadStatus) {
        this.loadStatus = loadStatus;
    }


    public String getPlanUnloadTime() {
        return planUnloadTime;
    }

    public void setPlanUnloadTime(String planUnloadTime) {
        this.planUnloadTime = planUnloadTime;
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
