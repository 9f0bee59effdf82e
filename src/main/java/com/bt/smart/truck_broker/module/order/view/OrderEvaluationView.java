/*
 * Callback pairs for loading evaluation labels and submitting an evaluation; both success methods
 * receive an OrderEvaluationLabelBean, and each failure receives only a message string.
 */
package com.bt.smart.truck_broker.module.order.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.order.bean.OrderEvaluationLabelBean;

/**
 * 评价司机
 */
public interface OrderEvaluationView extends IBaseView {

    void getOrderEvaluationLabelSuc(OrderEvaluationLabelBean orderEvaluationLabelBean);
    void getOrderEvaluationLabelFail(String msg);

    void getSubmitOrderEvaluationSuc(OrderEvaluationLabelBean orderEvaluationLabelBean);
    void getSubmitOrderEvaluationFail(String msg);
}
