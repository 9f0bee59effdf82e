/*
 * Login screen that checks the phone number and password the user typed, then asks LoginPresenter
 * to log in and at the same time registers the phone with the JMessage IM client. The phone field
 * is prefilled from the launching intent's "phone" extra. Failing that, it is prefilled from the
 * "storagePhone" preference, which getLoginSuccess writes. On success it logs into IM, resumes
 * push, hands the LoginBean to UserLoginBiz, posts a LoginEventBean with status 0 and opens
 * MainActivity. On failure it shows the message, or for an unregistered phone a popup leading to
 * RegisterActivity.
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

/**
 * 登录页面
 */

public class LoginNewsActivity extends BaseActivitys<LoginPresenter> implements LoginView {
    /**
     * Tag for the LogUtil output written by the login click handler.
     */
    private static final String TAG = "LoginNewsActivity";
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;//手机号
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;//密码
    @BindView(R.id.bt_login)
    Button btLogin;//登录
    @BindView(R.id.tv_login_create_account)
    TextView tvLoginCreateAccount;//创建账号
    @BindView(R.id.tv_login_quick_login)
    TextView tvLoginQuickLogin;//快速登录
    @BindView(R.id.tv_login_forgot_password)
    TextView tvLoginForgotPassword;//忘记密码

    /**
     * Holds the phone read at the last login click, or the intent extra before that;
     * getLoginSuccess stores it and getloginFail forwards it, so it must be set before the request
     * is sent.
     */
    private String phone = "";
    /**
     * Password read at the last login click; it is only handed on to the presenter.
     */
    private String passWord = "";


    /**
     * 进行登录登出操作时,初始化登录界面
     *
     * @param loginEventBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
        // Statuses 31 and 32 refill the phone field from the stored preference; an empty stored
        // value leaves the field unchanged.
        if (loginEventBean.getLoginStatus() == 31 || loginEventBean.getLoginStatus() == 32) {
            String storagePhone = SpUtils.getString(this, "storagePhone");//记录手机号
            if (!StringUtils.isEmpty(storagePhone)) {
                etLoginPhone.setText(storagePhone);
            }
        }
        // Status 0 closes this screen; getLoginSuccess posts that status itself, so this
        // registered instance receives it too.
        if (loginEventBean.getLoginStatus() == 0) {
            finish();
        }


    }

    @Override
    protected LoginPresenter getPresenter() {
        // The presenter gets this activity as its LoginView, so its results arrive in the get...
        // callbacks below.
        return new LoginPresenter(this);
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected int getResViewId() {
        // Layout holding the views that LoginNewsActivity_ViewBinding assigns to the annotated
        // fields.
        return R.layout.act_login_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        closeSwipeBack();   //禁止滑动返回
        // Registering lets onEventMainThread receive LoginEventBean posts on the main thread.
        EventBus.getDefault().register(this);
        setTitle("");
        // Extras may be absent; phone then keeps its empty default and the stored number is tried
        // instead.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            phone = extras.getString("phone");
        }
        if (!StringUtils.isEmpty(phone)) {
            etLoginPhone.setText(phone);
        } else {
            String storagePhone = SpUtils.getString(this, "storagePhone");//记录手机号
            if (!StringUtils.isEmpty(storagePhone)) {
                etLoginPhone.setText(storagePhone);
            }
        }
        // Push registration ID is read once here and captured by the click handler, which logs it
        // and sends it with the login request.
        String rid = JPushInterface.getRegistrationID(this);
        btLogin.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Both fields are reread on every click so validation and the request use the
                // current text.
                phone = etLoginPhone.getText().toString();
                passWord = etLoginPassword.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!StringUtils.isMobileNO(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (StringUtils.isEmpty(passWord)) {
                    showToast("请输入密码");
                    return;
                }
                // Bounds are inclusive: a 6- or 16-character password passes, while 5 or 17
                // characters shows the length toast.
                if (etLoginPassword.getText().toString().length() < 6 || etLoginPassword.getText().toString().length() > 16) {
                    showToast("请输入6-16位密码");
                    return;
                }
                LogUtil.e(TAG, "rid:" + rid);
                // When StringUtils reports a Wi-Fi proxy, no request is sent and a generic
                // network-failure toast is shown instead.
                if (StringUtils.isWifiProxy(BaseApplication.getContext())) {
                    ToastUtils.showToast("网络请求失败");
                    return;
                }
                initLoginInterFace(phone, passWord, rid);
            }
        });
        tvLoginCreateAccount.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                //注册动作
                Bundle bundle = new Bundle();
                // The field text is passed as it stands, possibly empty and not validated, under
                // the "phone" key.
                bundle.putString("phone", "" + etLoginPhone.getText().toString());
                startActivity(RegisterActivity.class, bundle);

            }
        });

        tvLoginForgotPassword.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                //忘记密码
                Bundle bundle = new Bundle();
                bundle.putString("phone", "" + etLoginPhone.getText().toString());
                startActivity(ForgotPasswordActivity.class, bundle);
            }
        });

        tvLoginQuickLogin.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                //快速登录
                Bundle bundle = new Bundle();
                bundle.putString("phone", "" + etLoginPhone.getText().toString());
                startActivity(LoginActivity.class, bundle);

            }
        });

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event goes to the superclass unchanged.
        return super.dispatchKeyEvent(event);
    }

    /*
     * 调用登录接口
     */
    private void initLoginInterFace(String phone, String password, String rid) {
        // The login request and IM registration start together; the IM callback only logs its code
        // i and message s, so its outcome never changes the login flow.
        mPresenter.getLoginData(phone, password, rid);
        JMessageClient.register(phone, "123456", new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                LogUtil.e("LoginNewsActivity极光IM", "登录注册成功");
                LogUtil.e("LoginNewsActivity极光IM", "i:" + i + "s:" + s);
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
    public void getLoginSuccess(com.bt.smart.truck_broker.module.home.bean.LoginBean loginBean) {
        ToastUtils.showToast("登录成功");
        // This saved number is what initView and status-31/32 events later prefill.
        SpUtils.putString(this, "storagePhone", phone);//记录手机号
        // IM login uses the same phone and fixed password given to JMessageClient.register; its
        // result is only logged.
        JMessageClient.login(phone, "123456", new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                LogUtil.e("极光IM", "登录成功");
            }
        });
        JPushInterface.resumePush(getApplicationContext());
        // UserLoginBiz receives the server's LoginBean; it is fetched with the application context
        // rather than this activity.
        UserLoginBiz.getInstance(BaseApplication.getContext()).loginSuccess(loginBean);

        // Status 0 tells subscribers, including this activity's own handler, that login has
        // finished.
        EventBus.getDefault().post(new LoginEventBean((byte) 0));
        ActivityUtils.startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void getloginFail(String msg) {
        // A message containing "暂未注册" selects the registration popup; any other message, null
        // included, goes to showToast.
        if (msg != null && msg.contains("暂未注册")) {
            View contentView_bottom = View.inflate(mContext, R.layout.login_pop_no_register, null);//未注册提示弹框
            PopupWindow window = PopWindowUtil.getInstance().showPopupWindow(this, contentView_bottom);
            contentView_bottom.findViewById(R.id.pop_tv_cancle).setOnClickListener(view -> {
                window.dismiss();
                //点击取消
            });
            contentView_bottom.findViewById(R.id.pop_tv_ok).setOnClickListener(view -> {
                window.dismiss();
                //点击确定
                Intent intent = new Intent(LoginNewsActivity.this, RegisterActivity.class);
                // This path passes the phone under "phoneNum", whereas the create-account link
                // uses "phone".
                intent.putExtra("phoneNum", phone);
                startActivity(intent);
            });
        } else {
            showToast(msg);
        }
    }

    @Override
    public void getAgreementSuccess(SignPlatformBean signBean) {
        // The agreement's content and name are handed to HetmlActivity for display.
        HetmlActivity.startGoActivity(this, signBean.getContent(), signBean.getName());
    }

    @Override
    public void getAgreementFail(String msg) {
        showToast(msg);
    }


    /**
     * The remaining LoginView callbacks are empty; this screen reacts only to password login and
     * agreement results.
     */
    @Override
    public void getAddMyAddressFail(String msg) {

    }


    @Override
    public void getAddMyAddressSuccess(String msg) {

    }


    @Override
    public void getForGotPassWordFail(String msg) {

    }

    @Override
    public void getForGotPassWordGetCodeFail(String msg) {

    }

    @Override
    public void getForGotPassWordGetCodeSuccess(String codes) {

    }

    @Override
    public void getForGotPassWordSuccess(String msg) {

    }

    @Override
    public void getGetCodeFail(String msg) {

    }

    @Override
    public void getGetCodeSuccess(String msg) {

    }

    @Override
    public void getGetUserStatusFail(String msg) {

    }

    @Override
    public void getGetUserStatusSuc(MineGetUserStatusBean msg) {

    }


    @Override
    public void getMineFail(String msg) {

    }

    @Override
    public void getMineSuccess(MineBean mineBeanData) {

    }

    @Override
    public void getMyAddressFail(String msg) {

    }

    @Override
    public void getMyAddressSuccess(MineMyAddressBean mineMyAddressData) {

    }


    @Override
    public void getQuickLoginCheckCodeFail(String msg) {

    }

    @Override
    public void getQuickLoginCheckCodeSuc(String msg) {

    }

    @Override
    public void getQuickLoginGoLoginFail(String msg) {

    }

    @Override
    public void getQuickLoginGoLoginSuc(LoginBean loginBean) {

    }

    @Override
    public void getQuickLoginSendCodeFail(String msg) {

    }

    @Override
    public void getQuickLoginSendCodeSuc(String loginBean) {

    }

    @Override
    public void getRegisterFail(String msg) {

    }

    @Override
    public void getRegisterSuccess(String msg) {

    }
}
