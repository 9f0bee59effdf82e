/*
 * Builds authenticated feedback requests for the signed-in user. One request fetches the feedback
 * list and the other submits a new feedback entry. Both read the access token through UserLoginBiz
 * when the method is called, prefix it with "Bearer ", and pass the response through
 * RxSchedulerHepler.handleMyResult().
 */
package com.bt.smart.truck_broker.module.mine.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.mine.bean.MineFeedBackBean;
import com.bt.smart.truck_broker.module.mine.bean.MineFeedBackListBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class MineFeedBackModel extends BaseModel {
    public Flowable<List<MineFeedBackListBean>> requestMineFeedBackList(String userId){
        // The third argument is always the literal "suggestType", not a caller value.
        // readUserInfo() is dereferenced directly, so a stored login is required before calling.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMineFeedBackList("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),userId,"suggestType")
                .compose(RxSchedulerHepler.handleMyResult());
    }
    public Flowable<String> requestMineFeedBack(String userId, String suggestType,
                                                String suggestContent, ArrayList pics, String contactWay){
        // Each argument is copied unchanged into the request body bean. pics is a raw ArrayList,
        // so its element type is not checked here.
        MineFeedBackBean bean = new MineFeedBackBean();
        bean.setUserId(userId);
        bean.setSuggestType(suggestType);
        bean.setSuggestContent(suggestContent);
        bean.setPics(pics);
        bean.setContactWay(contactWay);
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMineFeedBack("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),bean)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
