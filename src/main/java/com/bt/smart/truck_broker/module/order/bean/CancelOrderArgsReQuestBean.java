/*
 * Carries a driver id and an order id for the request body as plain strings; each stays null until
 * its setter runs, and neither setter checks or trims its input.
 */
package com.bt.smart.truck_broker.module.order.bean;

/**
 * JSON body of api-order/driver_order/cancel_order_args (getCancelOrderArgs).
 */
public class CancelOrderArgsReQuestBean {
    private String driverId;
    private String orderId;

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
