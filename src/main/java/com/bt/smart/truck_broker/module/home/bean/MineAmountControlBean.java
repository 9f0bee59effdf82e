/*
 * Holds four amount limits, one upper and three lower, as strings with direct getters and setters.
 * The same four field names exist in LoginBean, but no code here copies values between the two
 * classes.
 */
package com.bt.smart.truck_broker.module.home.bean;

public class MineAmountControlBean {

    /**
     * The limits are strings, so comparing or enforcing them needs parsing, and no check here
     * keeps the freight lower limit below the upper one.
     */
    private String freightAmountUpperLimit;
    private String freightAmountLowerLimit;
    private String depositAmountLowerLimit;
    private String marginAmountLowerLimit;

    public String getFreightAmountUpperLimit() {
        return freightAmountUpperLimit;
    }

    public void setFreightAmountUpperLimit(String freightAmountUpperLimit) {
        this.freightAmountUpperLimit = freightAmountUpperLimit;
    }

    public String getFreightAmountLowerLimit() {
        return freightAmountLowerLimit;
    }

    public void setFreightAmountLowerLimit(String freightAmountLowerLimit) {
        this.freightAmountLowerLimit = freightAmountLowerLimit;
    }

    public String getDepositAmountLowerLimit() {
        return depositAmountLowerLimit;
    }

    public void setDepositAmountLowerLimit(String depositAmountLowerLimit) {
        this.depositAmountLowerLimit = depositAmountLowerLimit;
    }

    public String getMarginAmountLowerLimit() {
        return marginAmountLowerLimit;
    }

    public void setMarginAmountLowerLimit(String marginAmountLowerLimit) {
        this.marginAmountLowerLimit = marginAmountLowerLimit;
    }
}
