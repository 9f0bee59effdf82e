package com.bt.smart.truck_broker.module.home.bean;

public class QueryVoiceIsOpenReQuestBean {
    private String driverId;

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
