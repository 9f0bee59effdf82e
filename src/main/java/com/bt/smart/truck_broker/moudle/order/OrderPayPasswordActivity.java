/*
 * Pays an order's deposit by one of two routes that end in the same status poll: a payment
 * password typed on a custom keyboard, or a verification code requested for the driver's phone
 * shown on screen. Order id, number, time, fee and pay type arrive as intent extras, and every
 * request also sends the token and driver id read from UserLoginBiz. The presenter answers through
 * the view callbacks here. A successful payment starts a once-a-second poll of the order status,
 * which either opens contract signing or gives up after six queries. onResume decides whether the
 * password entry or a prompt to set a password is visible.
 */
package com.bt.smart.truck_broker.moudle.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.moudle.mine.MineRetrievePaymentPasswordActivity;
import com.bt.smart.truck_broker.moudle.order.bean.RoundRobinStatusBean;
import com.bt.smart.truck_broker.moudle.order.presenter.OrderPayPasswordPresenter;
import com.bt.smart.truck_broker.moudle.order.view.OrderPayPasswordView;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.viewmodel.CustomKeyBoardUtil;
import com.bt.smart.truck_broker.viewmodel.CustomKeyboardView;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.web.SignContractHtmlActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class OrderPayPasswordActivity extends BaseActivitys<OrderPayPasswordPresenter> implements OrderPayPasswordView, View.OnClickListener {
    public static final int REQUEST_CODE = 1001;
    EditText etPasswordPaySecondCode;
    TextView tvPasswordPaySecondGetCode;
    TextView tvPasswordPayPhone;
    TextView tvPasswordPaySecondSure;
    CustomKeyBoardUtil customKeyBoardUtil;
    private CustomKeyboardView customKeyboardView;
    private LinearLayout linearLayout;
    private TextView tvSettingPwd;
    /**
     * mDisposable drives the resend countdown and mDisposable1 the payment status poll; both are
     * disposed in onDestroy if still running.
     */
    private Disposable mDisposable;
    private Disposable mDisposable1;
    /**
     * Holds the value passed to getPasswordPaySuc; it stays empty until the code route succeeds.
     */
    String registerpdf = "";
    private UserLoginBiz mUserLoginBiz;


    @Override
    protected OrderPayPasswordPresenter getPresenter() {
        return new OrderPayPasswordPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("支付放空保证金");

        setText(R.id.tv_order_no, getIntent().getStringExtra("orderNo"));
        setText(R.id.tv_time, getIntent().getStringExtra("orderTime"));
        setText(R.id.tv_ffee, "¥" + getIntent().getStringExtra("ffee"));
        findViewById(R.id.tv_reset_pass).setOnClickListener(this);
        // The input row and keyboard view go to CustomKeyBoardUtil below together with payYunfei
        // as its callback, which receives the entered password; onResume later toggles these same
        // two views.
        linearLayout = findViewById(R.id.layout_input);
        customKeyboardView = findViewById(R.id.custom_keyboard_view);
        //初始化自定义数字键盘
        customKeyBoardUtil = new CustomKeyBoardUtil(this, linearLayout, customKeyboardView, this::payYunfei);
        tvSettingPwd = findViewById(R.id.tv_setting_pwd);
        tvSettingPwd.setOnClickListener(this);
        // The code request passes the literal "0" as its fourth argument and the payType extra as
        // its fifth, mirroring payYunfei.
        tvPasswordPaySecondGetCode.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                //发送验证码
                initPasswordPayGetCodeInterFace(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                        getIntent().getStringExtra("orderId"),
                        UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId(),
                        "0",
                        getIntent().getStringExtra("payType"));
            }
        });
        tvPasswordPaySecondSure.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                String toString = etPasswordPaySecondCode.getText().toString();
                // Only emptiness is checked here; any non-empty text goes to the presenter
                // whatever its length.
                if (StringUtils.isEmpty(toString)) {
                    showToast("请输入6位数字验证码");
                    return;
                }
                initPasswordPayInterFace(mUserLoginBiz.readUserInfo().getToken(),
                        toString,
                        getIntent().getStringExtra("orderId"),
                        mUserLoginBiz.readUserInfo().getRegisterDriver().getId(),
                        getIntent().getStringExtra("payType"));
            }
        });

        tvPasswordPayPhone.setText(mUserLoginBiz.readUserInfo().getRegisterDriver().getFmobile());
    }

    /**
     * The parameters paytype and payType differ only in case; callers put the literal "0" in the
     * first and the payType extra in the second.
     */
    private void initPasswordPayGetCodeInterFace(String token, String orderid, String driverid, String paytype,String payType) {
        mPresenter.getPasswordPayCodeDate(token, orderid, driverid, paytype,payType);
    }

    private void initPasswordPayInterFace(String token, String verifyCode, String orderid, String driverid, String payType) {
        mPresenter.getPasswordPayDate(token, verifyCode, orderid, driverid, payType);
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_pay_password;
    }

    @Override
    protected void onResume() {
        super.onResume();
        /*是否 设置过支付密码  0 未设置  1 已设置*/
        if ("1".equals(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getIspaypass())) {
            tvSettingPwd.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
            customKeyboardView.setVisibility(View.GONE);
        } else {
            tvSettingPwd.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
            customKeyboardView.setVisibility(View.GONE);
        }
    }


    /**
     * The view with this id must be a TextView, or the cast throws.
     */
    private void setText(int viewId, String content) {
        ((TextView) findViewById(viewId)).setText(content);
    }

    @Override
    public void onClick(View view) {
        // Both cases open MineRetrievePaymentPasswordActivity; only the "apay_password" extra
        // differs: "1" for the forgotten-password link and "0" for first-time setup.
        switch (view.getId()) {
            case R.id.tv_reset_pass:
                //忘记密码
                Intent intent = new Intent(this, MineRetrievePaymentPasswordActivity.class);
                intent.putExtra("apay_password", "1");
                startActivity(intent);

                break;
            case R.id.tv_setting_pwd:
                Intent intent1 = new Intent(this, MineRetrievePaymentPasswordActivity.class);
                intent1.putExtra("apay_password", "0");
                startActivity(intent1);

                break;
            default:
                break;

        }
    }

    //支付运费
    private void payYunfei(String payPassWord) {
        // Called by CustomKeyBoardUtil with the typed password; the outcome arrives in
        // getOrderPayPasswordSuc or getOrderPayPasswordFail.
        mPresenter.getOrderPayPasswordDate(mUserLoginBiz.readUserInfo().getToken(),
                getIntent().getStringExtra("orderId"),
                mUserLoginBiz.readUserInfo().getRegisterDriver().getId(),
                "0",
                getIntent().getStringExtra("payType"),
                payPassWord);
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
    public void getOrderPayPasswordSuc(String msg) {
        // Polling starts after a one-second delay.
        startProgressDialog("等待支付完成...");
        // Both payment routes share this poll, so a success from either one ends in the same
        // contract-signing or timeout path.
        initlRoundRobinInterFace(getIntent().getStringExtra("orderId"));
    }

    private void initlRoundRobinInterFace(String orderId) {
        // Ticks 0 to 5 each request the status, so at most six queries go out. The first tick
        // comes one second in. Tick 6, about seven seconds in, gives up: it closes the dialog,
        // posts the event and finishes without a result.
        mDisposable1 = Observable.interval(1, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(e -> {
                    if (6 - e <= 0) {
                        // Disposing from inside the subscriber stops any further ticks before the
                        // screen finishes.
                        mDisposable1.dispose();
                        stopProgressDialog();
                        EventBus.getDefault().post(new LoginEventBean((byte) 117));
                        finish();
                    } else {
                        // Queries are not chained: one is issued each second whether or not the
                        // previous reply has arrived.
                        mPresenter.getRoundRobinStatusDate(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                                UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId(),
                                orderId,
                                getIntent().getStringExtra("payType"));
                    }
                });
    }

    @Override
    public void getOrderPayPasswordFail(String msg) {
        showToast(msg);
        // Clearing the keyboard input lets the user retype the password straight away after a
        // rejected payment.
        customKeyBoardUtil.clearTextView();
    }

    @Override
    public void getRoundRobinStatusSuc(RoundRobinStatusBean bean) {
        // A reply that is not ok does nothing, so the poll keeps running until either a later ok
        // reply or the sixth-tick timeout.
        if (bean.isOk()) {
            stopProgressDialog();
            // Stopping the poll here keeps the timeout branch from also posting the event and
            // calling finish later.
            mDisposable1.dispose();
            EventBus.getDefault().post(new LoginEventBean((byte) 117));
            //跳转签署合同
            Intent intent = new Intent(mContext, SignContractHtmlActivity.class);
            intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
            // The value is read from the "driverOrderId" extra but passed on under the key
            // "driverorderid".
            intent.putExtra("driverorderid", getIntent().getStringExtra("driverOrderId"));
            startActivity(intent);
            // 0 is the value of Activity.RESULT_CANCELED.
            setResult(0);
            finish();
        }
    }

    @Override
    public void getRoundRobinStatusFail(String msg) {
        // The poll is not disposed here, so later ticks still query and the timeout tick still
        // finishes the screen.
        stopProgressDialog();
        showToast(msg);
    }

    @Override
    public void getPasswordPayCodeSuc(String msg) {
        // Ticks start at once: e = 0 shows 60, e = 59 shows 1, and e = 60, sixty seconds in,
        // restores and re-enables the button.
        tvPasswordPaySecondGetCode.setEnabled(false);
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(e -> {
                    if (60 - e <= 0) {
                        mDisposable.dispose();
                        // These null checks let a tick that lands after the view field has been
                        // cleared skip the UI update instead of throwing.
                        if (tvPasswordPaySecondGetCode != null) {
                            tvPasswordPaySecondGetCode.setText("重新获取");
                            tvPasswordPaySecondGetCode.setTextColor(Color.parseColor("#18C349"));
                            tvPasswordPaySecondGetCode.setEnabled(true);
                        }
                    } else {
                        if (tvPasswordPaySecondGetCode != null) {
                            tvPasswordPaySecondGetCode.setText(60 - e + "秒后重新发送");
                            tvPasswordPaySecondGetCode.setTextColor(getResources().getColor(R.color.gray_8));
                        }
                    }
                });
    }

    @Override
    public void getPasswordPayCodeFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getPasswordPaySuc(String registerpdf) {
        this.registerpdf = registerpdf;
        startProgressDialog("等待支付完成...");
        initlRoundRobinInterFace(getIntent().getStringExtra("orderId"));
    }

    @Override
    public void getPasswordPayFail(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        if (mDisposable1 != null && !mDisposable1.isDisposed()) {
            mDisposable1.dispose();
        }
    }
}
