/*
 * Wraps two platform-signing calls: fetching signing data for a user, and reporting a signed
 * contract by userId and contractId. Both build a "Bearer " header from the stored access token
 * when the method is called and pass the response through RxSchedulerHepler.handleMyResult().
 */
package com.bt.smart.truck_broker.module.mine.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

public class SignPlatformModel extends BaseModel {
    /**
     * Makes the same ApiService call as MineModel.requestSignPlatform.
     */
    public Flowable<SignPlatformBean> requestSignPlatform(String userId){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getSignPlatform("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),userId)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    public Flowable<String> requestSignedContract(String userId, String contractId){
        // Returns only a String result, and contractId is forwarded without checks.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getSignedContract("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),userId,contractId)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
