package com.bt.smart.truck_broker.module.task.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.findgood.bean.FastCarGrabSingleBean;
import com.bt.smart.truck_broker.module.task.bean.TaskLooksGoodBean;

/**
 * Callbacks for TaskLooksGoodPresenter: the goods along one line, and grabbing a fast-car order.
 */
public interface TaskLooksGoodView extends IBaseView {

    /**
     * 路线货源
     */
    void getTaskLooksGoodSuc(TaskLooksGoodBean taskLooksGoodBean);

    void getTaskLooksGoodFail(String msg);

    /**
     * 快车抢单
     */
    void getFastCarGrabSingleSuc(FastCarGrabSingleBean fastCarGrabSingleBean);

    void getFastCarGrabSingleFail(String msg);
}
