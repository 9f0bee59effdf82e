/*
 * Changes the account's phone number in two steps. A code button validates the new number and asks
 * the presenter to send a verification code. A confirm button then sends the number and code along
 * with the token and driver id. A successful code request starts a 60-second countdown that keeps
 * the code button disabled, and onDestroy stops any countdown still running. A successful change
 * writes the new number into the cached user info, posts an event and closes the screen.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.moudle.home.bean.LoginBean;
import com.bt.smart.truck_broker.moudle.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.moudle.login.presenter.LoginPresenter;
import com.bt.smart.truck_broker.moudle.login.presenter.LoginView;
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

import butterknife.BindView;

//修改手机号码
public class MineChangePhoneNumberActivity extends BaseActivitys<LoginPresenter> implements LoginView{
    @BindView(R.id.et_mine_change_mobile_phone_put)
    EditText etMineChangeMobilePhonePut;
    @BindView(R.id.et_change_mobilephone_second_code)
    EditText etChangeMobilephoneSecondCode;
    @BindView(R.id.tv_change_mobilephone_second_code)
    TextView tvChangeMobilephoneSecondCode;
    @BindView(R.id.tv_mine_change_mobile_phone_next_sure)
    TextView tvMineChangeMobilePhoneNextStep;
    /**
     * Assigned in initView; both click handlers and the success callback read the stored user
     * through it.
     */
    private UserLoginBiz mUserLoginBiz;
    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("更换手机号码");
        // Rejects a number that fails StringUtils.isMobile or equals the stored number before any
        // request. Otherwise it passes type "1" and the number to the presenter.
        tvChangeMobilephoneSecondCode.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                String mdata = etMineChangeMobilePhonePut.getText().toString();
                if(!StringUtils.isMobile(mdata)){
                    showToast("请填写正确的手机号码");
                    return;
                }
                // The comparison is exact text, so the stored number with an added space or prefix
                // counts as different.
                if(mUserLoginBiz.readUserInfo().getRegisterDriver().getFmobile().equals(mdata)){
                    showToast("与原手机号码一致");
                    return;
                }
                // The button is disabled before the request so repeat taps cannot ask for a second
                // code. The countdown's final tick or a failed request turns it back on.
                tvChangeMobilephoneSecondCode.setEnabled(false);
                initGetCode("1",mdata);
            }
        });
        // Checks the number, then that a code was typed, then that the number differs from the
        // stored one, and sends only if all three pass. The code's format is not checked here.
        tvMineChangeMobilePhoneNextStep.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if(!StringUtils.isMobile(etMineChangeMobilePhonePut.getText().toString())){
                    showToast("请填写正确的手机号码");
                    return;
                }
                if(StringUtil.isEmpty(etChangeMobilephoneSecondCode.getText().toString())){
                    showToast("验证码为空");
                    return;
                }
                if(mUserLoginBiz.readUserInfo().getRegisterDriver().getFmobile().equals(etMineChangeMobilePhonePut.getText().toString())){
                    showToast("与原手机号码一致");
                    return;
                }
                // The number is read from the box again at submit time, so an edit made after the
                // code was sent goes out with that code.
                mPresenter.getChangePhoneData(mUserLoginBiz.readUserInfo().getToken(),mUserLoginBiz.readUserInfo().getRegisterDriver().getId(),etMineChangeMobilePhonePut.getText().toString(),etChangeMobilephoneSecondCode.getText().toString());
            }
        });
    }

    private void initGetCode(String type, String mobile) {
        mPresenter.getCodeNumData(type,mobile);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_change_phone_number;
    }
    /**
     * Holds the running countdown and stays null until the first code is sent. The subscriber
     * disposes it at zero, and onDestroy disposes it if it is still running.
     */
    private Disposable mDisposable;
    private void initCountDown() {
        // interval emits 0 at once, then 1, 2 and so on each second on the main thread. count
        // therefore shows 60, 59 … 1, and the tick with value 60 gives 0, ending the countdown
        // about 60 seconds after it starts.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    long count=60-integer;
                    if (count > 0) {
                        // Disabled again on every tick, so the button stays off for the whole
                        // countdown.
                        tvChangeMobilephoneSecondCode.setEnabled(false);
                        tvChangeMobilephoneSecondCode.setText(String.valueOf(count) +"秒");
                        tvChangeMobilephoneSecondCode.setBackground(ContextCompat.getDrawable(MyApplication.getContext(), R.drawable.bg_set_nine_two));
                    } else {
                        // count reaches 0 only a minute after subscribe, by which time mDisposable
                        // holds this subscription, so disposing here stops later ticks.
                        mDisposable.dispose();
                        tvChangeMobilephoneSecondCode.setText("重新发送");
                        tvChangeMobilephoneSecondCode.setEnabled(true);
                        tvChangeMobilephoneSecondCode.setBackground(ContextCompat.getDrawable(MyApplication.getContext(), R.drawable.draw_log_out));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers leaving before any code was sent, and isDisposed skips a countdown
        // that has already finished.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void showLoading(String result) {
        startProgressDialog(result);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * The countdown starts only once the presenter reports success; until then the button stays
     * disabled from the click.
     */
    @Override
    public void getGetCodeSuccess(String s) {
        showToast(s);
        initCountDown();
    }

    /**
     * Re-enables the button that the click handler turned off, so the user can retry; no countdown
     * runs.
     */
    @Override
    public void getGetCodeFail(String msg) {
        showToast(msg);
        tvChangeMobilephoneSecondCode.setEnabled(true);
    }

    @Override
    public void getChangePaymentPasswordSuccess(String data) {

    }

    @Override
    public void getChangePaymentPasswordFail(String msg) {

    }

    @Override
    public void getRetrievePaymentPasswordSuccess(String data) {

    }

    @Override
    public void getRetrievePaymentPasswordFail(String msg) {

    }

    /**
     * The event with code 104 is posted before the update. The new number is then taken from the
     * input box and set on the object readUserInfo returns.
     */
    @Override
    public void getChangePhoneNumSuccess(String data) {
        showToast("手机号码更改成功");
        EventBus.getDefault().post(new LoginEventBean((byte) 104));
        mUserLoginBiz.readUserInfo().getRegisterDriver().setFmobile(etMineChangeMobilePhonePut.getText().toString());
        finish();
    }

    /**
     * The screen stays open with the typed number and code for another attempt.
     */
    @Override
    public void getChangePhoneNumFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getSettingPayPassWordSuccess(String data) {

    }

    @Override
    public void getSettingPayPassWordFail(String msg) {

    }

    @Override
    public void getUpdataHeadPicSuccess(LoginBean data) {

    }

    @Override
    public void getUpdataHeadPicFail(String msg) {

    }

    @Override
    public void getAgreementSuccess(SignPlatformBean data) {

    }

    @Override
    public void getAgreementFail(String msg) {

    }
}
