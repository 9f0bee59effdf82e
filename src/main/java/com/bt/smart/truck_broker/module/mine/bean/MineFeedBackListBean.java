package com.bt.smart.truck_broker.module.mine.bean;

/**
 * One item of the data list of the reply to api-user/feedback/mine_feed_back_list
 * (getMineFeedBackList).
 */
public class MineFeedBackListBean {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
