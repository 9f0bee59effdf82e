package com.bt.smart.truck_broker.module.mine.bean;

import java.util.List;

public class MineCommonContactListInfoBean {
    private List<MineCommonContactListBean> data;

    public List<MineCommonContactListBean> getData() {
        return data;
    }

    public void setData(List<MineCommonContactListBean> data) {
        this.data = data;
    }
}
