/*
 * Gives the account screen three backend queries: account data, usable bank cards and the
 * withdrawal speed status. Each method builds an ApiService from the shared Retrofit, reads the
 * stored login user for its access token and sends that token as a Bearer header. It then passes
 * the response through RxSchedulerHepler.handleMyResult(). The methods share no state and can be
 * called in any order.
 */
package com.bt.smart.truck_broker.module.mine.kotlin.model

import com.bt.smart.truck_broker.base.ApiService
import com.bt.smart.truck_broker.base.BaseApplication
import com.bt.smart.truck_broker.base.RetrofitFactory
import com.bt.smart.truck_broker.base.kotlin.BaseModelKt
import com.bt.smart.truck_broker.module.mine.bean.MineMyAccountBean
import com.bt.smart.truck_broker.module.mine.bean.MineMyBankCardBean
import com.bt.smart.truck_broker.module.mine.bean.WithdrawalExpressStatusBean
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz

import io.reactivex.Flowable

class MineMyAccountModelKt : BaseModelKt {
    /**
     * 获取我的账户
     */
    fun requestMineMyAccount(userId: String): Flowable<MineMyAccountBean> {
        val service = RetrofitFactory.getRetrofit().create(ApiService::class.java)
        val bean = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
        return service.getMineMyAccount("Bearer " + bean.access_token, userId)
            .compose(RxSchedulerHepler.handleMyResult())
    }

    /**
     * 可用绑定银行卡
     */
    fun requestUsableBankCard(id: String): Flowable<List<MineMyBankCardBean>> {
        // This uses the same getMineMyBankCard endpoint as
        // MineMyBankCardModelKt.requestMineMyBankCard, so the usable cards come from the same bank
        // card list query, keyed by the id passed.
        val service = RetrofitFactory.getRetrofit().create(ApiService::class.java)
        val bean = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
        return service.getMineMyBankCard("Bearer " + bean.access_token, id)
            .compose(RxSchedulerHepler.handleMyResult())

    }
    /**
     * 提现快速、标准
     */
    fun requestWithdrawalExpressStatus(userId: String): Flowable<WithdrawalExpressStatusBean> {
        // Only userId is sent as a parameter; the token comes from storage, not from the caller.
        val service = RetrofitFactory.getRetrofit().create(ApiService::class.java)
        val bean = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
        return service.getWithdrawalExpressStatus("Bearer " + bean.access_token, userId)
            .compose(RxSchedulerHepler.handleMyResult())
    }
}
