package com.bt.smart.truck_broker.module.mine.bean;

import java.util.List;

public class MineAbnormalOrderDataBean {
    private List<MineAbnormalOrderBean> data;

    public List<MineAbnormalOrderBean> getData() {
        return data;
    }

    public void setData(List<MineAbnormalOrderBean> data) {
        this.data = data;
    }
}
