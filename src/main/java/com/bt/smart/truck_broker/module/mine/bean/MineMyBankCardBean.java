/*
 * Describes one bank card entry with ten properties: nine are text and one is a flag, each stored
 * and returned as given. The card number and its tail digits are separate fields, so nothing here
 * derives one from the other, and keeping them consistent is up to whoever fills the object.
 */
package com.bt.smart.truck_broker.module.mine.bean;

/**
 * One item of the data list of the reply to api-user/bank_card/mine_my_bank_card
 * (getMineMyBankCard).
 */
public class MineMyBankCardBean {
    private String bankColorLogo;
    private String bankName;
    private String cardNo;
    private String id;
    /**
     * A primitive boolean, so an entry never marked reads false rather than null. Its accessors
     * are named getIsSelect and setIsSelect, which JavaBeans introspection exposes as a property
     * called isSelect.
     */
    private boolean isSelect;
    private String phone;
    private String tailNum;
    private String background;
    private String bankLogo;
    private String cardType;

    public String getBankColorLogo() {
        return bankColorLogo;
    }

    public void setBankColorLogo(String bankColorLogo) {
        this.bankColorLogo = bankColorLogo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTailNum() {
        return tailNum;
    }

    public void setTailNum(String tailNum) {
        this.tailNum = tailNum;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
