/*
 * Builds the network requests behind the account settings calls: user status, the agreement,
 * changing and retrieving the payment password, the reset code, logout and the parameter version.
 * Each method creates an ApiService from RetrofitFactory's Retrofit instance and passes its
 * arguments through. It then composes RxSchedulerHepler.handleMyResult() onto the call and returns
 * the resulting Flowable. Most methods read the stored access token through UserLoginBiz and send
 * it with a "Bearer " prefix. The methods share no state of their own.
 */
package com.bt.smart.truck_broker.module.mine.kotlin.model

import com.bt.smart.truck_broker.base.ApiService
import com.bt.smart.truck_broker.base.BaseApplication
import com.bt.smart.truck_broker.base.RetrofitFactory
import com.bt.smart.truck_broker.base.kotlin.BaseModelKt
import com.bt.smart.truck_broker.module.home.bean.MineParamVersionBean
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean
import com.bt.smart.truck_broker.module.mine.bean.MineGetUserStatusBean
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz

import io.reactivex.Flowable

class MineSettingModelKt : BaseModelKt {


    /**
     * The access token is read when this method is called, not when the returned Flowable is
     * subscribed, so a token saved after this call is not used by this Flowable.
     */
    fun requestMineSetting(userId: String, userType: String): Flowable<MineGetUserStatusBean> {
        return RetrofitFactory.getRetrofit().create(ApiService::class.java)
                .getGetUserStatus(
                        "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().access_token,
                        userId,
                        userType
                ).compose(RxSchedulerHepler.handleMyResult())
    }

    fun requestAgreement(fcode: String): Flowable<SignPlatformBean> {
        return RetrofitFactory.getRetrofit().create(ApiService::class.java)
                .getSignPlatform(
                        "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().access_token,
                        fcode
                ).compose(RxSchedulerHepler.handleMyResult())
    }


    /**
     * The three password strings are passed on as given, with no match check between newpaypass
     * and sureNewpaypass here. The last argument is always "1", whatever the inputs.
     */
    fun requestChangePaymentPasswordData(id: String, oldpaypass: String, newpaypass: String, sureNewpaypass: String): Flowable<String> {
        return RetrofitFactory.getRetrofit().create(ApiService::class.java)
                .getChangePaymentPassword(
                        "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().access_token,
                        id,
                        oldpaypass,
                        newpaypass,
                        sureNewpaypass,
                        "1"
                ).compose(RxSchedulerHepler.handleMyResult())
    }

    /**
     * Unlike the token-bearing methods, this one reads nothing from UserLoginBiz and sends only
     * the phone and user type.
     */
    fun requestForGotPassWordGetCodeData(phone: String, userType: String): Flowable<String> {
        return RetrofitFactory.getRetrofit().create(ApiService::class.java)
                .getForGotPassWordGetCode(
                        phone,
                        userType
                ).compose(RxSchedulerHepler.handleMyResult())
    }


    /**
     * The validCode and both password entries are passed through without any checks here.
     */
    fun requestRetrievePaymentPasswordData(userId: String, phone: String, validCode: String, password: String, password2: String, userType: String): Flowable<String> {
        return RetrofitFactory.getRetrofit().create(ApiService::class.java)
                .getRetrievePaymentPassword(
                        "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().access_token,
                        userId,
                        phone,
                        validCode,
                        password,
                        password2,
                        userType
                ).compose(RxSchedulerHepler.handleMyResult())
    }


    /**
     * The token is sent twice, once with the "Bearer " prefix as the first argument and once raw
     * as the third. The stored user info is read separately for each.
     */
    fun requestUserLoginOut(userId: String): Flowable<String> {
        return RetrofitFactory.getRetrofit().create(ApiService::class.java)
                .getUserLoginOut(
                        "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().access_token,
                        userId,
                        UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().access_token
                ).compose(RxSchedulerHepler.handleMyResult())
    }


    /**
     * Sends only the userId, with no token read from UserLoginBiz.
     */
    fun requestParamVersion(userId: String): Flowable<MineParamVersionBean> {
        return RetrofitFactory.getRetrofit().create(ApiService::class.java)
                .getParamVersion(

                        userId
                ).compose(RxSchedulerHepler.handleMyResult())
    }

}
