/*
 * Builds the three network requests used by WelcomeAdvertisingPresenter. Each one is created from
 * the Retrofit ApiService and composed with RxSchedulerHepler.handleMyResult(). Each method
 * returns a Flowable without subscribing, so no request is sent until the presenter subscribes.
 */
package com.bt.smart.truck_broker.module.splash.presenter;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

public class WelcomeAdvertisingModel extends BaseModel {

    /**
     * Passes the refresh token unchanged and attaches no Bearer header, unlike requestTuanyouUrl.
     */
    public Flowable<LoginBean> requestUpdataTokenData(String refresh_token) {
        return RetrofitFactory.getRetrofit()
                .create(ApiService.class)
                .getUpdataToken(refresh_token)
                .compose(RxSchedulerHepler.handleMyResult());

    }

    /**
     * The header is built as "Bearer " plus the access token stored by UserLoginBiz, read at call
     * time. readUserInfo() is dereferenced directly, so a stored user must exist before this is
     * called.
     */
    public Flowable<String> requestTuanyouUrl(String powerToken) {
        return RetrofitFactory.getRetrofit()
                .create(ApiService.class)
                .getTuanyouUrl("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), powerToken)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    public Flowable<SignPlatformBean> requestAgreement(String agreement) {
        return RetrofitFactory.getRetrofit()
                .create(ApiService.class)
                .getAgreement(agreement)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
