/*
 * Fetches the enterprise-certification completion record for a user id and certification id as a
 * Flowable. It sends only the two ids, with no authorization header, and still applies
 * RxSchedulerHepler.handleMyResult().
 */
package com.bt.smart.truck_broker.module.mine.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.mine.bean.MineCompanyCertificationCompleteBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

public class MineCompanyCertificationCompleteModel extends BaseModel {
    /**
     * 获取企业认证完成信息
     */
    public Flowable<MineCompanyCertificationCompleteBean> requestMineCompanyCertificationComplete(String userId, String certificationId) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getMineCompanyCertificationComplete(userId, certificationId)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
