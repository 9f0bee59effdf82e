/*
 * Drives a two-step bank card payment for one order. It shows the order number, time and fee
 * passed in the intent, asks the presenter for a text message code, then submits the typed code
 * with the serial number that the code reply returned. Results arrive through the
 * OrderPayPasswordView callbacks: a code reply starts a 60-second resend countdown, and a payment
 * reply starts a timer that asks for the payment status each second and then leaves the screen.
 * The order type picks the scene sent to the presenter: "fastCar" for "2" or "3", "SF" when it is
 * empty. Both timers are disposed in onDestroy.
 */
package com.bt.smart.truck_broker.module.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.order.bean.ApayRemitteeInfoBean;
import com.bt.smart.truck_broker.module.order.bean.BankCardApayBean;
import com.bt.smart.truck_broker.module.order.bean.RoundRobinStatusBean;
import com.bt.smart.truck_broker.module.order.presenter.OrderPayPasswordPresenter;
import com.bt.smart.truck_broker.module.order.view.OrderPayPasswordView;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述:密码支付
 */
public class OrderPayPasswordActivity extends BaseActivitys<OrderPayPasswordPresenter> implements OrderPayPasswordView {

    public static final int REQUEST_CODE = 1001;


    /**
     * These view fields carry no annotations here; OrderPayPasswordActivity_ViewBinding assigns
     * them, and initControl dereferences them, so they must be bound before initView runs.
     */
    TextView tvPasswordPaySecondSure;

    EditText etPasswordPaySecondCode;
    TextView tvPasswordPaySecondGetCode;

    TextView tvPasswordPayPhone;


    /**
     * Overwritten from the intent in initView, so a missing extra leaves null rather than these
     * empty defaults.
     */
    private String orderId = "";
    private String orderNo = "";
    private String orderTime = "";
    private String orderMoney = "";
    private String status = "";
    private String payType = "";
    private String orderType = "";
    private String intentType = "";
    TextView tvPayPasswordOrderNo;
    TextView tvPayPasswordTime;
    TextView tvPayPasswordFfee;
    TextView tvPayPasswordReceiverCompanyLeft;
    TextView tvPayPasswordReceiverCompany;
    TextView tvPayPasswordReceiverYtLeft;
    TextView tvPayPasswordReceiverYt;
    /**
     * Serial number from the last code reply. While it is empty the confirm button only shows a
     * toast; once set, it is sent both as the payment token and as the key for status polling.
     */
    String serialNumber = "";
    /**
     * mDisposable drives the resend countdown and mDisposable1 the status polling; each is
     * disposed when its run ends and again, if still live, in onDestroy.
     */
    private Disposable mDisposable;
    private UserLoginBiz mUserLoginBiz;
    private Disposable mDisposable1;

    @Override
    protected OrderPayPasswordPresenter getPresenter() {
        return new OrderPayPasswordPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_pay_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        orderNo = intent.getStringExtra("orderNo");
        orderTime = intent.getStringExtra("orderTime");
        orderMoney = intent.getStringExtra("ffee");
        status = intent.getStringExtra("status");
        payType = intent.getStringExtra("payType");
        orderType = intent.getStringExtra("orderType");
        intentType = getIntent().getStringExtra("intentType");
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        initToolBarTitle();

        initControl();

        // The payee details are requested for every order type with the same fixed key.
        mPresenter.getApayRemitteeInfoDate("driverDepositInfo");
        // A first code is sent on entry without a tap: order type "2" or "3" uses scene "fastCar",
        // an empty type uses "SF", and any other non-empty type sends none, leaving serialNumber
        // empty.
        if (!StringUtils.isEmpty(orderType)) {
            if ("2".equals(orderType) || "3".equals(orderType)) {
                initPasswordPayGetCodeInterFace(orderId, UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId(), payType, "fastCar");
            }
        } else {
            initPasswordPayGetCodeInterFace(orderId, UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId(), payType, "SF");
        }
    }

    @Override
    protected void initWindowLoaded() {
    }

    private void initToolBarTitle() {
        setTitle("确认支付");
    }

    private void initControl() {
        tvPayPasswordOrderNo.setText(orderNo);
        tvPayPasswordTime.setText(orderTime);
        // The fee extra is shown as-is behind a currency sign, e.g. ffee "200" displays "¥200".
        tvPayPasswordFfee.setText("¥" + orderMoney);


        // A request is sent only when the label reads "重新发送", which it does after a countdown ends
        // or a code request fails, so taps during the countdown do nothing.
        tvPasswordPaySecondGetCode.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if ("重新发送".equals(tvPasswordPaySecondGetCode.getText().toString())) {
                    if (!StringUtils.isEmpty(orderType)) {
                        if ("2".equals(orderType) || "3".equals(orderType)) {
                            initPasswordPayGetCodeInterFace(orderId, UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId(), payType, "fastCar");
                        }
                    } else {
                        initPasswordPayGetCodeInterFace(orderId, UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId(), payType, "SF");
                    }

                }
            }
        });

        tvPasswordPaySecondSure.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The checks run in order: an empty code field is reported before a missing serial
                // number, and only when both pass is the payment submitted, using the same
                // order-type-to-scene rule as the code request.
                String etPasswordPaySecondCodeString = etPasswordPaySecondCode.getText().toString();
                if (StringUtils.isEmpty(etPasswordPaySecondCodeString)) {
                    showToast("请输入验证码");
                    return;
                }
                if (StringUtils.isEmpty(serialNumber)) {
                    showToast("请获取验证码");
                    return;
                }

                if (!StringUtils.isEmpty(orderType)) {
                    if ("2".equals(orderType) || "3".equals(orderType)) {
                        initPasswordPayInterFace(serialNumber, etPasswordPaySecondCodeString, "fastCar");
                    }
                } else {
                    initPasswordPayInterFace(serialNumber, etPasswordPaySecondCodeString, "SF");
                }

            }
        });
        // The phone shown comes from the stored login info, not from the intent.
        tvPasswordPayPhone.setText(mUserLoginBiz.readUserInfo().getPhone());
    }

    private void initPasswordPayGetCodeInterFace(String orderId, String userId, String payType, String orderType) {
        // The scene travels last; the fixed "1" and empty string are passed unchanged on every
        // code request.
        mPresenter.getBankCardPayCodeDate(orderId, userId, payType, "1", "", orderType);
    }

    private void initPasswordPayInterFace(String token, String smsCode, String orderType) {
        mPresenter.getBankCardPayDate(token, smsCode, orderType);
    }


    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /*******---------获取密码支付验证码----------------*********/
    @Override
    public void getPasswordPayCodeSuc(String msg) {

    }

    @Override
    public void getPasswordPayCodeFail(String msg) {

    }

    @Override
    public void getBankCardPayCodeSuc(BankCardApayBean bankCardApayBean) {
        // Storing the serial number before the countdown starts lets the confirm button work while
        // the countdown runs.
        serialNumber = bankCardApayBean.getSerialNumber();
        tvPasswordPaySecondGetCode.setEnabled(false);
        // With zero initial delay, the first tick arrives with aLong 0, so the label reads 60,
        // then 59, down to 1 at tick 59. At tick 60 the timer is disposed and the label, colour
        // and enabled state are restored. The null checks guard ticks that land after the view
        // field has been cleared.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (60 - aLong <= 0) {
                mDisposable.dispose();
                if (tvPasswordPaySecondGetCode != null) {
                    tvPasswordPaySecondGetCode.setText("重新发送");
                    tvPasswordPaySecondGetCode.setTextColor(Color.parseColor("#18C349"));
                    tvPasswordPaySecondGetCode.setEnabled(true);
                }
            } else {
                if (tvPasswordPaySecondGetCode != null) {
                    tvPasswordPaySecondGetCode.setText((60 - aLong) + "秒后重新发送");

                    tvPasswordPaySecondGetCode.setTextColor(getResources().getColor(R.color.gray_8));
                }
            }
        });
    }

    @Override
    public void getBankCardPayCodeFail(String msg) {
        // A failed code request restores the same resend state as the end of a countdown, so the
        // user can request again at once.
        tvPasswordPaySecondGetCode.setText("重新发送");
        tvPasswordPaySecondGetCode.setTextColor(Color.parseColor("#18C349"));
        tvPasswordPaySecondGetCode.setEnabled(true);
        showToast(msg);
    }

    @Override
    public void getApayRemitteeInfoSuc(List<ApayRemitteeInfoBean> bankCardInfoBeanList) {
        // A null or empty list leaves the labels unchanged. The first entry is shown only when its
        // name is "收款方", while the second is shown whenever present, so for a list whose first
        // name differs only the second row is updated.
        if (null == bankCardInfoBeanList || bankCardInfoBeanList.size() <= 0)
            return;
        if ("收款方".equals(bankCardInfoBeanList.get(0).getName())) {
            tvPayPasswordReceiverCompanyLeft.setText(bankCardInfoBeanList.get(0).getName());
            tvPayPasswordReceiverCompany.setText(bankCardInfoBeanList.get(0).getValue());
        }
        if (bankCardInfoBeanList.size() > 1) {
            tvPayPasswordReceiverYtLeft.setText(bankCardInfoBeanList.get(1).getName());
            tvPayPasswordReceiverYt.setText(bankCardInfoBeanList.get(1).getValue());
        }
    }

    @Override
    public void getApayRemitteeInfoFail(String msg) {
        showToast(msg);
    }

    private void initlRoundRobinInterFace(String token) {
        // Polls once per second, the first one second in. Ticks 0 to 5 send six status queries. At tick 6 the timer stops,
        // the dialog closes and the screen finishes, whether or not a positive status arrived. The
        // success screen opens only for intentType "1001" or "1002".
        mDisposable1 = Observable.interval(1, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (6 - aLong <= 0) {
                mDisposable1.dispose();
                stopProgressDialog();
                if ("1001".equals(intentType)) {
                    Intent intent = new Intent(mContext, PayBzjSuccessActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                }
                if ("1002".equals(intentType)) {
                    Intent intent = new Intent(mContext, PayBzjSuccessActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                }
                // The event carrying byte 0x75 is posted whether or not a success screen opened;
                // this screen's own handler receives it and does nothing.
                EventBus.getDefault().post(new LoginEventBean((byte) 0x75));
                finish();
            } else {
                // Each tick sends the serial number as the token; a positive reply, handled in
                // getRoundRobinStatusSuc, cancels this timer before its six ticks run out.
                mPresenter.getRoundRobinStatusDate(token);
            }
        });
    }

    @Override
    public void getRoundRobinStatusSuc(RoundRobinStatusBean bean) {
        // A negative status does nothing, so polling continues until the timer ends. On ok, the
        // dialog and timer stop and the success screen opens whatever intentType is, unlike the
        // timeout path; result code 0 is set before finishing.
        if (bean.isOk()) {
            stopProgressDialog();
            mDisposable1.dispose();
            EventBus.getDefault().post(new LoginEventBean((byte) 0x75));
            toPaySuccessActivity();
            setResult(0);
            finish();
        }
    }

    private void toPaySuccessActivity() {
        Intent intent = new Intent(this, PayBzjSuccessActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    @Override
    public void getRoundRobinStatusFail(String msg) {
        // Only the dialog closes; the timer keeps running, so later ticks still query and the
        // timeout path still finishes the screen.
        stopProgressDialog();
        showToast(msg);
    }

    @Override
    public void getBankCardPaySuc(String msg) {
        // The dialog stays up while polling and is closed by whichever of a positive status, a
        // failure or the timeout comes first.
        startProgressDialog("等待支付完成...");
        initlRoundRobinInterFace(serialNumber);
    }

    @Override
    public void getBankCardPayFail(String msg) {
        showToast(msg);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops pending ticks from touching views or the presenter after the
        // activity is destroyed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        if (mDisposable1 != null && !mDisposable1.isDisposed()) {
            mDisposable1.dispose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {

    }
}
