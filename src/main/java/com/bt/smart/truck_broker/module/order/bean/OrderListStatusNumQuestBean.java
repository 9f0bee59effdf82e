/*
 * Carries only the driver id for the request body; it stays null until setDriverId stores a value.
 */
package com.bt.smart.truck_broker.module.order.bean;

/**
 * JSON body of api-order/driver_order/order_list_status_num (getOrderListStatusNum).
 */
public class OrderListStatusNumQuestBean {
    private String driverId;

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
