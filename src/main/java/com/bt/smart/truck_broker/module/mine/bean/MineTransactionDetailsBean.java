package com.bt.smart.truck_broker.module.mine.bean;

import java.util.List;

public class MineTransactionDetailsBean {
    private List<MineTransactionDetailsListBean> data;

    public List<MineTransactionDetailsListBean> getData() {
        return data;
    }

    public void setData(List<MineTransactionDetailsListBean> data) {
        this.data = data;
    }
}
