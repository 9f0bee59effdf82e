/*
 * Wraps each account-related server request (password login, quick login, verification codes,
 * registration, password recovery, agreement text, profile, addresses and user status) as an
 * RxJava Flowable. Every method builds an ApiService proxy from RetrofitFactory's Retrofit, calls
 * one endpoint and composes the result with RxSchedulerHepler.handleMyResult(), giving the payload
 * type the method declares. The profile, address and status methods also read the saved user info
 * through UserLoginBiz at call time and send its access token with a "Bearer " prefix, while the
 * rest send no token. The model keeps no state between calls.
 */
package com.bt.smart.truck_broker.module.login.kotlin.presenter

import com.bt.smart.truck_broker.base.ApiService
import com.bt.smart.truck_broker.base.BaseApplication
import com.bt.smart.truck_broker.base.RetrofitFactory
import com.bt.smart.truck_broker.base.kotlin.BaseModelKt
import com.bt.smart.truck_broker.module.home.bean.LoginBean
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean
import com.bt.smart.truck_broker.module.mine.bean.MineBean
import com.bt.smart.truck_broker.module.mine.bean.MineGetUserStatusBean
import com.bt.smart.truck_broker.module.mine.bean.MineMyAddressBean
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz
import io.reactivex.Flowable

class LoginModelKt : BaseModelKt {

    //登录
    fun requestLogineData(username: String, password: String, registrationId: String): Flowable<LoginBean> {
        // A new ApiService proxy is created on each call. The third argument is fixed at "1", so
        // callers choose only the username, password and registrationId. The result type,
        // LoginBean, matches the one the quick login path returns.
        return RetrofitFactory.getRetrofit().create(ApiService::class.java)
            .getLogin(username, password, "1", registrationId)
            .compose(RxSchedulerHepler.handleMyResult())
    }

    //获取验证码
    fun requestCodeNumData(phone: String, userType: String): Flowable<String> {
        // The reply is reduced to a String payload, so the caller gets no structured data back
        // from sending a code.
        return RetrofitFactory.getRetrofit().create(ApiService::class.java)
            .getCodeNum(phone, userType)
            .compose(RxSchedulerHepler.handleMyResult())
    }

    //注册
    fun requestRegisterData(
        phone: String,
        validCode: String,
        password: String,
        password2: String,
        userType: String,
        invitationCode: String
    ): Flowable<String> {
        // Both password and password2 are forwarded as given, with no match check here.
        // invitationCode is passed through unchanged, even when it is empty.
        return RetrofitFactory.getRetrofit().create(ApiService::class.java)
            .getRegister(phone, validCode, password, password2, userType, invitationCode)
            .compose(RxSchedulerHepler.handleMyResult())
    }

    //找回密码,获取验证码
    fun requestForGotPassWordGetCodeData(phone: String, userType: String): Flowable<String> {
        // Recovery codes use their own endpoint, although the parameters are the same as
        // requestCodeNumData.
        return RetrofitFactory.getRetrofit().create(ApiService::class.java)
            .getForGotPassWordGetCode(phone, userType)
            .compose(RxSchedulerHepler.handleMyResult())
    }

    //找回密码
    fun requestForGotPassWordData(
        phone: String,
        validCode: String,
        password: String,
        password2: String,
        userType: String
    ): Flowable<String> {
        // This has the same shape as requestRegisterData, but without an invitation code.
        return RetrofitFactory.getRetrofit().create(ApiService::class.java)
            .getForGotPassWord(phone, validCode, password, password2, userType)
            .compose(RxSchedulerHepler.handleMyResult())
    }


    /**
     * fcode goes straight to getAgreement, and the reply is typed as SignPlatformBean.
     */
    fun requestAgreement(fcode: String): Flowable<SignPlatformBean> {
        return RetrofitFactory.getRetrofit().create(ApiService::class.java)
            .getAgreement(fcode)
            .compose(RxSchedulerHepler.handleMyResult())
    }

    /*
     * 我的
     */
    fun requestMineData(userId: String, userType: String): Flowable<MineBean> {
        // The user info is read from storage on every call, so a token saved or replaced after an
        // earlier request is used by the next one.
        val biz = UserLoginBiz.getInstance(BaseApplication.getContext())
        val entry = biz.readUserInfo()

        // The access token is sent as "Bearer " + access_token; the following address and status
        // methods build it the same way.
        return RetrofitFactory.getRetrofit().create(ApiService::class.java)
            .getMine("Bearer " + entry.access_token, userId, userType)
            .compose(RxSchedulerHepler.handleMyResult())
    }

    /**
     * This uses the same token lookup as requestMineData and needs only userId.
     */
    fun requestMyAddressData(userId: String): Flowable<MineMyAddressBean> {
        val biz = UserLoginBiz.getInstance(BaseApplication.getContext())
        val entry = biz.readUserInfo()

        return RetrofitFactory.getRetrofit().create(ApiService::class.java)
            .getMyAddress("Bearer " + entry.access_token, userId)
            .compose(RxSchedulerHepler.handleMyResult())
    }

    /**
     * The five text fields go to gettAddMyAddress unchanged, after the bearer token, with no
     * validation here.
     */
    fun requestAddMyAddressData(
        userId: String,
        regionName: String,
        address: String,
        receiverName: String,
        receiverPhone: String
    ): Flowable<String> {
        val biz = UserLoginBiz.getInstance(BaseApplication.getContext())
        val entry = biz.readUserInfo()

        return RetrofitFactory.getRetrofit().create(ApiService::class.java)
            .gettAddMyAddress(
                "Bearer " + entry.access_token,
                userId,
                regionName,
                address,
                receiverName,
                receiverPhone
            )
            .compose(RxSchedulerHepler.handleMyResult())
    }

    /**
     * The status reply is typed as MineGetUserStatusBean and needs the stored token like the other
     * profile calls.
     */
    fun requestGetUserStatus(userId: String, userType: String): Flowable<MineGetUserStatusBean> {
        val biz = UserLoginBiz.getInstance(BaseApplication.getContext())
        val entry = biz.readUserInfo()

        return RetrofitFactory.getRetrofit().create(ApiService::class.java)
            .getGetUserStatus("Bearer " + entry.access_token, userId, userType)
            .compose(RxSchedulerHepler.handleMyResult())
    }


    //快捷登录
    fun requestQuickLoginSendCode(phone: String, userType: String): Flowable<String> {
        // This is the first quick login step. Nothing here ties it to the check or login calls
        // that follow, so each can be called on its own.
        return RetrofitFactory.getRetrofit().create(ApiService::class.java)
            .getQuickLoginSendCode(phone, userType)
            .compose(RxSchedulerHepler.handleMyResult())
    }

    /**
     * This sends the phone, userType and the code entered by the user. It returns only a String,
     * so no session is created by this step.
     */
    fun requestQuickLoginCheckCode(phone:String,userType:String,code:String):Flowable<String>{
        return RetrofitFactory.getRetrofit().create(ApiService::class.java)
            .getQuickLoginCheckCode(phone,userType,code)
            .compose(RxSchedulerHepler.handleMyResult())
    }

    //快捷登录
    fun requestQuickLoginGoLogin(
        phone: String,
        userType: String,
        code: String,
        invitationCode: String,
        registrationId: String
    ): Flowable<LoginBean> {
        // This returns a LoginBean, the same type as requestLogineData, so both login paths
        // deliver the same result bean.
        return RetrofitFactory.getRetrofit().create(ApiService::class.java)
            .getQuickLoginGoLogin(phone, userType, code, invitationCode, registrationId)
            .compose(RxSchedulerHepler.handleMyResult())
    }
}
