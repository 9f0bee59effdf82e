/*
 * Describes one bank card option with eight String fields and a selection flag, which is the only
 * non-String value, all reached through plain getters and setters.
 */
package com.bt.smart.truck_broker.module.order.bean;

public class UsableBankCardBean {
    private String id;
    private String fcardno;
    private String bankname;
    private String banklogo;
    /**
     * Kept apart from fcardno; the class never fills one from the other.
     */
    private String originalfcardno;
    private String startcolor;
    private String cardtypelabel;
    private String fmobile;

    /**
     * A primitive boolean, so every new card starts unselected (false); nothing here clears the
     * flag on other cards when one is selected.
     */
    private boolean isSelect;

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

    /**
     * The getter is named getIsSelect rather than isSelect, so any code relying on accessor naming
     * must use that name.
     */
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
