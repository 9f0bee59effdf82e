/*
 * Builds the request for a home-page owner's details. An ApiService proxy from RetrofitFactory
 * sends the token and owner id with the fixed values "1" and "50". The resulting Flowable is
 * composed through RxSchedulerHepler.handleMyResult before it is returned.
 */
package com.bt.smart.truck_broker.moudle.home.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.moudle.home.bean.HomeOwnerDetailsBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

public class HomeOwnerDetailsModel extends BaseModel {
    // 获取首页货主详情信息
    public Flowable<HomeOwnerDetailsBean> requestHomeOwnerDetails(String token, String ownerId) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getHomeOwnerDetails(token, ownerId, "1", "50").compose(RxSchedulerHepler.handleMyResult());
    }
}
