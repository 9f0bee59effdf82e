/*
 * Groups the network calls for profile data, user status, platform signing, partner banners and a
 * URL lookup from a JSON string. Every method builds the same "Bearer " header from the stored
 * access token at the moment it is called, so a Flowable created before a token change keeps the
 * old token. Each result passes through RxSchedulerHepler.handleMyResult(). The class holds no
 * state, so the methods can be called in any order.
 */
package com.bt.smart.truck_broker.module.mine.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.home.bean.BannerListBean;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.mine.bean.MineBean;
import com.bt.smart.truck_broker.module.mine.bean.MineGetUserStatusBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

import java.util.List;

public class MineModel extends BaseModel {
    public Flowable<MineBean> requestMineData(String userId, String userType){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMine("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),userId, userType)
                .compose(RxSchedulerHepler.handleMyResult());
    }
    public Flowable<MineGetUserStatusBean> requestGetUserStatus(String userId, String userType){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getGetUserStatus("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),userId,userType)
                .compose(RxSchedulerHepler.handleMyResult());
    }
    /**
     * Makes the same ApiService call as SignPlatformModel.requestSignPlatform.
     */
    public Flowable<SignPlatformBean> requestSignPlatform(String userId){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getSignPlatform("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),userId)
                .compose(RxSchedulerHepler.handleMyResult());
    }
    /**
     * Keyed by phone number rather than userId, unlike the other calls here.
     */
    public Flowable<List<BannerListBean>> requestPartnerBannerList(String phoneNumber, String userType){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getPartnerBannerList("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),phoneNumber, userType)
                .compose(RxSchedulerHepler.handleMyResult());
    }
    //获取团油链接
    public Flowable<String> requestTuanyouUrl(String json){
        // The json string is forwarded as-is, so building it correctly is up to the caller.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getTuanyouUrl("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),json)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
