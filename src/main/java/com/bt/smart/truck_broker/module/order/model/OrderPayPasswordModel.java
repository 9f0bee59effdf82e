/*
 * Builds the card payment requests used while setting a payment password: payee information by
 * wallet number, the card payment code, the card payment and a status lookup by member id. Each
 * method makes the same ApiService call, with the same "fastCar" branch, as the method of the same
 * name in OrderPayModel. The code is a separate copy, though, so an edit to one class does not
 * reach the other. Every request carries "Bearer " plus the stored access token and passes through
 * RxSchedulerHepler.handleMyResult(), and no state is held between calls.
 */
package com.bt.smart.truck_broker.module.order.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.order.bean.ApayRemitteeInfoBean;
import com.bt.smart.truck_broker.module.order.bean.BankCardApayBean;
import com.bt.smart.truck_broker.module.order.bean.RoundRobinStatusBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 支付设置安全密码
 */
public class OrderPayPasswordModel extends BaseModel {
    /**
     * 获取绑定银行卡支付验证码
     */
    public Flowable<BankCardApayBean> requestBankCardPayCode(String id, String cardId, String paymenMonct, String payPassword, String remitterId, String businessType) {
       // Only an exact "fastCar" selects getFastCarBankCardPayCode. Null or any other string falls
       // through to getBankCardPayCode, because the literal is the receiver of equals.
       if("fastCar".equals(businessType)){
           return RetrofitFactory.getRetrofit().create(ApiService.class)
                   .getFastCarBankCardPayCode("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), id, cardId, paymenMonct, payPassword, remitterId)
                   .compose(RxSchedulerHepler.handleMyResult());
       }else{
           return RetrofitFactory.getRetrofit().create(ApiService.class)
                   .getBankCardPayCode("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), id, cardId, paymenMonct, payPassword, remitterId)
                   .compose(RxSchedulerHepler.handleMyResult());
       }

    }

    /**
     * APAY查询收款方信息
     */
    public Flowable<List<ApayRemitteeInfoBean>> requestApayRemitteeInfo(String walletNo) {
        // Returns the payees for walletNo as a List, which may hold any number of entries.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getApayRemitteeInfo("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),walletNo)
                .compose(RxSchedulerHepler.handleMyResult());
    }
    /**
     * 绑定银行卡支付
     */
    public Flowable<String> requestBankCardPay(String id,String cardId,String businessType) {
        // Same branch as the pay-code request above: "fastCar" goes to getFastCarBankCardPay, and
        // anything else, null included, goes to getBankCardPay.
        if("fastCar".equals(businessType)){
            return RetrofitFactory.getRetrofit().create(ApiService.class)
                    .getFastCarBankCardPay("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), id, cardId)
                    .compose(RxSchedulerHepler.handleMyResult());
        }else{
            return RetrofitFactory.getRetrofit().create(ApiService.class)
                    .getBankCardPay("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), id, cardId)
                    .compose(RxSchedulerHepler.handleMyResult());
        }
    }

    /**
     * 获取当前用户的罗宾信息状态
     */
    public Flowable<RoundRobinStatusBean> requestRoundRobinStatus(String memberId) {
        // The token and memberId are read and passed when this method is called, not when the
        // Flowable is subscribed.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getRoundRobinStatus("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),memberId)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
