package com.bt.smart.truck_broker.module.task.bean;

public class TaskDeleteTaskOftenLineQuestBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
