/*
 * Fetches ID-information image data for a user from userId and type, sent with a "Bearer " header
 * built from the stored login's access token when the method is called. The response passes
 * through RxSchedulerHepler.handleMyResult(), and type is forwarded without any check.
 */
package com.bt.smart.truck_broker.module.mine.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.mine.bean.MineIdInformationBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

public class MineIdInformationModel extends BaseModel {
    public Flowable<MineIdInformationBean> requestMineIdInformationImg(String userId, String type){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMineIdInformationImg("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),userId,type)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
