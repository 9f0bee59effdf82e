/*
 * Wraps the bank-card calls: listing bound cards, scanning, bin recognition, requesting a
 * verification code, confirming a binding, reading card details and unbinding. Each method builds
 * an ApiService proxy and composes RxSchedulerHepler.handleMyResult. Binding takes two calls.
 * First comes requestBankCardCode with bankNo, fphone and smsno, then requestSureBindBankCard with
 * userId and smsno. Nothing in this class enforces that order.
 */
package com.bt.smart.truck_broker.moudle.mine.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.moudle.mine.bean.MineBankCardBinBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MineBankCardDetailsBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MineMyBankCardBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 我的银行卡 model
 */
public class MineMyBankCardModel extends BaseModel {

    /**
     * Some methods send userId and others consignorId, both as plain Strings. The caller must
     * supply whichever id each endpoint expects.
     */
    public Flowable<List<MineMyBankCardBean>> requestMineMyBankCard(String token, String userId){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMineMyBankCard(token,userId).compose(RxSchedulerHepler.<List<MineMyBankCardBean>>handleMyResult());
    }

    //银行卡扫描
    public Flowable<String> requestBankCardScanning(String token, String consignorId){
        // Only token and consignorId are sent; no image or card number passes through this method.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getBankCardScanning(token,consignorId).compose(RxSchedulerHepler.<String>handleMyResult());
    }

    //银行卡识别
    public Flowable<MineBankCardBinBean> requestBankCardBin(String token, String consignorId){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getBankCardBin(token,consignorId).compose(RxSchedulerHepler.<MineBankCardBinBean>handleMyResult());
    }

    //验证码获取
    public Flowable<String> requestBankCardCode(String token, String userId, String bankNo, String fphone, String smsno){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getBankCardCode(token,userId,bankNo,fphone,smsno).compose(RxSchedulerHepler.<String>handleMyResult());
    }

    //确认银行卡
    public Flowable<String> requestSureBindBankCard(String token, String userId, String smsno){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getSureBindBankCard(token,userId,smsno).compose(RxSchedulerHepler.<String>handleMyResult());
    }

    //银行卡详情
    public Flowable<MineBankCardDetailsBean> requestBankCardDetails(String token, String consignorId){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getBankCardDetails(token,consignorId).compose(RxSchedulerHepler.<MineBankCardDetailsBean>handleMyResult());
    }

    //解绑银行卡
    public Flowable<String> requestUnbundlingBankCard(String token, String consignorId, String fcardno){
        // fcardno selects the card to unbind, and a fixed "0" goes in as the last argument, as in
        // MineModel's wallet and withdrawal calls.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getUnbundlingBankCard(token,consignorId,fcardno,"0").compose(RxSchedulerHepler.<String>handleMyResult());
    }
}
