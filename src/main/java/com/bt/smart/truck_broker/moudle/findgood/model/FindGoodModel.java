/*
 * Builds the network calls for finding goods and revoking a carrier. Each method creates an
 * ApiService from RetrofitFactory's Retrofit, calls one endpoint and returns the Flowable after it
 * passes through RxSchedulerHepler.handleMyResult. The presenter subscribes to these Flowables.
 */
package com.bt.smart.truck_broker.moudle.findgood.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.moudle.findgood.bean.FindGoodBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 底层获取数据
 */

public class FindGoodModel extends BaseModel {
    /**
     * All fourteen filters are Strings passed to getFindGood positionally, so a swapped argument
     * still compiles and only shows up as a wrong query on the server.
     */
    public Flowable<List<FindGoodBean>> requestFindGood(String starStation, String starArea, String starRange, String endStation,
                                              String endArea, String useModeId, String sourceType, String payType, String theirType,
                                                        String sorting, String goodsTypeId, String goodsStatus, String grade, String evaluation){
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getFindGood(starStation,starArea,starRange,endStation,endArea,useModeId,sourceType,payType,theirType,sorting,goodsTypeId,
                        goodsStatus,grade,evaluation)
                .compose(RxSchedulerHepler.handleMyResult());
    }
    /**
     * Forwards the token, app type, user id, order id and driver order id in that order, and
     * yields the server's String result.
     */
    public Flowable<String> requestRevocationCarrier(String token, String appType, String userId, String orderId, String driverOrderId){
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getRevocationCarrier(token,appType,userId,orderId,driverOrderId)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
