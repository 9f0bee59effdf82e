/*
 * Holds one transaction's detail: a description, an amount and a list of title/value rows in a
 * nested ListBean. This nested ListBean has the same two fields as the one in the referrer detail
 * reply but is a separate type, so the two lists cannot be assigned to each other.
 */
package com.bt.smart.truck_broker.module.mine.bean;

import java.util.List;

/**
 * The data of the reply to api-user/wallet/mine_transaction_details_details
 * (getMineTransactionDetailsDetails).
 */
public class MineTransactionDetailsDetailsBean {
    private String transactionDesc;
    /**
     * The amount is text, so parse it before any arithmetic.
     */
    private String amount;
    private List<ListBean> list;

    public String getTransactionDesc() {
        return transactionDesc;
    }

    public void setTransactionDesc(String transactionDesc) {
        this.transactionDesc = transactionDesc;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
