/*
 * Carries what the server sends back after a fast-car order is grabbed: the order's id, number and
 * type, when it was created, and its total amount and driver deposit, all as plain strings.
 */
package com.bt.smart.truck_broker.module.findgood.bean;

/**
 * The data of the reply to api-order/goods/fast_car_grab_single (getFastCarGrabSingle).
 */
public class FastCarGrabSingleBean {
    private String createTime;
    /**
     * The money values fastCarDriverDeposit and totalAmount are strings, so nothing here parses or
     * rounds them; code that adds or compares them must parse them first and handle null.
     */
    private String fastCarDriverDeposit;
    private String orderId;
    private String orderNo;
    private String orderType;
    private String totalAmount;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFastCarDriverDeposit() {
        return fastCarDriverDeposit;
    }

    public void setFastCarDriverDeposit(String fastCarDriverDeposit) {
        this.fastCarDriverDeposit = fastCarDriverDeposit;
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

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
