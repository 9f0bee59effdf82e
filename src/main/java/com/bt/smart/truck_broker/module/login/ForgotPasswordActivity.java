/*
 * Password-reset screen. It pre-fills the phone field, validates the number before asking
 * LoginPresenter for a verification code, then runs a 60-second countdown on the code button.
 * Submit goes ahead only if the number still matches the one the code was requested for and the
 * password passes the length, repeat and letter-digit checks. On success the number is saved under
 * storagePhone, a LoginEventBean is posted on EventBus and the screen closes. Of the LoginView
 * callbacks, only the code, reset and loading ones act; mDisposable ties the countdown to the
 * activity's lifetime.
 */
package com.bt.smart.truck_broker.module.login;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.login.presenter.LoginPresenter;
import com.bt.smart.truck_broker.module.login.presenter.LoginView;
import com.bt.smart.truck_broker.module.mine.bean.MineBean;
import com.bt.smart.truck_broker.module.mine.bean.MineGetUserStatusBean;
import com.bt.smart.truck_broker.module.mine.bean.MineMyAddressBean;
import com.bt.smart.truck_broker.utils.SpUtils;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ForgotPasswordActivity extends BaseActivitys<LoginPresenter> implements LoginView {

    @BindView(R.id.tv_forgot_password_gcode)
    TextView tvForgotPasswordGcode;
    @BindView(R.id.et_forgot_password_phone)
    EditText etForgotPasswordPhone;
    @BindView(R.id.et_forgot_password_code)
    EditText etForgotPasswordCode;
    @BindView(R.id.et_forgot_password_psd)
    EditText etForgotPasswordPsd;
    @BindView(R.id.et_forgot_password_psd_repeat)
    EditText etForgotPasswordPsdRepeat;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_forgot_password_have_account)
    TextView tvForgotPasswordHaveAccount;

    /**
     * Holds the countdown subscription so it can be stopped when the count reaches zero and again
     * in onDestroy.
     */
    private Disposable mDisposable;
    /**
     * Number read at the last get-code tap; submit compares the field against it and sends it with
     * the reset request.
     */
    private String mPhone = "";
    /**
     * Number read from the field at submit time, used only to detect an edit made since the code
     * was requested.
     */
    private String newPhone = "";
    /**
     * Number taken from the launching intent's "phone" extra, if present.
     */
    private String phone = "";

    @Override
    protected int getResViewId() {
        return R.layout.act_forgot_password;
    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("");

        // Pre-fill order: the "phone" extra first, otherwise the number saved under storagePhone
        // after an earlier reset; initData below can still overwrite either with a "phoneNum"
        // extra.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
        }
        if (!StringUtils.isEmpty(phone)) {
            etForgotPasswordPhone.setText(phone);
        } else {
            // This local shadows the phone field, so the stored number fills the text box but
            // leaves the field unchanged.
            String phone = SpUtils.getString(this, "storagePhone");
            if (!StringUtils.isEmpty(phone)) {
                etForgotPasswordPhone.setText(phone);
            }
        }

        initData();

        //获取验证码
        tvForgotPasswordGcode.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The trimmed text is stored in mPhone before validation, so mPhone changes on
                // every tap even when the checks that follow reject it.
                mPhone = String.valueOf(etForgotPasswordPhone.getText()).trim();
                if (StringUtils.isEmpty(mPhone)) {
                    showToast("请输入手机号码");
                    return;
                }
                // Only a number that passes both the empty and the format check reaches the
                // presenter.
                if (!StringUtils.isMobile(mPhone)) {
                    showToast("手机号码格式不正确");
                    return;
                }
                initForGotPassWordGetCodeInterFace(mPhone);
            }
        });
        //提交
        tvSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The phone is trimmed as at get-code time, so spacing alone does not trip the
                // mismatch check; the code and both passwords are read untrimmed.
                newPhone = String.valueOf(etForgotPasswordPhone.getText()).trim();
                String code = etForgotPasswordCode.getText().toString();
                String psd = etForgotPasswordPsd.getText().toString();
                String psdRepeat = etForgotPasswordPsdRepeat.getText().toString();

                // The checks run in a fixed order and stop at the first failure with one toast;
                // for example "abc12" passes the empty check but fails the 6–16 length check
                // because its length is 5.
                if (StringUtils.isEmpty(mPhone)) {
                    ToastUtils.showToast("请获取验证码");
                    return;
                }
                // Any edit to the number after a code was requested forces a new code, because the
                // reset request is sent with mPhone, not with the current field text.
                if (!newPhone.equals(mPhone)) {
                    ToastUtils.showToast("您修改了手机号码，请重新获取验证码");
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    showToast("请填写验证码");
                    return;
                }
                if (StringUtils.isEmpty(psd)) {
                    showToast("请填写您的密码");
                    return;
                }
                if (psd.length() < 6 || psd.length() > 16) {
                    showToast("请输入6-16位密码");
                    return;
                }
                if (StringUtils.isEmpty(psdRepeat)) {
                    showToast("请重复您的密码");
                    return;
                }
                if (!psd.equals(psdRepeat)) {
                    showToast("密码不一致，请重新输入");
                    return;
                }
                // Runs only after the two entries are known to match, so one check covers both
                // fields.
                if (!StringUtils.isLetterDigit(psd)) {
                    showToast("密码必须包含字母和数字");
                    return;
                }
                initForGotPassWordInterFace(mPhone, code, psd, psdRepeat);
            }
        });
        //已有账号
        tvForgotPasswordHaveAccount.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Opens the login screen and finishes this one, so Back does not return to the
                // reset form.
                ActivityUtils.startActivity(LoginActivity.class);
                finish();
            }
        });
    }

    /**
     * 忘记密码获取验证码
     */
    private void initForGotPassWordGetCodeInterFace(String phone) {
        // Both this request and the reset request pass the same fixed "1" as their final argument.
        mPresenter.getForGotPassWordGetCodeData(phone, "1");
    }

    /**
     * 忘记密码
     */
    private void initForGotPassWordInterFace(String mPhone, String code, String etPassword, String etPassword2) {
        mPresenter.getForGotPassWordData(mPhone, code, etPassword, etPassword2, "1");
    }

    /**
     * 配置显示数据
     */
    private void initData() {

        // A missing or empty "phoneNum" extra leaves the field as initView set it; a non-empty one
        // replaces it, because initData runs after that pre-fill.
        if (getIntent().getStringExtra("phoneNum") == null
                || "".equals(getIntent().getStringExtra("phoneNum"))) {
        } else {
            etForgotPasswordPhone.setText(getIntent().getStringExtra("phoneNum"));
        }

        UnderlineSpan mUnderlineSpan;// 下划线
        StyleSpan mStyleSpan;// 加粗
        mUnderlineSpan = new UnderlineSpan();
        mStyleSpan = new StyleSpan(Typeface.BOLD);

        SpannableString mSpan1 = new SpannableString("服务协议");
        mSpan1.setSpan(mUnderlineSpan, 0, mSpan1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);// 下滑线
        mSpan1.setSpan(mStyleSpan, 0, mSpan1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);// 加粗

        SpannableString mSpan2 = new SpannableString("隐私政策");
        mSpan2.setSpan(mUnderlineSpan, 0, mSpan2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);// 下滑线
        mSpan2.setSpan(mStyleSpan, 0, mSpan2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);// 加粗

    }

    @Override
    protected void initWindowLoaded() {

    }


    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * The login, registration, address and profile callbacks required by LoginView stay empty:
     * this screen only starts the get-code and reset requests.
     */
    @Override
    public void getGetCodeSuccess(String response) {
    }

    @Override
    public void getGetCodeFail(String error) {
    }

    @Override
    public void getForGotPassWordGetCodeSuccess(String msg) {
        showToast(msg);
        // Disabling the button blocks a second code request while the countdown runs; it is
        // enabled again only when the count reaches zero.
        tvForgotPasswordGcode.setEnabled(false);
        //倒计时60秒
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(along -> {
                    //倒计时60秒
                    long time = 60 - along;
                    // interval(0, 1s) emits 0 at once, then 1, 2 and so on, so the button first
                    // shows 60 and time reaches 0 on the 61st tick, about 60 seconds later; the
                    // subscription is disposed there so the ticks stop.
                    if (time <= 0) {
                        //停止循环
                        mDisposable.dispose();
                        // The null checks cover the view field having been cleared by the
                        // binding's unbind while a tick is still pending.
                        if (tvForgotPasswordGcode != null) {
                            //重新设置可点击
                            tvForgotPasswordGcode.setText("获取验证码");
                            tvForgotPasswordGcode.setTextColor(getResources().getColor(R.color.colorAccent));
                            tvForgotPasswordGcode.setEnabled(true);
                        }
                    } else {
                        if (tvForgotPasswordGcode != null) {
                            //设置显示倒计时数字
                            tvForgotPasswordGcode.setText(time + "秒后重新发送");
                            tvForgotPasswordGcode.setTextColor(getResources().getColor(R.color.gray_8));
                        }
                    }
                });
    }

    @Override
    public void getForGotPassWordGetCodeFail(String error) {
        showToast(error);
    }

    @Override
    public void getForGotPassWordSuccess(String message) {
        // Saved so that the next time this screen opens without a "phone" extra, it pre-fills this
        // number.
        SpUtils.putString(this, "storagePhone", mPhone);
        // Posts a LoginEventBean built from a fixed byte value to the default EventBus, for
        // subscribers registered elsewhere.
        EventBus.getDefault().post(new LoginEventBean((byte) 32));
        showToast(message);
        finish();
        // Called after finish to apply the base class's closing transition.
        fininshActivityAnim();
    }

    @Override
    public void getForGotPassWordFail(String error) {
        showToast(error);
    }

    @Override
    public void getloginFail(String message) {
    }

    @Override
    public void getLoginSuccess(LoginBean response) {
    }

    @Override
    public void getRegisterSuccess(String response) {
    }

    @Override
    public void getRegisterFail(String error) {
    }

    @Override
    public void getAgreementSuccess(SignPlatformBean bean) {
    }

    @Override
    public void getAgreementFail(String error) {
    }

    @Override
    public void getGetUserStatusSuc(MineGetUserStatusBean bean) {

    }

    @Override
    public void getGetUserStatusFail(String message) {

    }

    @Override
    public void getMyAddressSuccess(MineMyAddressBean response) {
    }

    @Override
    public void getMyAddressFail(String error) {
    }

    @Override
    public void getAddMyAddressSuccess(String response) {
    }

    @Override
    public void getAddMyAddressFail(String error) {
    }

    @Override
    public void getMineSuccess(MineBean response) {
    }

    @Override
    public void getMineFail(String message) {
    }

    /* 快捷登陆 */
    @Override
    public void getQuickLoginSendCodeSuc(String message) {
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
    public void getQuickLoginGoLoginSuc(LoginBean bean) {
    }

    @Override
    public void getQuickLoginGoLoginFail(String message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown still running when the screen is destroyed, so its ticks no longer
        // reach the views.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
