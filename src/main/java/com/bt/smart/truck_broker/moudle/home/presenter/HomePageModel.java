/*
 * Builds the home page request. An ApiService proxy from RetrofitFactory sends the token, signVer
 * and timePicker unchanged, and the Flowable is composed through RxSchedulerHepler.handleMyResult
 * for HomePagePresenter to subscribe to.
 */
package com.bt.smart.truck_broker.moudle.home.presenter;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.moudle.home.bean.HomePageBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

public class HomePageModel extends BaseModel {
    // 获取首页信息
    public Flowable<HomePageBean> requestHomePageData(String token, String signVer, String timePicker) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getHomePage(token, signVer, timePicker).compose(RxSchedulerHepler.handleMyResult());
    }
}
