/*
 * Carries one bank card as delivered by OrderPayModel.requestUsableBankCard, whose list
 * OrderPayPresenter passes to the view through getUsableBankCardSuc. Every field is a plain String
 * except isSelect. The class does no validation or formatting, so accessors return exactly what
 * was set, and null for anything never set.
 */
package com.bt.smart.truck_broker.moudle.order.bean;

public class UsableBankCardBean {
    private String id;//	id	String	银行卡ID
    private String fcardno;//	fcardno	String	银行卡号
    private String bankname;//	bankname	String	银行名称
    private String banklogo;//	banklogo	String	银行图标
    private String startcolor;//	startcolor	String	背景颜色起始色
    private String cardtypelabel;//	cardtypelabel	String	卡类型
    private String fmobile;//	fmobile	String	银行预留手机号
    /**
     * Kept apart from fcardno; the class stores both as given and derives neither from the other,
     * so callers choose which one to show or send.
     */
    private String originalfcardno;//	originalfcardno	String	原始银行卡号

    /**
     * Starts false on every new instance. Unlike the other fields, its comment names no server
     * field, and nothing in this class changes it except setIsSelect.
     */
    private boolean isSelect;//是否选中

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFcardno() {
        return fcardno;
    }

    public void setFcardno(String fcardno) {
        this.fcardno = fcardno;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBanklogo() {
        return banklogo;
    }

    public void setBanklogo(String banklogo) {
        this.banklogo = banklogo;
    }

    public String getStartcolor() {
        return startcolor;
    }

    public void setStartcolor(String startcolor) {
        this.startcolor = startcolor;
    }

    public String getCardtypelabel() {
        return cardtypelabel;
    }

    public void setCardtypelabel(String cardtypelabel) {
        this.cardtypelabel = cardtypelabel;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getFmobile() {
        return fmobile;
    }

    public void setFmobile(String fmobile) {
        this.fmobile = fmobile;
    }

    public String getOriginalfcardno() {
        return originalfcardno;
    }

    public void setOriginalfcardno(String originalfcardno) {
        this.originalfcardno = originalfcardno;
    }
}
