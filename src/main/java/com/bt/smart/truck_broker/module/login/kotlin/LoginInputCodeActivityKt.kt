/*
 * Drives the SMS verification step of a phone-number login. On open it requests a code for the
 * phone passed in the intent, starts a 60-second resend countdown, and enables the continue button
 * only when the code view reports a complete entry. A successful code check takes one of two
 * paths, chosen by the button's label: "下一步" forwards phone, code and rid to the invite-code
 * screen, while "提交" calls the presenter's login with the invitation code read from the JMLink
 * parameter. A successful login stores the phone, logs in to JMessage IM, resumes push, hands the
 * LoginBean to UserLoginBiz, opens MainActivity and posts a LoginEventBean with status 0. The
 * presenter reports its results back through the LoginViewKt callbacks implemented here.
 */
package com.bt.smart.truck_broker.module.login.kotlin

import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View

import cn.jiguang.jmlinksdk.api.JMLinkAPI
import cn.jpush.android.api.JPushInterface
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.api.BasicCallback

import com.blankj.utilcode.util.ActivityUtils
import com.bt.smart.truck_broker.R
import com.bt.smart.truck_broker.base.BaseApplication
import com.bt.smart.truck_broker.base.kotlin.BaseActivity
import com.bt.smart.truck_broker.module.home.MainActivity
import com.bt.smart.truck_broker.module.home.bean.LoginBean
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean
import com.bt.smart.truck_broker.module.login.kotlin.presenter.LoginPresenterKt
import com.bt.smart.truck_broker.module.login.kotlin.presenter.LoginViewKt
import com.bt.smart.truck_broker.module.mine.bean.MineBean
import com.bt.smart.truck_broker.module.mine.bean.MineGetUserStatusBean
import com.bt.smart.truck_broker.module.mine.bean.MineMyAddressBean
import com.bt.smart.truck_broker.utils.LogUtil
import com.bt.smart.truck_broker.utils.SpUtils
import com.bt.smart.truck_broker.utils.StringUtils
import com.bt.smart.truck_broker.utils.ToastUtils
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz
import com.bt.smart.truck_broker.widget.click.SafeClickListener
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean
import com.jyn.vcview.VerificationCodeView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.act_login_input_code.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginInputCodeActivityKt : BaseActivity<LoginPresenterKt>(), LoginViewKt, VerificationCodeView.OnCodeFinishListener {
    /**
     * Most LoginViewKt callbacks from here through getMineSuccess are left empty; this screen only
     * reacts to the quick-login send, check and go-login results further down.
     */
    override fun getLoginSuccess(mineBean: LoginBean) {
    }

    override fun getForGotPassWordFail(msg: String) {
    }

    override fun getForGotPassWordSuccess(info: String) {
    }

    override fun getloginFail(msg: String) {
    }

    override fun getAgreementSuccess(info: SignPlatformBean) {

    }

    override fun getRegisterSuccess(info: String) {
    }

    override fun getAddMyAddressSuccess(info: String) {
    }

    override fun getGetUserStatusFail(msg: String) {
    }

    override fun getGetCodeFail(msg: String) {
    }


    override fun getGetCodeSuccess(info: String) {
    }

    override fun getGetUserStatusSuc(mineGetUserStatusBean: MineGetUserStatusBean) {
    }

    override fun getRegisterFail(msg: String) {
    }

    override fun getForGotPassWordGetCodeFail(msg: String) {
    }

    override fun getForGotPassWordGetCodeSuccess(info: String) {
    }

    override fun getAgreementFail(msg: String) {
    }

    override fun getMyAddressFail(msg: String) {
    }


    override fun stopLoading() {
    }

    override fun getMineFail(msg: String) {
    }

    override fun getAddMyAddressFail(msg: String) {
    }

    override fun showLoading(msg: String) {
    }

    override fun getMyAddressSuccess(info: MineMyAddressBean) {
    }

    override fun getMineSuccess(mineBean: MineBean) {
    }

    override fun getResViewId(): Int = R.layout.act_login_input_code

    /**
     * Phone and rid come from the launching intent's extras and are passed unchanged to every
     * presenter call and to the invite-code screen; they stay empty when no extras were supplied.
     */
    private var phone: String = ""
    private var rid: String = ""
    /**
     * Latest digits from the verification view, updated on every change, so it may hold a partial
     * code until onComplete fires.
     */
    private var code = ""

    override fun getPresenter(): LoginPresenterKt {
        return LoginPresenterKt(this)
    }

    override fun initWindowLoaded() {}

    override fun initView(savedInstanceState: Bundle?) {
        // Registered so the LoginEventBean posted after a successful login reaches
        // onEventMainThread and closes this screen.
        EventBus.getDefault().register(this)
        //        限制标题
        setTitle("")
        val bundle = intent.extras
        if (bundle != null) {
            phone = bundle.getString("phone")
            rid = bundle.getString("rid")
        }
        // The button starts disabled with the normal background; only onComplete enables it, and
        // any later edit disables it again.
        tv_login_input_code_go_next.background = ContextCompat.getDrawable(mContext, R.drawable.bg_button_login_nomal)
        tv_login_input_code_go_next.isEnabled = false
        //    获取极光邀请码
        jmInvitationCode = JMLinkAPI.getInstance().getParam("u_id")
        LogUtil.e("11111111", "" + jmInvitationCode)
        if (!StringUtils.isEmpty(jmInvitationCode)) {
            tv_login_input_code_go_next.text = "提交"
        } else {
            tv_login_input_code_go_next.text = "下一步"
        }
        verificationcodeview.setOnCodeFinishListener(this)
        tv_login_input_code_dj_time.setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                //                重新获取
                if ("重新获取" == tv_login_input_code_dj_time.text.toString()) {
                    presenter.getQuickLoginSendCodeData(phone, "1")
                }
            }
        })
        tv_login_input_code_go_next.setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                // Guards the click in case the button is enabled with fewer than four digits, so
                // the presenter is never asked to check such a code.
                if (code.length < 4) {
                    ToastUtils.showToast("请填写验证码")
                    return
                }
                presenter.getQuickLoginCheckCodeData(phone, "1", code)
            }
        })
        // The first code is requested as soon as the screen is built, without the user tapping
        // resend.
        presenter.getQuickLoginSendCodeData(phone, "1")

    }

    /**
     * Holds the running countdown subscription so the tick handler and onDestroy can stop it.
     */
    private var mDisposable: Disposable? = null
    override fun getQuickLoginSendCodeSuc(info: String) {
        ToastUtils.showToast("获取验证码成功")
        verificationcodeview.requestFocus()
        if (!StringUtils.isEmpty(info)) {
            // "1" registers the phone number as a JMessage IM user and keeps the label chosen from
            // the invitation code; "0" forces "提交", so the next successful check logs in directly;
            // any other value leaves the label as initView set it.
            if ("1" == info) {
                //注册极光IM
                JMessageClient.register(phone, "123456", object : BasicCallback() {
                    override fun gotResult(responseCode: Int, responseMessage: String) {
                        if (responseCode == 0) {
                            LogUtil.e("极光IM", "注册成功")
                        } else {
                            LogUtil.e("极光IM", "注册失败: $responseCode $responseMessage")
                        }
                    }
                })
                if (!StringUtils.isEmpty(jmInvitationCode)) {
                    tv_login_input_code_go_next.text = "提交"
                } else {
                    tv_login_input_code_go_next.text = "下一步"
                }
            } else if ("0" == info) {
                tv_login_input_code_go_next.text = "提交"
            }
        }
        // interval emits 0, 1, 2 and so on, once per second on the main thread, starting
        // immediately. Tick 0 shows "60s后重新获取" and tick 59 shows "1s后重新获取". At tick 60, 60 - 60 =
        // 0, so the timer is disposed, the label shows "重新获取" and the view is enabled again.
        tv_login_input_code_dj_time.isEnabled = false
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Long> {
                    @Throws(Exception::class)
                    override fun accept(aLong: Long?) {
                        if (60 - aLong!! <= 0) {
                            if (mDisposable != null) mDisposable!!.dispose()
                            // The null checks cover ticks that land after the view is no longer
                            // available.
                            if (tv_login_input_code_dj_time != null) {
                                tv_login_input_code_dj_time.text = "重新获取"
                                tv_login_input_code_dj_time.setTextColor(Color.parseColor("#18C349"))
                                tv_login_input_code_dj_time.isEnabled = true
                            }
                        } else {
                            if (tv_login_input_code_dj_time != null) {
                                tv_login_input_code_dj_time.text = "" + (60 - aLong).toString() + "s" + "后重新获取"
                                tv_login_input_code_dj_time.setTextColor(Color.parseColor("#9E9E9E"))
                            }

                        }
                    }
                })
    }

    override fun getQuickLoginSendCodeFail(msg: String) {
        if (!StringUtils.isEmpty(msg)){
            ToastUtils.showToast(msg)
        }
    }

    override fun getQuickLoginCheckCodeSuc(info: String) {
        // The route is taken from the button text, so changing the labels set in initView or
        // getQuickLoginSendCodeSuc changes which branch runs here.
        if ("下一步" == tv_login_input_code_go_next.text.toString()) {

            val bundle = Bundle()
            bundle.putString("phone", "" + phone)
            bundle.putString("code", "" + code)
            bundle.putString("rid", "" + rid)
            startActivity(LoginInputInviteCodeActivityKt::class.java, bundle)
        } else {
            //提交
            presenter.getQuickLoginGoLoginData(phone, "1", code, jmInvitationCode, rid)
        }
    }

    override fun getQuickLoginCheckCodeFail(msg: String) {
        if (!StringUtils.isEmpty(msg)){
            ToastUtils.showToast(msg)
        }
    }

    override fun getQuickLoginGoLoginSuc(info: LoginBean) {
        ToastUtils.showToast("登录成功")
        SpUtils.putString(this, "storagePhone", phone)
        //登录极光IM
        JMessageClient.login(phone, "123456", object : BasicCallback() {
            override fun gotResult(responseCode: Int, responseMessage: String) {
                if (responseCode == 0) {
                    LogUtil.e("极光IM", "登录成功")
                } else {
                    LogUtil.e("极光IM", "登录失败: $responseCode $responseMessage")
                }
            }
        })
        // Push is resumed only after a successful login; the IM login result above is only logged
        // and does not hold back the rest of this method.
        JPushInterface.resumePush(applicationContext);//恢复极光推送
        //        登录调用（所有登录环境下请调用掉）
        UserLoginBiz.getInstance(BaseApplication.getContext()).loginSuccess(info)
        ActivityUtils.startActivity(MainActivity::class.java)
        // 销毁/退出
        EventBus.getDefault().post(LoginEventBean(0))
        // finish is called directly, and this activity's own handler for the status-0 event just
        // posted calls it as well.
        finish()
    }

    override fun getQuickLoginGoLoginFail(msg: String) {
        if (!StringUtils.isEmpty(msg)){
            ToastUtils.showToast(msg)
        }
    }

    private var jmInvitationCode = ""

    /**
     * Any change, including a deletion, disables the button until the view reports a full code
     * again.
     */
    override fun onTextChange(view: View, content: String) {
        if (view == verificationcodeview) {
            code = content
            tv_login_input_code_go_next.background = ContextCompat.getDrawable(mContext, R.drawable.bg_button_login_nomal)
            tv_login_input_code_go_next.isEnabled = false
        }
    }

    /**
     * Runs when the view reports all digits entered; only then is the button enabled with the
     * selected background.
     */
    override fun onComplete(view: View, content: String) {
        if (view == verificationcodeview) {
            code = content
            tv_login_input_code_go_next.background = ContextCompat.getDrawable(mContext, R.drawable.bg_button_login_select)
            tv_login_input_code_go_next.isEnabled = true
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown if the screen closes before it reaches zero, so no further ticks
        // update the label.
        if (mDisposable != null && !mDisposable!!.isDisposed)
            mDisposable!!.dispose()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loginEventBean: LoginEventBean) {
        // Only status 0 closes this screen; other values are ignored.
        if (loginEventBean.loginStatus == 0) {
            finish()
        }
    }
}
