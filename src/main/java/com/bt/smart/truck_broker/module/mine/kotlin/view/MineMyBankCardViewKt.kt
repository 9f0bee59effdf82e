/*
 * Declares the callbacks a bank-card screen implements across the card lifecycle: listing cards,
 * adding a card by scanning or by entering the number, confirming the binding, then viewing
 * details, unbinding and fetching the card logo. Each step has its own success and failure pair,
 * and every failure carries only a message string.
 */
package com.bt.smart.truck_broker.module.mine.kotlin.view

import com.bt.smart.truck_broker.base.kotlin.IBaseViewKt
import com.bt.smart.truck_broker.module.mine.bean.MineBankCardBinBean
import com.bt.smart.truck_broker.module.mine.bean.MineBankCardCodeBean
import com.bt.smart.truck_broker.module.mine.bean.MineBankCardDetailsBean
import com.bt.smart.truck_broker.module.mine.bean.MineMyBankCardBean

interface MineMyBankCardViewKt : IBaseViewKt {
    /**
     * 我的银行卡
     */
    fun getMineMyBankCardSuccess(mineMyBankCardBean: List<MineMyBankCardBean>)

    fun getMineMyBankCardFail(msg: String)

    /**
     * 新增银行卡
     */
    fun getBankCardScanningSuccess(mineBankCardScanningBean: String)//银行卡扫描

    fun getBankCardScanningFail(msg: String)

    fun getBankCardCodeSuccess(mineBankCardCodeBean: MineBankCardCodeBean)//银行卡号输入

    fun getBankCardCodeFail(msg: String)

    /**
     * Binding success also returns only a String, so any card data has to come from a later
     * request.
     */
    fun getSureBindBankCardSuccess(mineBankCardCodeBean: String)//确定绑定

    fun getSureBindBankCardFail(msg: String)

    /**
     * 银行卡详情
     */
    fun getBankCardDetailsSuccess(mineBankCardDetailsBean: MineBankCardDetailsBean)//银行卡详情

    fun getBankCardDetailsFail(msg: String)

    fun getUnbundlingBankCardSuccess(mineBankCardDetailsBean: String)//银行卡解绑

    fun getUnbundlingBankCardFail(msg: String)
    /**
     * Card-bin data comes back as MineBankCardBinBean.
     */
    fun getBankCardBinSuccess(mineBankCardBinBean: MineBankCardBinBean)//获取LOGO

    fun getBankCardBinFail(msg: String)
}
