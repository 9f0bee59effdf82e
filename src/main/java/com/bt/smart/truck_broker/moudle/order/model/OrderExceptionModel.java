/*
 * Submits an exception for one transport order: the ApiService call is composed with
 * handleMyResult and returned unsubscribed to OrderExceptionPresenter, which receives the reply as
 * a String.
 */
package com.bt.smart.truck_broker.moudle.order.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

public class OrderExceptionModel extends BaseModel {

    public Flowable<String> requestOrderExceptionSubmit(String uuid, String transportOrderId) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getOrderExceptionSubmit(uuid, transportOrderId)
                .compose(RxSchedulerHepler.handleMyResult());
    }

}
