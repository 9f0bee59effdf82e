/*
 * Declares the callbacks a login screen implements to receive the outcome of each LoginModelKt
 * request. Each request has a success method carrying the payload type that request yields and a
 * fail method carrying a message string.
 */
package com.bt.smart.truck_broker.module.login.kotlin.presenter

import com.bt.smart.truck_broker.base.kotlin.IBaseViewKt
import com.bt.smart.truck_broker.module.home.bean.LoginBean
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean
import com.bt.smart.truck_broker.module.mine.bean.MineBean
import com.bt.smart.truck_broker.module.mine.bean.MineGetUserStatusBean
import com.bt.smart.truck_broker.module.mine.bean.MineMyAddressBean

interface LoginViewKt : IBaseViewKt {
    /**
     * Failure callbacks receive only a message string, not an error object.
     */
    fun getloginFail(msg:String)
    /**
     * The parameter is named mineBean, but its type is LoginBean.
     */
    fun getLoginSuccess(mineBean: LoginBean)

    fun getGetCodeSuccess(info:String)
    fun getGetCodeFail(msg:String)

    fun getRegisterSuccess(info:String)
    fun getRegisterFail(msg:String)

    fun getForGotPassWordGetCodeSuccess(info:String)
    fun getForGotPassWordGetCodeFail(msg:String)

    fun getForGotPassWordSuccess(info:String)
    fun getForGotPassWordFail(msg:String)

    fun getAgreementSuccess(info:SignPlatformBean)
    fun getAgreementFail(msg:String)

    /**
     * The profile payload is MineBean, the type requestMineData yields.
     */
    fun getMineSuccess(mineBean:MineBean)
    fun getMineFail(msg:String)

    fun getMyAddressSuccess(info:MineMyAddressBean)
    fun getMyAddressFail(msg:String)

    fun getAddMyAddressSuccess(info:String)
    fun getAddMyAddressFail(msg:String)

    fun getGetUserStatusSuc(mineGetUserStatusBean: MineGetUserStatusBean)
    fun getGetUserStatusFail(msg: String)


    /**
     * The quick login steps each have their own pair, so the screen can tell which step failed.
     */
    fun getQuickLoginSendCodeSuc(info:String)
    fun getQuickLoginSendCodeFail(msg:String)

    fun getQuickLoginCheckCodeSuc(info:String)
    fun getQuickLoginCheckCodeFail(msg:String)

    /**
     * This receives a LoginBean, the same type as getLoginSuccess.
     */
    fun getQuickLoginGoLoginSuc(info: LoginBean)
    fun getQuickLoginGoLoginFail(msg:String)
}
