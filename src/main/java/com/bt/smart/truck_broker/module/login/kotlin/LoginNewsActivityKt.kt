/*
 * Runs the password login screen: it fills in the phone field, checks the input when the login
 * button is pressed, and passes the request to LoginPresenterKt, which answers through the
 * LoginViewKt callbacks below. On success it saves the phone, logs into JMessage IM, resumes
 * JPush, records the login through UserLoginBiz, posts LoginEventBean(0) on EventBus and opens
 * MainActivity. The activity registers itself on EventBus in initView so that onEventMainThread
 * can refill the phone field or close the screen. A failure message that contains the
 * not-registered phrase opens a popup offering registration, and most other presenter callbacks
 * are left empty.
 */
package com.bt.smart.truck_broker.module.login.kotlin

import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.jpush.android.api.JPushInterface
import cn.jpush.im.android.api.JMessageClient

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
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil
import com.bt.smart.truck_broker.widget.click.SafeClickListener
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean
import com.bt.smart.truck_broker.widget.web.HetmlActivity

import kotlinx.android.synthetic.main.act_login_login.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//登录注册新的界面
class LoginNewsActivityKt : BaseActivity<LoginPresenterKt>(), LoginViewKt {
  /**
   * Tag used in the LogUtil calls in this class.
   */
  private val TAG = "LoginNewsActivityKt"
  override fun getResViewId(): Int {
    return R.layout.act_login_login
  }

  //这里 获取用户的手机号 页面间传递用
  private var phone: String = ""

  //密码
  private var passWord: String = ""

  /**
   * Runs on the main thread because it writes to et_login_phone or finishes the activity; it only
   * receives events after the registration in initView.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(loginEventBean: LoginEventBean) {
    // Statuses 31 and 32 reload the phone saved under "storagePhone"; the local phone shadows the
    // field, so the field keeps its value.
    if (loginEventBean.loginStatus == 31 || loginEventBean.loginStatus == 32) {
      val phone = SpUtils.getString(this, "storagePhone")
      if (!StringUtils.isEmpty(phone)) {
        et_login_phone.setText(phone)
      }
    }

    // Status 0 is what getLoginSuccess posts, so a successful login raised elsewhere also closes
    // this screen.
    if (loginEventBean.loginStatus == 0) {
      //登录成功 关闭登录页面
      finish()
    }
  }

  override fun getPresenter(): LoginPresenterKt {
    return LoginPresenterKt(this)
  }

  override fun initView(savedInstanceState: Bundle?) {
    closeSwipeBack()
    // Must happen before any LoginEventBean is posted, or onEventMainThread never sees it.
    EventBus.getDefault().register(this// 注册
    )
    setTitle("")
    // A phone passed in the "phone" extra wins; only when it is empty is the phone from the last
    // successful login (written in getLoginSuccess) shown instead.
    val bundle = intent.extras
    if (bundle != null) {
      phone = bundle!!.getString("phone")
    }
    if (!StringUtils.isEmpty(phone)) {
      et_login_phone.setText(phone)
    } else {
      val phone = SpUtils.getString(this, "storagePhone")
      if (!StringUtils.isEmpty(phone)) {
        et_login_phone.setText(phone)
      }
    }

    //登录
    //获取极光推送注册ID
    val rid = JPushInterface.getRegistrationID(this)
    bt_login.setOnClickListener(object :SafeClickListener(){
      override fun safeClick(v: View) {
        // Kept in the fields so that getLoginSuccess saves and uses exactly the phone that was
        // submitted.
        phone = et_login_phone.text.toString()
        passWord = et_login_password.text.toString()
        if (StringUtils.isEmpty(phone)) {
          showToast("请输入手机号")
          return
        }
        if (!StringUtils.isMobileNO(phone)) {
          showToast("请输入正确的手机号")
          return
        }
        if (StringUtils.isEmpty(passWord)) {
          showToast("请输入密码")
          return
        }
        // Both bounds are inclusive: a 5-character password is rejected, while 6 or 16 characters
        // pass.
        if (!(et_login_password.text.toString().length >= 6
                && et_login_password.text.toString().length <= 16)) {
          showToast("请输入6-16位密码")
          return
        }
        //请求登录接口
        LogUtil.e(TAG, "rid:$rid")
        // When StringUtils.isWifiProxy reports a proxy, login stops with a generic failure toast
        // and no request is sent.
        if (StringUtils.isWifiProxy(BaseApplication.getContext())) {
          //代理网络
          ToastUtils.showToast("网络请求失败")
          return
        }
        // Reached only after every check above has passed.
        initLoginInterFace(phone, passWord, rid)
      }

    })
    //注册
    //立即注册
    tv_login_create_account.setOnClickListener(object :SafeClickListener(){
      override fun safeClick(v: View) {
        //带参数跳转
        var b = Bundle()
        // Prefixing "" always yields a String; the target screens receive the phone under the same
        // "phone" key that initView reads.
        b.putString("phone", "" + et_login_phone.text.toString())
        startActivity(RegisterActivityKt::class.java, b)
      }

    })
    //忘记密码
    tv_login_forgot_password.setOnClickListener(object :SafeClickListener(){
      override fun safeClick(v: View) {
        //带参数跳转
        var b = Bundle()
        b.putString("phone", "" + et_login_phone.text.toString())
        startActivity(ForgotPasswordActivityKt::class.java, b)
      }
    })
    //快速登录
    tv_login_quick_login.setOnClickListener(object :SafeClickListener(){
      override fun safeClick(v: View) {
        //带参数跳转
        var b = Bundle()
        b.putString("phone", "" + et_login_phone.text.toString())
        startActivity(LoginActivityKt::class.java, b)
      }

    })
  }

  /**
   * 登录的接口
   */
  private fun initLoginInterFace(
    phone: String,
    passWord: String,
    registrationId: String
  ) {
    // The login request and the IM registration start together; the IM result is only logged and
    // does not hold up the login.
    getPresenter().getLoginData(phone, passWord, registrationId)

    //极光IM注册
    JMessageClient.register(phone, "123456",
      object : cn.jpush.im.api.BasicCallback() {
        // i and s are the result code and message from the IM callback and are written to the log
        // only.
        override fun gotResult(i: Int, s: String) {
          LogUtil.e(TAG+"极光IM", "登录注册成功")
          LogUtil.e(TAG+"极光IM", "i:$i" + "s:$s")
        }
      })
  }

  override fun initWindowLoaded() {}//不需要

  override fun showLoading(msg: String) {
    startProgressDialog(msg)
  }

  override fun stopLoading() {
    stopProgressDialog()

  }

  override fun getMineSuccess(mineBean: MineBean) {}
  override fun getMineFail(msg: String) {
  }

  /**
   * Order matters: the phone is saved and the sessions are set up before the event is posted and
   * MainActivity is started, and only then does this screen finish.
   */
  override fun getLoginSuccess(mineBean: LoginBean) {
    ToastUtils.showToast("登录成功")
    // Saves the phone held in the field from the login click, not a value from mineBean; initView
    // and onEventMainThread later read it back.
    SpUtils.putString(this, "storagePhone", phone)
    //极光IM登陆
    JMessageClient.login(phone, "123456",
      object : cn.jpush.im.api.BasicCallback() {
        override fun gotResult(i: Int, s: String) {
          LogUtil.e("极光IM", "登录成功")
        }
      })
    // Resumes JPush delivery for the logged-in user.
    JPushInterface.resumePush(applicationContext);
    //登陆成功
    UserLoginBiz.getInstance(BaseApplication.getContext()).loginSuccess(mineBean)

    // Lets other listeners, including onEventMainThread here, react to the successful login.
    EventBus.getDefault().post(LoginEventBean(0))
    ActivityUtils.startActivity(MainActivity::class.java)
    finish()
  }

  //暂无注册 弹窗是否注册
  override fun getloginFail(msg: String) {
    // Matches a phrase inside the server message, so any other failure text simply shows as a
    // toast.
    if (msg.contains("暂未注册")) {
      val contentView = View.inflate(
        mContext,
        R.layout.login_pop_no_register, null
      )
      // The popup's buttons are found in contentView, so they only exist while this popup is
      // shown.
      val popupWindow = PopWindowUtil.getInstance().showPopupWindow(this, contentView)
      val pop_tv_cancle = contentView.findViewById<View>(R.id.pop_tv_cancle)
      val pop_tv_ok = contentView.findViewById<View>(R.id.pop_tv_ok)
      pop_tv_cancle.setOnClickListener { popupWindow.dismiss() }
      pop_tv_ok.setOnClickListener {
        popupWindow
          .dismiss()
        //跳到注册页面 带参数 手机号
        val intent = Intent(
          this@LoginNewsActivityKt,
          RegisterActivityKt::class.java
        )
        // Passes the submitted phone to RegisterActivityKt under the "phoneNum" key.
        intent.putExtra("phoneNum", phone)
        startActivity(intent)
      }
    } else {
      showToast(msg)
    }
  }

  override fun getGetUserStatusSuc(mineGetUserStatusBean: MineGetUserStatusBean) {}
  override fun getGetUserStatusFail(msg: String) {

  }

  /*修改密码*/
  override fun getForGotPassWordSuccess(info: String) {
  }

  override fun getForGotPassWordFail(msg: String) {}

  /*忘记密码 -获取验证码接口*/
  override fun getGetCodeSuccess(info: String) {}
  override fun getGetCodeFail(msg: String) {}

  /*忘记密码获取验证码*/
  override fun getForGotPassWordGetCodeSuccess(info: String) {
  }

  override fun getForGotPassWordGetCodeFail(msg: String) {
  }

  /*注册*/
  override fun getRegisterSuccess(info: String) {
  }

  override fun getRegisterFail(msg: String) {
  }

  /*协议*/
  override fun getAgreementSuccess(info: SignPlatformBean) {
    // The agreement content is passed unchanged to HetmlActivity together with the agreement's
    // name.
    val decode = info.content
    HetmlActivity.startGoActivity(this, decode, info.name)
  }

  override fun getAgreementFail(msg: String) {
    showToast(msg);
  }

  /*获取我的地址接口*/
  override fun getMyAddressSuccess(info: MineMyAddressBean) {}
  override fun getMyAddressFail(msg: String) {}

  /*添加我的地址接口*/
  override fun getAddMyAddressSuccess(info: String) {

  }

  override fun getAddMyAddressFail(msg: String) {

  }

  /*获取快速登录的验证码*/
  override fun getQuickLoginSendCodeSuc(info: String) {}
  override fun getQuickLoginSendCodeFail(msg: String) {}

  /*校验验证码*/
  override fun getQuickLoginCheckCodeSuc(info: String) {}
  override fun getQuickLoginCheckCodeFail(msg: String) {}

  /*去登录校验验证码*/
  override fun getQuickLoginGoLoginSuc(info: LoginBean) {}
  override fun getQuickLoginGoLoginFail(msg: String) {}
}
