/*
 * Runs the optional invite-code step of quick login. LoginInputCodeActivity opens it for
 * unregistered users, passing phone, rid and the already verified code. The user may type an
 * invitation code, and a clear icon is shown only while the trimmed text is non-empty. Submit
 * sends the login request with whatever the field holds. On success it repeats the code screen's
 * post-login steps and posts the login event that closes both screens; on failure it shows the
 * server's message.
 */
package com.bt.smart.truck_broker.module.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description： 快速登录输入邀请码
 */
public class LoginInputInviteCodeActivity extends BaseActivitys<LoginPresenter> implements LoginView {

    @BindView(R.id.et_login_input_invite_code_qr_code)
    EditText etLoginInputInviteCodeQrCode;
    @BindView(R.id.iv_login_input_invite_code_clear_input)
    ImageView ivLoginInputInviteCodeClearInput;
    @BindView(R.id.tv_login_submit)
    TextView tvLoginSubmit;
    /**
     * These values come from the previous screen's extras and are passed to the login request
     * unchanged; code is the code that screen has already checked.
     */
    private String phone = "";
    private String rid = "";
    private String code = "";

    /**
     * 用事件处理登录注销关闭不同页面
     * 登录进来为0
     *
     * @param object
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean object) {
        // Status 0 is posted by getQuickLoginGoLoginSuc, so this page closes after a successful
        // login.
        if (object.getLoginStatus() == 0) {
            finish();
        }
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_login_input_invite_code;
    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //注册事件
        EventBus.getDefault().register(this);
        setTitle("");
        // Without extras the fields stay "", and the login request is sent with an empty phone and
        // code.
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            phone = extras.getString("phone");
            rid = extras.getString("rid");
            code = extras.getString("code");
        }
        //输入邀请码
        etLoginInputInviteCodeQrCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means input made only of spaces does not show the clear icon.
                if (s.toString().trim().length() > 0) {
                    ivLoginInputInviteCodeClearInput.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so the input does not
                    // shift when it appears.
                    ivLoginInputInviteCodeClearInput.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //清除文字
        ivLoginInputInviteCodeClearInput.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Clearing the field fires the watcher above, which hides the icon again.
                etLoginInputInviteCodeQrCode.setText("");
            }
        });
        //提交
        tvLoginSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The text is not trimmed or checked, so an empty field submits an empty
                // invitation code.
                String invitatiCodeStr = etLoginInputInviteCodeQrCode.getText().toString();
                //调登录接口
                mPresenter.getQuickLoginGoLoginData(phone, "1", code, invitatiCodeStr, rid);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Loading and the other LoginView callbacks are unused here; only the quick-login result is
     * handled.
     */
    @Override
    public void showLoading(String s) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void getloginFail(String s) {

    }

    @Override
    public void getLoginSuccess(LoginBean loginBean) {

    }

    @Override
    public void getRegisterSuccess(String s) {

    }

    @Override
    public void getAgreementSuccess(SignPlatformBean entity) {

    }

    @Override
    public void getAgreementFail(String errorMsg) {

    }

    @Override
    public void getRegisterFail(String s) {

    }

    @Override
    public void getForGotPassWordSuccess(String s) {

    }

    @Override
    public void getForGotPassWordFail(String s) {

    }

    @Override
    public void getGetCodeSuccess(String s) {

    }

    @Override
    public void getGetCodeFail(String s) {

    }

    @Override
    public void getForGotPassWordGetCodeSuccess(String s) {

    }

    @Override
    public void getForGotPassWordGetCodeFail(String s) {

    }

    /**
     * The send and check callbacks stay empty because the code was sent and checked on the
     * previous screen.
     */
    @Override
    public void getQuickLoginSendCodeSuc(String s) {

    }

    @Override
    public void getQuickLoginSendCodeFail(String s) {

    }

    @Override
    public void getQuickLoginCheckCodeSuc(String s) {

    }

    @Override
    public void getQuickLoginCheckCodeFail(String s) {

    }

    @Override
    public void getQuickLoginGoLoginSuc(LoginBean loginBean) {
        // Same steps as LoginInputCodeActivity's success handler. The IM login uses the phone and
        // the password that the previous screen registered with.
        ToastUtils.showToast("登录成功");
        //保存手机号码
        SpUtils.putString(this, "storagePhone", phone);
        //极光IM 登录
        JMessageClient.login(phone, "123456", new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                LogUtil.e("极光IM", "登录成功");
            }
        });
        //极光推送
        JPushInterface.resumePush(getApplicationContext());
        //保存用户信息
        UserLoginBiz.getInstance(BaseApplication.getContext()).loginSuccess(loginBean);
        // The main screen is started before the event is posted, so it opens before the login
        // screens close.
        ActivityUtils.startActivity(MainActivity.class);
        // Also received by LoginInputCodeActivity, which is still in the back stack and closes as
        // well.
        EventBus.getDefault().post(new LoginEventBean((byte) 0));
        finish();
    }

    @Override
    public void getQuickLoginGoLoginFail(String s) {
        // An empty error message shows no toast, and the user stays on this page to edit the code.
        if (!StringUtils.isEmpty(s)) {
            ToastUtils.showToast(s);
        }
    }

    @Override
    public void getMineSuccess(MineBean entity) {

    }

    @Override
    public void getMineFail(String errorMsg) {

    }

    @Override
    public void getGetUserStatusSuc(MineGetUserStatusBean bean) {

    }

    @Override
    public void getGetUserStatusFail(String s) {

    }

    @Override
    public void getMyAddressSuccess(MineMyAddressBean mineMyAddressBean) {

    }

    @Override
    public void getMyAddressFail(String errorMsg) {

    }

    @Override
    public void getAddMyAddressSuccess(String data) {

    }

    @Override
    public void getAddMyAddressFail(String errorMsg) {

    }

}
