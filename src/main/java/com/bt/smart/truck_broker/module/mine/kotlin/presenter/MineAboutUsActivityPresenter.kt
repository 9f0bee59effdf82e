/*
 * Fetches the about-us platform record for a code and hands it to the bound view. The constructor
 * pairs the view with a new model through setVM. Each request then subscribes to the model's
 * observable and sends either the result or the error message to the view.
 */
package com.bt.smart.truck_broker.module.mine.kotlin.presenter

import com.bt.smart.truck_broker.base.kotlin.BasePresenterKt
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean
import com.bt.smart.truck_broker.module.mine.kotlin.model.MineAboutUsActivityModelKt
import com.bt.smart.truck_broker.module.mine.kotlin.view.MineAboutUsActivityViewKt
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber

class MineAboutUsActivityPresenter(view: MineAboutUsActivityViewKt) : BasePresenterKt<MineAboutUsActivityViewKt, MineAboutUsActivityModelKt>() {

    init {
        // mModel!! in the request method depends on this running first; if the model were never
        // set, the request would throw.
        setVM(view, MineAboutUsActivityModelKt())
    }

    /** -----------------------------关于我们开始----------------------------- */

    fun getSignPlatformDate(code: String) {
        addSubscribe(
            mModel!!.requestSignPlatform(code).subscribeWith(object : CommonSubscriber<SignPlatformBean>() {
                override fun startLoading() {}

                override fun onSuccess(data: SignPlatformBean) {
                    mView?.getAboutSuc(data)
                }

                override fun onFail(errorMsg: String) {
                    mView?.getAboutFail(errorMsg)
                }
            })
        )
    }
    /** -----------------------------关于我们结束----------------------------- */
}
