package com.bt.smart.truck_broker.module.task.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.findgood.bean.FastCarGrabSingleBean;
import com.bt.smart.truck_broker.module.task.bean.TaskLooksGoodBean;

/**
 * Callbacks of the goods list of one line: the goods found and the quick-car grab.
 */
public interface TaskLooksGoodView extends IBaseView {

    void getTaskLooksGoodSuc(TaskLooksGoodBean data);

    void getTaskLooksGoodFail(String msg);

    void getFastCarGrabSingleSuc(FastCarGrabSingleBean data);

    void getFastCarGrabSingleFail(String msg);
}
