package com.bt.smart.truck_broker.module.order.bean;

public class BankCardApayBean {
    private String serialNumber;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
