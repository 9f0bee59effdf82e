/*
 * Wraps two ApiService endpoints for ConfirmAgreementPresenter. Each method builds the service
 * from RetrofitFactory's Retrofit instance, calls one endpoint and composes the result with
 * RxSchedulerHepler.handleMyResult(). No request is sent until the returned Flowable is
 * subscribed, which the presenter does.
 */
package com.bt.smart.truck_broker.moudle.order.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.messageInfo.OrderInfoBean;
import com.bt.smart.truck_broker.moudle.order.bean.LooksSignContracBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

public class ConfirmAgreementModel extends BaseModel {

    public Flowable<LooksSignContracBean> requestLooksSignContract(String uuid, String transportOrderId, String userId) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getLooksSignContract(uuid, transportOrderId, userId)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    public Flowable<OrderInfoBean> requestMineAbnormalOrderDetails(String uuid, String userId, String statusName, String transportOrderId, String tabState) {
        // Arguments reach getMineAbnormalOrderDetails in the order they arrive, so callers must
        // keep userId before statusName and transportOrderId before tabState.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMineAbnormalOrderDetails( uuid,  userId,  statusName,  transportOrderId,  tabState)
                .compose(RxSchedulerHepler.handleMyResult());
    }

}
