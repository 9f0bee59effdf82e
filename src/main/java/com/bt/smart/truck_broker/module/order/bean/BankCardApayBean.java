package com.bt.smart.truck_broker.module.order.bean;

/**
 * The data of the reply to api-order/pay/bank_card_pay_code (getBankCardPayCode) and 1 more call.
 */
public class BankCardApayBean {
    private String serialNumber;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
