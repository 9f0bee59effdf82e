/*
 * Routes requests from a login view to a model and sends each result back to the view. Every
 * public method gets an asynchronous stream from mModel and subscribes to it with an anonymous
 * CommonSubscriber. That subscriber is passed to addSubscribe, which is inherited from
 * BasePresenterKt. The subscriber's startLoading, onSuccess and onFail hooks forward the outcome
 * to a matching pair of callbacks on mView. The constructor installs the view and model through
 * setVM, so every request method can be called afterwards, independently and in any order.
 */
package com.bt.smart.truck_broker.module.login.kotlin.presenter

import com.bt.smart.truck_broker.base.kotlin.BasePresenterKt
import com.bt.smart.truck_broker.module.home.bean.LoginBean
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean
import com.bt.smart.truck_broker.module.mine.bean.MineBean
import com.bt.smart.truck_broker.module.mine.bean.MineGetUserStatusBean
import com.bt.smart.truck_broker.module.mine.bean.MineMyAddressBean
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber

/**
 * The view given to the constructor is stored by the base class as mView. Every callback reaches
 * the view through mView?., so a null view makes results drop silently instead of throwing.
 */
class LoginPresenterKt(view: LoginViewKt) : BasePresenterKt<LoginViewKt, LoginModelKt>() {

    init {
        // This runs during construction, so mModel is set before any request method runs. Each
        // request dereferences mModel with !!, which would throw a NullPointerException if it were
        // still null.
        setVM(view, LoginModelKt())
    }


    /**
     * In password login, registrationId is forwarded unchanged beside the credentials, and the
     * parsed LoginBean goes to getLoginSuccess.
     */
    fun getLoginData(username: String, password: String, registrationId: String) {
        // subscribeWith returns the same subscriber it was given. As a result, addSubscribe
        // receives the very CommonSubscriber instance that holds these callbacks.
        addSubscribe(mModel!!.requestLogineData(username,password, registrationId)
        .subscribeWith(object : CommonSubscriber<LoginBean>() {
            // This method and the next five show a progress message here. They also call
            // stopLoading in both outcome hooks, so the message is cleared whether the request
            // succeeds or fails.
            override fun startLoading() {
                mView?.showLoading("正在登录，请稍候...")
            }

            override fun onSuccess(response: LoginBean) {
                // On success the indicator is cleared before the view is notified. The view's
                // success handler therefore runs with no loading message on screen.
                mView?.stopLoading()
                mView?.getLoginSuccess(response)
            }

            override fun onFail(errorMsg: String) {
                // On failure the order is reversed. The view receives the error text while the
                // loading message is still up, and only then does stopLoading clear it.
                mView?.getloginFail(errorMsg)
                mView?.stopLoading()
            }
        }))
    }

    /**                <!--注册  登录界面  获取验证码-->**/
    fun getCodeNumData(phone: String,userType: String){
        // The model's result is a raw String, which goes to getGetCodeSuccess without parsing. Any
        // phone format check is not done here.
        addSubscribe(mModel!!.requestCodeNumData(phone, userType)
        .subscribeWith(object : CommonSubscriber<String>() {
            override fun startLoading() {
                mView?.showLoading("正在发送，请稍候...")
            }

            override fun onSuccess(response: String) {
                mView?.stopLoading()
                mView?.getGetCodeSuccess(response)
            }

            override fun onFail(errorMsg: String) {
                mView?.getGetCodeFail(errorMsg)
                mView?.stopLoading()
            }
        }))

    }

    /**                <!--忘记密码 获取验证码-->**/
    fun getForGotPassWordGetCodeData(phone: String ,userType: String){
        // This follows the same flow as getCodeNumData but uses the model's forgot-password code
        // request and its own pair of view callbacks.
        addSubscribe(mModel!!.requestForGotPassWordGetCodeData(phone, userType)
        .subscribeWith(object : CommonSubscriber<String>() {
            override fun startLoading() {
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

        }) )
    }

    /**                <!--注册界面  注册-->**/
    fun getRegisterData(phone: String, validCode: String, password: String, password2: String, userType: String, invitationCode: String){
        // This presenter does not compare password with password2. Both values, along with the
        // rest, are passed through exactly as received.
        addSubscribe(mModel!!.requestRegisterData(phone, validCode, password, password2, userType, invitationCode)
        .subscribeWith(object : CommonSubscriber<String>() {
            override fun startLoading() {
                mView?.showLoading("正在加载，请稍候...")
            }

            override fun onSuccess(response: String) {
                mView?.stopLoading()
                mView?.getRegisterSuccess(response)
            }

            override fun onFail(errorMsg: String) {
                mView?.getRegisterFail(errorMsg)
                mView?.stopLoading()
            }

        }) )

    }

    /**                <!--忘记密码 -->**/
    fun getForGotPassWordData(phone: String, validCode: String, password: String, password2: String, userType: String){

        // This has the same shape as getRegisterData without invitationCode. The two passwords are
        // again forwarded without any comparison here.
        addSubscribe(mModel!!.requestForGotPassWordData(phone, validCode, password, password2, userType)
        .subscribeWith(object : CommonSubscriber<String>() {
            override fun startLoading() {
                mView?.showLoading("正在加载，请稍候...")
            }

            override fun onSuccess(response: String) {
                mView?.stopLoading()
                mView?.getForGotPassWordSuccess(response)
            }

            override fun onFail(errorMsg: String) {
                mView?.getForGotPassWordFail(errorMsg)
                mView?.stopLoading()
            }

        }) )

    }

    /**                <!--服务协议-->**/
    fun getAgreementDate(fcode: String) {
        // fcode is passed unchanged to requestAgreement. The resulting SignPlatformBean is handed
        // directly to getAgreementSuccess.
        addSubscribe(mModel!!.requestAgreement(fcode)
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
        }))



    }

    /**                <!--刷新个人信息-->**/
    fun getMineData(userId: String,userType: String){
        // From this method to the end of the class, startLoading is empty. These requests run
        // without a progress message, so their outcome hooks have no stopLoading call to make.
        addSubscribe(mModel!!.requestMineData(userId, userType)
        .subscribeWith(object : CommonSubscriber<MineBean>() {
            override fun startLoading() {
            }

            override fun onSuccess(response: MineBean) {
                mView?.getMineSuccess(response)
            }

            override fun onFail(errorMsg: String) {
                mView?.getMineFail(errorMsg)
            }
        }))

    }

    /**                <!--我的地址-->**/
    fun getMyAddressData(userId: String){
        // Only userId is sent here, unlike getMineData, and the parsed MineMyAddressBean goes
        // straight to the view.
        addSubscribe(mModel!!.requestMyAddressData(userId)
        .subscribeWith(object : CommonSubscriber<MineMyAddressBean>() {
            override fun startLoading() {
            }

            override fun onSuccess(response: MineMyAddressBean) {
                mView?.getMyAddressSuccess(response)
            }

            override fun onFail(errorMsg: String) {
                mView?.getMyAddressFail(errorMsg)
            }
        }))

    }

    /**                <!--添加地址-->**/
    fun getAddMyAddressData(userId: String, regionName: String, address: String, receiverName: String, receiverPhone: String){
        // All five address fields are forwarded as given, and the server's reply reaches the view
        // as an unparsed String.
        addSubscribe(mModel!!.requestAddMyAddressData(userId, regionName, address, receiverName, receiverPhone)
        .subscribeWith(object : CommonSubscriber<String>() {
            override fun startLoading() {
            }

            override fun onSuccess(response: String) {
                mView?.getAddMyAddressSuccess(response)
            }

            override fun onFail(errorMsg: String) {
                mView?.getAddMyAddressFail(errorMsg)
            }
        }))

    }

    /**                <!--刷新用户状态-->**/
    fun getGetUserStatusData(userId: String,userType: String){
        // A successful reply arrives as a MineGetUserStatusBean, and failures reach the view only
        // as error text.
        addSubscribe(mModel!!.requestGetUserStatus(userId, userType)
        .subscribeWith(object : CommonSubscriber<MineGetUserStatusBean>() {
            override fun startLoading() {
            }

            override fun onSuccess(response: MineGetUserStatusBean) {
                mView?.getGetUserStatusSuc(response)
            }

            override fun onFail(errorMsg: String) {
                mView?.getGetUserStatusFail(errorMsg)
            }
        }))

    }

    /**                <!--快捷登录 发送验证码-->**/
    fun getQuickLoginSendCodeData(phone: String,userType: String){
        // This is the quick-login code request. It reports through its own Suc/Fail callbacks
        // rather than the ones used by getCodeNumData.
        addSubscribe(mModel!!.requestQuickLoginSendCode(phone, userType)
        .subscribeWith(object : CommonSubscriber<String>() {
            override fun startLoading() {
            }

            override fun onSuccess(response: String) {
                mView?.getQuickLoginSendCodeSuc(response)
            }

            override fun onFail(errorMsg: String) {
                mView?.getQuickLoginSendCodeFail(errorMsg)
            }
        }))


    }

    /**                <!--快捷登录 验证验证码-->**/
    fun getQuickLoginCheckCodeData(phone: String, userType: String , code: String){
        // The check result comes back as a raw String. Nothing in this presenter requires it to
        // succeed before getQuickLoginGoLoginData is called, so that sequence is left to the
        // caller.
        addSubscribe(mModel!!.requestQuickLoginCheckCode(phone, userType, code)
        .subscribeWith(object : CommonSubscriber<String>() {
            override fun startLoading() {
            }

            override fun onSuccess(response: String) {
                mView?.getQuickLoginCheckCodeSuc(response)
            }

            override fun onFail(errorMsg: String) {
                mView?.getQuickLoginCheckCodeFail(errorMsg)
            }
        }))

    }

    /**                <!--快捷登录 登录-->**/
    fun  getQuickLoginGoLoginData(phone: String, userType: String, code: String,invitationCode: String, registrationId: String){
        // Unlike getLoginData, this login path shows no loading message. Its LoginBean goes to
        // getQuickLoginGoLoginSuc, and invitationCode and registrationId are passed through
        // unchanged.
        addSubscribe(mModel!!.requestQuickLoginGoLogin(phone, userType, code, invitationCode, registrationId)
        .subscribeWith(object : CommonSubscriber<LoginBean>() {
            override fun startLoading() {
            }

            override fun onSuccess(response: LoginBean) {
                mView?.getQuickLoginGoLoginSuc(response)
            }

            override fun onFail(errorMsg: String) {
                mView?.getQuickLoginGoLoginFail(errorMsg)
            }
        }))

    }
}
