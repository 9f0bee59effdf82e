package com.bt.smart.truck_broker.module.task.bean;

public class TaskVoiceOpenOrCloseReQuestBean {
    private String driverId;
    private boolean status;

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
