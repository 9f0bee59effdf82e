package com.bt.smart.truck_broker.module.task.bean;

/**
 * One chosen filter label of the goods search (id, name, and which filter it belongs to).
 */
public class TaskLooksGoodsLabelBean {
    private String id;
    private String name;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
