/*
 * Holds the single order id for the request body; the value is stored and returned unchanged, with
 * no checks.
 */
package com.bt.smart.truck_broker.module.order.bean;

/**
 * JSON body of api-order/driver_order/query_need_upload (getQueryNeedUpload).
 */
public class ApplicationJsonOrderIdReQuestBean {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
