/*
 * Carries six order counts as Strings, a total plus one per status bucket, each with its own
 * getter and setter and null until set.
 */
package com.bt.smart.truck_broker.module.order.bean;

public class OrderListStatusNumBean {
    private String total;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Nothing here sums toSign, transit, payWait, evalWait and cancel or checks them against
     * total, so a total of "10" with buckets "2", "3", "1", "1", "1" is stored as given.
     */
    private String toSign;
    private String transit;
    private String payWait;
    private String evalWait;
    private String cancel;

    public String getToSign() {
        return toSign;
    }

    public void setToSign(String toSign) {
        this.toSign = toSign;
    }

    public String getTransit() {
        return transit;
    }

    public void setTransit(String transit) {
        this.transit = transit;
    }

    public String getPayWait() {
        return payWait;
    }

    public void setPayWait(String payWait) {
        this.payWait = payWait;
    }

    public String getEvalWait() {
        return evalWait;
    }

    public void setEvalWait(String evalWait) {
        this.evalWait = evalWait;
    }

    public String getCancel() {
        return cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }
}
