package com.bt.smart.truck_broker.module.findgood.bean;

import java.util.List;

public class FindGoodsNewBean {
    private List<FindGoodsListBean> data;

    public List<FindGoodsListBean> getData() {
        return data;
    }

    public void setData(List<FindGoodsListBean> data) {
        this.data = data;
    }
}
