/*
 * Holds an exception id and a user id as two plain string properties. Each has a getter and a
 * setter.
 */
package com.bt.smart.truck_broker.module.order.bean;

public class AgreeExceptionReQuestBean {

    private String exceptionId;
    private String userId;

    public String getExceptionId() {
        return exceptionId;
    }

    public void setExceptionId(String exceptionId) {
        this.exceptionId = exceptionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
