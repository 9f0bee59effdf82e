/*
 * Supplies the network calls behind OrderPayPasswordPresenter: submitting a password with order
 * data, querying status, requesting a password-payment code and making the password payment. Like
 * the other order models, it builds the ApiService from RetrofitFactory on each call and returns
 * the handleMyResult-composed Flowable without subscribing.
 */
package com.bt.smart.truck_broker.moudle.order.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.moudle.order.bean.RoundRobinStatusBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

public class OrderPayPasswordModel extends BaseModel {

    public Flowable<String> requestOrderPayPassword(String uuid, String orderSourceData,String userId,String userName,String password,String token) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getOrderPayPassword(uuid, orderSourceData, userId, userName, password, token)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * Same endpoint and argument order as OrderPayModel.requestRoundRobinStatus, so both
     * presenters query status the same way.
     */
    public Flowable<RoundRobinStatusBean> requestRoundRobinStatus(String uuid, String transportOrderId, String authenticationType,String id) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getRoundRobinStatus(uuid, transportOrderId, authenticationType,id)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    public Flowable<String> requestPasswordPayCode(String uuid, String transportOrderId,String userId, String userRoleType,String tradeState) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getPasswordPayCode(uuid, transportOrderId, userId,userRoleType,tradeState)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * address1 and address2 become the last two endpoint arguments, in that order; nothing here
     * checks them for null or empty.
     */
    public Flowable<String> requestPasswordPay(String uuid, String transportOrderId, String userId,String address1,String address2) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getPasswordPay(uuid, transportOrderId, userId,address1,address2)
                .compose(RxSchedulerHepler.handleMyResult());
    }

}
