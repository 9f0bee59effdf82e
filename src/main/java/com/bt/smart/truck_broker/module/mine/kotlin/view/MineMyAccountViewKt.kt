/*
 * Declares the callbacks an account screen implements for three separate requests: account data,
 * usable bank cards and withdrawal service status. Each request has its own success callback,
 * which carries a typed result, and its own failure callback, which carries a message string.
 */
package com.bt.smart.truck_broker.module.mine.kotlin.view

import com.bt.smart.truck_broker.base.kotlin.IBaseViewKt
import com.bt.smart.truck_broker.module.mine.bean.MineMyAccountBean
import com.bt.smart.truck_broker.module.mine.bean.MineMyBankCardBean
import com.bt.smart.truck_broker.module.mine.bean.WithdrawalExpressStatusBean

interface MineMyAccountViewKt : IBaseViewKt {

    fun getMineMyAccountSuc(myWatchWalletBean: MineMyAccountBean)
    fun getMineMyAccountFail(msg: String)

    /**
     * Cards arrive as a List, so an implementer has to cope with an empty list as well as with
     * several cards.
     */
    fun getUsableBankCardSuc(usableBankCardBean: List<MineMyBankCardBean>)
    fun getUsableBankCardFail(msg: String)

    //    提现服务状态
    fun getWithdrawalExpressStatusFail(msg: String)
    fun getWithdrawalExpressStatusSuccess(info: WithdrawalExpressStatusBean)
}
