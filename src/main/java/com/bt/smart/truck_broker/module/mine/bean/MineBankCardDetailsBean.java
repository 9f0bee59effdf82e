/*
 * Holds two limits, singleLimit and dailyLimit, as Strings; no numeric check is made, and nothing
 * here enforces that the single limit stays within the daily one.
 */
package com.bt.smart.truck_broker.module.mine.bean;

/**
 * The data of the reply to api-user/bank_card/bank_card_details (getBankCardDetails).
 */
public class MineBankCardDetailsBean {
    private String singleLimit;
    private String dailyLimit;

    public String getSingleLimit() {
        return singleLimit;
    }

    public void setSingleLimit(String singleLimit) {
        this.singleLimit = singleLimit;
    }

    public String getDailyLimit() {
        return dailyLimit;
    }

    public void setDailyLimit(String dailyLimit) {
        this.dailyLimit = dailyLimit;
    }
}
