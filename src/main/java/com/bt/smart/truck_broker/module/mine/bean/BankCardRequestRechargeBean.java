package com.bt.smart.truck_broker.module.mine.bean;

public class BankCardRequestRechargeBean {
    private String serialNumber;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
