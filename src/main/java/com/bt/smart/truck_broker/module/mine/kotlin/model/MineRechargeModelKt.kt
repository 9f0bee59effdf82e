/*
 * Wraps the backend calls for topping up and withdrawing through a bank card, plus the wallet
 * query. Recharge and withdrawal each take two calls: an apply call carrying user, card and
 * amount, and a confirm call carrying only a serialNumber and a code. Every method builds an
 * ApiService from the shared Retrofit, reads the stored login user for a Bearer access token and
 * passes the response through RxSchedulerHepler.handleMyResult(). None keeps state or calls
 * another, so the caller runs the steps in order and carries values between them.
 */
package com.bt.smart.truck_broker.module.mine.kotlin.model

import com.bt.smart.truck_broker.base.ApiService
import com.bt.smart.truck_broker.base.BaseApplication
import com.bt.smart.truck_broker.base.RetrofitFactory
import com.bt.smart.truck_broker.base.kotlin.BaseModelKt
import com.bt.smart.truck_broker.module.mine.bean.BankCardRequestRechargeBean
import com.bt.smart.truck_broker.module.mine.bean.BankCardRequestWithdrawBean
import com.bt.smart.truck_broker.module.mine.bean.MyWatchWalletBean
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz

import io.reactivex.Flowable

class MineRechargeModelKt : BaseModelKt {
    /**
     * 申请充值
     */
    fun requestBankCardRequestRecharge(
        userId: String,
        bankCardId: String,
        amount: String
    ): Flowable<BankCardRequestRechargeBean> {
        val service = RetrofitFactory.getRetrofit().create(ApiService::class.java)
        val bean = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
        // amount is a String and is sent unchanged, so a value such as "100.50" reaches the server
        // exactly as passed, with no parsing or range check here.
        return service.getBankCardRequestRecharge(
            "Bearer " + bean.access_token,
            userId,
            bankCardId,
            amount
        ).compose(RxSchedulerHepler.handleMyResult())
    }

    /**
     * 确认充值
     */
    fun requestBankCardRecharge(
        serialNumber: String,
        code: String
    ): Flowable<String> {
        val service = RetrofitFactory.getRetrofit().create(ApiService::class.java)
        val bean = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
        return service.getBankCardRecharge("Bearer " + bean.access_token, serialNumber, code)
            .compose(RxSchedulerHepler.handleMyResult())
    }

    /**
     * 申请提现
     */
    fun requestBankCardRequestWithdraw(
        userId: String,
        cardId: String,
        amount: String
    ): Flowable<BankCardRequestWithdrawBean> {
        val service = RetrofitFactory.getRetrofit().create(ApiService::class.java)
        val bean = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
        // Here the card parameter is named cardId, where the recharge call names it bankCardId.
        // Both are sent in the same position, after userId.
        return service.getBankCardRequestWithdraw(
            "Bearer " + bean.access_token,
            userId,
            cardId,
            amount
        ).compose(RxSchedulerHepler.handleMyResult())
    }

    /**
     * 确认提现
     */
    fun requestSureWithdraw(
        serialNumber: String,
        code: String
    ): Flowable<String> {
        val service = RetrofitFactory.getRetrofit().create(ApiService::class.java)
        val bean = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
        return service.getSureWithdraw("Bearer " + bean.access_token, serialNumber, code)
            .compose(RxSchedulerHepler.handleMyResult())
    }



    /**
     * 获取我的钱包
     */
    fun requestMineMyAccount(userId: String): Flowable<MyWatchWalletBean> {
        // This has the same name as MineMyAccountModelKt.requestMineMyAccount, but it calls
        // getMyWatchWallet and returns a MyWatchWalletBean.
        val service = RetrofitFactory.getRetrofit().create(ApiService::class.java)
        val bean = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
        return service.getMyWatchWallet("Bearer " + bean.access_token, userId)
            .compose(RxSchedulerHepler.handleMyResult())
    }
}
