/*
 * Supplies the network calls behind OrderPayPresenter: listing usable bank cards, requesting a
 * card payment code, paying by card, querying getRoundRobinStatus, and reading the user's profile
 * and wallet. Each method creates the ApiService proxy from RetrofitFactory on every call and
 * forwards its arguments in order. It then applies handleMyResult and returns a Flowable that
 * sends nothing until the presenter subscribes.
 */
package com.bt.smart.truck_broker.moudle.order.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.moudle.mine.bean.MineBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MyWatchWalletBean;
import com.bt.smart.truck_broker.moudle.order.bean.RoundRobinStatusBean;
import com.bt.smart.truck_broker.moudle.order.bean.UsableBankCardBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

import java.util.List;

public class OrderPayModel extends BaseModel {

    public Flowable<List<UsableBankCardBean>> requestUsableBankCard(String uuid, String transportOrderId) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getUsableBankCard(uuid, transportOrderId)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * cardNo, mobile and payMoney arrive as Strings and are passed through untouched; no
     * formatting or range check of the amount happens here.
     */
    public Flowable<String> requestBankCardPayCode(String uuid, String transportOrderId, String bankId,String cardNo,String mobile,String payMoney) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getBankCardPayCode(uuid, transportOrderId, bankId,cardNo,mobile,payMoney)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * The model keeps no state between this call and requestBankCardPayCode, so the caller must
     * carry bankId and any values from the code step across itself.
     */
    public Flowable<String> requestBankCardPay(String uuid, String transportOrderId, String bankId,String payNumber,String authCode) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getBankCardPay(uuid, transportOrderId, bankId,payNumber,authCode)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    public Flowable<RoundRobinStatusBean> requestRoundRobinStatus(String uuid, String transportOrderId, String authenticationType,String id) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getRoundRobinStatus(uuid, transportOrderId, authenticationType,id)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    public Flowable<MineBean> requestMineInfoData(String uuid, String userId) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMineInfo(uuid, userId)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    public Flowable<MyWatchWalletBean> requestMyWatchWallet(String uuid, String userId) {
        // The third endpoint argument is fixed to the string "0", so callers can vary only uuid
        // and userId.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMyWatchWallet(uuid, userId,"0")
                .compose(RxSchedulerHepler.handleMyResult());
    }

}
