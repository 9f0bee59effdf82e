package com.bt.smart.truck_broker.moudle.mine.bean;

public class TransactionDetailsBodyBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
