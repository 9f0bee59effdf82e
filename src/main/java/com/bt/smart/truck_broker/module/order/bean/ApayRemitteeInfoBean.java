package com.bt.smart.truck_broker.module.order.bean;

/**
 * One item of the data list of the reply to api-user/wallet/apay_remittee_info
 * (getApayRemitteeInfo).
 */
public class ApayRemitteeInfoBean {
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
