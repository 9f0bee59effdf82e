package com.bt.smart.truck_broker.module.task.bean;

public class TaskOftenLineChangeOnOffQuestBean {
    private String id;
    private String onoff;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOnoff() {
        return onoff;
    }

    public void setOnoff(String onoff) {
        this.onoff = onoff;
    }
}
