/*
 * Runs the last step of a quick login, where the user may enter an invitation code. The phone, rid
 * and code values arrive in the launching Intent's extras. Tapping submit sends them to the
 * presenter's quick-login request, along with the typed invitation code. On success, the screen
 * stores the phone, starts the IM login, resumes push, records the login through UserLoginBiz and
 * opens MainActivity. It then broadcasts a status-0 LoginEventBean on EventBus, and it is itself
 * subscribed to that event so that other login screens close as well.
 */
package com.bt.smart.truck_broker.module.login.kotlin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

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
import com.bt.smart.truck_broker.utils.SpUtils
import com.bt.smart.truck_broker.utils.StringUtils
import com.bt.smart.truck_broker.utils.ToastUtils
import com.bt.smart.truck_broker.utils.LogUtil
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz
import com.bt.smart.truck_broker.widget.click.SafeClickListener
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean

import kotlinx.android.synthetic.main.act_login_input_invite_code.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginInputInviteCodeActivityKt : BaseActivity<LoginPresenterKt>(), LoginViewKt {
    /**
     * The phone, rid and code fields stay empty strings when the Intent has no extras. They are
     * forwarded unchanged to the presenter on submit.
     */
    private var phone = ""
    private var rid = ""
    private var code = ""

    override fun getResViewId(): Int {
        return R.layout.act_login_input_invite_code
    }

    override fun getPresenter(): LoginPresenterKt {
        return LoginPresenterKt(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registration happens before any button can be pressed, so a status-0 LoginEventBean
        // posted while this screen is alive reaches onEventMainThread.
        EventBus.getDefault().register(this)
        setTitle("")
        val bundle = this.intent.extras
        if (bundle != null) {
            phone = bundle.getString("phone")
            rid = bundle.getString("rid")
            code = bundle.getString("code")
        }
        et_login_input_invite_code_qr_code.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Trimming with it <= ' ' treats text made only of whitespace or control
                // characters as empty. For example, "  " hides the clear icon, while " a" shows
                // it.
                if (s.toString().trim { it <= ' ' }.isNotEmpty()) {
                    iv_login_input_invite_code_clear_input.visibility = View.VISIBLE

                } else {
                    // INVISIBLE rather than GONE keeps the icon's space reserved, so the input row
                    // does not shift as text comes and goes.
                    iv_login_input_invite_code_clear_input.visibility = View.INVISIBLE

                }
            }
        })

        iv_login_input_invite_code_clear_input.setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                // Setting empty text fires onTextChanged with an empty sequence, which hides this
                // icon again.
                et_login_input_invite_code_qr_code.setText("")
            }

        })

        tv_login_submit.setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                // The invitation code is sent exactly as typed, without trimming. It may be empty,
                // and nothing is checked before the presenter call.
                val invitationCode = et_login_input_invite_code_qr_code.text.toString()
                // The arguments go in this order: phone, the literal "1", the code from the
                // extras, the typed invitation code, then rid. The outcome returns through
                // getQuickLoginGoLoginSuc or getQuickLoginGoLoginFail.
                presenter.getQuickLoginGoLoginData(
                    phone, "1", code, invitationCode,
                    rid
                )
            }

        })
    }

    override fun initWindowLoaded() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    fun onEventMainThread(loginEventBean: LoginEventBean) {
        // Only status 0 closes this screen. Any other status leaves it open.
        if (loginEventBean.loginStatus.toInt() == 0) {
            this.finish()
        }
    }

    override fun showLoading(msg: String) {
    }

    override fun stopLoading() {
    }

    override fun getGetCodeSuccess(info: String) {
    }

    override fun getGetCodeFail(msg: String) {
    }

    override fun getMineFail(msg: String) {
    }

    override fun getMineSuccess(mineBean: MineBean) {
    }

    override fun getRegisterFail(msg: String) {
    }

    override fun getRegisterSuccess(info: String) {
    }

    override fun getGetUserStatusFail(msg: String) {
    }

    override fun getGetUserStatusSuc(mineGetUserStatusBean: MineGetUserStatusBean) {
    }

    override fun getloginFail(msg: String) {
    }

    override fun getLoginSuccess(mineBean: LoginBean) {
    }

    override fun getForGotPassWordGetCodeFail(msg: String) {
    }

    override fun getForGotPassWordGetCodeSuccess(info: String) {

    }

    override fun getForGotPassWordFail(msg: String) {
    }

    override fun getForGotPassWordSuccess(info: String) {
    }

    override fun getQuickLoginSendCodeFail(msg: String) {
    }

    override fun getQuickLoginSendCodeSuc(info: String) {

    }

    override fun getQuickLoginGoLoginFail(msg: String) {
        // A failure with an empty message shows no toast, so the user gets no feedback for it.
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg)
        }
    }

    override fun getQuickLoginGoLoginSuc(info: LoginBean) {
        ToastUtils.showToast("登录成功")
        // The phone is saved under the key "storagePhone" before the IM login starts.
        SpUtils.putString(this, "storagePhone", phone)
        // The IM login runs asynchronously, and the steps below do not wait for this callback.
        JMessageClient.login(phone, "123456", object : BasicCallback() {
            override fun gotResult(responseCode: Int, responseMessage: String) {
                LogUtil.e("极光IM", "登录成功")
            }
        })
        JPushInterface.resumePush(this.getApplicationContext())
        // The returned LoginBean is handed to UserLoginBiz before MainActivity is started.
        UserLoginBiz.getInstance(BaseApplication.getContext()).loginSuccess(info)
        ActivityUtils.startActivity(MainActivity::class.java)
        // Every registered subscriber receives this event, including this activity, which is why
        // finish may also be triggered through onEventMainThread.
        EventBus.getDefault().post(LoginEventBean(0))
        this.finish()


    }

    override fun getQuickLoginCheckCodeFail(msg: String) {
    }

    override fun getQuickLoginCheckCodeSuc(info: String) {
    }

    override fun getMyAddressSuccess(info: MineMyAddressBean) {
    }

    override fun getMyAddressFail(msg: String) {
    }

    override fun getAddMyAddressSuccess(info: String) {
    }

    override fun getAddMyAddressFail(msg: String) {
    }

    override fun getAgreementSuccess(info: SignPlatformBean) {
    }

    override fun getAgreementFail(msg: String) {
    }
}
