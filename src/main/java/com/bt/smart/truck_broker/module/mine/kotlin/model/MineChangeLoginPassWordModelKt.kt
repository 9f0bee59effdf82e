/*
 * Sends a login password change to the backend for the stored user, with the stored access token
 * as a Bearer header. It returns the result as a Flowable of String after the shared
 * handleMyResult transformer.
 */
package com.bt.smart.truck_broker.module.mine.kotlin.model

import com.bt.smart.truck_broker.base.ApiService
import com.bt.smart.truck_broker.base.BaseApplication
import com.bt.smart.truck_broker.base.RetrofitFactory
import com.bt.smart.truck_broker.base.kotlin.BaseModelKt
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz

import io.reactivex.Flowable

class MineChangeLoginPassWordModelKt :BaseModelKt{
    /**
     * 更改登录密码
     */
    fun requestModifyLoginPassWord(
        userId: String,
        oldPassword: String,
        password: String,
        password2: String,
        userType: String
    ): Flowable<String> {
        val service = RetrofitFactory.getRetrofit().create(ApiService::class.java)
        val bean = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
        // All five strings are sent as passed, and nothing here checks that password matches
        // password2 or differs from oldPassword.
        return service.getModifyLoginPassWord(
            "Bearer " + bean.access_token,
            userId,
            oldPassword,
            password,
            password2,
            userType
        ).compose(RxSchedulerHepler.handleMyResult())
    }
}
