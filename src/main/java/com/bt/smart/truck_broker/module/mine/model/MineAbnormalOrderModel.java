/*
 * Wraps the abnormal-order endpoints of ApiService as RxJava Flowables. Each method fills a
 * request bean or passes plain arguments, creates the ApiService from the shared Retrofit
 * instance, and adds a Bearer authorization header built from the stored access token of the
 * logged-in user. Every result goes through RxSchedulerHepler.handleMyResult(). The token is read
 * when the method runs, not when the Flowable is subscribed, so a Flowable built before the stored
 * token changes still carries the earlier token.
 */
package com.bt.smart.truck_broker.module.mine.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.mine.bean.CancelMineAbnormalOrderReQuestBean;
import com.bt.smart.truck_broker.module.mine.bean.MineAbnormalOrderDataBean;
import com.bt.smart.truck_broker.module.mine.bean.MineAbnormalOrderDetailsBean;
import com.bt.smart.truck_broker.module.mine.bean.MineAbnormalOrderDetailsReQuestBean;
import com.bt.smart.truck_broker.module.mine.bean.MineAbnormalOrderListReQuestBean;
import com.bt.smart.truck_broker.module.order.bean.CancelAbnormalBean;
import com.bt.smart.truck_broker.module.order.bean.ConfirmAgreementDriverContractUrlBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

public class MineAbnormalOrderModel extends BaseModel {
    /**
     * 异常订单列表
     */
    public Flowable<MineAbnormalOrderDataBean> requestMineAbnormalOrder(String driverUserId, String exceptionState, String pageNo, String pageSize) {
        // exceptionState is sent as the listType field and driverUserId as userId. Page number and
        // page size are passed on as the strings given.
        MineAbnormalOrderListReQuestBean mineAbnormalOrderListReQuestBean = new MineAbnormalOrderListReQuestBean();
        mineAbnormalOrderListReQuestBean.setUserId(driverUserId);
        mineAbnormalOrderListReQuestBean.setListType(exceptionState);
        mineAbnormalOrderListReQuestBean.setPageNo(pageNo);
        mineAbnormalOrderListReQuestBean.setPageSize(pageSize);
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getMineAbnormalOrder("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), mineAbnormalOrderListReQuestBean)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 异常订单列表--撤销异常
     */
    public Flowable<CancelAbnormalBean> requestCancelMineAbnormalOrder(String exceptionId) {
        // The request bean carries only the exception id.
        CancelMineAbnormalOrderReQuestBean cancelMineAbnormalOrderReQuestBean = new CancelMineAbnormalOrderReQuestBean();
        cancelMineAbnormalOrderReQuestBean.setExceptionId(exceptionId);
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getCancelMineAbnormalOrder("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), cancelMineAbnormalOrderReQuestBean)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 异常订单详情
     */
    public Flowable<MineAbnormalOrderDetailsBean> requestMineAbnormalOrderDetails(String exceptionId, String tenantId, String driverUserId, String orderId) {
        // tenantId is sent as consignorId and driverUserId as driverId, so callers must pass the
        // consignor's tenant id second.
        MineAbnormalOrderDetailsReQuestBean mineAbnormalOrderDetailsReQuestBean = new MineAbnormalOrderDetailsReQuestBean();
        mineAbnormalOrderDetailsReQuestBean.setExceptionId(exceptionId);
        mineAbnormalOrderDetailsReQuestBean.setConsignorId(tenantId);
        mineAbnormalOrderDetailsReQuestBean.setDriverId(driverUserId);
        mineAbnormalOrderDetailsReQuestBean.setOrderId(orderId);
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getMineAbnormalOrderDetails("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), mineAbnormalOrderDetailsReQuestBean)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 同意确认司机合同url
     */
    public Flowable<ConfirmAgreementDriverContractUrlBean> requestConfirmAgreementDriverContractUrl(String orderId, String driverId){
        // No request bean is used here: the order id and driver id go to
        // getConfirmAgreementDriverContractUrl as separate arguments after the header.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getConfirmAgreementDriverContractUrl("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), orderId, driverId)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
