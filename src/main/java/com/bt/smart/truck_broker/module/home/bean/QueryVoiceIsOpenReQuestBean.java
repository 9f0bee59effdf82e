/*
 * Sends a single driver id as the request body; the field is null until setDriverId is called.
 */
package com.bt.smart.truck_broker.module.home.bean;

/**
 * JSON body of api-dict/home/driver_send_list (getDriverSendList).
 */
public class QueryVoiceIsOpenReQuestBean {
    private String driverId;

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
