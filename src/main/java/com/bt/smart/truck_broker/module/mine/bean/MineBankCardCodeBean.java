/*
 * Holds one tranceNum string with a plain getter and setter, no checks and no default.
 */
package com.bt.smart.truck_broker.module.mine.bean;

public class MineBankCardCodeBean {

    private String tranceNum;

    public String getTranceNum() {
        return tranceNum;
    }

    public void setTranceNum(String tranceNum) {
        this.tranceNum = tranceNum;
    }
}
