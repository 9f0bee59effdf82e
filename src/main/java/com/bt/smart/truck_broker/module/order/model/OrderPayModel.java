/*
 * Builds the network requests for paying a waybill: payment options and fees, the driver's
 * balance, payee information, usable bank cards, the card payment code, the card payment itself
 * and a status lookup by member id. Each method gets ApiService from RetrofitFactory, adds "Bearer
 * " plus the stored access token, and composes RxSchedulerHepler.handleMyResult() onto the result.
 * The two card payment methods choose between two ApiService endpoints by comparing businessType
 * with "fastCar". No state is kept between calls.
 */
package com.bt.smart.truck_broker.module.order.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.mine.bean.MineMyAccountBean;
import com.bt.smart.truck_broker.module.mine.bean.MineMyBankCardBean;
import com.bt.smart.truck_broker.module.order.bean.ApayRemitteeInfoBean;
import com.bt.smart.truck_broker.module.order.bean.BankCardApayBean;
import com.bt.smart.truck_broker.module.order.bean.OrderPayInfoBean;
import com.bt.smart.truck_broker.module.order.bean.RoundRobinStatusBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 支付
 */
public class OrderPayModel extends BaseModel {
    /**
     * 运单支付的支付方式和费用信息
     */
    public Flowable<OrderPayInfoBean> requestOrderPayInfo(String fastWaybillId) {
        // fastWaybillId is forwarded unchanged, and the token is read now, when the Flowable is
        // built.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getOrderPayInfo("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),fastWaybillId)
                .compose(RxSchedulerHepler.handleMyResult());
    }
    /**
     * 查询余额(司机)
     */
    public Flowable<MineMyAccountBean> requestMyWatchWallet(String userId) {
        // Calls getMineMyAccount and returns MineMyAccountBean from the mine module, so this
        // request shares its response type with that module.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getMineMyAccount("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),userId)
                .compose(RxSchedulerHepler.handleMyResult());
    }
    /**
     * APAY查询收款方信息
     */
    public Flowable<List<ApayRemitteeInfoBean>> requestApayRemitteeInfo(String walletNo) {
        // The response is a List, so a lookup by walletNo can yield several payees or none.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getApayRemitteeInfo("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),walletNo)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 查询用户可用银行卡
     */
    public Flowable<List<MineMyBankCardBean>> requestUsableBankCard(String walletNo) {
        // Passes walletNo to getMineMyBankCard; the result is a List of MineMyBankCardBean, which
        // may hold any number of cards.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getMineMyBankCard("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),walletNo)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 获取绑定银行卡支付验证码
     */
    public Flowable<BankCardApayBean> requestBankCardPayCode(String id, String cardId, String paymenMonct, String payPassword, String remitterId,String businessType) {
       // The literal comes first in equals, so a null businessType takes the else branch instead
       // of throwing. Any value other than exactly "fastCar", such as "FastCar", also goes to
       // getBankCardPayCode. Both branches pass the same five values in the same order.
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
     * 绑定银行卡支付
     */
    public Flowable<String> requestBankCardPay(String id,String cardId,String businessType) {
        // With businessType "fastCar" this calls getFastCarBankCardPay; null or any other value
        // calls getBankCardPay, the same branch as in requestBankCardPayCode.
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
        // memberId is the only argument after the Authorization value.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getRoundRobinStatus("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),memberId)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
