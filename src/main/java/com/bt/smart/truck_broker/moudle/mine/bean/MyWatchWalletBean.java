/*
 * Wallet summary returned by MineModel.requestMyWatchWallet. Both amount and bankcardCount are
 * Strings, so callers must parse them before any arithmetic.
 */
package com.bt.smart.truck_broker.moudle.mine.bean;

public class MyWatchWalletBean {

    private String amount;
    private String bankcardCount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBankcardCount() {
        return bankcardCount;
    }

    public void setBankcardCount(String bankcardCount) {
        this.bankcardCount = bankcardCount;
    }
}
