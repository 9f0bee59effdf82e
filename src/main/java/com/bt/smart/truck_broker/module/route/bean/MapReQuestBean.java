package com.bt.smart.truck_broker.module.route.bean;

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
