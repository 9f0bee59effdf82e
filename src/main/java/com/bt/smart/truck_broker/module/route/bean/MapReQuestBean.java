/*
 * Mutable request holder naming an order and its driver; both route calls use the same two string
 * fields, which stay null until set.
 */
package com.bt.smart.truck_broker.module.route.bean;

/**
 * JSON body of api-gps/order_trail/owner_order_route (getOwnerOrderRoute) and
 * api-gps/order_trail/owner_order_route_diver_location (getOwnerOrderRouteDiverLocation).
 */
public class MapReQuestBean {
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
