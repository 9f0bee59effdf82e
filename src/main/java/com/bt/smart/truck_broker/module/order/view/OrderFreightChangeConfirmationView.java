/*
 * Callback pairs for the freight-change confirmation screen: loading the change info and
 * confirming the change both deliver an OrderFreightChangeConfirmationInfoBean on success and a
 * message string on failure.
 */
package com.bt.smart.truck_broker.module.order.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.order.bean.OrderFreightChangeConfirmationInfoBean;

/**
 * 运费变更确认
 */
public interface OrderFreightChangeConfirmationView extends IBaseView {
    void getOrderFreightChangeConfirmationSuc(OrderFreightChangeConfirmationInfoBean mOrderFreightChangeConfirmationInfoBean);
    void getOrderFreightChangeConfirmationFail(String msg);

    void getOrderFreightChangeConfirmationInfoSuc(OrderFreightChangeConfirmationInfoBean mOrderFreightChangeConfirmationInfoBean);
    void getOrderFreightChangeConfirmationInfoFail(String msg);
}
