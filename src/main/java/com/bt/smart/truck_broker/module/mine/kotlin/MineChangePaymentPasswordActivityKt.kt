/*
 * Lets the user change their payment password: a click on the confirm button checks three input
 * fields, then passes the old, new and confirmation values, with the stored user id, to the
 * presenter. The presenter answers through the MineSettingViewKt callbacks, and only the
 * change-payment-password success and failure callbacks do anything here. On success the screen
 * shows the message, posts a LoginEventBean on the EventBus and closes. The activity registers
 * itself with the EventBus when its view is set up.
 */
package com.bt.smart.truck_broker.module.mine.kotlin

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.StringUtils
import com.bt.smart.truck_broker.R
import com.bt.smart.truck_broker.base.BaseApplication
import com.bt.smart.truck_broker.base.kotlin.BaseActivity
import com.bt.smart.truck_broker.module.home.bean.MineParamVersionBean
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean
import com.bt.smart.truck_broker.module.mine.bean.MineGetUserStatusBean
import com.bt.smart.truck_broker.module.mine.kotlin.presenter.MineSettingPresenterKt
import com.bt.smart.truck_broker.module.mine.kotlin.view.MineSettingViewKt
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz
import com.bt.smart.truck_broker.widget.click.SafeClickListener
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description:修改支付密码
 */
class MineChangePaymentPasswordActivityKt : BaseActivity<MineSettingPresenterKt>(),
    MineSettingViewKt {
    override fun getResViewId(): Int = R.layout.act_mine_change_payment_password
    override fun getPresenter(): MineSettingPresenterKt = MineSettingPresenterKt(this)
    override fun initWindowLoaded() {}
    override fun initView(savedInstanceState: Bundle?) {
        // The empty subscriber at the end of the class is what this registration relies on, and it
        // also receives the LoginEventBean this screen posts on success.
        EventBus.getDefault().register(this)
        setTitle("修改支付密码")
        findViewById<TextView>(R.id.tv_mine_change_pay_password_sure).setOnClickListener(object :
            SafeClickListener() {
            override fun safeClick(v: View?) {
                // Checks run in order and stop at the first failure, so only one toast appears; an
                // empty old field with both new fields filled shows only the old-password message.
                if (StringUtils.isEmpty(findViewById<EditText>(R.id.et_mine_change_pay_password_old).text.toString())) {
                    showToast("原支付密码不能为空")
                    return
                }
                if (StringUtils.isEmpty(findViewById<EditText>(R.id.et_mine_change_pay_password_new).text.toString())) {
                    showToast("支付密码不能为空")
                    return
                }
                if (StringUtils.isEmpty(
                        findViewById<EditText>(
                            R.id.et_mine_change_pay_password_sure_new
                        ).text.toString()
                    )
                ) {
                    showToast("支付密码不能为空")
                    return
                }
                // Exact string comparison, so "123" and "123 " count as different and the request
                // is not sent.
                if (findViewById<EditText>(R.id.et_mine_change_pay_password_new).text.toString() != findViewById<EditText>(
                        R.id.et_mine_change_pay_password_sure_new
                    ).text.toString()
                ) {
                    showToast("密码不一致")
                    return
                }
                // Each field is read again here, and the confirmation is sent even though it
                // already equals the new password.
                initInterFace(
                    findViewById<EditText>(R.id.et_mine_change_pay_password_old).text.toString(),
                    findViewById<EditText>(R.id.et_mine_change_pay_password_new).text.toString(),
                    findViewById<EditText>(R.id.et_mine_change_pay_password_sure_new).text.toString()
                )
            }
        })
    }

    /**
     * 接口请求
     */
    private fun initInterFace(oldPassword: String, newPassword: String, sureNewPassword: String) {
        // The user id is read from the stored login info at click time, and the outcome returns
        // through getChangePaymentPasswordSuccess or getChangePaymentPasswordFail.
        getPresenter().getChangePaymentPasswordData(
            UserLoginBiz.getInstance(BaseApplication.getContext())
                .readUserInfo().userId,
            oldPassword, newPassword, sureNewPassword
        )
    }

    /**
     * Both loading callbacks are empty, so no progress is shown while the request runs.
     */
    override fun showLoading(msg: String) {
    }

    override fun stopLoading() {
    }

    /**
     * The callbacks from here down to the subscriber belong to the shared settings view and are
     * left empty on this screen.
     */
    override fun getMineSettingSuccess(mineSettingBean: MineGetUserStatusBean) {
    }

    override fun getMineSettingFail(msg: String) {
    }

    /**
     * The LoginEventBean carries byte value 102 for other subscribers, and finish() runs only
     * after the post.
     */
    override fun getChangePaymentPasswordSuccess(info: String) {
        showToast(info)
        EventBus.getDefault().post(
            LoginEventBean(
                102.toByte()
            )
        )
        finish()
    }

    /**
     * On failure the screen stays open with its fields filled, so the user can retry.
     */
    override fun getChangePaymentPasswordFail(msg: String) {
        showToast(msg)
    }

    override fun getUserLoginOutSuccess(info: String) {
    }

    override fun getUserLoginOutFail(msg: String) {
    }

    override fun getAgreementSuccess(signPlatformBean: SignPlatformBean) {
    }

    override fun getAgreementFail(msg: String) {
    }

    override fun getForGotPassWordGetCodeSuccess(info: String) {
    }

    override fun getForGotPassWordGetCodeFail(msg: String) {
    }

    override fun getRetrievePaymentPasswordSuccess(info: String) {
    }

    override fun getRetrievePaymentPasswordFail(msg: String) {
    }

    override fun getParamVersionSuc(mineGetUserStatusBean: MineParamVersionBean) {
    }

    override fun getParamVersionFail(msg: String) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loginEventBean: LoginEventBean) {
    }
}
