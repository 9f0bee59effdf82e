/*
 * Fetches and answers a freight change for an order. Both calls authenticate with "Bearer " plus
 * the stored access token and are composed with RxSchedulerHepler.handleMyResult. The first reads
 * the change by order id, and the second posts the order id and waybill id with a boolean
 * decision.
 */
package com.bt.smart.truck_broker.module.order.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.order.bean.OrderFreightChangeConfirmationInfoBean;
import com.bt.smart.truck_broker.module.order.bean.RequestOrderFreightChangeConfirmationBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

public class OrderFreightChangeConfirmationModel extends BaseModel {


    public Flowable<OrderFreightChangeConfirmationInfoBean> requestOrderFreightChangeConfirmationInfo(String orderId) {

        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getOrderFreightChangeConfirmationInfo("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),orderId)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * The boolean b is stored unchanged as the bean's status, so true and false are the only two
     * answers. The response is parsed into the same info bean as the read call.
     */
    public Flowable<OrderFreightChangeConfirmationInfoBean> requestOrderFreightChangeConfirmation(String orderId, String waybillId, boolean b) {
        RequestOrderFreightChangeConfirmationBean bean = new RequestOrderFreightChangeConfirmationBean();
        bean.setOrderId(orderId);
        bean.setWaybillId(waybillId);
        bean.setStatus(b);
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getOrderFreightChangeConfirmation("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token() , bean)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
