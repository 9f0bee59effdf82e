/*
 * Collects a phone number and, on submit, checks it is non-empty, a valid mobile number, that the
 * agreement is ticked and that no Wi-Fi proxy is set, then opens LoginInputCodeActivity with the
 * phone and the push registration ID. The field is prefilled from the "phone" extra, or else from
 * the "storagePhone" preference that getLoginSuccess writes. Presenter results come back through
 * the LoginView callbacks. Agreement results open a web page. Login success stores the user, posts
 * a LoginEventBean with status 0 and opens MainActivity. A not-registered failure offers a popup
 * leading to RegisterActivity.
 */
package com.bt.smart.truck_broker.module.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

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
 * 输入手机号登录,
 */
public class LoginActivity extends BaseActivitys<LoginPresenter> implements LoginView {
    private static final String TAG = "LoginActivity";
    /**
     * View fields are package-private so LoginActivity_ViewBinding can assign them; they are null
     * before binding and after unbind.
     */
    EditText etLoginNewPhone;//手机号
    ImageView ivLoginNewPhoneClearInput;//清除手机号
    ImageView ivRegisterAgree;//是否同意协议
    TextView tvRegisterAgreement;//协议
    TextView tvLoginSubmit;//登陆
    TextView tvPhonePasswordLogin;//密码登录
    /**
     * Holds the number taken from the extras or from the last submit; getLoginSuccess and
     * getloginFail read this field, not the current text of the input.
     */
    private String phone = "";

    /**
     * Delivered on the main thread because it touches views. For statuses 31, 32 and 0 the input
     * is refilled from the stored phone, and status 0 also closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
        if (loginEventBean.getLoginStatus() == 31 || loginEventBean.getLoginStatus() == 32 || loginEventBean.getLoginStatus() == 0) {
            // This local shadows the field, so the field phone is left unchanged here.
            String phone = SpUtils.getString(this, "storagePhone");
            if (!StringUtils.isEmpty(phone)) {
                etLoginNewPhone.setText(phone);
                // setText has already run the text watcher, but the button is enabled here
                // regardless of length, overriding the watcher's result for short stored values.
                tvLoginSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_button_login_select));
                tvLoginSubmit.setEnabled(true);
                ivLoginNewPhoneClearInput.setVisibility(View.VISIBLE);
            }

        }
        if (loginEventBean.getLoginStatus() == 0) {
            finish();
        }

    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_login_login_new;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        closeSwipeBack();
        // Registration lets onEventMainThread receive LoginEventBean posts, including the one this
        // activity posts in getLoginSuccess.
        EventBus.getDefault().register(this);
        setTitle("");
        // An explicit "phone" extra takes precedence over the stored phone.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
        }
        if (!StringUtils.isEmpty(phone)) {
            // The prefill runs before the text watcher is added below, so the watcher does not
            // fire for it; that is why the button is enabled and the clear icon shown by hand.
            etLoginNewPhone.setText(phone);
            tvLoginSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_button_login_select));
            tvLoginSubmit.setEnabled(true);
            ivLoginNewPhoneClearInput.setVisibility(View.VISIBLE);
        } else {
            String phone = SpUtils.getString(this, "storagePhone");

            if (!StringUtils.isEmpty(phone)) {
                etLoginNewPhone.setText(phone);
                tvLoginSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_button_login_select));
                tvLoginSubmit.setEnabled(true);
                ivLoginNewPhoneClearInput.setVisibility(View.VISIBLE);
            }
        }
        // Read once here and captured by the submit listener, so every submit from this screen
        // sends the same value.
        String rid = JPushInterface.getRegistrationID(this);
        ivRegisterAgree.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // isAgree starts false, so the box must be tapped once before submit will proceed.
                isAgree = !isAgree;
                ivRegisterAgree.setImageResource(isAgree ? R.mipmap.register_select : R.mipmap.register_nomal);
            }
        });
        etLoginNewPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed length drives both states: any non-blank text shows the clear icon, and
                // more than ten characters (e.g. an 11-digit number) enables submit, while 10 or
                // fewer disable it. Format is only checked on submit.
                String str = s.toString().trim();
                if (str.length() > 0) {
                    ivLoginNewPhoneClearInput.setVisibility(View.VISIBLE);
                } else {
                    ivLoginNewPhoneClearInput.setVisibility(View.INVISIBLE);
                }
                if (str.length() > 10) {
                    tvLoginSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_button_login_select));
                    tvLoginSubmit.setEnabled(true);
                } else {
                    tvLoginSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_button_login_nomal));
                    tvLoginSubmit.setEnabled(false);
                }
            }
        });
        ivLoginNewPhoneClearInput.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Clearing fires the watcher, which hides this icon and disables submit.
                etLoginNewPhone.setText("");
            }
        });
        tvLoginSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The untrimmed text is kept in the field so later presenter callbacks use the
                // same number.
                phone = etLoginNewPhone.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else if (!StringUtils.isMobileNO(phone)) {
                    showToast("请输入正确的手机号");
                } else if (!isAgree) {
                    ToastUtils.showToast("请阅读并勾选页面协议");
                } else {
                    LogUtil.e(TAG, "rid:" + rid);
                    // With a Wi-Fi proxy detected the flow stops with a generic network-failure
                    // toast, and no screen is opened.
                    if (StringUtils.isWifiProxy(BaseApplication.getContext())) {
                        ToastUtils.showToast("网络请求失败");//如果使用代理就退出
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", phone);
                    bundle.putString("rid", rid);
                    startActivity(LoginInputCodeActivity.class, bundle);

                }

            }

        });

        tvPhonePasswordLogin.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Bundle bundle = new Bundle();
                // The current text is passed even when empty or invalid; no validation happens on
                // this path.
                bundle.putString("phone", "" + etLoginNewPhone.getText().toString());
                startActivity(LoginNewsActivity.class, bundle);
            }
        });

        // Spans are laid over the text already set on the view from the layout, so the offsets
        // below depend on that string.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tvRegisterAgreement.getText().toString());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The presenter fetches the document for this code; the result arrives in
                // getAgreementSuccess or getAgreementFail.
                mPresenter.getAgreementDate("A0003");//注册货主协议
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Both links use the same green without underline so they read as inline links.
                ds.setColor(Color.parseColor("#18C349"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mPresenter.getAgreementDate("A0020");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#18C349"));
                ds.setUnderlineText(false);
            }
        };

        // Offsets are character indexes with an exclusive end: 7 to 15 and 16 to 24 cover eight
        // characters each. setSpan throws IndexOutOfBoundsException if the text is shorter than 24
        // characters.
        spannableStringBuilder.setSpan(clickableSpan, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacyPolicySpan, 16, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        /**
         * 设置点击
         */
        tvRegisterAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // LinkMovementMethod, set just before, is what routes taps to the ClickableSpans; without
        // it onClick never runs.
        tvRegisterAgreement.setText(spannableStringBuilder);
        // A fully transparent highlight hides the background that LinkMovementMethod draws on a
        // tapped span.
        tvRegisterAgreement.setHighlightColor(Color.parseColor("#00000000"));
    }

    private boolean isAgree;


    @Override
    protected void initWindowLoaded() {
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }


    private void initLoginInterFace(String phone, String pwd, String rid) {

        //登录接口
        mPresenter.getLoginData(phone, pwd, rid);
        //注册极光IM
        JMessageClient.register(phone, "123456", new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                LogUtil.e("LoginActivity极光IM", "登录注册成功");
                LogUtil.e("LoginActivity极光IM", "i:" + responseCode + "s:" + responseMessage + "");
            }

        });
    }


    @Override
    public void showLoading(String loadingText) {
        startProgressDialog(loadingText);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getLoginSuccess(LoginBean loginBean) {
        // Saving the phone first lets the next launch and the status events prefill the input with
        // it.
        SpUtils.putString(this, "storagePhone", phone);
        //极光IM登录
        JMessageClient.login(phone, "123456", new BasicCallback() {
            // The IM login result is only logged; a failure here does not stop the app login
            // below.
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                if (responseCode == 0) {
                    LogUtil.e("极光IM", "登录成功");
                } else {
                    LogUtil.e("极光IM", "登录失败 i:" + responseCode + "s:" + responseMessage);
                }

            }
        });
        //恢复推送服务
        JPushInterface.resumePush(getApplicationContext());
        // User data is stored before the status 0 event is posted, so subscribers that react to it
        // run after the login is recorded.
        UserLoginBiz.getInstance(BaseApplication.getContext()).loginSuccess(loginBean);
        // Posted from the main thread, so this activity's own subscriber runs at once and calls
        // finish, as does every other registered subscriber.
        EventBus.getDefault().post(new LoginEventBean((byte) 0));
        ActivityUtils.startActivity(MainActivity.class);
        finish();

    }

    @Override
    public void getloginFail(String message) {
        // Failure text containing "暂未注册" is treated as an unregistered number. Any other message
        // is shown as a toast.
        if (message != null && message.contains("暂未注册")) {
            View loginPopNoRegister = View.inflate(mContext, R.layout.login_pop_no_register, null);
            PopupWindow window = PopWindowUtil.getInstance().showPopupWindow(this, loginPopNoRegister);
            loginPopNoRegister.findViewById(R.id.pop_tv_cancle).setOnClickListener(v -> window.dismiss());
            // OK closes the popup and opens RegisterActivity with the stored phone under the
            // "phoneNum" extra. Cancel only closes the popup.
            loginPopNoRegister.findViewById(R.id.pop_tv_ok).setOnClickListener(v -> {
                window.dismiss();
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("phoneNum", phone);
                startActivity(intent);
            });
        } else
            showToast(message);
    }

    /**
     * This callback and the other empty ones below exist only because LoginView declares them;
     * this screen does nothing on those results.
     */
    @Override
    public void getRegisterSuccess(String msg) {

    }

    @Override
    public void getRegisterFail(String message) {

    }

    @Override
    public void getGetUserStatusFail(String message) {

    }

    @Override
    public void getGetUserStatusSuc(MineGetUserStatusBean mineGetUserStatusBean) {

    }

    @Override
    public void getForGotPassWordSuccess(String msg) {

    }

    @Override
    public void getForGotPassWordFail(String message) {

    }

    @Override
    public void getForGotPassWordGetCodeFail(String message) {

    }

    @Override
    public void getForGotPassWordGetCodeSuccess(String msg) {

    }


    @Override
    public void getMineSuccess(MineBean msg) {

    }

    @Override
    public void getMineFail(String message) {

    }

    @Override
    public void getGetCodeSuccess(String msg) {

    }

    @Override
    public void getGetCodeFail(String message) {

    }

    @Override
    public void getAgreementSuccess(SignPlatformBean signPlatformBean) {
        // The bean's content and name are handed to HetmlActivity for display.
        HetmlActivity.startGoActivity(this, signPlatformBean.getContent(), signPlatformBean.getName());
    }

    @Override
    public void getAgreementFail(String message) {
        showToast(message);
    }


    @Override
    public void getAddMyAddressFail(String message) {

    }

    @Override
    public void getAddMyAddressSuccess(String msg) {

    }

    @Override
    public void getMyAddressFail(String message) {

    }

    @Override
    public void getMyAddressSuccess(MineMyAddressBean mineMyAddressBean) {

    }

    @Override
    public void getQuickLoginSendCodeSuc(String msg) {

    }

    @Override
    public void getQuickLoginSendCodeFail(String message) {

    }

    @Override
    public void getQuickLoginCheckCodeSuc(String message) {

    }

    @Override
    public void getQuickLoginCheckCodeFail(String message) {

    }

    @Override
    public void getQuickLoginGoLoginSuc(LoginBean loginBean) {

    }

    @Override
    public void getQuickLoginGoLoginFail(String message) {

    }

}
