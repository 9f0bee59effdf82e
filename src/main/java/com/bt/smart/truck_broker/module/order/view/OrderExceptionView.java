/*
 * Callback contract for the waybill-exception screen, grouped as Suc/Fail pairs per request:
 * loading abnormal orders, order info, exception details and the exception type list, then
 * submitting, revoking, agreeing to, rejecting or escalating an exception. Loads deliver beans,
 * while most of the actions report back with a plain string.
 */
package com.bt.smart.truck_broker.module.order.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.mine.bean.MineAbnormalOrderDataBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionOrderInfoBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionTypeListBean;

import java.util.List;

/**
 * 运单异常接口
 */
public interface OrderExceptionView extends IBaseView {
    void getMineAbnormalOrderSuc(MineAbnormalOrderDataBean mineAbnormalOrderDataBean);
    void getMineAbnormalOrderFail(String err);

    void getOrderExceptionOrderInfoSuc(OrderExceptionOrderInfoBean orderExceptionOrderInfoBean);
    void getOrderExceptionOrderInfoFail(String err);

    void getOrderExceptionDetailsSuc(OrderExceptionDetailsBean orderExceptionDetailsBean);
    void getOrderExceptionDetailsFail(String err);

    /**
     * Types arrive as a list of beans rather than one wrapper object.
     */
    void getOrderExceptionTypeSuc(List<OrderExceptionTypeListBean> orderExceptionTypeListBean);
    void getOrderExceptionTypeFail(String msg);

    void getSubmitOrderExceptionSuc(OrderExceptionBean orderExceptionBean);
    void getSubmitOrderExceptionFail(String msg);

    /**
     * Unlike the submit pair above, this submit variant reports only a message string, not an
     * OrderExceptionBean.
     */
    void getNewSubmitOrderExceptionSuc(String msg);
    void getNewSubmitOrderExceptionFail(String msg);

    void getRevocationExceptionSuc(String msg);
    void getRevocationExceptionFail(String msg);

    void getAgreeExceptionSuc(String msg);
    void getAgreeExceptionFail(String msg);

    void getRejectExceptionSuc(String suc);
    void getRejectExceptionFail(String err);

    void getApplyPlatformSuc(String suc);
    void getApplyPlatformFail(String err);

}
