/*
 * Holds one exception identifier string that is stored and returned unchanged, with no checks or
 * defaults.
 */
package com.bt.smart.truck_broker.module.mine.bean;

public class CancelMineAbnormalOrderReQuestBean {

    private String exceptionId;

    public String getExceptionId() {
        return exceptionId;
    }

    public void setExceptionId(String exceptionId) {
        this.exceptionId = exceptionId;
    }
}
