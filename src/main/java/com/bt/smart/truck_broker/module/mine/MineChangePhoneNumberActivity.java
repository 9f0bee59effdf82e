/*
 * Screen where a signed-in user requests a verification code for a new phone number. Tapping the
 * code button checks the number's format, refuses the number already stored for the user, disables
 * the button and asks LoginPresenter for a code of type "1". The presenter answers through the
 * LoginView callbacks: success starts a 60-second countdown on the same button, and failure
 * re-enables it. The next-step button runs the same checks and also requires a non-empty code. The
 * view fields are filled by the matching view binding class.
 */
package com.bt.smart.truck_broker.module.mine;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.login.presenter.LoginPresenter;
import com.bt.smart.truck_broker.module.login.presenter.LoginView;
import com.bt.smart.truck_broker.module.mine.bean.MineBean;
import com.bt.smart.truck_broker.module.mine.bean.MineGetUserStatusBean;
import com.bt.smart.truck_broker.module.mine.bean.MineMyAddressBean;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.nanchen.compresshelper.StringUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 更换手机号码
 */
public class MineChangePhoneNumberActivity extends BaseActivitys<LoginPresenter> implements LoginView {

    /**
     * New phone number entry. It is read again on each tap and never cached.
     */
    EditText etMineChangeMobilePhonePut;
    EditText etChangeMobilephoneSecondCode;
    /**
     * Code-request button that also shows the countdown, so the click handler, the presenter
     * callbacks and the timer all set its enabled state and text.
     */
    TextView tvChangeMobilephoneSecondCode;
    TextView tvMineChangeMobilePhoneNextStep;
    //倒计时的定时器
    private Disposable mDisposable;
    /**
     * Set in initView; readUserInfo().getPhone() gives the current number that a new number must
     * differ from.
     */
    private UserLoginBiz mUserLoginBiz;

    /**
     * The presenter gets this activity as its view, so request results come back through the
     * LoginView callbacks below.
     */
    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_change_phone_number;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered so the annotated onEventMainThread can receive LoginEventBean posts. The
        // handler on this screen is empty.
        EventBus.getDefault().register(this);
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        setTitle("更换手机号码");
        tvChangeMobilephoneSecondCode.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                String phone = etMineChangeMobilePhonePut.getText().toString();
                // The format check runs first, so the comparison with the stored number only sees
                // a well-formed number.
                if (!StringUtils.isMobile(phone)) {
                    showToast("请填写正确的手机号码");
                } else {
                    if (mUserLoginBiz.readUserInfo().getPhone().equals(phone)) {
                        showToast("与原手机号码一致");
                    } else {
                        // Disabled before the request so that repeated taps cannot fire several
                        // code requests. getGetCodeSuccess keeps it disabled through the
                        // countdown, and getGetCodeFail re-enables it.
                        tvChangeMobilephoneSecondCode.setEnabled(false);
                        initGetCode("1", phone);
                    }
                }

            }
        });
        // Checks run in order: number format, then a non-empty code, then a number different from
        // the stored one. The first two stop with a toast, and the third toast is the last
        // statement of the handler.
        tvMineChangeMobilePhoneNextStep.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (!StringUtils.isMobile(etMineChangeMobilePhonePut.getText().toString())) {
                    showToast("请填写正确的手机号码");
                    return;
                }
                if (StringUtil.isEmpty(etChangeMobilephoneSecondCode.getText().toString())) {
                    showToast("验证码为空");
                    return;
                }
                if (mUserLoginBiz.readUserInfo().getPhone().equals(etMineChangeMobilePhonePut.getText().toString())) {
                    showToast("与原手机号码一致");
                }
            }
        });

    }

    /**
     * The presenter makes the request and reports back through getGetCodeSuccess or
     * getGetCodeFail.
     */
    private void initGetCode(String type, String phone) {
        mPresenter.getCodeNumData(type, phone);
    }

    private void initCountDown() {
        // Emits 0, 1, 2 and so on once per second, starting at once, on the main thread, so views
        // can be changed directly. With aLong=0 the button shows 60秒, with aLong=59 it shows 1秒,
        // and with aLong=60 l becomes 0, which disposes the timer and restores the button as a
        // resend option with the draw_log_out background.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe((aLong) -> {
                    long l = 60 - aLong; //倒计时60S
                    if (l <= 0) {
                        mDisposable.dispose();
                        tvChangeMobilephoneSecondCode.setText("重新发送");
                        tvChangeMobilephoneSecondCode.setEnabled(true);
                        tvChangeMobilephoneSecondCode.setBackground(ContextCompat.getDrawable(BaseApplication
                                .getContext(), R.drawable.draw_log_out));
                    } else {
                        // Every tick disables the button again and sets the waiting background, so
                        // the locked state holds for the whole countdown.
                        tvChangeMobilephoneSecondCode.setEnabled(false);
                        tvChangeMobilephoneSecondCode.setText(l + "秒");
                        tvChangeMobilephoneSecondCode.setBackground(ContextCompat.getDrawable(BaseApplication
                                .getContext(), R.drawable.bg_set_nine_two));
                    }
                });
    }

    /**
     * The countdown is stopped so that ticks no longer touch views after the screen is destroyed.
     * The null check covers a screen closed before any code was sent, and the isDisposed check
     * covers a countdown that has already ended.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * The presenter's loading signals map onto the base class progress dialog.
     */
    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * This and the other empty callbacks are required by the shared LoginView interface and are
     * left without a body here.
     */
    @Override
    public void getloginFail(String error) {

    }

    @Override
    public void getLoginSuccess(LoginBean basebean) {

    }

    @Override
    public void getRegisterSuccess(String bean) {

    }

    @Override
    public void getRegisterFail(String error) {

    }

    @Override
    public void getForGotPassWordSuccess(String bean) {

    }

    @Override
    public void getForGotPassWordFail(String error) {

    }

    @Override
    public void getForGotPassWordGetCodeSuccess(String bean) {

    }

    @Override
    public void getForGotPassWordGetCodeFail(String error) {

    }

    /**
     * Shows the server's message and starts the countdown. The button stays disabled from the tap
     * until the countdown reaches zero.
     */
    @Override
    public void getGetCodeSuccess(String bean) {
        showToast(bean);
        initCountDown();
    }

    /**
     * Re-enables the button that the click handler disabled, so the user can retry at once.
     */
    @Override
    public void getGetCodeFail(String error) {
        showToast(error);
        tvChangeMobilephoneSecondCode.setEnabled(true);
    }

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
    public void getQuickLoginGoLoginSuc(LoginBean mLoginBean) {

    }

    @Override
    public void getQuickLoginGoLoginFail(String message) {

    }

    /**
     * Must stay public and annotated so that EventBus can deliver LoginEventBean on the main
     * thread. It takes no action here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {

    }

    @Override
    public void getAgreementSuccess(SignPlatformBean signPlatformBean) {

    }

    @Override
    public void getAgreementFail(String error) {

    }

    @Override
    public void getMyAddressSuccess(MineMyAddressBean mineMyAddressBean) {

    }

    @Override
    public void getMyAddressFail(String error) {

    }

    @Override
    public void getAddMyAddressSuccess(String message) {

    }

    @Override
    public void getAddMyAddressFail(String error) {

    }

    @Override
    public void getGetUserStatusSuc(MineGetUserStatusBean mineGetUserStatusBean) {

    }

    @Override
    public void getGetUserStatusFail(String error) {

    }

    @Override
    public void getMineSuccess(MineBean mMineBean) {

    }

    @Override
    public void getMineFail(String error) {

    }

}
