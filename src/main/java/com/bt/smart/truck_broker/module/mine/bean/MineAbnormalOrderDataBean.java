package com.bt.smart.truck_broker.module.mine.bean;

import java.util.List;

/**
 * The data of the reply to api-order/exception/mine_abnormal_order (getMineAbnormalOrder).
 */
public class MineAbnormalOrderDataBean {
    private List<MineAbnormalOrderBean> data;

    public List<MineAbnormalOrderBean> getData() {
        return data;
    }

    public void setData(List<MineAbnormalOrderBean> data) {
        this.data = data;
    }
}
