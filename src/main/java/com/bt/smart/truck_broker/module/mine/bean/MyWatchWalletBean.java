/*
 * Holds a balance and a car count as unparsed strings, mirroring MineMyAccountBean's fields and
 * accessors, yet the two are distinct, unrelated types.
 */
package com.bt.smart.truck_broker.module.mine.bean;

public class MyWatchWalletBean {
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
