/*
 * Loads the account summary, the usable bank card list and the withdrawal status for the account
 * screen, each with its own request. The constructor binds the view to a new model. Each public
 * method subscribes to one model observable and registers the subscription with addSubscribe. All
 * three show loading at start, stop it on success before passing the data on, and stop it on
 * failure after passing the error message on. Because mView is read with ?., results and loading
 * calls are skipped while it is null.
 */
package com.bt.smart.truck_broker.module.mine.kotlin.presenter

import com.bt.smart.truck_broker.base.kotlin.BasePresenterKt
import com.bt.smart.truck_broker.module.mine.bean.MineMyAccountBean
import com.bt.smart.truck_broker.module.mine.bean.MineMyBankCardBean
import com.bt.smart.truck_broker.module.mine.bean.WithdrawalExpressStatusBean
import com.bt.smart.truck_broker.module.mine.kotlin.model.MineMyAccountModelKt
import com.bt.smart.truck_broker.module.mine.kotlin.view.MineMyAccountViewKt
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber

class MineMyAccountPresenterKt(view: MineMyAccountViewKt) : BasePresenterKt<MineMyAccountViewKt, MineMyAccountModelKt>() {


    init {
        // This must run before any request, since every method dereferences mModel with !!.
        setVM(view, MineMyAccountModelKt())
    }

    /** -----------------------------我的_我的帐户开始----------------------------- */

    fun getMineMyAccountDate(userId: String) {
        addSubscribe(
            mModel!!.requestMineMyAccount(userId).subscribeWith(object : CommonSubscriber<MineMyAccountBean>() {
                override fun startLoading() {
                    mView?.showLoading("正在加载，请稍候...")
                }

                override fun onSuccess(mineIdInformationBean: MineMyAccountBean) {
                    mView?.stopLoading()
                    mView?.getMineMyAccountSuc(mineIdInformationBean)
                }

                override fun onFail(errorMsg: String) {
                    mView?.getMineMyAccountFail(errorMsg)
                    mView?.stopLoading()
                }
            })
        )
    }

    /**
     * This takes an id rather than a userId; the list is passed to the view as received, so an
     * empty list still counts as success.
     */
    fun getUsableBankCardDate(id: String) {
        addSubscribe(
            mModel!!.requestUsableBankCard(id).subscribeWith(object : CommonSubscriber<List<MineMyBankCardBean>>() {
                override fun startLoading() {
                    mView?.showLoading("正在加载，请稍候...")
                }

                override fun onSuccess(modifyLoginPassWordBean: List<MineMyBankCardBean>) {
                    mView?.stopLoading()
                    mView?.getUsableBankCardSuc(modifyLoginPassWordBean)
                }

                override fun onFail(errorMsg: String) {
                    mView?.getUsableBankCardFail(errorMsg)
                    mView?.stopLoading()
                }
            })
        )
    }

    /**
     * Each method opens its own indicator, so calling two of them together sends two showLoading
     * and two stopLoading calls to the view.
     */
    fun getWithdrawalExpressStatusDate(userId: String) {
        addSubscribe(
            mModel!!.requestWithdrawalExpressStatus(userId).subscribeWith(object : CommonSubscriber<WithdrawalExpressStatusBean>() {
                override fun startLoading() {
                    mView?.showLoading("正在加载，请稍候...")
                }

                override fun onSuccess(info: WithdrawalExpressStatusBean) {
                    mView?.stopLoading()
                    mView?.getWithdrawalExpressStatusSuccess(info)
                }

                override fun onFail(errorMsg: String) {
                    mView?.getWithdrawalExpressStatusFail(errorMsg)
                    mView?.stopLoading()
                }
            })
        )
    }
    /** -----------------------------我的_我的帐户结束----------------------------- */
}
