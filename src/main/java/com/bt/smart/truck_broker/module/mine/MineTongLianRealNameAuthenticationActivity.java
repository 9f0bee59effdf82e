/*
 * Lets the logged-in user check their stored name, ID number and phone, request an SMS code, enter
 * a payment password twice and accept the agreement, then submits real-name verification through
 * the presenter. The presenter answers through four success and failure callbacks. A sent code
 * starts a 60-second resend countdown held in mDisposable. A successful verification updates the
 * wallet status in the stored user record, posts a LoginEventBean on EventBus and closes the
 * screen. The activity registers itself with EventBus in initView.
 */
package com.bt.smart.truck_broker.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.mine.presenter.MineTongLianRealNameAuthenticationPresenter;
import com.bt.smart.truck_broker.module.mine.view.MineTongLianRealNameAuthenticationView;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineTongLianRealNameAuthenticationActivity extends BaseActivitys<MineTongLianRealNameAuthenticationPresenter> implements MineTongLianRealNameAuthenticationView {

    @BindView(R.id.tv_authencation_name)
    TextView tvAuthencationName;
    @BindView(R.id.tv_authencation_id_card_number)
    TextView tvAuthencationIdCardNumber;
    @BindView(R.id.tv_authencation_phone)
    TextView tvAuthencationPhone;
    @BindView(R.id.tv_authencation_second_get_code)
    TextView tvAuthencationSecondGetCode;
    @BindView(R.id.iv_authencation_agree)
    ImageView ivAuthencationAgree;
    @BindView(R.id.tv_authencation_agreement)
    TextView tvAuthencationAgreement;
    @BindView(R.id.tv_authencation_sure_upload)
    TextView tvAuthencationSureUpload;
    @BindView(R.id.et_authencation_second_code)
    EditText etAuthencationSecondCode;
    @BindView(R.id.et_authencation_pay_password)
    EditText etAuthencationPayPassword;
    @BindView(R.id.et_authencation_sure_pay_password)
    EditText etAuthencationSurePayPassword;

    /**
     * Toggled by the agreement icon; submission is refused while this is false.
     */
    private boolean isAgree;
    private UserLoginBiz mUserLoginBiz;
    /**
     * Holds the countdown subscription from getTongLianCodeSuccess. It is disposed when the count
     * reaches zero or in onDestroy.
     */
    private Disposable mDisposable;

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected MineTongLianRealNameAuthenticationPresenter getPresenter() {
        return new MineTongLianRealNameAuthenticationPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration is needed for onEventMainThread to receive LoginEventBean posts.
        EventBus.getDefault().register(this);
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        setTitle("实名认证");
        // These texts come from the user record cached by UserLoginBiz, and the phone shown here
        // is the one the code request sends.
        tvAuthencationName.setText(mUserLoginBiz.readUserInfo().getName());
        tvAuthencationIdCardNumber.setText(mUserLoginBiz.readUserInfo().getIdCard());
        tvAuthencationPhone.setText(mUserLoginBiz.readUserInfo().getPhone());
        tvAuthencationSecondGetCode.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                String phone = tvAuthencationPhone.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    showToast("手机号码不正确，请退出重试");
                    return;
                }
                // The button stays disabled until the countdown ends or the request fails, so
                // repeated taps cannot send several code requests.
                tvAuthencationSecondGetCode.setEnabled(false);
                initGetTongLianCodeInterFace(phone, mUserLoginBiz.readUserInfo().getUserId());
            }
        });


        ivAuthencationAgree.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                isAgree = !isAgree;
                ivAuthencationAgree.setImageResource(isAgree ? R.mipmap.register_select : R.mipmap.register_nomal);
            }
        });

        tvAuthencationSureUpload.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                String code = etAuthencationSecondCode.getText().toString();
                String password = etAuthencationPayPassword.getText().toString();
                String sure_password = etAuthencationSurePayPassword.getText().toString();
                // The checks run in a fixed order, and the first failure shows its message and
                // stops. The agreement check comes last, so an empty code is reported before it.
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入6位数字验证码");
                    return;
                }

                if (StringUtils.isEmpty(password)) {
                    ToastUtils.showToast("请输入密码");
                    return;
                }

                if (StringUtils.isEmpty(sure_password)) {
                    ToastUtils.showToast("请再次输入密码");
                    return;
                }

                if (!password.equals(sure_password)) {
                    ToastUtils.showToast("两次输入密码不一致");
                    return;
                }

                if (!isAgree) {
                    ToastUtils.showToast("请先阅读并同意协议");
                    return;
                }

                // Only the code and the first password are passed on; sure_password was needed
                // only for the match check.
                initTongLianSmAgreementInterFace(code, password);
            }
        });
    }

    /**
     * 上传实名认证
     *
     * @param code
     * @param password
     */
    private void initTongLianSmAgreementInterFace(String code, String password) {
        // The user id is read from the stored record at submit time.
        mPresenter.getTongLianAuthenticationDate(mUserLoginBiz.readUserInfo().getUserId(), code, password);
    }

    /**
     * 获取通联验证码
     */
    private void initGetTongLianCodeInterFace(String phone, String userId) {
        mPresenter.getTongLianCodeDate(phone, userId);
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so its ticks do not keep updating views after the activity is
        // destroyed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {

    }

    @Override
    public void getTongLianCodeSuccess(String code) {
        // Ticks once per second on the main thread, starting at once with 0, so the label counts
        // down from 60 to 1 seconds. For example, tick 15 shows 45. At tick 60 the time reaches 0,
        // the subscription is disposed and the button is enabled again.
        mDisposable = Observable.interval((long) 0, (long) 1, TimeUnit.SECONDS,
                AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    long time = 60 - aLong;
                    if (time <= 0) {
                        mDisposable.dispose();
                        // The null checks keep a tick from failing once the bound views have been
                        // cleared.
                        if (tvAuthencationSecondGetCode != null) {
                            tvAuthencationSecondGetCode.setText("获取验证码");
                            tvAuthencationSecondGetCode.setEnabled(true);
                        }
                    } else {
                        if (tvAuthencationSecondGetCode != null) {
                            tvAuthencationSecondGetCode.setText(time + "秒后重新发送");
                        }
                    }
                });
    }

    @Override
    public void getTongLianCodeFail(String message) {
        // Re-enables the button that was disabled at click time, since no countdown was started.
        tvAuthencationSecondGetCode.setEnabled(true);
        showToast(message);
    }

    @Override
    public void getTongLianAuthenticationSuccess(String message) {
        showToast(message);
        LoginBean loginBean = mUserLoginBiz.readUserInfo();
        // Marks the wallet status in the cached user record and saves it, then posts a
        // LoginEventBean for any subscribers before the screen closes.
        loginBean.setWalletStatus("1");
        mUserLoginBiz.updataSuccess(loginBean);
        EventBus.getDefault().post(new LoginEventBean((byte) 102));
        finish();
    }

    @Override
    public void getTongLianAuthenticationFail(String message) {
        showToast(message);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_tonglian_realname_authentication;
    }
}
