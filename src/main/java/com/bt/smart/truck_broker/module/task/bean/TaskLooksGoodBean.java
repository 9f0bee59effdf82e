package com.bt.smart.truck_broker.module.task.bean;

import com.bt.smart.truck_broker.module.findgood.bean.FindGoodsListBean;
import java.util.List;

public class TaskLooksGoodBean {
    private List<FindGoodsListBean> data;

    public List<FindGoodsListBean> getData() {
        return data;
    }

    public void setData(List<FindGoodsListBean> data) {
        this.data = data;
    }
}
