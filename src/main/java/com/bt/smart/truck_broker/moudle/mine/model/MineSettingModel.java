/*
 * Wraps two requests for the settings screen. The first fetches the user's settings by token and
 * user type. The second fetches agreement data chosen by flag. Each is returned as a Flowable
 * after handleMyResult.
 */
package com.bt.smart.truck_broker.moudle.mine.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.moudle.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MineSettingBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

/**
 * Descriptions: 我的 - 设置
 */

public class MineSettingModel extends BaseModel {
    /**
     * The endpoint's third argument is always "0" from this method.
     */
    public Flowable<MineSettingBean> requestMineSetting(String token, String userType) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getMineSetting(token, userType,"0")
                .compose(RxSchedulerHepler.<MineSettingBean>handleMyResult());
    }

    /**
     * Sends no token, only flag, which goes to the endpoint unchanged.
     */
    public Flowable<SignPlatformBean> requestAgreement(String flag) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getAgreement(flag)
                .compose(RxSchedulerHepler.<SignPlatformBean>handleMyResult());
    }
}
