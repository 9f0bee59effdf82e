/*
 * Loads the company certification completion record for a consignorId as a Flowable of
 * MineCompanyCertificationCompleteBean.
 */
package com.bt.smart.truck_broker.moudle.mine.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.moudle.mine.bean.MineCompanyCertificationCompleteBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

/**
 * 我的企业认证完成
 */
public class MineCompanyCertificationCompleteModel extends BaseModel {

    public Flowable<MineCompanyCertificationCompleteBean> requestMineCompanyCertificationComplete(String token, String consignorId){
        // Like the other mine models, this builds a fresh ApiService proxy per call and then
        // applies handleMyResult. The call is lazy, and it runs again each time the Flowable is
        // subscribed.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMineCompanyCertificationComplete(token,consignorId).compose(RxSchedulerHepler.<MineCompanyCertificationCompleteBean>handleMyResult());
    }
}
