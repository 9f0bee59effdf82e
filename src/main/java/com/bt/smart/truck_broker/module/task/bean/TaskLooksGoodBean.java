/*
 * Reply holder for the goods matched to a line: a single list of goods items, null when the reply
 * carries no data.
 */
package com.bt.smart.truck_broker.module.task.bean;

import com.bt.smart.truck_broker.module.findgood.bean.FindGoodsListBean;

import java.util.List;

/**
 * The data of the reply to api-journey/driver_journey/task_looks_good (getTaskLooksGood).
 */
public class TaskLooksGoodBean {
    private List<FindGoodsListBean> data;

    public List<FindGoodsListBean> getData() {
        return data;
    }

    public void setData(List<FindGoodsListBean> data) {
        this.data = data;
    }
}
