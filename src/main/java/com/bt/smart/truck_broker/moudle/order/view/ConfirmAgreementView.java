/*
 * Callback contract for the agreement screen, where each success method is paired with a failure
 * method that receives a message string. One pair delivers a LooksSignContracBean and the other an
 * OrderInfoBean.
 */
package com.bt.smart.truck_broker.moudle.order.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.messageInfo.OrderInfoBean;
import com.bt.smart.truck_broker.moudle.order.bean.LooksSignContracBean;

public interface ConfirmAgreementView extends IBaseView {

    void getLooksSignContractSuc(LooksSignContracBean messageHint);

    void getLooksSignContractFail(String message);

    void getMineAbnormalOrderDetailsSuc(OrderInfoBean orderInfoBean);

    void getMineAbnormalOrderDetailsFail(String message);
}
