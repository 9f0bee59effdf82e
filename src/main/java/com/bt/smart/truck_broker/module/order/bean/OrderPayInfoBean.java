/*
 * Holds one pay info reply as flat string fields: a consignor group, a driver group, the order's
 * ids, addresses and times, and a margin amount. All sixteen fields are strings stored and
 * returned unchanged, so any number or time must be parsed by the caller, and a field never set
 * reads as null.
 */
package com.bt.smart.truck_broker.module.order.bean;

/**
 * The data of the reply to api-order/pay/order_pay_info (getOrderPayInfo).
 */
public class OrderPayInfoBean {
    /**
     * The consignor group: avatar, name, phone and type, all held as text; the avatar is a string,
     * not an image, so turning it into one is left to the caller.
     */
    private String consignorAvatar;
    private String consignorName;
    private String consignorPhone;
    private String consignorType;
    private String createTime;
    /**
     * The driver group mirrors the consignor group and adds driverCarNo; setting a field in one
     * group never touches the other.
     */
    private String driverAvatar;
    private String driverCarNo;
    private String driverName;
    private String driverPhone;
    /**
     * A string, so the amount is passed on as written; arithmetic on it needs parsing and handling
     * of null or non-numeric text.
     */
    private String marginAmount;
    /**
     * The two plan times are separate strings; nothing here checks or orders them against each
     * other.
     */
    private String maxPlanUnLoadTime;
    private String minPlanLoadTime;
    /**
     * orderId and orderNo are distinct fields, each set on its own.
     */
    private String orderId;
    private String orderNo;
    private String receiverAddr;
    private String senderAddr;

    public String getConsignorAvatar() {
        return consignorAvatar;
    }

    public void setConsignorAvatar(String consignorAvatar) {
        this.consignorAvatar = consignorAvatar;
    }

    public String getConsignorName() {
        return consignorName;
    }

    public void setConsignorName(String consignorName) {
        this.consignorName = consignorName;
    }

    public String getConsignorPhone() {
        return consignorPhone;
    }

    public void setConsignorPhone(String consignorPhone) {
        this.consignorPhone = consignorPhone;
    }

    public String getConsignorType() {
        return consignorType;
    }

    public void setConsignorType(String consignorType) {
        this.consignorType = consignorType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDriverAvatar() {
        return driverAvatar;
    }

    public void setDriverAvatar(String driverAvatar) {
        this.driverAvatar = driverAvatar;
    }

    public String getDriverCarNo() {
        return driverCarNo;
    }

    public void setDriverCarNo(String driverCarNo) {
        this.driverCarNo = driverCarNo;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getMarginAmount() {
        return marginAmount;
    }

    public void setMarginAmount(String marginAmount) {
        this.marginAmount = marginAmount;
    }

    public String getMaxPlanUnLoadTime() {
        return maxPlanUnLoadTime;
    }

    public void setMaxPlanUnLoadTime(String maxPlanUnLoadTime) {
        this.maxPlanUnLoadTime = maxPlanUnLoadTime;
    }

    public String getMinPlanLoadTime() {
        return minPlanLoadTime;
    }

    public void setMinPlanLoadTime(String minPlanLoadTime) {
        this.minPlanLoadTime = minPlanLoadTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getReceiverAddr() {
        return receiverAddr;
    }

    public void setReceiverAddr(String receiverAddr) {
        this.receiverAddr = receiverAddr;
    }

    public String getSenderAddr() {
        return senderAddr;
    }

    public void setSenderAddr(String senderAddr) {
        this.senderAddr = senderAddr;
    }
}
