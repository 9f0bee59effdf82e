/*
 * Registration screen that collects a phone number, SMS code, optional invite code and a
 * twice-entered password, checks them locally and hands them to LoginPresenter, whose results come
 * back through the LoginView callbacks implemented here. initView prefills the phone, decides
 * whether the invite-code row is shown, and wires the click listeners and the two clickable ranges
 * in the agreement text. Requesting a code stores the phone in mPhone, and submission is accepted
 * only while the phone field still equals that value, so a code must be requested before
 * registering. A successful code request starts a one-second countdown held in mDisposable, which
 * onDestroy disposes. Apart from the loading dialog, only the code, register and agreement
 * callbacks do anything; the other interface methods are empty.
 */
package com.bt.smart.truck_broker.module.login;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.jiguang.jmlinksdk.api.JMLinkAPI;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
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
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.web.HetmlActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivitys<LoginPresenter> implements LoginView {

    private static final String TAG = "RegisterActivity：";
    @BindView(R.id.tv_register_getCode)
    TextView tvRegisterGetCode;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.et_register_qr_code)
    EditText etRegisterQrCode;
    @BindView(R.id.et_register_psd)
    EditText etRegisterPsd;
    @BindView(R.id.et_psd_repeat)
    EditText etPsdRepeat;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_register_forgot_password)
    TextView tvRegisterForgotPassword;
    @BindView(R.id.tv_register_have_account)
    TextView tvRegisterHaveAccount;
    @BindView(R.id.ll_register_qr_code)
    LinearLayout llRegisterQrCode;
    @BindView(R.id.tv_register_qr_code_top_space_view)
    TextView tvRegisterQrCodeTopSpaceView;
    @BindView(R.id.iv_register_agree)
    ImageView ivRegisterAgree;
    @BindView(R.id.tv_register_agreement)
    TextView tvRegisterAgreement;
    private Disposable mDisposable;
    /**
     * Phone number for which a code was last requested; stays null until the get-code button
     * passes validation, and submit refuses to proceed while it is null.
     */
    private String mPhone;
    private boolean isAgree;
    /**
     * Trimmed phone text read at submit time; saved to preferences on successful registration so
     * the next visit can prefill it.
     */
    private String newPhone = "";
    private String phone = "";//通过 Intent 传入的电话号码

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("");
        // Prefill order: the "phone" extra wins, otherwise the last registered phone saved in
        // preferences; a non-empty "phoneNum" extra below then overrides either.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
        }
        if (!StringUtils.isEmpty(phone)) {
            etRegisterPhone.setText(phone);
        } else {
            String storagePhone = SpUtils.getString(this, "storagePhone");
            if (!StringUtils.isEmpty(storagePhone)) {
                etRegisterPhone.setText(storagePhone);
            }
        }

        // When the link parameter u_id is present it replaces the invite code, so the invite-code
        // row and its spacer are hidden and u_id is sent in the invite-code slot at submit.
        String u_id = JMLinkAPI.getInstance().getParam("u_id");
        LogUtil.e("11111111" + TAG, u_id + "");
        if (!StringUtils.isEmpty(u_id)) {
            tvRegisterQrCodeTopSpaceView.setVisibility(View.GONE);
            llRegisterQrCode.setVisibility(View.GONE);
        } else {
            tvRegisterQrCodeTopSpaceView.setVisibility(View.VISIBLE);
            llRegisterQrCode.setVisibility(View.VISIBLE);
        }

        if(getIntent().getStringExtra("phoneNum")!=null && !"".equals(getIntent().getStringExtra("phoneNum"))){
            etRegisterPhone.setText( getIntent().getStringExtra("phoneNum"));
        }
        UnderlineSpan underlineSpan = new UnderlineSpan();
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        SpannableString spannableStringXieyi = new SpannableString("服务协议");
        spannableStringXieyi.setSpan(underlineSpan, 0, spannableStringXieyi.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringXieyi.setSpan(styleSpan, 0, spannableStringXieyi.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableString spannableStringYsZc = new SpannableString("隐私政策");
        spannableStringYsZc.setSpan(underlineSpan, 0, spannableStringYsZc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringYsZc.setSpan(styleSpan, 0, spannableStringYsZc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvRegisterGetCode.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Trimmed and stored before validation, so mPhone changes even when the number is
                // rejected; submit then compares against this value.
                mPhone = String.valueOf(etRegisterPhone.getText()).trim();
                if (StringUtils.isEmpty(mPhone)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (!StringUtils.isMobile(mPhone)) {
                    showToast("手机号码格式不正确");
                    return;
                }
                initGetRegisterCodeInterFace(mPhone);
            }
        });
        ivRegisterAgree.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Agreement checkbox state is kept only in isAgree and mirrored by swapping the
                // image; it starts unchecked.
                isAgree = !isAgree;
                ivRegisterAgree.setImageResource(isAgree ? R.mipmap.register_select : R.mipmap.register_nomal);
            }
        });
        tvSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                newPhone = String.valueOf(etRegisterPhone.getText()).trim();
                String code = etRegisterCode.getText().toString();
                String psd = etRegisterPsd.getText().toString();
                String psdRepeat = etPsdRepeat.getText().toString();
                String qrCode = etRegisterQrCode.getText().toString();
                // Order matters: code request and phone match are checked first, then code, invite
                // code, password presence, match, length and composition, and the agreement last;
                // the first failure shows a toast and stops.
                if (mPhone == null) {
                    ToastUtils.showToast("请获取验证码");
                    return;
                }
                // Editing the phone after requesting a code forces a new request, because the code
                // was sent to mPhone.
                if (!newPhone.equals(mPhone)) {
                    ToastUtils.showToast("您修改了手机号码，请重新获取验证码");
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    showToast("请填写验证码");
                    return;
                }
                // The invite code is checked only when no u_id was supplied; empty is allowed, but
                // a non-empty value must be exactly 6 characters, e.g. "12345" is rejected while
                // "123456" passes (only the length is tested here).
                if (StringUtils.isEmpty(u_id) && !StringUtils.isEmpty(qrCode) && qrCode.length() != 6) {
                    showToast("请输入6位数字邀请码(可不填)");
                    return;
                }
                if (StringUtils.isEmpty(psd)) {
                    showToast("请填写您的密码");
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
                // Length bounds are inclusive: 6 and 16 characters pass, 5 or 17 fail.
                if (!(psd.length() >= 6 && psd.length() <= 16)) {
                    showToast("请输入6-16位密码");
                    return;
                }
                if (StringUtils.isLetterDigit(psd) == false) {
                    showToast("密码必须包含字母和数字");
                    return;
                }
                if (!isAgree) {
                    ToastUtils.showToast("请阅读并勾选页面协议");
                    return;
                }
                // The last argument is the typed invite code when u_id is empty, otherwise u_id
                // itself.
                initRrgisterInterFace(mPhone, code, psd, psdRepeat, StringUtils.isEmpty(u_id) ? qrCode : u_id);
                KeyboardUtils.hideSoftInput(v);//隐藏键盘
            }
        });
        //登录
        tvRegisterHaveAccount.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Both navigation links open the other screen and close this one, so returning
                // does not land back on registration.
                ActivityUtils.startActivity(LoginActivity.class);
                finish();
            }
        });
        //忘记密码
        tvRegisterForgotPassword.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ActivityUtils.startActivity(ForgotPasswordActivity.class);
                finish();
            }
        });
        // The two clickable spans cover fixed character ranges [7,15) and [17,25) of the layout's
        // agreement text; if that text changes, these offsets must change with it.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(tvRegisterAgreement.getText().toString());
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //用户协议
                mPresenter.getAgreementDate("A0003");
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in green without an underline; the click asks the presenter for
                // the agreement, which opens in getAgreementSuccess.
                ds.setColor(Color.parseColor("#18C349"));
                ds.setUnderlineText(false);
            }
        }, 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //隐私政策
                mPresenter.getAgreementDate("A0020");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#18C349"));
                ds.setUnderlineText(false);
            }
        }, 17, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is needed for the ClickableSpans to receive taps; the fully
        // transparent highlight colour stops the tapped range from being shaded.
        tvRegisterAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvRegisterAgreement.setText(spannableString);
        tvRegisterAgreement.setHighlightColor(Color.parseColor("#00000000"));

    }

    /**
     * 注册接口
     */
    private void initRrgisterInterFace(String phone, String code, String psd, String psdRepeat, String qrCode) {
        // The fixed "1" is the type passed to the presenter for registration, matching the type
        // used for the code request.
        mPresenter.getRegisterData(phone, code, psd, psdRepeat, "1", qrCode);//1 注册
    }

    /**
     * 获取注册验证码
     */
    private void initGetRegisterCodeInterFace(String phone) {
        mPresenter.getCodeNumData(phone, "1");//1 注册
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_register;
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
    public void getloginFail(String msg) {

    }

    @Override
    public void getLoginSuccess(LoginBean data) {

    }

    @Override
    public void getGetCodeSuccess(String msg) {
        // Disables the button first so it cannot be pressed again while the countdown runs.
        showToast(msg);
        //获取验证码后禁用按钮
        tvRegisterGetCode.setEnabled(false);
        //Rxjava倒计时,默认时间设置60秒
        mDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    long time = 60 - aLong;//还剩多少秒
                    //判断计数是否结束
                    if (time <= 0) {//倒计时结束后处理逻辑
                        mDisposable.dispose();//取消Disposable订阅
                        // The view may already be null if the tick arrives after the bindings were
                        // cleared.
                        if (tvRegisterGetCode != null) {
                            tvRegisterGetCode.setText("获取验证码");
                            tvRegisterGetCode.setTextColor(getResources().getColor(R.color.colorAccent));
                            tvRegisterGetCode.setEnabled(true);
                        }
                    } else {
                        if (tvRegisterGetCode != null) {
                            tvRegisterGetCode.setText(time + "秒后重新发送");
                            tvRegisterGetCode.setTextColor(getResources().getColor(R.color.gray_8));
                        }
                    }
                });
    }

    @Override
    public void getGetCodeFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getForGotPassWordGetCodeSuccess(String msg) {

    }

    @Override
    public void getForGotPassWordGetCodeFail(String msg) {

    }

    @Override
    public void getForGotPassWordSuccess(String msg) {

    }

    @Override
    public void getForGotPassWordFail(String msg) {

    }

    @Override
    public void getRegisterSuccess(String msg) {
        //注册成功后保存电话号码
        SpUtils.putString(this, "storagePhone", newPhone);
        // Broadcasts a LoginEventBean to EventBus subscribers elsewhere in the app before this
        // screen closes.
        EventBus.getDefault().post(new LoginEventBean((byte) 31));
        //极光IM注册
        JMessageClient.register(mPhone, "123456", new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    LogUtil.e("极光IM", "注册成功");
                } else {
                    LogUtil.e("极光IM", "注册失败：" + i + " " + s);
                }
            }
        });
        // Records a "Register" analytics event with an empty userId value.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", "");
        MobclickAgent.onEventObject(this, "Register", map);
        showToast(msg);
        // finish is called before the exit animation so the transition applies to this activity
        // closing.
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getRegisterFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getGetUserStatusSuc(MineGetUserStatusBean statusBean) {

    }

    @Override
    public void getGetUserStatusFail(String msg) {

    }

    @Override
    public void getMineFail(String msg) {

    }

    @Override
    public void getMineSuccess(MineBean mineBean) {

    }

    @Override
    public void getQuickLoginSendCodeSuc(String data) {

    }

    @Override
    public void getQuickLoginSendCodeFail(String msg) {

    }

    @Override
    public void getQuickLoginCheckCodeSuc(String data) {

    }

    @Override
    public void getQuickLoginCheckCodeFail(String msg) {

    }

    @Override
    public void getQuickLoginGoLoginSuc(LoginBean loginBean) {

    }

    @Override
    public void getQuickLoginGoLoginFail(String msg) {

    }

    @Override
    public void getMyAddressFail(String msg) {

    }

    @Override
    public void getMyAddressSuccess(MineMyAddressBean myAddressBean) {

    }

    @Override
    public void getAgreementSuccess(SignPlatformBean signPlatformBean) {
        // Opens the returned agreement content and name in HetmlActivity.
        HetmlActivity.startGoActivity(RegisterActivity.this, signPlatformBean.getContent(), signPlatformBean.getName());
    }

    @Override
    public void getAgreementFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getAddMyAddressSuccess(String msg) {

    }

    @Override
    public void getAddMyAddressFail(String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no further ticks run against a destroyed activity.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
