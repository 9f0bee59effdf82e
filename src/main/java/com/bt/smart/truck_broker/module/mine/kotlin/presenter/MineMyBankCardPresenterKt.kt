/*
 * Presenter for bank card screens: each public method starts one model request and sends its
 * outcome back to the view. Each request is wrapped in a CommonSubscriber and handed to
 * addSubscribe. The subscriber shows a loading message in startLoading. On success it stops the
 * loading message and then passes the result to the view. On failure it passes the error text to
 * the view and then stops the loading message. The presenter keeps only the view and model held by
 * its base class, and each method reads them anew on every call.
 */
package com.bt.smart.truck_broker.module.mine.kotlin.presenter

import com.bt.smart.truck_broker.base.kotlin.BasePresenterKt
import com.bt.smart.truck_broker.module.mine.bean.MineBankCardBinBean
import com.bt.smart.truck_broker.module.mine.bean.MineBankCardCodeBean
import com.bt.smart.truck_broker.module.mine.bean.MineBankCardDetailsBean
import com.bt.smart.truck_broker.module.mine.bean.MineMyBankCardBean
import com.bt.smart.truck_broker.module.mine.kotlin.model.MineMyBankCardModelKt
import com.bt.smart.truck_broker.module.mine.kotlin.view.MineMyBankCardViewKt
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber

/**
 * The view is taken through the constructor and is not stored by this class itself. It and a newly
 * created model go to setVM, and the request methods then use them as mView and mModel.
 */
class MineMyBankCardPresenterKt(view: MineMyBankCardViewKt) : BasePresenterKt<MineMyBankCardViewKt, MineMyBankCardModelKt>() {
    init {
        // This runs during construction, so it comes before any request method can be called. If
        // mModel were null at request time, the !! operator in each method would throw
        // NullPointerException.
        setVM(view, MineMyBankCardModelKt())
    }

    /**
     * 我的银行卡列表
     */
    fun getMineMyBankCardDate(userId: String) {
        // The !! operator fails at once with NullPointerException if the model is missing, instead
        // of silently skipping the request. mView, in contrast, is reached with ?. throughout, so
        // each view callback is skipped whenever mView is null.
        addSubscribe(mModel!!.requestMineMyBankCard(userId)
            .subscribeWith(object : CommonSubscriber<List<MineMyBankCardBean>>() {
                // Called by the subscriber when the request starts; the text is only what the
                // loading indicator displays.
                override fun startLoading() {
                    mView?.showLoading("正在加载，请稍候...")
                }

                // The list is forwarded exactly as received; an empty list still counts as success
                // here.
                override fun onSuccess(mineSettingBean: List<MineMyBankCardBean>) {
                    mView?.stopLoading()
                    mView?.getMineMyBankCardSuccess(mineSettingBean)
                }

                // On failure the view is told before the indicator is stopped, which is the
                // reverse of the success order.
                override fun onFail(errorMsg: String) {
                    mView?.getMineMyBankCardFail(errorMsg)
                    mView?.stopLoading()
                }
            }))
    }

    /**
     * 银行卡扫描
     */
    fun getBankCardScanningDate(token: String, imageBase64: String) {
        // The token and the image string are passed to the model unchanged. The resulting String
        // is forwarded without being parsed.
        addSubscribe(mModel!!.requestBankCardScanning(token, imageBase64)
            .subscribeWith(object : CommonSubscriber<String>() {
                override fun startLoading() {
                    mView?.showLoading("正在加载，请稍后...")
                }

                // The raw String result goes straight to getBankCardScanningSuccess.
                override fun onSuccess(mineSettingBean: String) {
                    mView?.stopLoading()
                    mView?.getBankCardScanningSuccess(mineSettingBean)
                }

                override fun onFail(errorMsg: String) {
                    mView?.getBankCardScanningFail(errorMsg)
                    mView?.stopLoading()
                }
            }))
    }

    /**
     * 银行卡BIN识别
     */
    fun getBankCardBinDate(cardNo: String) {
        // The card number goes to the model as given; this presenter does no length or format
        // check on it.
        addSubscribe(mModel!!.requestBankCardBin(cardNo)
            .subscribeWith(object : CommonSubscriber<MineBankCardBinBean>() {
                override fun startLoading() {
                    mView?.showLoading("正在加载，请稍候...")
                }

                // The MineBankCardBinBean arrives already typed, so nothing is converted here.
                override fun onSuccess(mineSettingBean: MineBankCardBinBean) {
                    mView?.stopLoading()
                    mView?.getBankCardBinSuccess(mineSettingBean)
                }

                override fun onFail(errorMsg: String) {
                    mView?.getBankCardBinFail(errorMsg)
                    mView?.stopLoading()
                }
            }))
    }

    /**
     * 申请绑定银行卡
     */
    fun getBankCardCodeDate(cardNo: String, phone: String, cardBin: String, userId: String) {
        // All four arguments are forwarded in the same order to requestBankCardCode.
        addSubscribe(mModel!!.requestBankCardCode(cardNo, phone, cardBin, userId)
            .subscribeWith(object : CommonSubscriber<MineBankCardCodeBean>() {
                override fun startLoading() {
                    mView?.showLoading("正在加载，请稍候..")
                }

                // The code bean is handed to the view whole; no field of it is read here.
                override fun onSuccess(mineSettingBean: MineBankCardCodeBean) {
                    mView?.stopLoading()
                    mView?.getBankCardCodeSuccess(mineSettingBean)
                }

                override fun onFail(errorMsg: String) {
                    mView?.getBankCardCodeFail(errorMsg)
                    mView?.stopLoading()
                }
            }))
    }

    /**
     * 确认绑定银行卡
     */
    fun getSureBindBankCardDate(trancenum: String, smscode: String) {
        // trancenum and smscode are passed through unchanged. The result is a plain String.
        addSubscribe(mModel!!.requestSureBindBankCard(trancenum, smscode)
            .subscribeWith(object : CommonSubscriber<String>() {
                override fun startLoading() {
                    mView?.showLoading("正在加载，请稍候...")
                }

                // The success String is forwarded as is; any meaning it carries is left to the
                // view.
                override fun onSuccess(mineSettingBean: String) {
                    mView?.stopLoading()
                    mView?.getSureBindBankCardSuccess(mineSettingBean)
                }

                override fun onFail(errorMsg: String) {
                    mView?.getSureBindBankCardFail(errorMsg)
                    mView?.stopLoading()
                }
            }))
    }

    /**
     * 银行卡内容详情
     */
    fun getBankCardDetailsDate(id: String) {
        // id selects which card's details the model requests.
        addSubscribe(mModel!!.requestBankCardDetails(id)
            .subscribeWith(object : CommonSubscriber<MineBankCardDetailsBean>() {
                override fun startLoading() {
                    mView?.showLoading("正在加载，请稍候...")
                }

                override fun onSuccess(mineSettingBean: MineBankCardDetailsBean) {
                    mView?.stopLoading()
                    mView?.getBankCardDetailsSuccess(mineSettingBean)
                }

                // The failure path reports errorMsg before stopping the loading indicator, like
                // every other onFail here.
                override fun onFail(errorMsg: String) {
                    mView?.getBankCardDetailsFail(errorMsg)
                    mView?.stopLoading()
                }
            }))
    }

    /**
     * 解绑银行卡
     */
    fun getUnbundlingBankCardDate(id: String, paypass: String) {
        // id and paypass are both passed to requestUnbundlingBankCard without being read or
        // changed here.
        addSubscribe(mModel!!.requestUnbundlingBankCard(id, paypass)
            .subscribeWith(object : CommonSubscriber<String>() {
                override fun startLoading() {
                    mView?.showLoading("正在加载，请稍后...")
                }

                override fun onSuccess(mineSettingBean: String) {
                    mView?.stopLoading()
                    mView?.getUnbundlingBankCardSuccess(mineSettingBean)
                }

                // Unbind failures are reported only through the error text; nothing is retried.
                override fun onFail(errorMsg: String) {
                    mView?.getUnbundlingBankCardFail(errorMsg)
                    mView?.stopLoading()
                }
            }))
    }

}
