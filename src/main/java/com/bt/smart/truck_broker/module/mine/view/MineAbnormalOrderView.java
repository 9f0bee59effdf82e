/*
 * Callbacks a screen implements to receive abnormal-order results: the list, the details of one
 * order, the cancellation result and the agreement URL. Each request has a success method that
 * carries a bean and a fail method that carries a message string.
 */
package com.bt.smart.truck_broker.module.mine.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.mine.bean.MineAbnormalOrderDataBean;
import com.bt.smart.truck_broker.module.mine.bean.MineAbnormalOrderDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.CancelAbnormalBean;
import com.bt.smart.truck_broker.module.order.bean.ConfirmAgreementDriverContractUrlBean;

public interface MineAbnormalOrderView extends IBaseView {

    //获取异常单列表
    void getMineAbnormalOrderSuc(MineAbnormalOrderDataBean bean);

    void getMineAbnormalOrderFail(String mess);

    //获取异常单详情
    void getMineAbnormalOrderDetailsSuc(MineAbnormalOrderDetailsBean bean);

    void getMineAbnormalOrderDetailsFail(String mess);

    //取消异常单
    void getCancelMineAbnormalOrderSuc(CancelAbnormalBean bean);

    /**
     * A failed cancellation reports only a message string, so the screen has no CancelAbnormalBean
     * to inspect in that case.
     */
    void getCancelMineAbnormalOrderFail(String mess);


    //协议地址
    void getConfirmAgreementDriverContractUrlSuc(ConfirmAgreementDriverContractUrlBean bean);

    void getConfirmAgreementDriverContractUrlFail(String mess);
}
