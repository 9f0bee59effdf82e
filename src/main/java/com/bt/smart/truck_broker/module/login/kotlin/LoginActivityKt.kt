/*
 * Runs the phone-number login screen. It fills in a phone number, enables submit only once the
 * input is long enough, requires the agreement checkbox, and then passes the number and the push
 * registration ID to the code-entry screen. It also implements LoginViewKt, so its own
 * LoginPresenterKt reports results back here. Only the loading, login, login-failure and agreement
 * callbacks act; the rest are empty. The "storagePhone" preference links the pieces: a successful
 * login writes it, and both initView and the EventBus handler read it to refill the field.
 */
package com.bt.smart.truck_broker.module.login.kotlin

import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.content.Intent
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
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
import com.bt.smart.truck_broker.utils.LogUtil
import com.bt.smart.truck_broker.utils.SpUtils
import com.bt.smart.truck_broker.utils.StringUtils
import com.bt.smart.truck_broker.utils.ToastUtils
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz
import com.bt.smart.truck_broker.utils.pop.PopWindowUtilKt
import com.bt.smart.truck_broker.widget.click.SafeClickListener
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean
import com.bt.smart.truck_broker.widget.web.HetmlActivity

import kotlinx.android.synthetic.main.act_login_login_new.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the LoginViewKt for the presenter built in getPresenter, so presenter results arrive in
 * the overrides below.
 */
class LoginActivityKt : BaseActivity<LoginPresenterKt>(), LoginViewKt {

    override fun getResViewId(): Int {
        return R.layout.act_login_login_new
    }


    override fun getPresenter(): LoginPresenterKt {
        // A fresh presenter is built on each call, with this activity passed in as its view.
        return LoginPresenterKt(this)
    }

    /**
     * Handles main-thread events because it touches views. Statuses 31, 0 and 32 run the same
     * refill: if a phone is stored, it goes into the field, submit is enabled with the selected
     * background and the clear icon is shown. Other statuses change nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loginEventBean: LoginEventBean) {

        if (loginEventBean.loginStatus.toInt() == 31 || loginEventBean.loginStatus.toInt() == 0) {
            var storagePhone = SpUtils.getString(this, "storagePhone")
            if (!StringUtils.isEmpty(storagePhone)) {
                et_login_new_phone.setText(storagePhone)
                tv_login_submit.background = ContextCompat.getDrawable(mContext, R.drawable.bg_button_login_select)
                tv_login_submit.isEnabled = true
                iv_login_new_phone_clear_input.visibility = View.VISIBLE
            }
        }
        else if(loginEventBean.loginStatus.toInt() == 32){
            var storagePhone = SpUtils.getString(this, "storagePhone")
            if (!StringUtils.isEmpty(storagePhone)) {
                et_login_new_phone.setText(storagePhone)
                tv_login_submit.background = ContextCompat.getDrawable(mContext, R.drawable.bg_button_login_select)
                tv_login_submit.isEnabled = true
                iv_login_new_phone_clear_input.visibility = View.VISIBLE
            }

        }

        // Status 0 is what getLoginSuccess posts, so any poster of status 0 closes this screen.
        if (loginEventBean.loginStatus.toInt() == 0) {
            finish()
        }

    }


    override fun initWindowLoaded() {}
    /**
     * Starts as the intent's "phone" extra and is replaced by the field text on each submit.
     * getloginFail forwards it to registration and getLoginSuccess stores it.
     */
    private var phone = ""
    /**
     * Agreement checkbox state. It stays false until the icon is tapped, and submit refuses to
     * continue while it is false.
     */
    private var isAgree = false
    override fun initView(savedInstanceState: Bundle?) {
        this.closeSwipeBack()
        // Registration lets onEventMainThread receive LoginEventBean posts.
        EventBus.getDefault().register(this)
        title = ""
        var intent = this.intent
        var bundle = intent.extras
        if (bundle != null) {
            phone = bundle.getString("phone")
        }
        // An intent-supplied number wins. The stored number is used only when the extra is absent
        // or empty.
        if (!StringUtils.isEmpty(phone)) {
            et_login_new_phone.setText(phone)
            tv_login_submit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_button_login_select))
            tv_login_submit.setEnabled(true)
            iv_login_new_phone_clear_input.setVisibility(View.VISIBLE)
        } else {
            var storagePhone = SpUtils.getString(this, "storagePhone")
            if (!StringUtils.isEmpty(storagePhone)) {
                et_login_new_phone.setText(storagePhone)
                tv_login_submit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_button_login_select))
                tv_login_submit.setEnabled(true)
                iv_login_new_phone_clear_input.setVisibility(View.VISIBLE)
            }
        }
        // Fetched once here and captured by the submit listener, which forwards it to the code
        // screen.
        val rid = JPushInterface.getRegistrationID(this) //极光

        iv_register_agree.setOnClickListener(object : SafeClickListener() {

            override fun safeClick(v: View) {
                // Each tap flips the flag and swaps the icon to match, so the image tracks
                // isAgree.
                isAgree = !isAgree

                if (isAgree) {
                    iv_register_agree.setImageResource(R.mipmap.register_select)
                } else {
                    iv_register_agree.setImageResource(R.mipmap.register_nomal)

                }
            }

        })

        et_login_new_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val content = s.toString()
                // Trimming drops leading and trailing characters at or below the space code, so
                // whitespace-only input counts as empty and hides the clear icon.
                var trim = content.trim { it <= ' ' }
                if (trim.length > 0) {
                    iv_login_new_phone_clear_input.visibility = View.VISIBLE
                } else {
                    iv_login_new_phone_clear_input.visibility = View.INVISIBLE
                }

                // Submit enables only past 10 trimmed characters. For example, 11 digits enable
                // it, while 10 leave it grey and disabled. Format is checked later, on submit, by
                // isMobileNO.
                if (trim.length > 10) {
                    tv_login_submit.background = ContextCompat.getDrawable(mContext, R.drawable.bg_button_login_select)
                    tv_login_submit.isEnabled = true
                } else {
                    tv_login_submit.background = ContextCompat.getDrawable(mContext, R.drawable.bg_button_login_nomal)
                    tv_login_submit.isEnabled = false
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })

        iv_login_new_phone_clear_input.setOnClickListener(object : SafeClickListener() {
            override fun safeClick(v: View) {
                // Setting empty text fires afterTextChanged, which hides this icon and disables
                // submit.
                et_login_new_phone.setText("")
            }
        })

        tv_login_submit.setOnClickListener(object : SafeClickListener() {
            override fun safeClick(v: View) {
                // Checks run in order: empty, mobile format, agreement, then Wi-Fi proxy. The
                // first one that fails shows a toast and returns, so nothing is navigated.
                phone = et_login_new_phone.text.toString()
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入手机号")
                    return
                }
                if (!StringUtils.isMobileNO(phone)) {
                    showToast("请输入正确的手机号")
                    return
                }
                if (!isAgree) {
                    ToastUtils.showToast("请阅读并勾选页面协议")
                    return
                }
                LogUtil.e("11111111","rid:"+rid)
                // If a proxy is detected on the application context, only a generic
                // network-failure toast is shown and the user stays here.
                if (StringUtils.isWifiProxy(BaseApplication.getContext())) {
                    ToastUtils.showToast("网络请求失败")
                    return
                }

                // No request is sent from this screen. The phone and rid are bundled for
                // LoginInputCodeActivityKt.
                var bundle = Bundle()
                bundle.putString("phone",phone)
                bundle.putString("rid",rid)
                startActivity(LoginInputCodeActivityKt::class.java,bundle)
            }
        })

        tv_phone_password_login.setOnClickListener(object : SafeClickListener() {
            override fun safeClick(v: View) {
                var bundle = Bundle()
                // Concatenating with "" yields the field text as a String even when empty, so the
                // password screen receives whatever is typed.
                bundle.putString("phone","" + et_login_new_phone.text.toString())
                startActivity(LoginNewsActivityKt::class.java,bundle)

            }
        })

        // Make the two agreement titles inside the text clickable
        var tvSpannable = tv_register_agreement.text.toString()
        // Span offsets index into the agreement text. The first link covers indices 7–14 and the
        // second 16–23, eight characters each with an exclusive end. The text must be at least 24
        // characters or setSpan throws, and editing the string resource shifts what the links
        // cover.
        var ss = SpannableStringBuilder(tvSpannable)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // The presenter fetches the agreement by this code. The result comes back through
                // getAgreementSuccess, which opens it in HetmlActivity, or through
                // getAgreementFail.
                presenter.getAgreementDate("A0003")
            }

            // Draws the link text green with no underline.
            override fun updateDrawState(paint: TextPaint) {
                paint.setColor(Color.parseColor("#18C349"))
                paint.isUnderlineText = false
            }
        }
        ss.setSpan(clickableSpan, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(view: View) {
                presenter.getAgreementDate("A0020")
            }

            override fun updateDrawState(paint: TextPaint) {
                paint.setColor(Color.parseColor("#18C349"))
                paint.isUnderlineText = false
            }
        }
        ss.setSpan(clickableSpan2, 16, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod routes taps to the ClickableSpan onClick handlers; without it the
        // links do not respond.
        tv_register_agreement.setMovementMethod(LinkMovementMethod.getInstance())
        tv_register_agreement.text = ss
        // A fully transparent highlight means a tapped link shows no selection color.
        tv_register_agreement.setHighlightColor(Color.parseColor("#00000000"))



    }

    override fun showLoading(msg: String) {
        startProgressDialog(msg)
    }

    override fun stopLoading() {
        stopProgressDialog()
    }

    /**
     * A message containing the not-registered text opens a popup instead of a toast. Cancel only
     * dismisses it. Confirm dismisses it and opens RegisterActivityKt with the current phone as
     * "phoneNum". Any other message is toasted.
     */
    override fun getloginFail(msg: String) {
        if (msg.contains("暂未注册")) {
            var view = View.inflate(mContext, R.layout.login_pop_no_register, null)
            var popWindow = PopWindowUtilKt.getInstance().showPopupWindow(this, view)
            view.findViewById<View>(R.id.pop_tv_cancle).setOnClickListener(object : View.OnClickListener {


                override fun onClick(v: View?) {
                    popWindow.dismiss();
                }
            })
            view.findViewById<View>(R.id.pop_tv_ok).setOnClickListener(object : View.OnClickListener {


                override fun onClick(v: View?) {
                    popWindow.dismiss();
                    var intent = Intent(this@LoginActivityKt, RegisterActivityKt::class.java)
                    intent.putExtra("phoneNum", phone);
                    startActivity(intent);
                }
            })

        } else {
            this.showToast(msg)
        }
    }

    override fun getAgreementSuccess(info: SignPlatformBean) {
        // The agreement's content and name go straight to the web screen for display.
        HetmlActivity.startGoActivity(this, info.content, info.name)
    }

    override fun getAgreementFail(msg: String) {
showToast(msg)
    }

    override fun getGetCodeSuccess(info: String) {
    }

    override fun getGetCodeFail(msg: String) {
    }

    override fun getAddMyAddressSuccess(info: String) {
    }

    override fun getAddMyAddressFail(msg: String) {
    }

    override fun getGetUserStatusSuc(mineGetUserStatusBean: MineGetUserStatusBean) {
    }

    override fun getGetUserStatusFail(msg: String) {
    }

    override fun getRegisterSuccess(info: String) {
    }

    override fun getRegisterFail(msg: String) {
    }


    override fun getLoginSuccess(mineBean: LoginBean) {
        // Saving the phone here lets the next visit, or a status 31, 32 or 0 event, prefill the
        // field.
        SpUtils.putString(this, "storagePhone", phone)
        // The IM login runs asynchronously; the steps below do not wait for its callback.
        JMessageClient.login(phone, "123456", object : BasicCallback() {
            override fun gotResult(responseCode: Int, responseMessage: String) {
                LogUtil.e("极光IM", "登录成功")
            }
        })
        JPushInterface.resumePush(applicationContext)
        // The logged-in user from mineBean is recorded through UserLoginBiz before the event is
        // posted and navigation happens.
        UserLoginBiz.getInstance(BaseApplication.getContext()).loginSuccess(mineBean)
        // Posting status 0 reaches this activity's own subscriber, which calls finish, and any
        // other LoginEventBean listeners. MainActivity is then started and finish runs again here.
        EventBus.getDefault().post(LoginEventBean(0.toByte()))
        ActivityUtils.startActivity(MainActivity::class.java)
        finish()    }

    override fun getMineSuccess(mineBean: MineBean) {
    }

    override fun getMineFail(msg: String) {
    }

    override fun getForGotPassWordSuccess(info: String) {
    }

    override fun getForGotPassWordFail(msg: String) {
    }

    override fun getForGotPassWordGetCodeSuccess(info: String) {
    }

    override fun getForGotPassWordGetCodeFail(msg: String) {
    }

    override fun getMyAddressSuccess(info: MineMyAddressBean) {
    }

    override fun getMyAddressFail(msg: String) {
    }

    override fun getQuickLoginGoLoginFail(msg: String) {
    }

    override fun getQuickLoginGoLoginSuc(info: LoginBean) {
    }

    override fun getQuickLoginSendCodeSuc(info: String) {
    }

    override fun getQuickLoginSendCodeFail(msg: String) {
    }

    override fun getQuickLoginCheckCodeSuc(info: String) {
    }

    override fun getQuickLoginCheckCodeFail(msg: String) {
    }

}
