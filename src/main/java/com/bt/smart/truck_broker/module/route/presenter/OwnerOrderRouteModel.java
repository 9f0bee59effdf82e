/*
 * Builds the two network requests for the owner order map: the full route data and the driver's
 * current location. Each method fills a MapReQuestBean with the order and driver ids, creates the
 * ApiService through RetrofitFactory and adds a Bearer token from the stored user info. It then
 * runs the result through handleMyResult and returns the Flowable to the presenter.
 */
package com.bt.smart.truck_broker.module.route.presenter;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.route.bean.MapReQuestBean;
import com.bt.smart.truck_broker.module.route.bean.OwnerOrderRouteBean;
import com.bt.smart.truck_broker.module.route.bean.OwnerOrderRouteDiverLocationBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

public class OwnerOrderRouteModel extends BaseModel {

    /**
     * 获取货主订单地图信息
     */
    public Flowable<OwnerOrderRouteBean> requestOwnerOrderRoute(String orderId, String driverId) {
        MapReQuestBean mapReQuestBean = new MapReQuestBean();
        mapReQuestBean.setOrderId(orderId);
        mapReQuestBean.setDriverId(driverId);
        // The token is read when this method runs, not when the Flowable is subscribed; if
        // readUserInfo() returns null, getAccess_token() throws here before any Flowable exists.
        return RetrofitFactory.getRetrofit()
                .create(ApiService.class)
                .getOwnerOrderRoute("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), mapReQuestBean)
                .compose(RxSchedulerHepler.<OwnerOrderRouteBean>handleMyResult())//统一处理返回的结果
                ;
    }

    /**
     * 获取货主订单地图中的司机位置
     */
    public Flowable<OwnerOrderRouteDiverLocationBean> requestOwnerOrderRouteDiverLocation(String orderId, String driverId) {
        MapReQuestBean mapReQuestBean = new MapReQuestBean();
        mapReQuestBean.setOrderId(orderId);
        mapReQuestBean.setDriverId(driverId);
        // Same request body and token header as requestOwnerOrderRoute; only the ApiService call
        // and the result type differ.
        return RetrofitFactory.getRetrofit()
                .create(ApiService.class)
                .getOwnerOrderRouteDiverLocation("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), mapReQuestBean)
                .compose(RxSchedulerHepler.<OwnerOrderRouteDiverLocationBean>handleMyResult())//统一处理返回的结果
                ;
    }
}
