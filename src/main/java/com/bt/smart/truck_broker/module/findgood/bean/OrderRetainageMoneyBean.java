/*
 * Holds two string values, retainageAmount and freightFinish, with plain accessors; nothing here
 * parses the amount or interprets the freightFinish value.
 */
package com.bt.smart.truck_broker.module.findgood.bean;

/**
 * Description:尾款金额
 */

public class OrderRetainageMoneyBean {


    private String retainageAmount;
    private String freightFinish;

    public String getRetainageAmount() {
        return retainageAmount;
    }

    public void setRetainageAmount(String retainageAmount) {
        this.retainageAmount = retainageAmount;
    }

    public String getFreightFinish() {
        return freightFinish;
    }

    public void setFreightFinish(String freightFinish) {
        this.freightFinish = freightFinish;
    }
}
