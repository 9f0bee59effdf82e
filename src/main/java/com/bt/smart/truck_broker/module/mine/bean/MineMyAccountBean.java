/*
 * Carries a balance and a car count as unparsed strings, so any arithmetic needs parsing first;
 * MyWatchWalletBean declares the same two fields.
 */
package com.bt.smart.truck_broker.module.mine.bean;

public class MineMyAccountBean {

    private String balance;
    private String carNums;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCarNums() {
        return carNums;
    }

    public void setCarNums(String carNums) {
        this.carNums = carNums;
    }
}
