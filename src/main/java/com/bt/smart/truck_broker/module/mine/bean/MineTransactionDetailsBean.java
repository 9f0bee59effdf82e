/*
 * Wraps a list of transaction entries whose element type is the separate
 * MineTransactionDetailsListBean class. The list stays null until it is set.
 */
package com.bt.smart.truck_broker.module.mine.bean;

import java.util.List;

/**
 * The data of the reply to api-user/wallet/mine_transaction_details (getMineTransactionDetails).
 */
public class MineTransactionDetailsBean {
    private List<MineTransactionDetailsListBean> data;

    public List<MineTransactionDetailsListBean> getData() {
        return data;
    }

    public void setData(List<MineTransactionDetailsListBean> data) {
        this.data = data;
    }
}
