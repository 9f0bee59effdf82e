/*
 * Fetches a user's certificate data as Flowables: a list filtered by credential type, and the
 * driver's certificate details. Both calls send the stored access token as a Bearer header, read
 * when the method runs, and pass the result through RxSchedulerHepler.handleMyResult().
 */
package com.bt.smart.truck_broker.module.mine.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.mine.bean.MineCertificateBean;
import com.bt.smart.truck_broker.module.mine.bean.MineDiverCertificateInfoBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

public class MineCertificateModel extends BaseModel {
    /**
     * 获取证件列表信息
     */
    public Flowable<MineCertificateBean> requestMineCertificate(String userId, String credentialType) {
        // userId and credentialType go as separate arguments after the header, with no request
        // bean.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getMineCertificate("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), userId, credentialType)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 获取司机证件信息
     */
    public Flowable<MineDiverCertificateInfoBean> requestDiverCertificateInfo(String userId) {
        // Takes only the user id, so no credential filter is applied here.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getDiverCertificateInfo("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), userId)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
