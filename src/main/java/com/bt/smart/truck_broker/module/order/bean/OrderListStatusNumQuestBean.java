package com.bt.smart.truck_broker.module.order.bean;

public class OrderListStatusNumQuestBean {
    private String driverId;

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
