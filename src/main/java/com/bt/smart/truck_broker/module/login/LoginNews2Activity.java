/*
 * Runs the phone-number step of login. It pre-fills the number from the launching extras or the
 * stored "storagePhone" value, and keeps submit enabled only while the input is longer than ten
 * characters. On submit it checks the number, the agreement tick and the proxy state, then opens
 * LoginInputCodeActivity with the phone and the push registration id. Agreement links in the
 * footer ask LoginPresenter for a document, which comes back through getAgreementSuccess to open
 * HetmlActivity. Login results from the presenter either save the number and go on to
 * MainActivity, or offer registration.
 */
package com.bt.smart.truck_broker.module.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

public class LoginNews2Activity extends BaseActivitys<LoginPresenter> implements LoginView {

    private static final String TAG = "LoginNewsActivity";
    @BindView(R.id.et_login_new_phone)
    EditText etLoginNewPhone;
    @BindView(R.id.iv_login_new_phone_clear_input)
    ImageView ivLoginNewPhoneClearInput;
    @BindView(R.id.iv_register_agree)
    ImageView ivRegisterAgree;
    /**
     * Agreement tick state. It starts false for each new screen, is flipped by the tick image, and
     * must be true before submit goes on.
     */
    private boolean isAgree;
    @BindView(R.id.tv_register_agreement)
    TextView tvRegisterAgreement;
    @BindView(R.id.tv_login_submit)
    TextView tvLoginSubmit;
    @BindView(R.id.tv_phone_password_login)
    TextView tvPhonePasswordLogin;
    /**
     * Number in use. It is filled from the "phone" extra in initView, overwritten with the field
     * text on each submit, and read by the login callbacks to store it and pass it on.
     */
    private String phone = "";

        /**
         * Receives LoginEventBean posts on the main thread once initView has registered this
         * screen with EventBus. Statuses 31, 32 and 0 reload the stored number, and status 0 then
         * closes the screen. The text watcher is attached by this point, so setText here also runs
         * afterTextChanged, which sets the button state again from the length.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean eventBeam) {
        //刷新数据
        if (eventBeam.getLoginStatus() == 31 || eventBeam.getLoginStatus() == 32 || eventBeam.getLoginStatus() == 0) {
            //保存本地数据到下个获取默认手机号
            final String storagePhone = SpUtils.getString(this, "storagePhone");
            // An empty stored value leaves the field and button as they are.
            if (!StringUtils.isEmpty(storagePhone)) {
                etLoginNewPhone.setText(storagePhone);
                tvLoginSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_button_login_select));
                tvLoginSubmit.setEnabled(true);
                ivLoginNewPhoneClearInput.setVisibility(View.VISIBLE);
            }
        }
        if (eventBeam.getLoginStatus() == 0) {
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
        // Registration must happen before any LoginEventBean post this screen is meant to see.
        EventBus.getDefault().register(this);
        setTitle("");
        // A non-empty "phone" extra wins. The stored number is used only when the extra is absent
        // or empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
        }
        if (!StringUtils.isEmpty(phone)) {
            etLoginNewPhone.setText(phone);
            // The text watcher is attached further down, so this setText does not run
            // afterTextChanged. The button and clear icon must be switched on here by hand.
            tvLoginSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_button_login_select));
            tvLoginSubmit.setEnabled(true);
            ivLoginNewPhoneClearInput.setVisibility(View.VISIBLE);
        } else {
            //保存本地数据到下个获取默认手机号
            final String storagePhone = SpUtils.getString(this, "storagePhone");
            if (!StringUtils.isEmpty(storagePhone)) {
                etLoginNewPhone.setText(storagePhone);
                tvLoginSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_button_login_select));
                tvLoginSubmit.setEnabled(true);
                ivLoginNewPhoneClearInput.setVisibility(View.VISIBLE);
            }
        }

        //获取极光推送的id
        final String rid = JPushInterface.getRegistrationID(this);
        //选择协议
        ivRegisterAgree.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                isAgree = !isAgree;

                ivRegisterAgree.setImageResource(isAgree ? R.mipmap.register_select : R.mipmap.register_nomal);
            }
        });
        //手机号输入框
        etLoginNewPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed length drives both states, so spaces alone count as empty. An
                // 11-character number enables submit; 10 characters is not above 10, so submit is
                // disabled.
                String s1 = s.toString().trim();
                if (s1.length() > 0) {
                    ivLoginNewPhoneClearInput.setVisibility(View.VISIBLE);
                } else {
                    ivLoginNewPhoneClearInput.setVisibility(View.INVISIBLE);
                }
                if (s1.length() > 10) {
                    tvLoginSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_button_login_select));
                    tvLoginSubmit.setEnabled(true);
                } else {
                    tvLoginSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_button_login_nomal));
                    tvLoginSubmit.setEnabled(false);
                }
            }
        });
        // Clearing the field goes through the watcher, which hides this icon and disables submit.
        ivLoginNewPhoneClearInput.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                etLoginNewPhone.setText("");
            }
        });
        //提交事件
        tvLoginSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Checks run in order, and each failure shows a toast and returns: empty number,
                // StringUtils.isMobileNO rejecting it, agreement not ticked, then
                // StringUtils.isWifiProxy reporting true. Only when all of them pass is
                // LoginInputCodeActivity started with "phone" and "rid".
                phone = etLoginNewPhone.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!StringUtils.isMobileNO(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (!isAgree) {
                    ToastUtils.showToast("请阅读并勾选页面协议");
                    return;
                }
                LogUtil.e(TAG, "rid:" + rid);
                if (StringUtils.isWifiProxy(BaseApplication.getContext())) {
                    ToastUtils.showToast("网络请求失败");
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                bundle.putString("rid", rid);
                startActivity(LoginInputCodeActivity.class, bundle);
            }
        });
        //跳转密码登录页面
        tvPhonePasswordLogin.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Bundle bundle = new Bundle();
                // The current field text, which may be empty, is handed to LoginActivity under
                // "phone".
                bundle.putString("phone", "" + etLoginNewPhone.getText().toString());
                startActivity(LoginActivity.class, bundle);
            }
        });
        //特殊处理协议栏
        SpannableStringBuilder spanText = new SpannableStringBuilder(tvRegisterAgreement.getText().toString());
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                mPresenter.getAgreementDate("A0003");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Fixed link colour with no underline, replacing the default link styling.
                ds.setColor(Color.parseColor("#18C349"));
                ds.setUnderlineText(false);
            }
        }, 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                mPresenter.getAgreementDate("A0020");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#18C349"));
                ds.setUnderlineText(false);
            }
        }, 17, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                mPresenter.getAgreementDate("A0017");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#18C349"));
                ds.setUnderlineText(false);
            }
        }, 25, 35, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvRegisterAgreement.setMovementMethod(LinkMovementMethod.getInstance()); //开启后协议文字可以点击
        tvRegisterAgreement.setText(spanText);
        // A transparent highlight stops a tapped link from being tinted with the selection colour.
        tvRegisterAgreement.setHighlightColor(Color.parseColor("#00000000"));

    }

    @Override
    protected void initWindowLoaded() {
    }



    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    private void initLoginInterFace(String phone, String pwd, String rid) {
        mPresenter.getLoginData(phone, pwd, rid);
        //极光IM注册
        JMessageClient.register(phone, "123456", new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                LogUtil.e("LoginNewsActivity极光IM", "登录注册成功");
                LogUtil.e("LoginNewsActivity极光IM", "i:" + i + "s:" + s);
            }
        });


    }
//********************************************网络回调区域*************************************************************************************************************

    @Override
    public void showLoading(String tip) {
        startProgressDialog(tip);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }


    /**
     * Saves the number under "storagePhone" so that initView and the event handler can pre-fill it
     * next time. It then signs in to JMessage, resumes push, records the login through
     * UserLoginBiz, opens MainActivity and closes this screen.
     */
    @Override
    public void getLoginSuccess(LoginBean bean) {

        SpUtils.putString(LoginNews2Activity.this, "storagePhone", phone);
        //极光即时通讯登录接口
        JMessageClient.login(phone, "123456", new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                LogUtil.e("极光IM", "登录成功");
            }
        });

        JPushInterface.resumePush(getApplicationContext());


        UserLoginBiz.getInstance(BaseApplication.getContext()).loginSuccess(bean);
        ActivityUtils.startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void getloginFail(String msg) {
        //如果没有注册那么进行跳转到注册页面
        if (msg != null && msg.contains("暂未注册")) {

            View inflate = View.inflate(mContext, R.layout.login_pop_no_register, null);
            PopupWindow showPopupWindow = PopWindowUtil.getInstance().showPopupWindow(LoginNews2Activity.this, inflate);
            inflate.findViewById(R.id.pop_tv_cancle).setOnClickListener(v -> showPopupWindow.dismiss());
            inflate.findViewById(R.id.pop_tv_ok).setOnClickListener(v -> {
                showPopupWindow.dismiss();
                Intent intent = new Intent(LoginNews2Activity.this, RegisterActivity.class);
                intent.putExtra("phoneNum", phone);
                startActivity(intent);

            });
        } else {
            showToast(msg);
        }
    }

    /**
     * This screen acts only on the loading, login and agreement callbacks of LoginView. The code,
     * register, password-reset, profile, address, quick-login and user-status callbacks do nothing
     * here.
     */
    @Override
    public void getGetCodeSuccess(String codesmag) {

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
    public void getForGotPassWordGetCodeSuccess(String msg) {

    }

    @Override
    public void getForGotPassWordGetCodeFail(String msg) {

    }

    @Override
    public void getForGotPassWordFail(String msg) {

    }

    @Override
    public void getAgreementSuccess(SignPlatformBean bean) {
        // Opens HetmlActivity with the content and name returned for whichever code the tapped
        // span requested.
        HetmlActivity.startGoActivity(this, bean.getContent(), bean.getName());

    }

    @Override
    public void getAgreementFail(String msg) {
        showToast(msg);
    }


    @Override
    public void getMineSuccess(MineBean bean) {

    }

    @Override
    public void getMineFail(String msg) {

    }

    @Override
    public void getAddMyAddressSuccess(String msg) {

    }

    @Override
    public void getAddMyAddressFail(String msg) {

    }

    @Override
    public void getMyAddressSuccess(MineMyAddressBean mainImgListBeans) {

    }

    @Override
    public void getMyAddressFail(String msg) {

    }

    @Override
    public void getQuickLoginSendCodeSuc(String msg) {

    }

    @Override
    public void getQuickLoginSendCodeFail(String msg) {

    }

    @Override
    public void getQuickLoginCheckCodeSuc(String bean) {

    }

    @Override
    public void getQuickLoginCheckCodeFail(String msg) {

    }

    @Override
    public void getQuickLoginGoLoginSuc(LoginBean bean) {

    }

    @Override
    public void getQuickLoginGoLoginFail(String msg) {

    }

    @Override
    public void getGetUserStatusSuc(MineGetUserStatusBean bean) {

    }

    @Override
    public void getGetUserStatusFail(String msg) {

    }


}
