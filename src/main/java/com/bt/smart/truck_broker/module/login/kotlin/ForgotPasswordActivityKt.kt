/*
 * Drives a password-reset screen. It fills the phone field from intent extras or the stored phone,
 * checks input when the code and submit buttons are pressed, and passes requests to
 * LoginPresenterKt. The presenter answers through the LoginViewKt callbacks; only the loading and
 * forgot-password callbacks act, and the rest are empty. A successful code request starts a
 * 60-second countdown, held in mDisposable and stopped in onDestroy. The phone used for the code
 * request is kept in mPhone, and submit is refused unless the field still holds that same number,
 * so a code must be requested first.
 */
package com.bt.smart.truck_broker.module.login.kotlin

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.bt.smart.truck_broker.R
import com.bt.smart.truck_broker.base.kotlin.BaseActivity
import com.bt.smart.truck_broker.module.home.bean.LoginBean
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean
import com.bt.smart.truck_broker.module.login.kotlin.presenter.LoginPresenterKt
import com.bt.smart.truck_broker.module.login.kotlin.presenter.LoginViewKt
import com.bt.smart.truck_broker.module.mine.bean.MineBean
import com.bt.smart.truck_broker.module.mine.bean.MineGetUserStatusBean
import com.bt.smart.truck_broker.module.mine.bean.MineMyAddressBean
import com.bt.smart.truck_broker.utils.SpUtils
import com.bt.smart.truck_broker.utils.StringUtils
import com.bt.smart.truck_broker.utils.ToastUtils
import com.bt.smart.truck_broker.widget.click.SafeClickListener
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.act_forgot_password.*

import org.greenrobot.eventbus.EventBus

class ForgotPasswordActivityKt : BaseActivity<LoginPresenterKt>(), LoginViewKt {
    override fun getPresenter(): LoginPresenterKt = LoginPresenterKt(this)
    /**
     * Holds the "phone" extra when one is present. initView shows it in the phone field, or falls
     * back to the "storagePhone" preference when it is empty.
     */
    private var phone: String? = ""
    override fun initWindowLoaded() {
    }


    override fun getResViewId(): Int = R.layout.act_forgot_password

    /**
     * Subscription of the resend countdown, kept so that both the last tick and onDestroy can stop
     * it.
     */
    private var mDisposable: Disposable? = null
    /**
     * Phone number from the last press of the code button. It is assigned before validation, so it
     * can hold a number the checks then rejected.
     */
    private var mPhone = ""
    /**
     * Trimmed phone field read at submit time and compared with mPhone.
     */
    private var newPhone = ""

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("")

        val intent = intent
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            phone = bundle.getString("phone")
        }
        if (!StringUtils.isEmpty(phone)) {
            et_forgot_password_phone.setText(phone)
        } else {
            val storagePhone = SpUtils.getString(this, "storagePhone")
            if (!StringUtils.isEmpty(storagePhone)) {
                et_forgot_password_phone.setText(storagePhone)
            }
        }
        // Runs after the extras and preference lookup, so a non-empty "phoneNum" extra overwrites
        // whichever value was placed in the phone field.
        initData()
        //    获取验证码
        tv_forgot_password_gcode.setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                // The trim predicate drops leading and trailing characters at or below a space,
                // which covers whitespace and control characters.
                val phone = et_forgot_password_phone.text.toString().trim { it <= ' ' }
                mPhone = phone
                if (StringUtils.isEmpty(mPhone)) {
                    showToast("请输入手机号码")
                    return
                }
                if (!StringUtils.isMobile(phone)) {
                    showToast("手机号码格式不正确")
                    return
                }

                initForGotPassWordGetCodeInterFace(mPhone)
            }

        })
        //   提交
        tv_forgot_password_submit.setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                newPhone = et_forgot_password_phone.text.toString().trim { it <= ' ' }
                val code = et_forgot_password_code.text.toString()
                val psd = et_forgot_password_psd.text.toString()
                val psdSame = et_forgot_password_psd_repeat.text.toString()
                // An empty mPhone means the code button was never pressed with a non-blank number,
                // so there is no code to submit yet.
                if (StringUtils.isEmpty(mPhone)) {
                    ToastUtils.showToast("请获取验证码")
                    return
                }
                // For example, if a code was requested for one number and the field was then
                // edited, the two strings differ and submission stops. The code is never sent
                // together with a number it was not requested for.
                if (newPhone!=mPhone){
                    ToastUtils.showToast("您修改了手机号码，请重新获取验证码")
                    return
                }
                if (StringUtils.isEmpty(code)) {
                    showToast("请填写验证码")
                    return
                }

                if (StringUtils.isEmpty(psd)) {
                    showToast("请填写您的密码")
                    return
                }
                // Both bounds are inclusive: lengths 6 and 16 pass, while 5 and 17 are rejected.
                if (psd.length < 6 || psd.length > 16) {
                    showToast("请输入6-16位密码")
                    return
                }
                if (StringUtils.isEmpty(psdSame)) {
                    showToast("请重复您的密码")
                    return
                }
                if (psd != psdSame) {
                    showToast("密码不一致，请重新输入")
                    return
                }
                // This check comes last, so emptiness, length and match errors are reported before
                // the letter-and-digit rule.
                if (!StringUtils.isLetterDigit(psd)) {
                    showToast("密码必须包含字母和数字")
                    return
                }

                // Passing mPhone here is equivalent to passing newPhone, because the earlier check
                // guarantees they are equal.
                initForGotPassWordInterFace(mPhone, code, psd, psdSame)
            }

        })

        //已有账号，登录
        tv_forgot_password__have_account.setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                ActivityUtils.startActivity(LoginActivityKt::class.java)
                finish()
            }

        })
    }

    private fun initForGotPassWordGetCodeInterFace(mPhone: String) {

        // The outcome comes back through getForGotPassWordGetCodeSuccess or
        // getForGotPassWordGetCodeFail.
        getPresenter().getForGotPassWordGetCodeData(mPhone,"1")

    }

    private fun initForGotPassWordInterFace(mPhone: String, code: String, psd: String, psd_same: String) {

        // The outcome comes back through getForGotPassWordSuccess or getForGotPassWordFail.
        getPresenter().getForGotPassWordData(mPhone,code,psd,psd_same,"1")

    }


    /**
     * Besides the "phoneNum" prefill, this only builds two local styled strings, which are not
     * assigned to any view here.
     */
    private fun initData() {

        if (intent.getStringExtra("phoneNum") != null && "" != intent.getStringExtra("phoneNum")) {

            et_forgot_password_phone.setText(intent.getStringExtra("phoneNum"))
        }
        //创建一个下划线对象
        val underlineSpan = UnderlineSpan()
        val bold = StyleSpan(Typeface.BOLD)
        //创建一个SpannableString对象
        val sp = SpannableString("服务协议")

        //设置下划线
        sp.setSpan(underlineSpan, 0, sp.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        //设置粗体
        sp.setSpan(bold, 0, sp.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val sp2 = SpannableString("隐私政策")
        //设置下划线
        sp2.setSpan(underlineSpan, 0, sp2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        //设置粗体
        sp2.setSpan(bold, 0, sp2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }


    /**
     * showLoading and stopLoading map the presenter's loading state onto the base activity's
     * progress dialog.
     */
    override fun showLoading(msg: String) {
        startProgressDialog(msg)
    }

    override fun stopLoading() {
        stopProgressDialog()
    }

    /**
     * This and the following callbacks through getQuickLoginGoLoginFail are required by
     * LoginViewKt but do nothing on this screen.
     */
    override fun getLoginSuccess(mineBean: LoginBean) {
    }


    override fun getloginFail(msg: String) {
    }

    override fun getRegisterSuccess(info: String) {
    }

    override fun getRegisterFail(msg: String) {
    }

    override fun getGetUserStatusSuc(mineGetUserStatusBean: MineGetUserStatusBean) {
    }

    override fun getGetUserStatusFail(msg: String) {
    }

    override fun getAgreementSuccess(info: SignPlatformBean) {
    }

    override fun getAgreementFail(msg: String) {
    }

    override fun getQuickLoginCheckCodeSuc(info: String) {
    }

    override fun getQuickLoginCheckCodeFail(msg: String) {
    }

    override fun getQuickLoginSendCodeSuc(info: String) {
    }

    override fun getQuickLoginSendCodeFail(msg: String) {
    }

    override fun getQuickLoginGoLoginSuc(info: LoginBean) {
    }

    override fun getQuickLoginGoLoginFail(msg: String) {
    }

    override fun getForGotPassWordGetCodeSuccess(info: String) {
        showToast(info)
        val tvGetCode = findViewById<TextView>(R.id.tv_forgot_password_gcode)
        // The button is disabled before the countdown starts so that it cannot fire another
        // request while the countdown runs. Only the final tick enables it again.
        tvGetCode.isEnabled = false
        //Observable 是被观察者（数据生产者）
        //开始请求获取验证码，然后一分钟内按钮不可点击。
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe { aLong ->
                    val countDownTime = 60 - aLong!!
                    // interval emits 0 at once and then one value per second, all on the main
                    // thread. Ticks 0 to 59 show 60 down to 1 seconds. Tick 60, about a minute
                    // later, gives 0, which stops the subscription and restores the button's text,
                    // color and enabled state.
                    if (countDownTime <= 0) {
                        mDisposable?.dispose()
                        //需要账户判断当前页面没有销毁
                        if (findViewById<TextView>(R.id.tv_forgot_password_gcode) != null) {
                            findViewById<TextView>(R.id.tv_forgot_password_gcode).setText("获取验证码")
                            findViewById<TextView>(R.id.tv_forgot_password_gcode).setTextColor(Color.parseColor("#18C349"))
                            findViewById<TextView>(R.id.tv_forgot_password_gcode).setEnabled(true)
                        }
                    } else {
                        if (findViewById<TextView>(R.id.tv_forgot_password_gcode) != null) {
                            findViewById<TextView>(R.id.tv_forgot_password_gcode).setText(countDownTime.toString() + "秒后重新发送")
                            findViewById<TextView>(R.id.tv_forgot_password_gcode).setTextColor(Color.parseColor("#888888"))
                        }
                    }
                }
    }

    override fun getForGotPassWordGetCodeFail(msg: String) {
        showToast(msg)
    }

    override fun getForGotPassWordSuccess(info: String) {
        // Saving mPhone lets a later visit prefill the phone field from "storagePhone" when no
        // phone extra is given.
        SpUtils.putString(this, "storagePhone", mPhone)
        // Notifies EventBus subscribers elsewhere, using the event code 32, before the screen
        // closes.
        EventBus.getDefault().post(LoginEventBean(32))
        showToast(info)
        finish()
        // Runs after finish so that the base activity's exit animation applies to this screen's
        // closing.
        fininshActivityAnim()
    }

    override fun getForGotPassWordFail(msg: String) {
        showToast(msg)
    }

    override fun getGetCodeSuccess(info: String) {
    }

    override fun getGetCodeFail(msg: String) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown may still be running if the screen closes early. Disposing it stops ticks
        // from reaching views after the activity is destroyed.
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable!!.dispose()
        }
    }

    /**
     * These remaining LoginViewKt callbacks, like the earlier ones, are empty on this screen.
     */
    override fun getMineSuccess(mineBean: MineBean) {
    }

    override fun getMineFail(msg: String) {
    }

    override fun getAddMyAddressSuccess(info: String) {
    }

    override fun getAddMyAddressFail(msg: String) {
    }

    override fun getMyAddressSuccess(info: MineMyAddressBean) {
    }

    override fun getMyAddressFail(msg: String) {
    }

}
