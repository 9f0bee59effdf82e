/*
 * Carries three ids for the request body (exception, order and user) as plain strings that stay
 * null until set. No setter checks, trims or combines them, so the caller must fill each one the
 * request needs.
 */
package com.bt.smart.truck_broker.module.order.bean;

/**
 * JSON body of api-order/exception/order_exception_details (getOrderExceptionDetails).
 */
public class OrderExceptionDetailsReQuestBean {
    private String exceptionId;
    private String orderId;
    private String userId;

    public String getExceptionId() {
        return exceptionId;
    }

    public void setExceptionId(String exceptionId) {
        this.exceptionId = exceptionId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
