/*
 * Fetches the sign-platform description for a given code from the backend. The call is authorised
 * with the access token of the stored login user.
 */
package com.bt.smart.truck_broker.module.mine.kotlin.model

import com.bt.smart.truck_broker.base.ApiService
import com.bt.smart.truck_broker.base.BaseApplication
import com.bt.smart.truck_broker.base.RetrofitFactory
import com.bt.smart.truck_broker.base.kotlin.BaseModelKt
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz

import io.reactivex.Flowable

class MineAboutUsActivityModelKt : BaseModelKt {

    /**
     * 签约平台说明
     */
    fun requestSignPlatform(code: String): Flowable<SignPlatformBean> {
        val service = RetrofitFactory.getRetrofit().create(ApiService::class.java)
        // The user info is read again on every call, so the Bearer header carries whichever access
        // token is stored at that moment.
        val bean = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
        return service.getSignPlatform("Bearer " + bean.access_token, code)
            .compose(RxSchedulerHepler.handleMyResult())
    }
}
