/*
 * Runs one screen for two flows, phone registration and password reset, chosen by the "kind"
 * intent extra ("fgt" selects reset). Tapping the get-code button validates the phone and posts it
 * to CHECKMOBILE. Depending on the mode, an ok or not-ok reply then calls sendMsgFromIntnet, which
 * requests the SMS and runs a 60-step countdown on a Handler. Submit checks the form, then calls
 * changePsd or registerMember; a successful registration chains into loginToService, which stores
 * the session and opens MainActivity. The steps share state through mPhone (the number the code
 * was sent to), mKind, count and isFinish. Agreement links go through the presenter and come back
 * in getAgreementSuccess or getAgreementFail.
 */
package com.bt.smart.truck_broker.moudle.login;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bt.smart.truck_broker.module.home.MainActivity;
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.messageInfo.CommenInfo;
import com.bt.smart.truck_broker.messageInfo.LoginInfo;
import com.bt.smart.truck_broker.messageInfo.RegisterInfo;
import com.bt.smart.truck_broker.messageInfo.SMSInfo;
import com.bt.smart.truck_broker.moudle.home.bean.LoginBean;
import com.bt.smart.truck_broker.moudle.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.moudle.login.presenter.LoginPresenter;
import com.bt.smart.truck_broker.moudle.login.presenter.LoginView;
import com.bt.smart.truck_broker.utils.CommonUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.ProgressDialogUtil;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.SpUtils;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.web.HetmlActivity;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述: 注册页面
 */

public class RegisterActivity extends BaseActivitys<LoginPresenter> implements LoginView, View.OnClickListener {

    private ImageView img_back;
    private EditText et_phone;
    private EditText et_psd_repeat;
    private TextView tv_regis;
    private EditText et_code;
    private EditText et_psd;
    private TextView tv_gcode;
    private TextView tv_submit;
    private TextView tv_tips;
    /**
     * Mode taken from the "kind" extra in initData; only "fgt" switches texts and branches to
     * password reset, and any other value or null keeps registration.
     */
    private String mKind;
    private Handler handler;
    /**
     * Number captured when a code is requested; submit requires the typed number to equal it, so
     * editing the number afterwards forces a new code.
     */
    private String mPhone;
    // 当前倒计时
    private int count = 60;
    /**
     * Set true once registration or reset succeeds; the countdown runnable checks it and stops
     * rescheduling without resetting the button.
     */
    private boolean isFinish = false;
    /**
     * 同意注册协议
     */
    private boolean isAgree;


    /**
     * These four views are filled by RegisterActivity_ViewBinding rather than findViewById, and
     * must be bound before initView(Bundle) runs because it attaches listeners to them.
     */
    @BindView(R.id.ll_register_zc)
    LinearLayout llRegisterZc;
    @BindView(R.id.iv_register_agree)
    ImageView ivRegisterAgree;
    @BindView(R.id.register_tv_agreement)
    TextView registerTvAgreement;
    @BindView(R.id.tv_register_user_privacy)
    TextView tvRegisterUserPrivacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Supplies the presenter that becomes mPresenter; its agreement results come back through the
     * LoginView callbacks below.
     */
    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Order matters: initData uses img_back, tv_regis, tv_submit and tv_tips, which are only
        // assigned in initView().
        initView();
        initData();

        ivRegisterAgree.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Flips the consent flag and swaps the checkbox image to match; submit in
                // registration mode refuses to continue while it is false.
                isAgree = !isAgree;
                ivRegisterAgree.setImageResource(isAgree ? R.mipmap.register_select : R.mipmap.register_nomal);
            }
        });
        registerTvAgreement.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Requests agreement content by code; on success getAgreementSuccess opens it in
                // HetmlActivity, and on failure the message is toasted.
                mPresenter.getAgreementDate("A0003");
            }
        });
        tvRegisterUserPrivacy.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                mPresenter.getAgreementDate("A0013");
            }
        });

    }

    private void initView() {
        img_back = (ImageView) findViewById(R.id.img_toolbar);
        et_phone = (EditText) findViewById(R.id.et_phone);
        tv_regis = (TextView) findViewById(R.id.tv_regis);
        et_code = (EditText) findViewById(R.id.et_code);
        et_psd = (EditText) findViewById(R.id.et_psd);
        et_psd_repeat = (EditText) findViewById(R.id.et_psd_repeat);
        tv_gcode = (TextView) findViewById(R.id.tv_gcode);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_tips = (TextView) findViewById(R.id.tv_tips);

        // The same span instances are applied to both strings, each covering the full text from 0
        // to its length, giving underlined bold text.
        UnderlineSpan underlineSpan = new UnderlineSpan();//下划线
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);//加粗
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.fwxy));//设置字体
        spannableString.setSpan(underlineSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(styleSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString spannableString1 = new SpannableString(getResources().getString(R.string.yszc));//设置字体
        spannableString1.setSpan(underlineSpan, 0, spannableString1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(styleSpan, 0, spannableString1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        // Prefills the phone field with the number the caller passed as the "phone" extra.
        et_phone.setText(getIntent().getStringExtra("phone"));
    }

    private void initData() {
        mKind = getIntent().getStringExtra("kind");
        img_back.setOnClickListener(this);

        // Reset mode retitles the screen and hides the agreement row; registration mode shows it,
        // which is where consent is toggled.
        if ("fgt".equals(mKind)) {
            tv_regis.setText("忘记密码？");
            tv_submit.setText("确认");
            tv_tips.setText("通过手机短信找回密码");
            llRegisterZc.setVisibility(View.GONE);
        } else {
            tv_regis.setText("欢迎注册");
            tv_submit.setText("注册并登录");
            tv_tips.setText("手机号码注册");
            llRegisterZc.setVisibility(View.VISIBLE);
        }
        tv_gcode.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        // Both the toolbar's left area and the "have account" link just finish this screen.
        findViewById(R.id.ll_toolbar_left).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_register_have_account).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                finish();
            }
        });
        // Created without a Looper argument, so the countdown runnable is posted to the looper of
        // the thread running initData.
        handler = new Handler();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_toolbar:
                this.finish();
                break;
            case R.id.tv_gcode:
                // mPhone is assigned before validation, so a rejected entry is still stored;
                // submit's own isMobile check rejects it later.
                mPhone = String.valueOf(et_phone.getText()).trim();
                // Also treats the literal placeholder text as empty input.
                if ("".equals(mPhone) || mPhone.equals("手机号")) {
                    ToastUtils.showToast("请输入手机号码");
                    return;
                }
                // Only the digit count is checked here, e.g. "138" is rejected; the stricter
                // format check is StringUtils.isMobile at submit.
                if (mPhone.length() != 11) {// 手机号码位数
                    ToastUtils.showToast("手机号码格式不正确");
                    return;
                }
                // Asynchronous: the SMS request and countdown only start from its callback.
                this.checkPhoneExists();
                break;
            case R.id.tv_pripolicy:
                CommonUtil.showProtocol(this, 1);
                break;
            case R.id.tv_seragree:
                CommonUtil.showProtocol(this, 0);
                break;
            case R.id.tv_submit:
                // Checks run in a fixed order and stop at the first failure with a toast: format,
                // code requested, same number, code, password, length, repeat, match.
                String phone = String.valueOf(et_phone.getText()).trim();
                if (!StringUtils.isMobile(phone)) {
                    ToastUtils.showToast("手机号有误请重新输入");
                    return;
                }
                // Null means the get-code button was never pressed on this screen.
                if (mPhone == null) {
                    ToastUtils.showToast("请获取验证码");
                    return;
                }
                if (!phone.equals(mPhone)) {
                    ToastUtils.showToast("您修改了手机号码，请重新获取验证码");
                    return;
                }
                String wrtcode = String.valueOf(et_code.getText()).trim();
                String wrtpsd = String.valueOf(et_psd.getText()).trim();
                String wrtpsd_repeat = String.valueOf(et_psd_repeat.getText()).trim();

                if ("".equals(wrtcode) || "请输入验证码".equals(wrtcode)) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                if ("".equals(wrtpsd) || "请设置密码".equals(wrtpsd)) {
                    ToastUtils.showToast("请设置密码");
                    return;
                }
                // Length is counted after trimming, so "12345" (5 characters) fails and "123456"
                // passes.
                if (wrtpsd.length() < 6) {
                    ToastUtils.showToast("密码至少6位");
                    return;
                }
                if ("".equals(wrtpsd_repeat) || "请确认密码".equals(wrtpsd_repeat)) {
                    ToastUtils.showToast("请确认密码");
                    return;
                }
                if (!wrtpsd.equals(wrtpsd_repeat)) {
                    ToastUtils.showToast("两次输入的密码不一致，请重新输入后提交");
                    return;
                }
                // 发送请求
                if ("fgt".equals(mKind)) {
                    this.changePsd(mPhone, wrtpsd, wrtcode);
                } else {
                    if (!isAgree) {
                        ToastUtils.showToast("请先同意《用户注册协议》和《平台隐私协议》~~");
                        return;
                    }
                    this.registerMember(mPhone, wrtpsd, wrtcode);
                }
                break;
        }
    }

    /**
     * 注册
     *
     * @param phone
     * @param wrtpsd
     */
    private void registerMember(final String phone, final String wrtpsd, String wrtcode) {
        // Posts number, password, code and ftype 0 to REGISTERDRIVER; on HTTP 200 the server
        // message is always toasted, and only an ok reply continues.
        RequestParamsFM params = new RequestParamsFM();
        params.put("fmobile", phone);
        params.put("fpassword", wrtpsd);
        params.put("fcode", wrtcode);
        params.put("ftype", 0);
        HttpOkhUtils.getInstance().doPost(NetConfig.REGISTERDRIVER, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络错误");
            }

            @Override
            public void onSuccess(int code, String object) {
                if (code == 200) {
                    RegisterInfo testGson = new Gson().fromJson(object, RegisterInfo.class);
                    ToastUtils.showToast(testGson.getMessage());
                    if (testGson.isOk()) {
                        //统计注册
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("userid", "");
                        MobclickAgent.onEventObject(RegisterActivity.this, "Register", map);
                        // Logs in with the same number and password; isFinish then halts any
                        // running countdown.
                        RegisterActivity.this.loginToService(phone, wrtpsd);
                        isFinish = true;
                    }

                } else {
                    // Shows the HTTP status, e.g. "网络连接错误500".
                    ToastUtils.showToast("网络连接错误" + code);
                }

            }


        });
    }

    /**
     * 修改密码
     *
     * @param phone
     * @param wrtpsd
     */
    private void changePsd(final String phone, final String wrtpsd, String wrtcode) {
        // Same parameters as registerMember except the flag key is "type"; an ok reply opens
        // LoginActivity and closes this screen, otherwise the reply's data is shown as text.
        RequestParamsFM params = new RequestParamsFM();
        params.put("fmobile", phone);
        params.put("fpassword", wrtpsd);
        params.put("fcode", wrtcode);
        params.put("type", 0);
        HttpOkhUtils.getInstance().doPost(NetConfig.FIND_PASSWORD, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络错误");
            }

            @Override
            public void onSuccess(int code, String object) {
                if (code == 200) {
                    CommenInfo testGson = new Gson().fromJson(object, CommenInfo.class);
                    if (testGson.isOk()) {
                        RegisterActivity.this.startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                        isFinish = true;
                        RegisterActivity.this.finish();
                    } else {
                        ToastUtils.showToast(testGson.getData().toString());
                    }
                } else {
                    ToastUtils.showToast("网络连接错误" + code);
                }
            }
        });
    }


    /***
     * 检查手机号是否存在
     */
    private void checkPhoneExists() {

        // The reply's ok flag is read in opposite ways per mode: registration sends the SMS when
        // ok is true, reset sends it when ok is false; in the other case the server message is
        // toasted.
        RequestParamsFM params = new RequestParamsFM();
        params.put("fmobile", mPhone);
        params.put("type", "0");
        HttpOkhUtils.getInstance().doPost(NetConfig.CHECKMOBILE, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络错误");
            }

            @Override
            public void onSuccess(int code, String object) {
                if (code == 200) {
                    SMSInfo testGson = new Gson().fromJson(object, SMSInfo.class);
                    if (!"fgt".equals(mKind)) {
                        if (testGson.getOk()) {
                            RegisterActivity.this.sendMsgFromIntnet();
                        } else {
                            ToastUtils.showToast(testGson.getMessage());
                        }
                    } else {
                        if (!testGson.getOk()) {
                            RegisterActivity.this.sendMsgFromIntnet();
                        } else {
                            ToastUtils.showToast(testGson.getMessage());
                        }
                    }

                } else {
                    ToastUtils.showToast("网络错误");
                }

            }
        });
    }

    /***
     * 发送短信到注册手机
     */
    private void sendMsgFromIntnet() {
        // Requests the SMS for mPhone; result 0 starts the countdown, -1 shows that the number is
        // already registered, and any other result shows a failure toast.
        RequestParamsFM params = new RequestParamsFM();
        params.put("fmobile", mPhone);
        params.put("type", "0");
        HttpOkhUtils.getInstance().doPost(NetConfig.CHECKMESSAGE, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络错误");
            }

            @Override
            public void onSuccess(int code, String object) {
                if (code == 200) {
                    SMSInfo send = new Gson().fromJson(object, SMSInfo.class);
                    if (send.getResult() == 0) {
                        ToastUtils.showToast("验证码发送成功");
                        // First tick fires after one second. While count > 0 each tick reschedules
                        // itself, decrements, greys out and disables the button, so 60 becomes
                        // "59秒后重新发送" and so on down to 0. The next tick resets count to 60 and
                        // re-enables the button, about 61 seconds in all.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isFinish) {
                                    if (count > 0) {
                                        // Rescheduled before decrementing, so the tick that drops
                                        // count to 0 still queues the resetting tick.
                                        handler.postDelayed(this, 1000);
                                        count--;
                                        tv_gcode.setTextColor(getResources().getColor(R.color.gray_8));
                                        tv_gcode.setText(count + "秒后重新发送");
                                        tv_gcode.setClickable(false);
                                    } else {
                                        count = 60;
                                        tv_gcode.setTextColor(getResources().getColor(R.color.colorAccent));
                                        tv_gcode.setText("发送验证码");
                                        tv_gcode.setClickable(true);
                                        // Drops any queued copy of this runnable so the countdown
                                        // stays stopped until a new code is sent.
                                        handler.removeCallbacks(this);
                                    }
                                }
                            }
                        }, 1000);

                    } else if (-1 == send.getResult()) {
                        ToastUtils.showToast("号码已经被注册");
                    } else {
                        ToastUtils.showToast("验证码获取失败");
                    }
                } else {
                    ToastUtils.showToast("发送失败");
                }

            }
        });
    }

    @Override
    public void onStop() {

        super.onStop();
    }

    /**
     * 设置显示类型
     *
     * @param key
     */
    public void setKind(String key) {
        // initData overwrites mKind from the intent and applies the mode's texts only once, so a
        // later call changes just the branches in checkPhoneExists and submit.
        this.mKind = key;
    }


    /**
     * Shows a progress dialog, then posts number and password to LOGINURL; both callbacks hide the
     * dialog before anything else.
     */
    private void loginToService(final String phone, final String psd) {
        ProgressDialogUtil.startShow(this, "正在登录请稍后");
        RequestParamsFM params = new RequestParamsFM();
        params.put("fmobile", phone);
        params.put("password", psd);


        HttpOkhUtils.getInstance().doPost(NetConfig.LOGINURL, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String object) {
                ProgressDialogUtil.hideDialog();
                if (code == 200) {
                    LoginInfo login = new Gson().fromJson(object, LoginInfo.class);
                    if (login.isOk()) {
                        // Sets the global face-check flag when the driver record's checkface
                        // equals 1.
                        MyApplication.checkFace = login.getData().getRegisterDriver().getCheckface() == 1;
                        // Saves the number and password in SpUtils under "name" and "psd".
                        SpUtils.putString(RegisterActivity.this,
                                "name", phone);
                        SpUtils.putString(RegisterActivity.this,
                                "psd", psd);
                        // Stores the login data, then posts a LoginEventBean with code 0 on the
                        // default EventBus so subscribers can react.
                        UserLoginBiz.getInstance(MyApplication.getContext()).loginSuccess(login.getData());
                        EventBus.getDefault().post(new LoginEventBean((byte) 0));

                        // Copies the saved "MoneyHidden" preference (default false) into the
                        // just-stored user info: read back, set the flag, save again.
                        boolean openHide = SpUtils.getBoolean(RegisterActivity.this, "MoneyHidden", false);//金额显示状态
                        LoginBean loginBean = UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo();
                        loginBean.setMoneyHidden(openHide);
                        UserLoginBiz.getInstance(MyApplication.getContext()).updataSuccess(loginBean);
                        // Opens the main screen and closes this one, so back does not return to
                        // registration.
                        RegisterActivity.this.startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                        RegisterActivity.this.finish();
                    } else {
                        ToastUtils.showToast(login.getMessage());
                    }

                } else {
                    ToastUtils.showToast("网络错误" + code);
                }


            }
        });

    }

    @Override
    protected int getResViewId() {
        // Layout inflated for this screen; it must contain every id looked up or bound here.
        return R.layout.frame_regis_phone;
    }

    /**
     * Most LoginView callbacks are left empty here; only the agreement ones do anything.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void getGetCodeSuccess(String data) {

    }

    @Override
    public void getGetCodeFail(String error) {

    }

    @Override
    public void getChangePhoneNumSuccess(String data) {

    }

    @Override
    public void getChangePhoneNumFail(String error) {

    }

    @Override
    public void getSettingPayPassWordSuccess(String data) {

    }

    @Override
    public void getSettingPayPassWordFail(String error) {

    }

    @Override
    public void getChangePaymentPasswordSuccess(String data) {

    }

    @Override
    public void getChangePaymentPasswordFail(String error) {

    }

    @Override
    public void getUpdataHeadPicSuccess(LoginBean data) {

    }

    @Override
    public void getUpdataHeadPicFail(String error) {

    }

    @Override
    public void getAgreementSuccess(SignPlatformBean data) {
        // Opens the agreement with its content and name from the reply.
        HetmlActivity.startGoActivity(RegisterActivity.this, data.getFcontent(), data.getFname());
    }

    @Override
    public void getAgreementFail(String msg) {
        // Toasts the presenter's failure message through the base class helper.
        showToast(msg);
    }

    @Override
    public void getRetrievePaymentPasswordSuccess(String data) {

    }

    @Override
    public void getRetrievePaymentPasswordFail(String error) {

    }
}
