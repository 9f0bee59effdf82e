/*
 * Stores one transaction row as nine text properties with plain accessors, and serves as the
 * element type of the list in MineTransactionDetailsBean. status sits beside statusDesc, and
 * transactionType beside transactionDesc, as separate fields, and nothing here keeps each pair in
 * step.
 */
package com.bt.smart.truck_broker.module.mine.bean;

/**
 * One wallet transaction of the transaction list.
 */
public class MineTransactionDetailsListBean {
    private String id;
    private String transactionDesc;
    private String orderNo;
    /**
     * Date and time are held as text, so sorting rows by this field is a string comparison.
     */
    private String payDatetime;
    /**
     * Held as text, not a numeric type, so parse it before arithmetic. A value such as "12.50"
     * stays exactly as sent.
     */
    private String amount;
    private String statusDesc;
    private String transactionType;
    private String status;
    private String payType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTransactionDesc() {
        return transactionDesc;
    }

    public void setTransactionDesc(String transactionDesc) {
        this.transactionDesc = transactionDesc;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayDatetime() {
        return payDatetime;
    }

    public void setPayDatetime(String payDatetime) {
        this.payDatetime = payDatetime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
