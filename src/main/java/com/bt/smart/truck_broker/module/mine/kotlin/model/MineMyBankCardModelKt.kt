/*
 * Wraps the backend calls for the user's bank cards: listing, scanning a card image, BIN lookup,
 * SMS code for binding, confirming a binding, details and unbinding. Every method except the scan
 * builds an ApiService from the shared Retrofit, reads the stored login user and sends its access
 * token as a Bearer header. It then passes the result through RxSchedulerHepler.handleMyResult().
 * The methods keep no state and never call each other, so the caller drives a binding flow. The
 * caller must hand each step the values it needs, such as cardBin for the code request and
 * trancenum for the confirmation.
 */
package com.bt.smart.truck_broker.module.mine.kotlin.model

import com.bt.smart.truck_broker.base.ApiService
import com.bt.smart.truck_broker.base.BaseApplication
import com.bt.smart.truck_broker.base.RetrofitFactory
import com.bt.smart.truck_broker.base.kotlin.BaseModelKt
import com.bt.smart.truck_broker.module.mine.bean.MineBankCardBinBean
import com.bt.smart.truck_broker.module.mine.bean.MineBankCardCodeBean
import com.bt.smart.truck_broker.module.mine.bean.MineBankCardDetailsBean
import com.bt.smart.truck_broker.module.mine.bean.MineMyBankCardBean
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz

import io.reactivex.Flowable

class MineMyBankCardModelKt : BaseModelKt {
    /**
     * 我的银行卡
     */
    fun requestMineMyBankCard(userId: String): Flowable<List<MineMyBankCardBean>> {
        val service = RetrofitFactory.getRetrofit().create(ApiService::class.java)
        val bean = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
        return service.getMineMyBankCard("Bearer " + bean.access_token, userId)
            .compose(RxSchedulerHepler.handleMyResult())
    }

    /**
     * 银行卡扫描
     */
    fun requestBankCardScanning(
        token: String,
        imageBase64: String
    ): Flowable<String> {
        // The scan is the only call that sends the caller's token exactly as given, with no Bearer
        // prefix, and it never reads the stored login user. imageBase64 is passed through
        // unchanged.
        val service = RetrofitFactory.getRetrofit().create(ApiService::class.java)
        return service.getBankCardScanning(token, imageBase64)
            .compose(RxSchedulerHepler.handleMyResult())
    }

    /**
     * 获取银行卡BIN
     */
    fun requestBankCardBin(cardNo: String): Flowable<MineBankCardBinBean> {
        val service = RetrofitFactory.getRetrofit().create(ApiService::class.java)
        val bean = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
        // cardNo is sent as passed, so any spaces or separators in it reach the server unchanged.
        return service.getBankCardBin("Bearer " + bean.access_token, cardNo)
            .compose(RxSchedulerHepler.handleMyResult())
    }

    /**
     * 获取验证码
     */
    fun requestBankCardCode(
        cardNo: String,
        phone: String,
        cardBin: String,
        userId: String
    ): Flowable<MineBankCardCodeBean> {
        val service = RetrofitFactory.getRetrofit().create(ApiService::class.java)
        val bean = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
        // Card number, phone, cardBin and userId are sent as passed; nothing here checks the phone
        // format or that cardBin belongs to cardNo.
        return service.getBankCardCode(
            "Bearer " + bean.access_token,
            cardNo,
            phone,
            cardBin,
            userId
        ).compose(RxSchedulerHepler.handleMyResult())
    }

    /**
     * 确认绑定银行卡
     */
    fun requestSureBindBankCard(
        trancenum: String,
        smscode: String
    ): Flowable<String> {
        val service = RetrofitFactory.getRetrofit().create(ApiService::class.java)
        val bean = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
        // Only trancenum and smscode are sent, with no card number or user id.
        return service.getSureBindBankCard("Bearer " + bean.access_token, trancenum, smscode)
            .compose(RxSchedulerHepler.handleMyResult())
    }

    /**
     * 银行卡详情
     */
    fun requestBankCardDetails(id: String): Flowable<MineBankCardDetailsBean> {
        val service = RetrofitFactory.getRetrofit().create(ApiService::class.java)
        val bean = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
        return service.getBankCardDetails("Bearer " + bean.access_token, id)
            .compose(RxSchedulerHepler.handleMyResult())
    }

    /**
     * 解绑银行卡
     */
    fun requestUnbundlingBankCard(
        id: String,
        paypass: String
    ): Flowable<String> {
        val service = RetrofitFactory.getRetrofit().create(ApiService::class.java)
        val bean = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
        // paypass is sent as given, with no hashing or checks in this model.
        return service.getUnbundlingBankCard("Bearer " + bean.access_token, id, paypass)
            .compose(RxSchedulerHepler.handleMyResult())
    }
}
