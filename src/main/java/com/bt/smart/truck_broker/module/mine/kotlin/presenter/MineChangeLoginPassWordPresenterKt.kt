/*
 * Sends a login password change request through the model and reports the server's string reply or
 * error to the view. The constructor binds the view and the model once. The request method wraps
 * the model's observable in a subscriber that shows a loading indicator when it starts and clears
 * it on either outcome.
 */
package com.bt.smart.truck_broker.module.mine.kotlin.presenter

import com.bt.smart.truck_broker.base.kotlin.BasePresenterKt
import com.bt.smart.truck_broker.module.mine.kotlin.model.MineChangeLoginPassWordModelKt
import com.bt.smart.truck_broker.module.mine.kotlin.view.MineChangeLoginPassWordViewKt
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber

class MineChangeLoginPassWordPresenterKt(view: MineChangeLoginPassWordViewKt) : BasePresenterKt<MineChangeLoginPassWordViewKt, MineChangeLoginPassWordModelKt>() {


    init {
        setVM(view, MineChangeLoginPassWordModelKt())
    }

    /** -----------------------------我的_修改密码开始----------------------------- */

    fun getModifyLoginPassWordDate(
        userId: String,
        oldPassword: String,
        password: String,
        password2: String,
        userType: String
    ) {
        // All five arguments go to the model unchanged and in the same order; nothing here
        // compares password with password2 or rejects empty values.
        addSubscribe(
            mModel!!.requestModifyLoginPassWord(userId, oldPassword, password, password2, userType)
                .subscribeWith(object : CommonSubscriber<String>() {
                    override fun startLoading() {
                        mView?.showLoading("正在加载，请稍候...")
                    }

                    override fun onSuccess(modifyLoginPassWordBean: String) {
                        mView?.stopLoading()
                        mView?.getModifyLoginPassWordSuc(modifyLoginPassWordBean)
                    }

                    // The failure message reaches the view before the indicator is cleared, which
                    // is the opposite order to onSuccess.
                    override fun onFail(errorMsg: String) {
                        mView?.getModifyLoginPassWordFail(errorMsg)
                        mView?.stopLoading()
                    }
                })
        )
    }
    /** -----------------------------我的_修改密码结束----------------------------- */
}
