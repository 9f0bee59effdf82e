/*
 * Declares the callbacks a recharge and withdrawal screen implements: wallet data, a bank-card
 * recharge, request beans for withdrawal and recharge, and a withdrawal confirmation.
 */
package com.bt.smart.truck_broker.module.mine.kotlin.view

import com.bt.smart.truck_broker.base.kotlin.IBaseViewKt
import com.bt.smart.truck_broker.module.mine.bean.BankCardRequestRechargeBean
import com.bt.smart.truck_broker.module.mine.bean.BankCardRequestWithdrawBean
import com.bt.smart.truck_broker.module.mine.bean.MyWatchWalletBean

interface MineRechargeViewKt : IBaseViewKt {
    /**
     * Typed with MyWatchWalletBean, whereas the method of the same name in MineMyAccountViewKt
     * takes MineMyAccountBean, so one class implementing both interfaces gets two overloads.
     */
    fun getMineMyAccountSuc(myWatchWalletBean: MyWatchWalletBean)
    fun getMineMyAccountFail(msg: String)
    fun getBankCardRechargeSuc(info: String)
    fun getBankCardRechargeFail(msg: String)
    fun getBankCardRequestWithdrawSuc(info: BankCardRequestWithdrawBean)
    fun getBankCardRequestWithdrawFail(msg: String)
    fun getBankCardRequestRechargeSuc(info: BankCardRequestRechargeBean)
    fun getBankCardRequestRechargeFail(msg: String)
    /**
     * Success here is spelled getSureWithdrawwSuc while its failure partner is
     * getSureWithdrawFail, so an implementer has to match both names exactly.
     */
    fun getSureWithdrawwSuc(info: String)
    fun getSureWithdrawFail(msg: String)
}
