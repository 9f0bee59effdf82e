/*
 * Builds the network calls for an owner's order route and for that order's driver location. Each
 * method creates an ApiService from the shared Retrofit instance and passes the access token, fid
 * and fpoiId straight through. It composes the result with handleMyResult and returns the Flowable
 * for the presenter to subscribe to.
 */
package com.bt.smart.truck_broker.moudle.route.presenter;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.moudle.route.bean.OwnerOrderRouteBean;
import com.bt.smart.truck_broker.moudle.route.bean.OwnerOrderRouteDiverLocationBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

public class OwnerOrderRouteModel extends BaseModel {
    /**
     * A new ApiService is created on every call, and nothing is cached between requests.
     */
    public Flowable<OwnerOrderRouteBean> requestOwnerOrderRoute(String accessToken, String fid, String fpoiId){
        ApiService bxzApiService = RetrofitFactory.getRetrofit().create(ApiService.class);
        return bxzApiService.getOwnerOrderRoute(accessToken,fid,fpoiId)
                .compose(RxSchedulerHepler.<OwnerOrderRouteBean>handleMyResult());
    }
    public Flowable<OwnerOrderRouteDiverLocationBean> requestOwnerOrderRouteDiverLocation(String accessToken, String fid, String fpoiId){
        ApiService bxzApiService = RetrofitFactory.getRetrofit().create(ApiService.class);
        return bxzApiService.getOwnerOrderRouteDiverLocation(accessToken,fid,fpoiId)
                .compose(RxSchedulerHepler.<OwnerOrderRouteDiverLocationBean>handleMyResult());
    }
}
