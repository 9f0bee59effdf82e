/*
 * Fetches one consignor's details: it builds a request bean from the consignor id and refer value,
 * fixes the paging, and posts it through the Retrofit ApiService with a Bearer header built from
 * the stored access token. The returned Flowable goes through RxSchedulerHepler.handleMyResult
 * before the presenter subscribes.
 */
package com.bt.smart.truck_broker.module.home.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.home.bean.HomeOwnerDetailsBean;
import com.bt.smart.truck_broker.module.home.bean.HomeOwnerDetailsReQuestBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

public class HomeOwnerDetailsModel extends BaseModel {

    public Flowable<HomeOwnerDetailsBean> requestHomeOwnerDetails(String consignorId, String refer) {
        HomeOwnerDetailsReQuestBean homeOwnerDetailsReQuestBean = new HomeOwnerDetailsReQuestBean();
        homeOwnerDetailsReQuestBean.setConsignorId(consignorId);
        homeOwnerDetailsReQuestBean.setRefer(refer);
        // Paging is fixed: only page "1" with size "50" is requested, and callers have no way to
        // ask for another page.
        homeOwnerDetailsReQuestBean.setPageNo("1");
        homeOwnerDetailsReQuestBean.setPageSize("50");
        // The access token is read from UserLoginBiz on every call, so the header reflects the
        // login stored at request time.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getHomeOwnerDetails("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),
                        homeOwnerDetailsReQuestBean)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
