/*
 * Describes one bound bank card, and MineMyBankCardModel.requestMineMyBankCard returns a list of
 * them. All six fields are Strings with plain getters and setters.
 */
package com.bt.smart.truck_broker.moudle.mine.bean;

public class MineMyBankCardBean {

    /**
     * id is a separate value from fcardno. requestUnbundlingBankCard takes an fcardno, so callers
     * must pick the right one.
     */
    private String id;
    private String fcardno;
    private String bankname;
    private String banklogo;
    private String cardtypelabel;
    /**
     * startcolor is kept as raw text, so converting it with Color.parseColor would throw on null
     * or malformed input.
     */
    private String startcolor;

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

    public String getCardtypelabel() {
        return cardtypelabel;
    }

    public void setCardtypelabel(String cardtypelabel) {
        this.cardtypelabel = cardtypelabel;
    }

    public String getStartcolor() {
        return startcolor;
    }

    public void setStartcolor(String startcolor) {
        this.startcolor = startcolor;
    }
}
