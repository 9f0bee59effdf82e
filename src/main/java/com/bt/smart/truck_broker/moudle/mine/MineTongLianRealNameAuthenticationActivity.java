/*
 * Real-name authentication screen: it shows the driver's name, ID number and phone from the cached
 * login record, requests an SMS code, and submits the code plus a pay password through the
 * presenter. initView fills the fields, asks the presenter for the agreement text and wires three
 * click handlers. The presenter reports back through the view callbacks further down. A successful
 * code request starts a one-second countdown held in mDisposable; it locks the get-code button
 * until it ends and is disposed in onDestroy. A successful authentication sets the cached driver's
 * paystatus to "1", saves it and closes the screen.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.moudle.home.bean.LoginBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MineTongLianRealNameAuthenticationBean;
import com.bt.smart.truck_broker.moudle.mine.presenter.MineTongLianRealNameAuthenticationPresenter;
import com.bt.smart.truck_broker.moudle.mine.view.MineTongLianRealNameAuthenticationView;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.web.HetmlActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class MineTongLianRealNameAuthenticationActivity extends BaseActivitys<MineTongLianRealNameAuthenticationPresenter> implements MineTongLianRealNameAuthenticationView {
    TextView tvAuthencationName;
    TextView tvAuthencationIdCardNumber;
    TextView tvAuthencationPhone;
    EditText etAuthencationSecondCode;
    TextView tvAuthencationSecondGetCode;
    EditText etAuthencationPayPassword;
    EditText etAuthencationSurePayPassword;
    ImageView ivAuthencationAgree;
    TextView tvAuthencationAgreement;
    TextView tvAuthencationSureUpload;
    private UserLoginBiz mUserLoginBiz;
    /**
     * Toggled by the agree icon and false at start, so submission is refused until the icon has
     * been tapped an odd number of times.
     */
    private boolean isAgree;
    /**
     * Subscription of the resend countdown; it stays null until the first code request succeeds,
     * which is why onDestroy null-checks it.
     */
    private Disposable mDisposable;

    @Override
    protected MineTongLianRealNameAuthenticationPresenter getPresenter() {
        return new MineTongLianRealNameAuthenticationPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_tonglian_realname_authentication;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("实名认证");
        // All three values come from the locally stored login record, so they show whatever was
        // cached, and readUserInfo is read again for each field.
        tvAuthencationName.setText(mUserLoginBiz.readUserInfo().getRegisterDriver().getFname());
        tvAuthencationIdCardNumber.setText(mUserLoginBiz.readUserInfo().getRegisterDriver().getIdno());
        tvAuthencationPhone.setText(mUserLoginBiz.readUserInfo().getRegisterDriver().getFmobile());
        // The agreement is requested at once, but its title and click action are only attached in
        // getTongLianAgreementSuccess; until then this screen sets no click handler on the
        // agreement text.
        initGetTongLianAgreementInterFace();
        //获取验证码
        tvAuthencationSecondGetCode.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (StringUtils.isEmpty(tvAuthencationPhone.getText().toString())) {
                    showToast("手机号码不正确，请退出重试");
                    return;
                }
                // The button stays disabled while the request is in flight. It is re-enabled by
                // getTongLianCodeFail or when the countdown reaches zero, so repeated taps cannot
                // send several requests.
                tvAuthencationSecondGetCode.setEnabled(false);
                initGetTongLianCodeInterFace(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getRegisterDriver().getId());
            }
        });
        //选择协议
        ivAuthencationAgree.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                isAgree = !isAgree;
                ivAuthencationAgree.setImageResource(isAgree ? R.mipmap.register_select : R.mipmap.register_nomal);
            }
        });
        //提交信息
        tvAuthencationSureUpload.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                String sEtAuthencationSecondCode = etAuthencationSecondCode.getText().toString();
                String sEtAuthencationPayPassword = etAuthencationPayPassword.getText().toString();
                String sEtAuthencationSurePayPassword = etAuthencationSurePayPassword.getText().toString();
                // Checks run in order: code, password, confirmation, equality, then the agreement.
                // The first one that fails shows its toast and stops the submit. Only emptiness,
                // equality and the agreement are checked here.
                if (StringUtils.isEmpty(sEtAuthencationSecondCode)) {
                    ToastUtils.showToast("请输入6位数字验证码");
                    return;
                } else if (StringUtils.isEmpty(sEtAuthencationPayPassword)) {
                    ToastUtils.showToast("请输入密码");
                    return;
                } else if (StringUtils.isEmpty(sEtAuthencationSurePayPassword)) {
                    ToastUtils.showToast("请再次输入密码");
                    return;
                } else if (!sEtAuthencationPayPassword.equals(sEtAuthencationSurePayPassword)) {
                    ToastUtils.showToast("两次输入密码不一致");
                    return;
                } else if (!isAgree) {
                    ToastUtils.showToast("请先同意协议");
                    return;
                } else {
                    // Reached only when every check above passed; only the first password is sent,
                    // because the confirmation was needed just for the equality check.
                    initTongLianSmAgreementInterFace(sEtAuthencationSecondCode, sEtAuthencationPayPassword);
                }
            }
        });
    }

    /**
     * 实名认证
     */
    private void initTongLianSmAgreementInterFace(String sEtAuthencationSecondCode, String sEtAuthencationPayPassword) {
        mPresenter.getTongLianAuthenticationDate(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getRegisterDriver().getId(), sEtAuthencationSecondCode, sEtAuthencationPayPassword);
    }

    /**
     * 通联协议
     */
    private void initGetTongLianAgreementInterFace() {
        // Sends the session token with the fixed code "A0011"; the reply arrives in
        // getTongLianAgreementSuccess or getTongLianAgreementFail.
        mPresenter.getTongLianAgreementDate(mUserLoginBiz.readUserInfo().getToken(), "A0011");
    }

    /**
     * 获取验证码
     */
    private void initGetTongLianCodeInterFace(String token, String id) {
        mPresenter.getTongLianCodeDate(token, id);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs the generated
        // MineTongLianRealNameAuthenticationActivity_ViewBinding, which assigns every view field
        // declared at the top of the class.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer reach the views after the screen is
        // destroyed; the null check covers a screen where no code was ever requested.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void getTongLianCodeSuccess(String message) {
        // interval emits 0 immediately and then 1, 2, ... once a second on the main thread, so the
        // button text is changed on the UI thread.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                            // Despite its name this holds the seconds left. Tick 0 shows
                            // "60秒后重新发送" and tick 59 shows "1秒后重新发送". Tick 60, about a minute
                            // after the request, takes the branch below.
                            long minutes = 60 - aLong;
                            if (minutes <= 0) {
                                // Disposing here ends the interval so it does not keep counting
                                // into negative values; the button text is then reset and the
                                // button re-enabled.
                                mDisposable.dispose();
                                // The null checks cover ticks that arrive after unbind has cleared
                                // the view fields.
                                if (tvAuthencationSecondGetCode != null) {
                                    tvAuthencationSecondGetCode.setText("获取验证码");
                                    tvAuthencationSecondGetCode.setEnabled(true);
                                }
                            } else {
                                if (tvAuthencationSecondGetCode != null) {
                                    tvAuthencationSecondGetCode.setText(minutes + "秒后重新发送");
                                }
                            }
                        }
                );
    }

    @Override
    public void getTongLianCodeFail(String message) {
        // Undoes the disable from the click handler so the user can retry at once; no countdown is
        // started on failure.
        tvAuthencationSecondGetCode.setEnabled(true);
        showToast(message);
    }

    @Override
    public void getTongLianAgreementSuccess(MineTongLianRealNameAuthenticationBean mineTongLianRealNameAuthenticationBean) {
        // The agreement name is wrapped in book-title brackets, so a name X is shown as 《X》.
        tvAuthencationAgreement.setText("《" + mineTongLianRealNameAuthenticationBean.getFname() + "》");
        tvAuthencationAgreement.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Opens the web page activity with the content and name of the same bean captured
                // when the agreement loaded.
                HetmlActivity.startGoActivity(MineTongLianRealNameAuthenticationActivity.this, mineTongLianRealNameAuthenticationBean.getFcontent(), mineTongLianRealNameAuthenticationBean.getFname());
            }
        });
    }

    @Override
    public void getTongLianAgreementFail(String message) {
        showToast(message);
    }

    @Override
    public void getTongLianAuthenticationSuccess(String message) {
        showToast("已完成实名认证");
        LoginBean loginBean = mUserLoginBiz.readUserInfo();
        // Only the local login record is changed here: paystatus is set to "1" and written back
        // through updataSuccess, so later readUserInfo calls return the new status.
        loginBean.getRegisterDriver().setPaystatus("1");
        mUserLoginBiz.updataSuccess(loginBean);
        finish();
    }

    @Override
    public void getTongLianAuthenticationFail(String message) {
        showToast(message);
    }
}
