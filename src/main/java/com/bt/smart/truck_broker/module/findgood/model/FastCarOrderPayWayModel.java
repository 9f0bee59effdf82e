/*
 * Backs the payment-choice step of a fast car order with three independent server lookups: the
 * remaining amount on an order, a user's bank cards, and a user's wallet data. Each one builds a
 * Retrofit ApiService proxy, prefixes the stored access token with "Bearer " and composes the
 * result through RxSchedulerHepler.handleMyResult(). No call depends on another's result or on
 * call order.
 */
package com.bt.smart.truck_broker.module.findgood.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.findgood.bean.OrderRetainageMoneyBean;
import com.bt.smart.truck_broker.module.mine.bean.MineMyBankCardBean;
import com.bt.smart.truck_broker.module.mine.bean.MyWatchWalletBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Function: 快速下单选择支付
 */
 public class FastCarOrderPayWayModel extends BaseModel {
    /**
     * orderId is the only request argument besides the token, and the response is typed as
     * OrderRetainageMoneyBean.
     */
    public Flowable<OrderRetainageMoneyBean> requestOrderRetainageMoney(String orderId) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getOrderRetainageMoney("Bearer "+ UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), orderId ).compose(RxSchedulerHepler.<OrderRetainageMoneyBean>handleMyResult());
    }
    /**
     * Reuses the getMineMyBankCard endpoint and its MineMyBankCardBean type from the mine module,
     * so cards here have the same shape as cards listed there.
     */
    public Flowable<List<MineMyBankCardBean>> requestUsableBankCard(String userId) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getMineMyBankCard("Bearer "+ UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), userId ).compose(RxSchedulerHepler.<List<MineMyBankCardBean>>handleMyResult());
    }
    public Flowable<MyWatchWalletBean> requestMineMyAcountData(String userId) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getMyWatchWallet("Bearer "+ UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), userId ).compose(RxSchedulerHepler.<MyWatchWalletBean>handleMyResult());
    }
}
