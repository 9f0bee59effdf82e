/*
 * Callback pair for a login-password change, where both success and failure deliver only a string.
 */
package com.bt.smart.truck_broker.module.mine.kotlin.view

import com.bt.smart.truck_broker.base.kotlin.IBaseViewKt

interface MineChangeLoginPassWordViewKt: IBaseViewKt{
    fun getModifyLoginPassWordSuc(modifyLoginPassWordBean: String)
    fun getModifyLoginPassWordFail(msg:String)
}
