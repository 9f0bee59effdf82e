/*
 * Holds three strings used to cancel an order: a reason, a compensation value and a fee. Each is
 * read and written through a plain getter and setter. The fee and the compensation are kept as
 * text, so any arithmetic on them must parse them first.
 */
package com.bt.smart.truck_broker.module.order.bean;

public class CancelOrderArgsBean {

    private String cancelReason;
    private String cancelCompensation;
    private String fee;

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCancelCompensation() {
        return cancelCompensation;
    }

    public void setCancelCompensation(String cancelCompensation) {
        this.cancelCompensation = cancelCompensation;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }
}
