/*
 * Fetches address-search results for a city name from the server as a list of
 * AddressSearchListBean.
 */
package com.bt.smart.truck_broker.module.findgood.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.findgood.bean.AddressSearchListBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Function: 地址搜索的model层
 */
 public class AddressSearchModel extends BaseModel {
    /**
     * The saved access token is read when this method runs, not when the Flowable is subscribed.
     * It is sent with a "Bearer " prefix together with cityName, and the stream then passes
     * through RxSchedulerHepler.handleMyResult().
     */
    public Flowable<List<AddressSearchListBean>> requestAddressSearch(String cityName) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getAddressSearch("Bearer "+ UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), cityName ).compose(RxSchedulerHepler.<List<AddressSearchListBean>>handleMyResult());
    }
}
