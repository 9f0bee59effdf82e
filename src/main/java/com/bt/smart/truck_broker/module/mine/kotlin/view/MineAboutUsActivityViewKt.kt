/*
 * Declares the two callbacks an about-us screen implements: a SignPlatformBean on success, a
 * message string on failure.
 */
package com.bt.smart.truck_broker.module.mine.kotlin.view

import com.bt.smart.truck_broker.base.kotlin.IBaseViewKt
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean

/**
 * 关于我们
 */
interface MineAboutUsActivityViewKt:IBaseViewKt{
    fun getAboutSuc(data: SignPlatformBean)
    fun getAboutFail(msg: String)
}
