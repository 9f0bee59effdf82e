package com.bt.smart.truck_broker.moudle.mine.bean;

public class MineBankCardBinBean {
    private String bankName;
    private String cardTypeLabel;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardTypeLabel() {
        return cardTypeLabel;
    }

    public void setCardTypeLabel(String cardTypeLabel) {
        this.cardTypeLabel = cardTypeLabel;
    }
}
