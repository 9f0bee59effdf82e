package com.bt.smart.truck_broker.module.findgood.bean;

import java.util.List;

/**
 * The data of the reply to api-order/goods/find_good (getFindGood).
 */
public class FindGoodsNewBean {
    private List<FindGoodsListBean> data;

    public List<FindGoodsListBean> getData() {
        return data;
    }

    public void setData(List<FindGoodsListBean> data) {
        this.data = data;
    }
}
