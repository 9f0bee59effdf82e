/*
 * Carries only the order id for the request body; it stays null until setOrderId stores a value.
 */
package com.bt.smart.truck_broker.module.order.bean;

/**
 * JSON body of api-order/driver_order/cancel_compensation (getCancelCompensation).
 */
public class CancelCompensationReQuestBean {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
