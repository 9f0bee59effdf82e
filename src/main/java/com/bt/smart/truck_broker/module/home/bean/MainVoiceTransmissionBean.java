package com.bt.smart.truck_broker.module.home.bean;

/**
 * A new goods message posted on the EventBus; BaseActivity shows it in a banner at the top.
 */
public class MainVoiceTransmissionBean {
    private String msgInfo;
    private String type;
    private String orderId;

    public String getMsgInfo() {
        return msgInfo;
    }

    public void setMsgInfo(String msgInfo) {
        this.msgInfo = msgInfo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
