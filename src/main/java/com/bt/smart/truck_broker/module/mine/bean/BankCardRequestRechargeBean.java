package com.bt.smart.truck_broker.module.mine.bean;

/**
 * The data of the reply to api-user/wallet/bank_card_request_recharge (getBankCardRequestRecharge).
 */
public class BankCardRequestRechargeBean {
    private String serialNumber;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
