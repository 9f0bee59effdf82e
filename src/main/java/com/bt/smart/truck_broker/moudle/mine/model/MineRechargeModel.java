/*
 * Builds the network requests behind recharge, withdrawal and the wallet view. Each method creates
 * the ApiService interface from the Retrofit instance returned by RetrofitFactory.getRetrofit()
 * and calls one endpoint with the caller's values. It then passes the resulting Flowable through
 * RxSchedulerHepler.handleMyResult, typed to that endpoint's result. No state is kept between
 * calls. Each of the recharge and withdraw flows has a request method that takes card and amount
 * fields, and a second method that takes an id and real.
 */
package com.bt.smart.truck_broker.moudle.mine.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.moudle.mine.bean.MyWatchWalletBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

/**
 * Descriptions: 充值,提现
 */

public class MineRechargeModel extends BaseModel {
    /**
     * Arguments are forwarded in this exact order: id, code, validDate, totalRmb. All of them are
     * Strings, so a swapped pair still compiles and sends the wrong values.
     */
    public Flowable<String> requestBankCardRequestRecharge(String token, String id, String code, String validDate, String totalRmb) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getBankCardRequestRecharge(token, id, code, validDate, totalRmb)
                .compose(RxSchedulerHepler.<String>handleMyResult());
    }

    public Flowable<String> requestBankCardRecharge(String token, String id, String real) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getBankCardRecharge(token, id, real)
                .compose(RxSchedulerHepler.<String>handleMyResult());
    }

    /**
     * Unlike the recharge request, the amount comes second and validDate comes last. The compiler
     * cannot catch a mix-up between the two orders.
     */
    public Flowable<String> requestBankCardRequestWithdraw(String token, String totalRmb, String code, String cardId, String validDate) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getBankCardRequestWithdraw(token, totalRmb, code, cardId, validDate)
                .compose(RxSchedulerHepler.<String>handleMyResult());
    }

    public Flowable<String> requestSureWithdraw(String token, String id, String real) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getSureWithdraw(token, id, real)
                .compose(RxSchedulerHepler.<String>handleMyResult());
    }

    /**
     * The endpoint's third argument is fixed to "0" here, so callers supply only token and
     * userType.
     */
    public Flowable<MyWatchWalletBean> requestMyWatchWallet(String token, String userType) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getMyWatchWallet(token, userType,"0")
                .compose(RxSchedulerHepler.<MyWatchWalletBean>handleMyResult());
    }
}
