/*
 * Drives the settings screen: each public method calls one request on MineSettingModelKt,
 * subscribes a CommonSubscriber to the returned stream, and forwards the outcome to a matching
 * success or failure callback on MineSettingViewKt. The constructor pairs the view with a new
 * model through setVM. Every request reads mModel with !!, so the model must be set before any
 * method runs. Each subscription is passed to addSubscribe on the base presenter. The view is read
 * with safe calls, so when mView is null the callbacks do nothing.
 */
package com.bt.smart.truck_broker.module.mine.kotlin.presenter

import com.bt.smart.truck_broker.base.kotlin.BasePresenterKt
import com.bt.smart.truck_broker.module.home.bean.MineParamVersionBean
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean
import com.bt.smart.truck_broker.module.mine.bean.MineGetUserStatusBean
import com.bt.smart.truck_broker.module.mine.kotlin.model.MineSettingModelKt
import com.bt.smart.truck_broker.module.mine.kotlin.view.MineSettingViewKt
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber

/**
 *  描述：设置页的Presenter
 */
class MineSettingPresenterKt(view: MineSettingViewKt) : BasePresenterKt<MineSettingViewKt, MineSettingModelKt>() {

    init {
        // This must run before any request method, since each one dereferences mModel with !! and
        // would throw a NullPointerException if it were still null.
        setVM(view, MineSettingModelKt())
    }

    /**
     * 设置页面的数据
     */
    fun getMineSettingDate(userId: String, userType: String) {
        // Arguments go to the model unchanged. subscribeWith returns the same subscriber object,
        // which is then registered with addSubscribe.
        val subscriber = mModel!!.requestMineSetting(userId, userType)
            .subscribeWith(object : CommonSubscriber<MineGetUserStatusBean>() {
                override fun startLoading() {
                    mView?.showLoading("正在加载，请稍候...")
                }

                override fun onSuccess(mineSettingBean: MineGetUserStatusBean) {
                    // On success the loading indicator is stopped before the bean reaches the
                    // view. In onFail below the order is reversed: the error goes to the view
                    // first and stopLoading follows.
                    mView?.stopLoading()
                    mView?.getMineSettingSuccess(mineSettingBean)
                }

                override fun onFail(errorMsg: String) {
                    mView?.getMineSettingFail(errorMsg)
                    mView?.stopLoading()
                }

            })
        // Registers the subscription through the base presenter's addSubscribe; every request
        // method in this class ends the same way.
        addSubscribe(subscriber)
    }


    /**
     * 获取协议信息
     */
    fun getAgreementDate(fcode: String) {
        // fcode is forwarded to requestAgreement unchanged, and the result arrives as a
        // SignPlatformBean.
        val subscriber = mModel!!.requestAgreement(fcode)
            .subscribeWith(object : CommonSubscriber<SignPlatformBean>() {
                override fun startLoading() {
                    mView?.showLoading("正在加载，请稍候...")
                }

                override fun onSuccess(modifyLoginPassWordBean: SignPlatformBean) {
                    mView?.stopLoading()
                    mView?.getAgreementSuccess(modifyLoginPassWordBean)
                }

                override fun onFail(errorMsg: String) {
                    mView?.getAgreementFail(errorMsg)
                    mView?.stopLoading()
                }

            })
        addSubscribe(subscriber)
    }

    /**
     * 修改支付密码
     */
    fun getChangePaymentPasswordData(
        id: String,
        oldpaypass: String,
        newpaypass: String,
        sureNewpaypass: String
    ) {
        // All four password values go to the model exactly as given. This method does not compare
        // newpaypass with sureNewpaypass before sending them.
        val subscriber = mModel!!.requestChangePaymentPasswordData(id, oldpaypass, newpaypass, sureNewpaypass)
            .subscribeWith(object : CommonSubscriber<String>() {
                override fun startLoading() {
                    mView?.showLoading("正在加载，请稍候...")
                }

                // The response is a plain String, forwarded untouched to the view.
                override fun onSuccess(info: String) {
                    mView?.stopLoading()
                    mView?.getChangePaymentPasswordSuccess(info)
                }

                override fun onFail(errorMsg: String) {
                    mView?.getChangePaymentPasswordFail(errorMsg)
                    mView?.stopLoading()
                }

            })
        addSubscribe(subscriber)
    }

    /**
     * 获取忘记密码的验证码
     */
    fun getForGotPassWordGetCodeData(phone: String, userType: String) {
        val subscriber = mModel!!.requestForGotPassWordGetCodeData(phone, userType)
            .subscribeWith(object : CommonSubscriber<String>() {
                override fun startLoading() {
                    // This request shows a sending message instead of the loading message the
                    // other requests use.
                    mView?.showLoading("正在发送，请稍候...")
                }

                override fun onSuccess(response: String) {
                    mView?.stopLoading()
                    mView?.getForGotPassWordGetCodeSuccess(response)
                }

                override fun onFail(errorMsg: String) {
                    mView?.getForGotPassWordGetCodeFail(errorMsg)
                    mView?.stopLoading()
                }

            })
        addSubscribe(subscriber)
    }

    /**
     * 找回支付密码（忘记支付密码）
     */
    fun getRetrievePaymentPasswordData(
        userId: String,
        phone: String,
        validCode: String,
        password: String,
        password2: String,
        userType: String
    ) {
        // Six values, including both password entries and the verification code, are forwarded in
        // order to requestRetrievePaymentPasswordData with no checks here.
        val subscriber =
                mModel!!.requestRetrievePaymentPasswordData(userId, phone, validCode, password, password2, userType)
                        .subscribeWith(object : CommonSubscriber<String>() {
                            override fun startLoading() {
                                mView?.showLoading("正在加载，请稍候...")
                            }

                            override fun onSuccess(response: String) {
                                mView?.stopLoading()
                                mView?.getRetrievePaymentPasswordSuccess(response)
                            }

                            override fun onFail(errorMsg: String) {
                                mView?.getRetrievePaymentPasswordFail(errorMsg)
                                mView?.stopLoading()
                            }

                        })
        addSubscribe(subscriber)
    }

    /**
     * 退出登录
     */
    fun getUserLoginOutData(userId: String) {
        val subscriber = mModel!!.requestUserLoginOut(userId)
            .subscribeWith(object : CommonSubscriber<String>() {
                // Logout shows no loading state. startLoading is empty and neither callback calls
                // stopLoading, so the view only receives the result callbacks.
                override fun onSuccess(response: String) {
                    mView?.getUserLoginOutSuccess(response)
                }

                override fun onFail(errorMsg: String) {
                    mView?.getUserLoginOutFail(errorMsg)
                }

                // This no-op override keeps any indicator from appearing for the logout request.
                override fun startLoading() {}

            })
        addSubscribe(subscriber)
    }

    /**
     * 获取是否有参数没有更新
     */
    fun getParamVersionData(userId: String) {
        // Like logout, this request runs without a loading indicator. The MineParamVersionBean or
        // the error message goes straight to the view.
        val subscriber = mModel!!.requestParamVersion(userId)
            .subscribeWith(object : CommonSubscriber<MineParamVersionBean>() {
                override fun onSuccess(response: MineParamVersionBean) {
                    mView?.getParamVersionSuc(response)
                }

                override fun onFail(errorMsg: String) {
                    mView?.getParamVersionFail(errorMsg)
                }

                override fun startLoading() {}

            })
        addSubscribe(subscriber)
    }


}
