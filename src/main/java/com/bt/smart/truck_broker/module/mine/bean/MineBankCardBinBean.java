/*
 * Holds three String values, bankName, cardTypeLabel and cardBin, read and written directly with
 * no validation, so any unset one stays null.
 */
package com.bt.smart.truck_broker.module.mine.bean;

/**
 * The data of the reply to api-user/bank_card/bank_card_bin (getBankCardBin).
 */
public class MineBankCardBinBean {
    private String bankName;
    private String cardTypeLabel;
    private String cardBin;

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

    public String getCardBin() {
        return cardBin;
    }

    public void setCardBin(String cardBin) {
        this.cardBin = cardBin;
    }
}
