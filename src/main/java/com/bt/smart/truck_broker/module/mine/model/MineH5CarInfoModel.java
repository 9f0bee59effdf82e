/*
 * Builds the two requests of the vehicle form, one read by user id and one save. Each asks
 * RetrofitFactory's Retrofit for an ApiService on every call, passes the Authorization header as
 * its first argument and composes the result with RxSchedulerHepler.handleMyResult before the
 * caller subscribes.
 */
package com.bt.smart.truck_broker.module.mine.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.mine.bean.MineH5CarInfoBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

/**
 * The vehicle data form of the H5 insurance page: read and save. Each request sends the access
 * token read at call time as "Bearer " + token.
 */
public class MineH5CarInfoModel extends BaseModel {

    /**
     * The header string is built while this method runs, not at subscription, so a Flowable kept
     * and resubscribed later still carries the token from when it was created.
     */
    public Flowable<MineH5CarInfoBean> requestMineH5CarInfo(String userId) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMineH5CarInfo("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), userId)
                .compose(RxSchedulerHepler.<MineH5CarInfoBean>handleMyResult());
    }

    /**
     * The fourteen values go to the server in this order, unchecked.
     */
    public Flowable<String> requestSubmitMineH5CarInfo(String userId, String cartype, String carcolor, String danger,
                                                       String vehicleType, String length, String width,
                                                       String height, String weight, String loadingpoint,
                                                       String unloadingpoint, String freight, String updateprice, String money) {
        // All fourteen values are Strings, so getSubmitMineH5CarInfo takes them by position only;
        // swapping two arguments here or at a call site still compiles and sends each value under
        // the other's name.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getSubmitMineH5CarInfo("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),
                userId, cartype, carcolor, danger, vehicleType, length, width, height, weight, loadingpoint, unloadingpoint, freight, updateprice, money)
                .compose(RxSchedulerHepler.<String>handleMyResult());
    }
}
