/*
 * Requests home-page data through the Retrofit ApiService and passes the Flowable through
 * RxSchedulerHepler.handleMyResult. The caller's token goes out unchanged; unlike MainModel, no
 * "Bearer " prefix or stored access token is added here.
 */
package com.bt.smart.truck_broker.module.home.presenter;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.home.bean.HomePageBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

public class HomePageModel extends BaseModel {

    public Flowable<HomePageBean> requestHomePageData(String token, String fcardno, String flag) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getHomePage(token, fcardno, flag)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
