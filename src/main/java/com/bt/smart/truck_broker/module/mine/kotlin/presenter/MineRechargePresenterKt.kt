/*
 * Drives bank-card recharge, withdrawal and account queries by turning view requests into model
 * calls and model results back into view callbacks. Recharge and withdrawal each take two calls: a
 * request call with user, card and amount, then a confirm call with a serial number and code. Each
 * method subscribes to the model's result with a CommonSubscriber, passes the success value or
 * error message to the matching view method, and hands the subscription to addSubscribe. The view
 * and model are bound once in init, before any request method can run.
 */
package com.bt.smart.truck_broker.module.mine.kotlin.presenter

import com.bt.smart.truck_broker.base.kotlin.BasePresenterKt
import com.bt.smart.truck_broker.module.mine.bean.BankCardRequestRechargeBean
import com.bt.smart.truck_broker.module.mine.bean.BankCardRequestWithdrawBean
import com.bt.smart.truck_broker.module.mine.bean.MyWatchWalletBean
import com.bt.smart.truck_broker.module.mine.kotlin.model.MineRechargeModelKt
import com.bt.smart.truck_broker.module.mine.kotlin.view.MineRechargeViewKt
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber

/**
 * Takes only the view; the model is always a new MineRechargeModelKt created here.
 */
class MineRechargePresenterKt(view: MineRechargeViewKt) :
    BasePresenterKt<MineRechargeViewKt, MineRechargeModelKt>() {
    init {
        // setVM must run here so mModel and mView are set, because every request method forces
        // mModel with !! and would throw a NullPointerException otherwise.
        setVM(view, MineRechargeModelKt())
    }

    //请求银行卡充值
    fun getBankCardRequestRechargeDate(userId: String, bankCardId: String, amount: String) {
        // The amount stays a string and goes to the model unchanged, with no parsing or range
        // check here.
        val subscriber = mModel!!.requestBankCardRequestRecharge(userId, bankCardId, amount)
            .subscribeWith(object : CommonSubscriber<BankCardRequestRechargeBean>() {
                override fun startLoading() {
                    // Every view call uses ?., so when mView is null the loading text and results
                    // are silently dropped.
                    mView?.showLoading("正在发送，请稍后...")
                }

                override fun onSuccess(modifyLoginPassWordBean: BankCardRequestRechargeBean) {
                    mView?.stopLoading()
                    mView?.getBankCardRequestRechargeSuc(modifyLoginPassWordBean)
                }

                override fun onFail(errorMsg: String) {
                    // On failure the error reaches the view before loading stops, the reverse of
                    // the success path.
                    mView?.getBankCardRequestRechargeFail(errorMsg)
                    mView?.stopLoading()
                }
            })
        addSubscribe(subscriber)
    }

    //确认银行卡充值
    fun getBankCardRechargeDate(serialNumber: String, code: String) {
        // This is the confirm step for recharge, and its success value is a plain string passed to
        // the view as is.
        val subscriber = mModel!!.requestBankCardRecharge(serialNumber, code)
            .subscribeWith(object : CommonSubscriber<String>() {
                override fun startLoading() {
                    mView?.showLoading("正在加载，请稍候...")
                }

                override fun onSuccess(modifyLoginPassWordBean: String) {
                    mView?.stopLoading()
                    mView?.getBankCardRechargeSuc(modifyLoginPassWordBean)
                }

                override fun onFail(errorMsg: String) {
                    mView?.getBankCardRechargeFail(errorMsg)
                    mView?.stopLoading()
                }
            })
        addSubscribe(subscriber)
    }

    //请求提现银行卡
    fun getBankCardRequestWithdrawDate(userId: String, cardId: String, amount: String) {
        // This follows the same shape as the recharge request, but the result is a
        // BankCardRequestWithdrawBean.
        val subscriber = mModel!!.requestBankCardRequestWithdraw(userId, cardId, amount)
            .subscribeWith(object : CommonSubscriber<BankCardRequestWithdrawBean>() {
                override fun startLoading() {
                    mView?.showLoading("正在加载，请稍候...")
                }

                override fun onSuccess(modifyLoginPassWordBean: BankCardRequestWithdrawBean) {
                    mView?.stopLoading()
                    mView?.getBankCardRequestWithdrawSuc(modifyLoginPassWordBean)
                }

                override fun onFail(errorMsg: String) {
                    mView?.getBankCardRequestWithdrawFail(errorMsg)
                    mView?.stopLoading()
                }
            })
        addSubscribe(subscriber)
    }

    //确认提现提交
    fun getSureWithdrawDate(serialNumber: String, code: String) {
        // This is the confirm step for withdrawal and takes a serial number and code, just as
        // getBankCardRechargeDate does.
        val subscriber = mModel!!.requestSureWithdraw(serialNumber, code)
            .subscribeWith(object : CommonSubscriber<String>() {
                override fun startLoading() {
                    mView?.showLoading("正在加载，请稍候...")
                }

                override fun onSuccess(modifyLoginPassWordBean: String) {
                    mView?.stopLoading()
                    mView?.getSureWithdrawwSuc(modifyLoginPassWordBean)
                }

                override fun onFail(errorMsg: String) {
                    mView?.getSureWithdrawFail(errorMsg)
                    mView?.stopLoading()
                }
            })
        addSubscribe(subscriber)
    }

    //我的账户
    fun getMineMyAccountDate(userId: String) {
        val subscriber = mModel!!.requestMineMyAccount(userId)
            .subscribeWith(object : CommonSubscriber<MyWatchWalletBean>() {
                // Left empty so the account query shows no loading indicator, which is why neither
                // callback below calls stopLoading.
                override fun startLoading() {
                }

                override fun onSuccess(mineIdInformationBean: MyWatchWalletBean) {
                    mView?.getMineMyAccountSuc(mineIdInformationBean)
                }

                override fun onFail(errorMsg: String) {
                    mView?.getMineMyAccountFail(errorMsg)
                }
            })
        addSubscribe(subscriber)
    }

}
