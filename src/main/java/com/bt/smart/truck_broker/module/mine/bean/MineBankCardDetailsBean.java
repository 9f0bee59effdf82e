package com.bt.smart.truck_broker.module.mine.bean;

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
