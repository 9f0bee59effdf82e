/*
 * Runs the second step of quick login by phone. On entry it asks the presenter to send an SMS code
 * to the phone from the intent extras, starts a 60-second resend countdown and records what is
 * typed into the code view. Once the code is complete the button is enabled, and tapping it asks
 * the presenter to check the code. The button's label then chooses the path: "下一步" opens
 * LoginInputInviteCodeActivity with phone, code and rid, and any other label calls the quick-login
 * request directly. The label is set from the JMLink "u_id" parameter and from the flag returned
 * with the send result.
 */
package com.bt.smart.truck_broker.module.login;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jiguang.jmlinksdk.api.JMLinkAPI;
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
import com.jyn.vcview.VerificationCodeView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description： 快速登录输入验证码
 */
public class LoginInputCodeActivity extends BaseActivitys<LoginPresenter> implements LoginView, VerificationCodeView.OnCodeFinishListener {

    @BindView(R.id.verificationcodeview)
    VerificationCodeView verificationcodeview;
    @BindView(R.id.tv_login_input_code_dj_time)
    TextView tvLoginInputCodeDjTime;
    @BindView(R.id.tv_login_input_code_go_next)
    TextView tvLoginInputCodeGoNext;
    /**
     * phone and rid come from the intent extras; code holds the latest text of the code view. All
     * three are forwarded unchanged to the invite screen or to the login request.
     */
    private String phone = "";
    private String rid = "";
    private String code = "";
    /**
     * Value of the JMLink "u_id" parameter, read in initView. When it is non-empty, unregistered
     * users skip the invite page and this value is sent as the invitation code.
     */
    private String jmInvitationCode = "";
    /**
     * Countdown subscription. It is disposed either when it reaches zero or in onDestroy.
     */
    private Disposable mDisposable;

    /**
     * 用事件处理登录注销关闭不同页面
     * 0 为登录
     *
     * @param object
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean object) {
        // Status 0 is what both quick-login success handlers post, so a successful login here or
        // on the invite screen closes this page.
        if (object.getLoginStatus() == 0) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so that no tick runs against this activity after it is destroyed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_login_input_code;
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

        // Without extras, phone and rid stay "" and the send-code request at the end of initView
        // goes out with an empty phone.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            phone = extras.getString("phone");
            rid = extras.getString("rid");
        }
        // The button stays disabled until onComplete reports a full code.
        tvLoginInputCodeGoNext.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_button_login_nomal));
        tvLoginInputCodeGoNext.setEnabled(false);

        // This label is provisional, because getQuickLoginSendCodeSuc may overwrite it once the
        // server reports whether the phone is registered.
        jmInvitationCode = JMLinkAPI.getInstance().getParam("u_id");
        LogUtil.e("11111111", jmInvitationCode + "");
        if (!StringUtils.isEmpty(jmInvitationCode)) {
            tvLoginInputCodeGoNext.setText("提交");
        } else {
            tvLoginInputCodeGoNext.setText("下一步");
        }
        //验证码回调
        verificationcodeview.setOnCodeFinishListener(this);
        //重新获取验证码
        tvLoginInputCodeDjTime.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // A resend happens only after the countdown has reached zero and written this
                // text. During the countdown the view is also disabled.
                if ("重新获取".equals(tvLoginInputCodeDjTime.getText().toString())) {
                    mPresenter.getQuickLoginSendCodeData(phone, "1");
                }
            }
        });
        //下一步---验证or提交
        tvLoginInputCodeGoNext.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // code starts as "", so the prompt shows if no code has been entered. While the
                // button is disabled, though, this path cannot be reached by a tap.
                if (code.length() < 4) {
                    ToastUtils.showToast("请填写验证码");
                    return;
                } else {
                    // The answer arrives in getQuickLoginCheckCodeSuc or
                    // getQuickLoginCheckCodeFail.
                    mPresenter.getQuickLoginCheckCodeData(phone, "1", code);
                }
            }
        });
        //获取验证码,预先发送验证码
        mPresenter.getQuickLoginSendCodeData(phone, "1");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * The LoginView callbacks left empty here belong to other login flows; this screen acts only
     * on the quick-login ones.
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

    @Override
    public void getQuickLoginSendCodeSuc(String s) {
        // Moves focus to the code view so the user can type at once.
        ToastUtils.showToast("获取验证码成功");
        verificationcodeview.requestFocus();

        if (!StringUtils.isEmpty(s)) {
            // The "1" result leads, through the label, to the unregistered route in
            // getQuickLoginCheckCodeSuc. An IM account is registered with the phone as user name
            // and the same password that getQuickLoginGoLoginSuc logs in with. The result is only
            // logged and does not block the flow.
            if ("1".equals(s)) {
                JMessageClient.register(phone, "123456", new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        if (i == 0) {
                            LogUtil.e("极光IM", "注册成功");
                        } else {
                            LogUtil.e("极光IM", "注册失败: " + i + " " + s);
                        }
                    }
                });

                // Repeats the choice made in initView: an unregistered user with no link parameter
                // goes through the invite page.
                if (!StringUtils.isEmpty(jmInvitationCode)) {
                    tvLoginInputCodeGoNext.setText("提交");
                } else {
                    tvLoginInputCodeGoNext.setText("下一步");
                }

            } else if ("0".equals(s)) {         //已注册
                // An already registered user is always sent straight to login, whether or not a
                // link parameter exists.
                tvLoginInputCodeGoNext.setText("提交");
            }
        }

        tvLoginInputCodeDjTime.setEnabled(false);
        // interval emits 0, 1, 2… on the main thread, the first at once and then one per second.
        // Example: i=0 shows "60s后重新获取", i=59 shows "1s后重新获取", and i=60 gives presentTime 0, which
        // disposes the timer and shows the resend text again.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(
                i -> {
                    long presentTime = 60 - i;
                    if (presentTime <= 0) {
                        mDisposable.dispose();
                        // The view fields become null once the bindings are cleared, so each tick
                        // checks before touching them.
                        if (tvLoginInputCodeDjTime != null) {
                            tvLoginInputCodeDjTime.setText("重新获取");
                            tvLoginInputCodeDjTime.setTextColor(getResources().getColor(R.color.colorAccent));
                            tvLoginInputCodeDjTime.setEnabled(true);
                        }
                    } else {
                        if (tvLoginInputCodeDjTime != null) {
                            tvLoginInputCodeDjTime.setText(presentTime + "s后重新获取");
                            tvLoginInputCodeDjTime.setTextColor(Color.parseColor("#9E9E9E"));
                        }
                    }
                }
        );
    }

    @Override
    public void getQuickLoginSendCodeFail(String s) {
        if (!StringUtils.isEmpty(s)) {
            ToastUtils.showToast(s);
        }
    }

    @Override
    public void getQuickLoginCheckCodeSuc(String s) {

        // The label set earlier decides the route. "下一步" means an unregistered user without a link
        // code, and the verified code travels on to the invite screen.
        if ("下一步".equals(tvLoginInputCodeGoNext.getText().toString())) {
            //若是未注册的，跳转邀请码页面
            Bundle bundle = new Bundle();
            bundle.putString("phone", phone + "");
            bundle.putString("code", code + "");
            bundle.putString("rid", rid + "");
            startActivity(LoginInputInviteCodeActivity.class, bundle);
        } else {
            //调登录接口
            mPresenter.getQuickLoginGoLoginData(phone, "1", code, jmInvitationCode, rid);
        }

    }

    @Override
    public void getQuickLoginCheckCodeFail(String s) {
        if (!StringUtils.isEmpty(s)) {
            ToastUtils.showToast(s);
        }
    }

    @Override
    public void getQuickLoginGoLoginSuc(LoginBean loginBean) {
        ToastUtils.showToast("登录成功");
        // Stores the phone under "storagePhone" in shared preferences.
        SpUtils.putString(this, "storagePhone", phone);
        //极光IM登录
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
        // The main screen is started before the login event is posted and this page is closed.
        ActivityUtils.startActivity(MainActivity.class);
        // Received by every subscribed login screen with status 0, which closes this page and the
        // invite page if it is open.
        EventBus.getDefault().post(new LoginEventBean((byte) 0));
        finish();
    }

    @Override
    public void getQuickLoginGoLoginFail(String s) {
        if (!StringUtils.isEmpty(s)) {
            ToastUtils.showToast(s);
        }
    }

    @Override
    public void onTextChange(View view, String s) {
        // Every edit, deletions included, disables the button again. This holds until onComplete
        // fires, so a partial code can never be submitted by a tap.
        if (view == verificationcodeview) {
            code = s;
            tvLoginInputCodeGoNext.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_button_login_nomal));
            tvLoginInputCodeGoNext.setEnabled(false);
        }
    }

    @Override
    public void onComplete(View view, String s) {
        if (view == verificationcodeview) {
            code = s;
            // Runs only when every digit cell is filled, and it is the only place that enables the
            // button.
            tvLoginInputCodeGoNext.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_button_login_select));
            tvLoginInputCodeGoNext.setEnabled(true);
        }
    }

    /**
     * These profile and address callbacks are not used by this screen.
     */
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
