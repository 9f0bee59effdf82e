/*
 * Mutable request holder naming a driver and the voice broadcast on/off state to set for that
 * driver.
 */
package com.bt.smart.truck_broker.module.task.bean;

/**
 * JSON body of api-journey/driver_journey/task_voice_open_or_close (getTaskVoiceOpenOrClose).
 */
public class TaskVoiceOpenOrCloseReQuestBean {
    private String driverId;
    /**
     * Primitive, so a status that was never set reads as false.
     */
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
