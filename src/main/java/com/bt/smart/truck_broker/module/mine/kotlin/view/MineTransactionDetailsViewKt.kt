/*
 * Declares the callbacks a transaction screen implements for two requests: the transaction list
 * bean and the bean for a single entry's details. Each request has a success and a failure
 * callback.
 */
package com.bt.smart.truck_broker.module.mine.kotlin.view

import com.bt.smart.truck_broker.base.kotlin.IBaseViewKt
import com.bt.smart.truck_broker.module.mine.bean.MineTransactionDetailsBean
import com.bt.smart.truck_broker.module.mine.bean.MineTransactionDetailsDetailsBean

interface MineTransactionDetailsViewKt : IBaseViewKt {
    fun getMineTransactionDetailsSuccess(mineTransactionDetailsBean: MineTransactionDetailsBean)
    fun getMineTransactionDetailsFail(msg: String)
    /**
     * The detail success takes MineTransactionDetailsDetailsBean, a different type from the list
     * success above.
     */
    fun getMineTransactionDetailsDetailsSuccess(mineTransactionDetailsDetailsBean: MineTransactionDetailsDetailsBean)
    fun getMineTransactionDetailsDetailsFail(msg: String)
}
