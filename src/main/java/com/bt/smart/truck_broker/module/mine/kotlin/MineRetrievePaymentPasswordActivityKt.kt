/*
 * Lets the stored user set or recover a payment password. It requests an SMS code for the phone
 * number kept in the saved user info, then submits that code with the new password entered twice.
 * initView fills in the phone number, picks the title from the "apay_password" extra and wires two
 * click listeners that call the presenter. The presenter answers through the view callbacks. A
 * successful code request starts a 60-second resend countdown. A successful password change posts
 * a LoginEventBean and closes the screen.
 */
package com.bt.smart.truck_broker.module.mine.kotlin

import android.os.Bundle
import android.view.View

import com.bt.smart.truck_broker.R
import com.bt.smart.truck_broker.base.BaseApplication
import com.bt.smart.truck_broker.base.kotlin.BaseActivity
import com.bt.smart.truck_broker.module.home.bean.MineParamVersionBean
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean
import com.bt.smart.truck_broker.module.mine.bean.MineGetUserStatusBean
import com.bt.smart.truck_broker.module.mine.kotlin.presenter.MineSettingPresenterKt
import com.bt.smart.truck_broker.module.mine.kotlin.view.MineSettingViewKt
import com.bt.smart.truck_broker.utils.StringUtils
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz
import com.bt.smart.truck_broker.widget.click.SafeClickListener
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.act_mine_retrieve_payment_password.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineRetrievePaymentPasswordActivityKt : BaseActivity<MineSettingPresenterKt>(), MineSettingViewKt {


    /**
     * Subscription of the resend countdown; it is disposed when the count reaches zero or in
     * onDestroy.
     */
    private var mDisposable : Disposable? = null

    /**
     * Only used to choose the title: "0" gives the set-password title, any other value gives the
     * retrieve title.
     */
    private var isApayPassword = ""

    override fun getPresenter(): MineSettingPresenterKt {

        return MineSettingPresenterKt(this)
    }

    override fun getResViewId(): Int {
        return R.layout.act_mine_retrieve_payment_password
    }

    override fun initWindowLoaded() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registration is what lets the @Subscribe handler in this class receive LoginEventBean
        // posts.
        EventBus.getDefault().register(this)
        // With no stored phone the label is left empty, so the auth-code button's empty check
        // rejects the request.
        if (!StringUtils.isEmpty(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().phone)) {
            tv_mine_ret_pay_password_phone.text = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().phone
        } else {
            tv_mine_ret_pay_password_phone.text = ""
        }

        isApayPassword = intent.getStringExtra("apay_password")

        if ("0" == isApayPassword) {
            setTitle("设置支付密码")
        } else {
            setTitle("找回支付密码")
        }

        tv_mine_ret_pay_password_auth_code.setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                // The button is disabled at once so repeated taps cannot send duplicate code
                // requests. It is re-enabled on an empty phone or in getForGotPassWordGetCodeFail,
                // while on success the countdown keeps it disabled.
                tv_mine_ret_pay_password_auth_code.isEnabled = false
                if (StringUtils.isEmpty(tv_mine_ret_pay_password_phone.text.toString())) {
                    showToast("手机号码错误")
                    tv_mine_ret_pay_password_auth_code.isEnabled = true
                    return
                }

                getPresenter().getForGotPassWordGetCodeData(tv_mine_ret_pay_password_phone.text.toString(), "1")
            }
        })

        tv_mine_ret_pay_password_sure.setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                val phone = tv_mine_ret_pay_password_phone.text.toString()
                val autoCode = et_mine_ret_pay_password_auth_code.text.toString()
                val payPassword = et_mine_ret_pay_password_new.text.toString()
                val sureNew = et_mine_ret_pay_password_sure_new.text.toString()

                // Checks run in this order and the first failure shows a toast and stops the
                // submit; later fields are not checked.
                if (!StringUtils.isMobile(phone)) {
                    showToast("手机号码错误")
                    return
                }
                if (StringUtils.isEmpty(autoCode)) {
                    showToast("验证码不能为空")
                    return
                }
                if (StringUtils.isEmpty(payPassword)) {
                    showToast("支付密码不能为空")
                    return
                }
                if (StringUtils.isEmpty(sureNew)) {
                    showToast("支付密码不能为空")
                    return
                }
                if (sureNew != payPassword) {
                    showToast("两次输入密码不一致")
                    return
                }
                // Only the character count is checked here, so any six characters pass.
                if (payPassword.length != 6) {
                    showToast("支付密码为6位数字")
                    return
                }

                // Both the password and its confirmation are sent, together with the userId from
                // the stored user info.
                getPresenter().getRetrievePaymentPasswordData(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().userId, phone, autoCode, payPassword, sureNew, "1")
            }
        })
    }

    private fun initCountDown() {
        // With an initial delay of 0 the interval emits 0, 1, 2… once a second on the main thread.
        // l = 60 - tick, so the label counts 60 down to 1, and at tick 60 the branch below ends
        // the countdown.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    val l = 60.toLong() - it
                    // Example: tick 59 gives l = 1 and the label shows one second; tick 60 gives l
                    // = 0, which disposes the subscription and re-enables the button in the
                    // primary color.
                    if (l <= 0) {
                        if (mDisposable != null) {
                            mDisposable!!.dispose()
                        }
                        tv_mine_ret_pay_password_auth_code.text = "重新发送"
                        tv_mine_ret_pay_password_auth_code.isEnabled = true
                        tv_mine_ret_pay_password_auth_code.setTextColor(resources.getColor(R.color.colorPrimary))
                    } else {
                        tv_mine_ret_pay_password_auth_code.isEnabled = false
                        tv_mine_ret_pay_password_auth_code.text = "${l}秒后重新发送"
                        tv_mine_ret_pay_password_auth_code.setTextColor(resources.getColor(R.color.gray_8))
                    }
                }
    }

    override fun onDestroy() {
        // Disposing here stops further ticks from updating the button after the activity is
        // destroyed.
        super.onDestroy()
        if (null != mDisposable) {
            if (!mDisposable!!.isDisposed) {
                mDisposable!!.dispose()
            }
        }
    }

    /**********************************************    回调     ********************************************************************/

    override fun showLoading(msg: String) {
        startProgressDialog(msg)
    }

    override fun stopLoading() {
        stopProgressDialog()
    }

    /**
     * Runs on the main thread for each LoginEventBean post but takes no action on this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loginEventBean: LoginEventBean) {
    }

    override fun getForGotPassWordGetCodeSuccess(info: String) {
        // The countdown starts only after the presenter reports that the code was sent, not on the
        // tap itself.
        initCountDown()
    }

    override fun getForGotPassWordGetCodeFail(msg: String) {
        showToast(msg)
        // Re-enabling lets the user retry, since the tap handler disabled the button before the
        // request.
        tv_mine_ret_pay_password_auth_code.isEnabled = true
    }

    override fun getRetrievePaymentPasswordSuccess(info: String) {
        showToast(info)
        // The 102 event tells other subscribers the payment password changed before this screen
        // finishes.
        EventBus.getDefault().post(LoginEventBean(102.toByte()))
        finish()
    }

    override fun getRetrievePaymentPasswordFail(msg: String) {
        showToast(msg)
    }

    /**
     * This and the following callbacks belong to the shared settings view interface and do nothing
     * on this screen.
     */
    override fun getParamVersionSuc(mineGetUserStatusBean: MineParamVersionBean) {

    }

    override fun getParamVersionFail(msg: String) {

    }

    override fun getUserLoginOutSuccess(info: String) {

    }

    override fun getUserLoginOutFail(msg: String) {

    }

    override fun getMineSettingSuccess(mineSettingBean: MineGetUserStatusBean) {

    }

    override fun getMineSettingFail(msg: String) {
    }

    override fun getAgreementSuccess(signPlatformBean: SignPlatformBean) {

    }

    override fun getAgreementFail(msg: String) {
    }

    override fun getChangePaymentPasswordSuccess(info: String) {

    }

    override fun getChangePaymentPasswordFail(msg: String) {
    }
}
