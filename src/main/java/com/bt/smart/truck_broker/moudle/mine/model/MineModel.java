/*
 * Groups the mine screen's server calls. They cover the profile as LoginBean and as MineBean,
 * usable bank cards, SignPlatformBean, a withdrawal status String and the wallet summary. Each
 * method creates an ApiService proxy from RetrofitFactory, sends token and consignorId, and
 * composes RxSchedulerHepler.handleMyResult with the matching result type. No fields are declared
 * here, so the calls can be issued in any order.
 */
package com.bt.smart.truck_broker.moudle.mine.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.moudle.home.bean.LoginBean;
import com.bt.smart.truck_broker.moudle.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MineBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MyWatchWalletBean;
import com.bt.smart.truck_broker.moudle.order.bean.UsableBankCardBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 我的 model
 */
public class MineModel extends BaseModel {

    /**
     * This uses the same token and consignorId as requestMineInfoData but hits a different
     * endpoint and yields a LoginBean, so one cannot stand in for the other.
     */
    public Flowable<LoginBean> requestMineData(String token, String consignorId){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMine(token,consignorId).compose(RxSchedulerHepler.<LoginBean>handleMyResult());
    }

    public Flowable<MineBean> requestMineInfoData(String token,String consignorId){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMineInfo(token,consignorId).compose(RxSchedulerHepler.<MineBean>handleMyResult());
    }

    //获取可用银行卡
    public Flowable<List<UsableBankCardBean>> requestUsableBankCard(String token, String consignorId){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getUsableBankCard(token,consignorId).compose(RxSchedulerHepler.<List<UsableBankCardBean>>handleMyResult());
    }

    //获取签约
    public Flowable<SignPlatformBean> requestSignPlatform(String token, String consignorId){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getSignPlatform(token,consignorId).compose(RxSchedulerHepler.<SignPlatformBean>handleMyResult());
    }

    //获取提现快递
    public Flowable<String> requestWithdrawalExpressStatus(String token, String consignorId){
        // The third argument is fixed at "0", as in requestMyWatchWallet, so callers cannot choose
        // another value.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getWithdrawalExpressStatus(token,consignorId,"0").compose(RxSchedulerHepler.<String>handleMyResult());
    }

    //获取我的钱包
    public Flowable<MyWatchWalletBean> requestMyWatchWallet(String token, String consignorId){
        // The result is a MyWatchWalletBean, whose amount and bankcardCount arrive as Strings.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMyWatchWallet(token,consignorId,"0").compose(RxSchedulerHepler.<MyWatchWalletBean>handleMyResult());
    }
}
