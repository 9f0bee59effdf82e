/*
 * Runs the registration screen. It prefills the phone field, asks the presenter for an SMS code,
 * checks the form, submits the registration and then reacts to the presenter's replies through the
 * LoginViewKt callbacks. The number captured when a code is requested (mPhone) is the one that
 * gets registered, and submit stops if the field was edited after that request. A successful code
 * request starts a once-per-second countdown held in mDisposable, which onDestroy disposes. After
 * a successful registration the phone is saved for prefill, an event is posted, an IM account is
 * created and the screen closes.
 */
package com.bt.smart.truck_broker.module.login.kotlin

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View

import cn.jiguang.jmlinksdk.api.JMLinkAPI
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.api.BasicCallback

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.bt.smart.truck_broker.R
import com.bt.smart.truck_broker.base.kotlin.BaseActivity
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
import com.bt.smart.truck_broker.widget.click.SafeClickListener
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean
import com.bt.smart.truck_broker.widget.web.HetmlActivity
import com.umeng.analytics.MobclickAgent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.act_register.*

import org.greenrobot.eventbus.EventBus

class RegisterActivityKt : BaseActivity<LoginPresenterKt>(), LoginViewKt {
    private val TAG = "RegisterActivity："
    /**
     * Set only after the get-code button passes its checks. Submit registers this number and
     * refuses to go on while it is empty, so a code must have been requested first.
     */
    private var mPhone = ""             //  手机号码
    /**
     * Read again from the field on each submit and compared with mPhone. getRegisterSuccess saves
     * this value as storagePhone, which initView reads on the next visit.
     */
    private var newPhone = ""           //  手机号码
    /**
     * Toggled by the agree image; submit is blocked while it is false.
     */
    private var isAgree = false
    /**
     * Countdown subscription from the latest successful code request.
     */
    private var mDisposable: Disposable? = null
    private var phone: String? = ""
    override fun getResViewId(): Int {
        return R.layout.act_register
    }

    override fun initWindowLoaded() {

    }

    override fun getPresenter(): LoginPresenterKt {
        return LoginPresenterKt(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("")
        // Prefill order is the "phone" extra first, then the stored "storagePhone". The later
        // "phoneNum" check can still overwrite either one: with phone=A and phoneNum=B the field
        // ends up showing B.
        val bundle = intent.extras
        bundle?.let {
            phone = bundle.getString("phone")
        }
        if (!StringUtils.isEmpty(phone)) {
            et_register_phone.setText(phone)
        } else {
            val string = SpUtils.getString(this, "storagePhone")
            if (!StringUtils.isEmpty(string)) {
                et_register_phone.setText(string)
            }
        }
        // When the link parameter is present, the invite-code row is hidden and this value
        // replaces any typed code at submit.
        val jmInvitationCode = JMLinkAPI.getInstance().getParam("u_id")
        LogUtil.e("11111111" + TAG,""+jmInvitationCode)
        if (!StringUtils.isEmpty(jmInvitationCode)) {
            tv_register_qr_code_top_space_view.visibility = View.GONE
            ll_register_qr_code.visibility = View.GONE
        } else {
            tv_register_qr_code_top_space_view.visibility = View.VISIBLE
            ll_register_qr_code.visibility = View.VISIBLE
        }





        if (intent.getStringExtra("phoneNum") != null && "" != intent.getStringExtra("phoneNum")){
            et_register_phone.setText(intent.getStringExtra("phoneNum"))
        }

        tv_register_get_code.setOnClickListener(object : SafeClickListener(){
            override fun safeClick(view: View) {
                // For example, an empty field or one that fails isMobile stops here, and mPhone
                // keeps whatever it was assigned before the return.
                mPhone = et_register_phone.text.toString().trim()
                if (StringUtils.isEmpty(mPhone)){
                    showToast("请输入手机号码")
                    return
                }

                if (! StringUtils.isMobile(mPhone)){
                    showToast("手机号码格式不正确")
                    return
                }
                initGetRegisterCodeInterFace(mPhone)

            }

        })

        /**
         *   是否同意协议
         */
        iv_register_agree.setOnClickListener(object: SafeClickListener(){
            override fun safeClick(view: View) {
                isAgree = !isAgree
                iv_register_agree.setImageResource(if(isAgree) R.mipmap.register_select else R.mipmap.register_nomal)
            }
        })

        tv_submit.setOnClickListener(object: SafeClickListener(){
            override fun safeClick(view: View) {
                // Strips leading and trailing characters at or below the space character, so a
                // number with extra spaces still equals mPhone.
                newPhone = et_register_phone.text.toString().trim { it <= ' ' }
                val registerCode = et_register_code.text.toString()
                val psd = et_register_psd.text.toString()
                val psdrepeat = et_psd_repeat.text.toString()
                val trim = et_register_qr_code.text.toString()

                // The checks run in this order, and the first one that fails shows its toast and
                // returns without submitting.
                if (StringUtils.isEmpty(mPhone)) {
                    ToastUtils.showToast("请获取验证码")
                    return
                }
                if (newPhone != mPhone) {
                    ToastUtils.showToast("您修改了手机号码，请重新获取验证码")
                    return
                }

                if (StringUtils.isEmpty(registerCode)){
                    showToast("请填写验证码")
                    return
                }
                // The typed invite code is optional and is checked only when no link code exists.
                // If it is filled in, only its length is checked: five characters are rejected and
                // six are accepted.
                if (StringUtils.isEmpty(jmInvitationCode)) {
                    if (!StringUtils.isEmpty(trim)) {
                        if (trim.length != 6) {
                            showToast("请输入6位数字邀请码(可不填)")
                            return
                        }
                    }
                }

                if (StringUtils.isEmpty(psd)) {
                    showToast("请填写您的密码")
                    return
                }

                if (StringUtils.isEmpty(psdrepeat)) {
                    showToast("请重复您的密码")
                    return
                }

                if (psd != psdrepeat) {
                    showToast("密码不一致，请重新输入")
                    return
                }
                // Bounds are inclusive: a 5-character password is rejected, while 6 or 16
                // characters pass.
                if (psd.length < 6 || psd.length >16){
                    showToast("请输入6-16位密码")
                    return
                }
                if (!StringUtils.isLetterDigit(psd)){
                    showToast("密码必须包含字母和数字")
                    return
                }
                if (!isAgree){
                    ToastUtils.showToast("请阅读并勾选页面协议")
                    return
                }
                // A non-empty link code takes priority over the typed code.
                val code = if (!StringUtils.isEmpty(jmInvitationCode)) jmInvitationCode else trim
                initRrgisterInterFace(mPhone,registerCode,psd,psdrepeat,code)
                KeyboardUtils.hideSoftInput(view)
            }
        })

         /**
         *   已有账号   直接登录
         */
        tv_register_have_account.setOnClickListener(object : SafeClickListener(){
            override fun safeClick(view: View) {
                ActivityUtils.startActivity(LoginActivityKt::class.java)
                finish()
            }

        })

        /**
         *   直接找回密码
         */
        tv_register_forgot_password.setOnClickListener(object : SafeClickListener(){
            override fun safeClick(view: View) {
                ActivityUtils.startActivity(ForgotPasswordActivityKt::class.java)
                finish()
            }
        })


        val spanUnderline = UnderlineSpan()
        val bold = StyleSpan(Typeface.BOLD)
        val spsg ="服务协议"
        val spsd ="隐私政策"
        val messageData = SpannableString(spsg)
        messageData.setSpan(spanUnderline, 0, messageData.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        messageData.setSpan(bold, 0, messageData.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val messageData2 = SpannableString(spsd)
        messageData2.setSpan(spanUnderline, 0, messageData2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        messageData2.setSpan(bold, 0, messageData2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)


        // The clickable spans use fixed character offsets, 7–15 and 17–25 with the end exclusive.
        // The layout's agreement text must be at least 25 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        val spanableInfo = SpannableStringBuilder(tv_register_agreement.text.toString())
        spanableInfo.setSpan(object : ClickableSpan() {

            override//可以在这里自定义 TextView 的样式
            // Draws the link text green and without an underline.
            fun updateDrawState(paint: TextPaint) {
                paint.color = Color.parseColor("#18C349")
                paint.isUnderlineText = false
            }

            override fun onClick(view: View) {
                // Requests the agreement by its code; the reply arrives in getAgreementSuccess or
                // getAgreementFail.
                presenter.getAgreementDate("A0003")
            }
        }, 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanableInfo.setSpan(object : ClickableSpan() {

            override//可以在这里自定义 TextView 的样式
            fun updateDrawState(paint: TextPaint) {
                paint.color = Color.parseColor("#18C349")
                paint.isUnderlineText = false
            }

            override fun onClick(view: View) {
                presenter.getAgreementDate("A0020")
            }
        }, 17, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // ClickableSpan only receives taps when LinkMovementMethod is set. The fully transparent
        // highlight hides the tap background.
        tv_register_agreement.movementMethod = LinkMovementMethod.getInstance()
        tv_register_agreement.text = spanableInfo
        tv_register_agreement.highlightColor = Color.parseColor("#00000000")

    }

    /**
     * Stops the countdown so it no longer updates views after the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDisposable?.let {
            if (!it!!.isDisposed)
                it.dispose()
        }

    }

    /**
     * 注册接口
     */
    private fun initRrgisterInterFace(phone: String, registerCode: String, psd: String, psdrepeat: String, trim:String) {
        // The reply arrives in getRegisterSuccess or getRegisterFail.
        presenter.getRegisterData(phone,registerCode,psd,psdrepeat,"1",trim)

    }

    /**
     * 获取验证码
     */
    private fun initGetRegisterCodeInterFace(mPhone: String) {
        // The reply arrives in getGetCodeSuccess or getGetCodeFail.
        presenter.getCodeNumData(mPhone,"1")

    }

    override fun showLoading(msg: String) {
        startProgressDialog(msg)
    }

    override fun stopLoading() {
        stopProgressDialog()
    }

    /**
     * LoginViewKt is shared with the other login screens; this screen leaves the callbacks it does
     * not use empty.
     */
    override fun getloginFail(msg: String) {

    }

    override fun getGetUserStatusFail(msg: String) {

    }

    override fun getGetUserStatusSuc(mineGetUserStatusBean: MineGetUserStatusBean) {

    }

    /**
     * The button is disabled before ticking starts. interval emits 0, 1, 2 and so on, beginning
     * immediately. Tick 0 shows 60, tick 59 shows 1, and tick 60 gives TIME 0, which restores the
     * label, colour and enabled state.
     */
    override fun getGetCodeSuccess(info: String) {
        showToast(info)
        tv_register_get_code.isEnabled = false
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Long> {
                override fun accept(aLong: Long?) {
                    val TIME = 60L - aLong!!
                    if (TIME <= 0) {
                        // Ticks are delivered on the main thread after this method returns, so
                        // mDisposable is already assigned when the tick with TIME 0 disposes it.
                        mDisposable?.dispose()
                        // The null check guards against a tick arriving when the synthetic view
                        // lookup returns null.
                        if (tv_register_get_code != null) {
                            tv_register_get_code.text = "获取验证码"
                            tv_register_get_code.setTextColor(resources.getColor(R.color.colorAccent))
                            tv_register_get_code.isEnabled = true
                        }
                    } else {
                        if (tv_register_get_code != null) {
                            tv_register_get_code.text = TIME.toString() + "秒后重新发送"
                            tv_register_get_code.setTextColor(resources.getColor(R.color.gray_8))
                        }
                    }
                }
            })
    }

    override fun getGetCodeFail(msg: String) {
        showToast(msg)
    }

    override fun getLoginSuccess(mineBean: LoginBean) {

    }

    override fun getMineSuccess(mineBean: MineBean) {
    }

    override fun getMineFail(msg: String) {

    }



    /**
     * newPhone equals mPhone here, because submit only went ahead when the two matched.
     */
    override fun getRegisterSuccess(info: String) {
        /**
         * 保存手机号
         */
        SpUtils.putString(this, "storagePhone", newPhone)
        EventBus.getDefault().post(LoginEventBean(31))

        //注册极光IM账户  默认密码  123456
        JMessageClient.register(mPhone, "123456", object : BasicCallback() {
            override fun gotResult(responseCode: Int, responseMessage: String) {
                if (responseCode == 0) LogUtil.e("极光IM","注册成功") else LogUtil.e("极光IM","注册失败：$responseCode $responseMessage")
            }

        })
        /**
         *   注册成功
         */
        //注册统计
        val hashMap = HashMap<String, Any>()
        // Sends a "Register" analytics event with a userId entry.
        hashMap["userId"] = ""
        MobclickAgent.onEventObject(this,"Register",hashMap)
        showToast(info)
        // Closes the screen first and then applies the exit transition.
        finish()
        fininshActivityAnim();
    }

    override fun getRegisterFail(msg: String) {
        showToast(msg)
    }

    /**
     * Opens the fetched agreement content and name in HetmlActivity.
     */
    override fun getAgreementSuccess(info: SignPlatformBean) {
        HetmlActivity.startGoActivity(this,info.content,info.name)
    }

    override fun getAgreementFail(msg: String) {
        showToast(msg)
    }

    override fun getMyAddressSuccess(info: MineMyAddressBean) {

    }

    override fun getMyAddressFail(msg: String) {

    }

    override fun getAddMyAddressSuccess(info: String) {

    }

    override fun getAddMyAddressFail(msg: String) {

    }

    override fun getForGotPassWordFail(msg: String) {

    }

    override fun getForGotPassWordGetCodeFail(msg: String) {

    }

    override fun getForGotPassWordGetCodeSuccess(info: String) {
    }

    override fun getForGotPassWordSuccess(info: String) {
    }

    /**
     * 快速登陆发送验证码
     */
    override fun getQuickLoginSendCodeSuc(info: String) {

    }

    override fun getQuickLoginSendCodeFail(msg: String) {

    }

    override fun getQuickLoginCheckCodeSuc(info: String) {

    }

    override fun getQuickLoginCheckCodeFail(msg: String) {

    }

    override fun getQuickLoginGoLoginSuc(info: LoginBean) {

    }

    override fun getQuickLoginGoLoginFail(msg: String) {

    }


}
