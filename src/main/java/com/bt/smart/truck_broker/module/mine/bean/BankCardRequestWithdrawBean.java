package com.bt.smart.truck_broker.module.mine.bean;

/**
 * The data of the reply to api-user/wallet/bank_card_request_withdraw (getBankCardRequestWithdraw).
 */
public class BankCardRequestWithdrawBean {
    private String serialNumber;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
