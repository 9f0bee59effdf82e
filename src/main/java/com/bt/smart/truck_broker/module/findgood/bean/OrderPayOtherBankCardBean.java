package com.bt.smart.truck_broker.module.findgood.bean;

/**
 * One pay way row built by the pay way screen (icon, title, pay type, chosen or not).
 */
public class OrderPayOtherBankCardBean {
    private String bankPayType;
    private int img;
    private boolean select;
    private String title;

    public String getBankPayType() {
        return bankPayType;
    }

    public void setBankPayType(String bankPayType) {
        this.bankPayType = bankPayType;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
