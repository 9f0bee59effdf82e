/*
 * Requests the certificate data for one consignorId and returns it as a Flowable of
 * MineCertificateBean after RxSchedulerHepler.handleMyResult.
 */
package com.bt.smart.truck_broker.moudle.mine.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.moudle.mine.bean.MineCertificateBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

/**
 * 我的证件 model
 */
public class MineCertificateModel extends BaseModel {

    public Flowable<MineCertificateBean> requestMineCertificate(String token, String consignorId){
        // Nothing is sent until the caller subscribes, and request errors reach the subscriber
        // through the Flowable's error path rather than being thrown here.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMineCertificate(token,consignorId).compose(RxSchedulerHepler.<MineCertificateBean>handleMyResult());
    }
}
