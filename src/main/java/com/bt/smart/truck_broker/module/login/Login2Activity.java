/*
 * Presents a phone-and-password sign-in screen that validates input, sends the credentials to
 * LoginPresenter, and reacts to its results through the LoginView callbacks. initView fills in the
 * phone field from the launching intent or from the number saved under "storagePhone", then wires
 * the login button and three links to registration, password recovery and quick login. A
 * successful login saves the phone, signs into JMessage IM, resumes JPush, stores the session
 * through UserLoginBiz and opens MainActivity. A failed login either offers registration or shows
 * the message. EventBus events can refill the phone field or close the screen.
 */
package com.bt.smart.truck_broker.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.home.MainActivity;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.login.presenter.LoginPresenter;
import com.bt.smart.truck_broker.module.login.presenter.LoginView;
import com.bt.smart.truck_broker.module.mine.bean.MineBean;
import com.bt.smart.truck_broker.module.mine.bean.MineGetUserStatusBean;
import com.bt.smart.truck_broker.module.mine.bean.MineMyAddressBean;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.SpUtils;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.web.HetmlActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Login2Activity extends BaseActivitys<LoginPresenter> implements LoginView {
    /**
     * Used as the log tag only for the registration ID line in the login click handler.
     */
    private static final String TAG = "LoginActivity";

    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.tv_login_createAccount)
    TextView tvLoginCreateAccount;
    @BindView(R.id.tv_login_quick_login)
    TextView tv_login_quick_login;
    @BindView(R.id.tv_login_forgotPassword)
    TextView tvLoginForgotPassword;
    /**
     * Starts as the intent-supplied number and is overwritten with the typed number on every login
     * tap; getLoginSuccess and getloginFail read it, so it reflects the most recent attempt.
     */
    private String phone = "";
    private String passWord = "";
    /**
     * Runs on the main thread because it touches views, and only after initView has registered
     * this activity. Statuses 31 and 32 refill the phone field from the saved number, status 0
     * closes this screen, and any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean bean) {
        if (bean.getLoginStatus() == 31 || bean.getLoginStatus() == 32) {
            String s = SpUtils.getString(this, "storagePhone");
            if (!StringUtils.isEmpty(s)){
                etLoginPhone.setText(s);
            }
        }
        if (bean.getLoginStatus() == 0) {
            finish();
        }
    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        closeSwipeBack();
        EventBus.getDefault().register(this);
        setTitle("");
        // A phone passed by the launching screen takes priority; only when it is empty is the
        // number stored by the last successful login used.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            phone = extras.getString("phone");
        }
        if (!StringUtils.isEmpty(phone)){
            etLoginPhone.setText(phone);
        }else {
            String s = SpUtils.getString(this, "storagePhone");
            if (!StringUtils.isEmpty(s)){
                etLoginPhone.setText(s);
            }
        }
        // The push registration ID is read once here and captured by the click listener, so every
        // login attempt from this screen sends the same value.
        final String rid = JPushInterface.getRegistrationID(this);
        btLogin.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Values are read fresh on each tap, and the checks run in order: the first one
                // that fails shows a toast and returns, so an empty phone never reaches the format
                // check.
                phone = etLoginPhone.getText().toString();
                passWord = etLoginPassword.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!StringUtils.isMobileNO(phone)){
                    showToast("请输入正确的手机号");
                    return;
                }
                if (StringUtils.isEmpty(passWord)){
                    showToast("请输入密码");
                    return;
                }
                // Both bounds are inclusive: a 5-character password is rejected, 6 and 16
                // characters pass, and 17 is rejected.
                if (etLoginPassword.getText().toString().length() < 6 || etLoginPassword.getText().toString().length() > 16) {
                    showToast("请输入6-16位密码");
                    return;
                }
                LogUtil.e(TAG, "rid:" + rid);
                // When a Wi-Fi proxy is detected, no request is sent and a network-failure toast
                // is shown instead.
                if (StringUtils.isWifiProxy(BaseApplication.getContext())) {
                    ToastUtils.showToast("网络请求失败");
                } else {
                    initLoginInterFace(phone, passWord, rid);
                }
            }
        });
        tvLoginCreateAccount.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Bundle bundle = new Bundle();
                // Passes the currently typed number so the next screen can start with it.
                bundle.putString("phone"  ,"" + etLoginPhone.getText().toString());
                startActivity(RegisterActivity.class,bundle);
            }
        });
        tvLoginForgotPassword.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("phone"  ,"" + etLoginPhone.getText().toString());
                startActivity(ForgotPasswordActivity.class,bundle);
            }
        });
        tv_login_quick_login.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("phone"  ,"" + etLoginPhone.getText().toString());
                startActivity(LoginNewsActivity.class,bundle);
            }
        });
    }
    protected void initWindowLoaded() {
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_login_login;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }
    /**
     * 请求登录的接口
     *
     * @param phone
     * @param password
     */
    private void initLoginInterFace(String phone, String password, String rid) {
        // The IM registration is started right after the login request and does not wait for its
        // outcome; its callback only logs the result code and message.
        mPresenter.getLoginData(phone, password, rid);
        //先去往极光的服务器注册这个人
        JMessageClient.register(phone, "123456", new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                LogUtil.e("LoginActivity极光IM", "登录注册成功");
                LogUtil.e("LoginActivity极光IM", "i:" + i + "s:" + s);
            }
        });
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getLoginSuccess(LoginBean data) {
        //记录登录时候的手机号
        SpUtils.putString(this,"storagePhone",phone);
        //并进行极光im的登录
        JMessageClient.login(phone, "123456", new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    LogUtil.e("极光IM", "登录成功");
                } else {
                    LogUtil.e("极光IM", "登录失败 i:" + i + "s:" + s);
                }
            }
        });
        JPushInterface.resumePush(getApplicationContext());
        UserLoginBiz.getInstance(BaseApplication.getContext()).loginSuccess(data);
        // finish removes this screen, so pressing back from MainActivity does not return to the
        // login form.
        ActivityUtils.startActivity(MainActivity.class);
        finish();
    }

    /**
     * 登录失败回调
     *
     * @param msg
     */
    @Override
    public void getloginFail(String msg) {
        // The null check comes before contains. A message containing the not-registered text opens
        // a popup: confirming dismisses it and opens RegisterActivity with the number under
        // "phoneNum", and cancelling only dismisses it. Any other message, null included, goes to
        // showToast.
        if (msg != null && msg.contains("暂未注册")) {
            View view = View.inflate(mContext, R.layout.login_pop_no_register, null);
            PopupWindow popupWindow = PopWindowUtil.getInstance().showPopupWindow(this, view);
            view.findViewById(R.id.pop_tv_cancle).setOnClickListener(v -> {
                popupWindow.dismiss();
            });
            view.findViewById(R.id.pop_tv_ok).setOnClickListener(v -> {
                popupWindow.dismiss();
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("phoneNum", phone);
                startActivity(intent);
            });
        } else {
            showToast(msg);
        }
    }

    @Override
    public void getAgreementSuccess(SignPlatformBean data) {
        // Opens the agreement's content under its name in HetmlActivity.
        HetmlActivity.startGoActivity(this, data.getContent(), data.getName());
    }

    @Override
    public void getAgreementFail(String msg) {
        showToast(msg);
    }

    /**
     * The remaining LoginView callbacks have no work on this screen and are left empty.
     */
    @Override
    public void getGetCodeSuccess(String msg) {

    }

    @Override
    public void getGetCodeFail(String msg) {

    }

    @Override
    public void getRegisterSuccess(String msg) {

    }

    @Override
    public void getRegisterFail(String msg) {

    }

    @Override
    public void getForGotPassWordSuccess(String msg) {

    }

    @Override
    public void getForGotPassWordFail(String msg) {

    }

    @Override
    public void getForGotPassWordGetCodeSuccess(String code) {

    }

    @Override
    public void getForGotPassWordGetCodeFail(String msg) {

    }
    @Override
    public void getQuickLoginSendCodeSuc(String msg) {

    }
    @Override
    public void getQuickLoginSendCodeFail(String msg) {

    }
    @Override
    public void getQuickLoginCheckCodeSuc(String msg) {

    }
    @Override
    public void getQuickLoginCheckCodeFail(String msg) {

    }

    public void getQuickLoginGoLoginSuc(LoginBean data) {

    }

    @Override
    public void getQuickLoginGoLoginFail(String msg) {

    }

    @Override
    public void getMineSuccess(MineBean data) {

    }

    @Override
    public void getMineFail(String msg) {

    }

    @Override
    public void getGetUserStatusSuc(MineGetUserStatusBean data) {

    }

    @Override
    public void getGetUserStatusFail(String msg) {

    }

    @Override
    public void getMyAddressSuccess(MineMyAddressBean content) {

    }

    @Override
    public void getMyAddressFail(String msg) {

    }

    @Override
    public void getAddMyAddressSuccess(String msg) {

    }

    @Override
    public void getAddMyAddressFail(String msg) {

    }


}
