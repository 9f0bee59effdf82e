/*
 * Wraps four authenticated ApiService calls about an order's agreement and contracts, and each
 * returns a Flowable for the caller to subscribe to. Every method builds an ApiService from
 * RetrofitFactory and passes "Bearer " plus the stored access token as the first argument. Each
 * result is then composed with RxSchedulerHepler.handleMyResult, and the class keeps no state of
 * its own.
 */
package com.bt.smart.truck_broker.module.order.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.order.bean.ConfirmAgreementBean;
import com.bt.smart.truck_broker.module.order.bean.ConfirmAgreementDriverContractUrlBean;
import com.bt.smart.truck_broker.module.order.bean.LooksSignContracBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

public class ConfirmAgreementModel extends BaseModel {


    /**
     * Only the order id is sent. The token is read from UserLoginBiz when this method is called,
     * because the header string is built while the arguments are evaluated.
     */
    public Flowable<ConfirmAgreementBean> requestConfirmAgreement(String orderId) {

        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getConfirmAgreement("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),orderId)
                .compose(RxSchedulerHepler.handleMyResult());
    }
    public Flowable<ConfirmAgreementDriverContractUrlBean> requestConfirmAgreementDriverContractUrl(String orderId,String waybillId) {

        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getConfirmAgreementDriverContractUrl("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),orderId,waybillId)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    public Flowable<LooksSignContracBean> requestLooksSignContract(String orderId, String waybillId) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getLooksSignContract("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), orderId,waybillId)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * The fixed value "2" sits between qyLx and qyjb, so callers supply three of the four request
     * values and cannot change that one.
     */
    public Flowable<String> requestCompanyQy(String companyId, String qyLx, String qyjb) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getCompanyQy("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), companyId,qyLx,"2",qyjb)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
