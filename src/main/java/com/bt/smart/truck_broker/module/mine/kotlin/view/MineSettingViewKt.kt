/*
 * Declares the callbacks a settings screen implements for seven requests: user status, logout, a
 * forgot-password code, changing and retrieving the payment password, the agreement and the
 * parameter version. Each request pairs a success callback with a failure callback that carries a
 * message string.
 */
package com.bt.smart.truck_broker.module.mine.kotlin.view

import com.bt.smart.truck_broker.base.kotlin.IBaseViewKt
import com.bt.smart.truck_broker.module.home.bean.MineParamVersionBean
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean
import com.bt.smart.truck_broker.module.mine.bean.MineGetUserStatusBean

interface MineSettingViewKt : IBaseViewKt {
    fun getMineSettingSuccess(mineSettingBean: MineGetUserStatusBean)
    fun getMineSettingFail(msg: String)
    fun getUserLoginOutSuccess(info: String)
    fun getUserLoginOutFail(msg: String)
    fun getForGotPassWordGetCodeSuccess(info: String)
    fun getForGotPassWordGetCodeFail(msg: String)
    fun getChangePaymentPasswordSuccess(info: String)
    fun getChangePaymentPasswordFail(msg: String)
    fun getRetrievePaymentPasswordSuccess(info: String)
    fun getRetrievePaymentPasswordFail(msg: String)
    /**
     * Uses SignPlatformBean, the same type the about-us view receives, so both screens handle the
     * same result shape.
     */
    fun getAgreementSuccess(signPlatformBean: SignPlatformBean)
    fun getAgreementFail(msg: String)
    /**
     * The parameter is named mineGetUserStatusBean but is typed MineParamVersionBean, and the type
     * is what decides what arrives here.
     */
    fun getParamVersionSuc(mineGetUserStatusBean: MineParamVersionBean)
    fun getParamVersionFail(msg: String)
}
