/*
 * Fetches the identity information record for one consignorId as a Flowable of
 * MineIdInformationBean, passed through RxSchedulerHepler.handleMyResult.
 */
package com.bt.smart.truck_broker.moudle.mine.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.moudle.mine.bean.MineIdInformationBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

/**
 * 我的身份信息 model
 */
public class MineIdInformationModel extends BaseModel {

    public Flowable<MineIdInformationBean> requestMineIdInformationImg(String token, String consignorId){
        // The request is lazy, and each subscription makes a new call with the same token and
        // consignorId.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMineIdInformationImg(token,consignorId).compose(RxSchedulerHepler.<MineIdInformationBean>handleMyResult());
    }
}
