/*
 * Issues three requests: sending a code to a mobile number, fetching agreement data for a domain
 * and user type, and submitting a code together with identity fields. Each method creates the
 * ApiService proxy, calls the endpoint and passes the Flowable through handleMyResult. The
 * constants filled in here cannot be set by callers.
 */
package com.bt.smart.truck_broker.moudle.mine.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.moudle.mine.bean.MineTongLianRealNameAuthenticationBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

/**
 * Descriptions: 我的 - 账号设置 - 实名认证 - 通联认证
 */

public class MineTongLianRealNameAuthenticationModel extends BaseModel {
    /**
     * Appends the fixed values "3" and "0" after mobile and msgtype.
     */
    public Flowable<String> requestTongLianCode(String mobile, String msgtype) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getTongLianCode(mobile, msgtype,"3","0")
                .compose(RxSchedulerHepler.<String>handleMyResult());
    }

    public Flowable<MineTongLianRealNameAuthenticationBean> requestTongLianAgreement(String domain, String userType) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getTongLianAgreement(domain, userType)
                .compose(RxSchedulerHepler.<MineTongLianRealNameAuthenticationBean>handleMyResult());
    }

    /**
     * The fixed "0" and "3" come after idcard, in the reverse order from requestTongLianCode. Keep
     * each pair as it stands when editing either method.
     */
    public Flowable<String> requestTongLianAuthentication(String code, String shortid, String hlbappuserno, String idcard) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getTongLianAuthentication(code, shortid, hlbappuserno, idcard,"0","3")
                .compose(RxSchedulerHepler.<String>handleMyResult());
    }
}
