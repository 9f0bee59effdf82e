/*
 * Feeds the wallet transaction screens. Two methods fetch a page of transactions through
 * MineTransactionDetailsModelKt, and a third fetches one transaction's detail by id; each forwards
 * the bean or error message to MineTransactionDetailsViewKt. The two page methods make the same
 * model call with the same arguments and differ only in whether a loading indicator is shown.
 * setVM in init pairs the view with a new model, which every method reads with !!.
 */
package com.bt.smart.truck_broker.module.mine.kotlin.presenter

import com.bt.smart.truck_broker.base.kotlin.BasePresenterKt
import com.bt.smart.truck_broker.module.mine.bean.MineTransactionDetailsBean
import com.bt.smart.truck_broker.module.mine.bean.MineTransactionDetailsDetailsBean
import com.bt.smart.truck_broker.module.mine.kotlin.model.MineTransactionDetailsModelKt
import com.bt.smart.truck_broker.module.mine.kotlin.view.MineTransactionDetailsViewKt
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber

class MineTransactionDetailsPresenterKt(view: MineTransactionDetailsViewKt) :
    BasePresenterKt<MineTransactionDetailsViewKt, MineTransactionDetailsModelKt>() {

    init {
        setVM(view, MineTransactionDetailsModelKt())
    }

    /**
     * 我的钱包的交易详情
     */
    fun getMineTransactionDetailsOneDate(userId: String, page: String, pageSize: String) {
        // page and pageSize stay strings and pass to the model unchanged. For example, a page of
        // "1" and a pageSize of "10" go out exactly as given.
        val subscriber =
                mModel!!.requestMineTransactionDetails(userId, page, pageSize)
                        .subscribeWith(object : CommonSubscriber<MineTransactionDetailsBean>() {
                            override fun startLoading() {
                                // Only this variant shows a loading message. On success it stops
                                // loading before delivering the bean; on failure it reports the
                                // error first and stops loading afterwards.
                                mView?.showLoading("正在加载，请稍后...")
                            }

                            override fun onSuccess(modifyLoginPassWordBean: MineTransactionDetailsBean) {
                                mView?.stopLoading()
                                mView?.getMineTransactionDetailsSuccess(modifyLoginPassWordBean)
                            }

                            override fun onFail(errorMsg: String) {
                                mView?.getMineTransactionDetailsFail(errorMsg)
                                mView?.stopLoading()
                            }

                        })
        addSubscribe(subscriber)
    }


    /**
     * 我的钱包的交易详情
     */
    fun getMineTransactionDetailsDate(userId: String, page: String, pageSize: String) {
        // This makes the same request with the same view callbacks as the method above. Here
        // startLoading is empty and stopLoading is never called, so the view gets the results with
        // no loading state.
        val subscriber =
            mModel!!.requestMineTransactionDetails(userId, page, pageSize)
                .subscribeWith(object : CommonSubscriber<MineTransactionDetailsBean>() {
                    override fun onSuccess(modifyLoginPassWordBean: MineTransactionDetailsBean) {
                        mView?.getMineTransactionDetailsSuccess(modifyLoginPassWordBean)
                    }

                    override fun onFail(errorMsg: String) {
                        mView?.getMineTransactionDetailsFail(errorMsg)
                    }

                    override fun startLoading() {}

                })
        addSubscribe(subscriber)
    }


    /**
     * 获取我的钱包的交易详情的详情
     */
    fun getMineTransactionDetailsDetailsDate(transactionId: String) {
        // transactionId is sent as is, and no loading indicator is shown. The result is a
        // MineTransactionDetailsDetailsBean, a different type from the page bean.
        val subscriber = mModel!!.requestMineTransactionDetailsDetails(transactionId)
            .subscribeWith(object : CommonSubscriber<MineTransactionDetailsDetailsBean>() {
                override fun onSuccess(modifyLoginPassWordBean: MineTransactionDetailsDetailsBean) {
                    mView?.getMineTransactionDetailsDetailsSuccess(modifyLoginPassWordBean)
                }

                override fun onFail(errorMsg: String) {
                    mView?.getMineTransactionDetailsDetailsFail(errorMsg)
                }

                override fun startLoading() {}

            })
        // The subscription is registered with the base presenter, the same way as the other two.
        addSubscribe(subscriber)
    }


}
