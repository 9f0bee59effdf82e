package com.bt.smart.truck_broker.module.order.bean;

public class CancelCompensationReQuestBean {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
