package com.bt.smart.truck_broker.module.task.bean;

public class TaskOftenLineListQuestBean {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
