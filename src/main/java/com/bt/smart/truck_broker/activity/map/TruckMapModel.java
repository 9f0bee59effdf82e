/*
 * Builds the route request: an ApiService proxy from the shared Retrofit instance calls
 * getTruckMap with token, order id, driver id and status, and the result passes through
 * RxSchedulerHepler.handleMyResult before the presenter subscribes.
 */
package com.bt.smart.truck_broker.activity.map;

import com.bt.smart.truck_broker.activity.map.bean.MapTruckRouteBean;
import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

public class TruckMapModel extends BaseModel {
    public Flowable<MapTruckRouteBean> requestTruckMapData(String token ,String orderId
    ,String dierId,String fstatus){
        return RetrofitFactory.getRetrofit()
                .create(ApiService.class)
                .getTruckMap(token,orderId,dierId,fstatus)
                .compose(RxSchedulerHepler.<MapTruckRouteBean>handleMyResult());
    }
}
