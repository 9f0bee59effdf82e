/*
 * Runs the bank-card payment confirmation screen: it shows order and card details passed in the
 * launching Intent, requests an SMS code as soon as it opens, submits the code, then polls payment
 * status. Requests go out through OrderPayPresenter, and results come back through the
 * OrderPayView callbacks below. A successful code request starts a 60-second resend countdown. A
 * successful payment starts a polling loop of up to six seconds. The two RxJava timers live in
 * mDisposable and mDisposable1 and are disposed in onDestroy. The screen also closes when a
 * LoginEventBean with status 117 arrives, and it posts that same event itself.
 */
package com.bt.smart.truck_broker.moudle.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.moudle.mine.bean.MineBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MyWatchWalletBean;
import com.bt.smart.truck_broker.moudle.order.bean.RoundRobinStatusBean;
import com.bt.smart.truck_broker.moudle.order.bean.UsableBankCardBean;
import com.bt.smart.truck_broker.moudle.order.presenter.OrderPayPresenter;
import com.bt.smart.truck_broker.moudle.order.view.OrderPayView;
import com.bt.smart.truck_broker.utils.MyNumUtils;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.web.SignContractHtmlActivity;
import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderBankCardApayActivity extends BaseActivitys<OrderPayPresenter> implements OrderPayView {

    /**
     * View fields are assigned by OrderBankCardApayActivity_ViewBinding and set back to null when
     * it unbinds, so callbacks that may run late check them for null.
     */
    TextView tvBankCardPayOrderNo;
    TextView tvBankCardPayTime;
    EditText etBankCardPaySecondCode;
    TextView tvBankCardPaySecondGetCode;
    TextView tvBankCardPaySecondSure;
    TextView tvBankCardPayFfee;
    TextView tvBankCardPayNumber;
    TextView tvBankCardPaySkf;
    TextView tvBankCardPayTgfee;
    ImageView ivBankCardPayBankLogo;
    TextView tvBankCardPayTitle;
    TextView tvBankCardPayPhone;
    /**
     * mDisposable holds the resend countdown and mDisposable1 holds the payment-status polling
     * timer.
     */
    private Disposable mDisposable;
    private Disposable mDisposable1;
    private CosService ossService;
    /**
     * cardNumber is sent with each code request, bankCardNumberZs is only displayed, and bankcard
     * and bankcardLogo fill the card title and logo.
     */
    String cardNumber = "", bankCardNumberZs = "", bankcard = "", bankcardLogo = "";
    /**
     * After polling reports the payment done, "0" opens the contract page and "1" posts event 117
     * and closes; any other value only stops the polling.
     */
    String status = "";

    String phone = "";//电话
    String orderId = "";
    String orderNo = "";
    String orderTime = "";
    String ffee = "";
    String sjffee = "";
    String fstatus = "";
    String driverorderid = "";
    String registerpdf = "";//注册PDF地址
    String payType = "";//支付方式


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Any screen that posts status 117, including this one after payment, makes this instance
     * finish; other statuses are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean msg) {
        switch (msg.getLoginStatus()) {
            case 117:
                finish();
                break;
        }
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_shipments_bank_card_apay;
    }

    @Override
    protected OrderPayPresenter getPresenter() {
        return new OrderPayPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        ossService = new CosService(this);
        setTitle("确认支付");
        // If there are no extras, every field keeps its "" default; a key missing from present
        // extras makes Bundle.getString return null, so that field becomes null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            status = extras.getString("status");
            orderId = extras.getString("orderId");
            orderNo = extras.getString("orderNo");
            orderTime = extras.getString("orderTime");
            ffee = extras.getString("ffee");
            sjffee = extras.getString("sjffee");
            fstatus = extras.getString("fstatus");
            driverorderid = extras.getString("driverorderid");
            bankcard = extras.getString("bankcard");
            bankcardLogo = extras.getString("bankcardLogo");//银行卡logo
            cardNumber = extras.getString("bankCardNumber");
            bankCardNumberZs = extras.getString("bankCardNumberZs");
            phone = extras.getString("phone");
            registerpdf = extras.getString("registerpdf");
            payType = extras.getString("payType");
        }

        tvBankCardPayOrderNo.setText(orderNo);
        tvBankCardPayTime.setText(orderTime);
        tvBankCardPayFfee.setText("¥" + ffee);
        tvBankCardPayNumber.setText(bankCardNumberZs);
        tvBankCardPaySkf.setText("示例货运企业");
        tvBankCardPayPhone.setText("验证码发送至：" + phone);
        if (MyNumUtils.getDoubleNum(sjffee) > 1000) {
            tvBankCardPayTgfee.setText("放空保证金");
        } else {
            tvBankCardPayTgfee.setText("放空保证金");
        }
        tvBankCardPayTitle.setText(bankcard);
        Glide.with(this).load(ossService.getPicUrl(bankcardLogo)).into(ivBankCardPayBankLogo);
        // The tap only sends a new code request while the label reads "重新发送"; during the countdown
        // the label shows seconds left, and the view is also disabled.
        tvBankCardPaySecondGetCode.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if ("重新发送".equals(tvBankCardPaySecondGetCode.getText().toString())) {
                    initBankCardGetCodeInterFace(UserLoginBiz.getInstance(MyApplication.getContext())
                            .readUserInfo().getToken(), cardNumber, orderId, UserLoginBiz.getInstance(MyApplication.getContext())
                            .readUserInfo().getRegisterDriver().getId());
                }
            }
        });
        // An empty code is rejected locally with a toast, and nothing is sent to the presenter.
        tvBankCardPaySecondSure.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                String code = etBankCardPaySecondCode.getText().toString();
                if (StringUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                initSureBankCardPayInterFace(UserLoginBiz.getInstance(MyApplication.getContext())
                        .readUserInfo().getToken(), code, orderId, UserLoginBiz.getInstance(MyApplication.getContext())
                        .readUserInfo().getRegisterDriver().getId());
            }
        });
        // The first code request goes out as soon as the screen opens, with no tap needed.
        initBankCardGetCodeInterFace(UserLoginBiz.getInstance(MyApplication.getContext())
                .readUserInfo().getToken(), cardNumber, orderId, UserLoginBiz.getInstance(MyApplication.getContext())
                .readUserInfo().getRegisterDriver().getId());
    }

    /**
     * 银行卡确认支付
     */
    private void initSureBankCardPayInterFace(String token, String code, String orderId, String driverId) {
        // The final argument is passed as a fixed "0".
        mPresenter.getBankCardPayDate(token, code, orderId, driverId, "0");
    }

    /**
     * 银行卡验证码
     *
     * @param token
     * @param cardNum
     */
    private void initBankCardGetCodeInterFace(String token, String cardNum, String orderId, String driverId) {
        // The last two arguments are passed as fixed "0" values.
        mPresenter.getBankCardPayCodeDate(token, cardNum, orderId, driverId, "0", "0");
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
    public void getUsableBankCardFail(String msg) {
        showToast(msg);
    }

    /**
     * interval(0, 1s) emits 0 at once, so the label counts 60, 59 … 1 once a second; at tick 60,
     * time reaches 0, the timer disposes itself and the resend label is enabled again.
     */
    @Override
    public void getBankCardPayCodeSuc(String orderId) {
        tvBankCardPaySecondGetCode.setEnabled(false);
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> {
            long time = (60 - aLong);
            if (time <= 0) {
                mDisposable.dispose();
                if (tvBankCardPaySecondGetCode != null) {
                    tvBankCardPaySecondGetCode.setText("重新发送");
                    tvBankCardPaySecondGetCode.setTextColor(getResources().getColor(R.color.main_bottom_select));
                    tvBankCardPaySecondGetCode.setEnabled(true);
                }
            } else {
                if (tvBankCardPaySecondGetCode != null) {
                    tvBankCardPaySecondGetCode.setText(time + "秒后重新发送");
                    tvBankCardPaySecondGetCode.setTextColor(getResources().getColor(R.color.gray_8));
                }
            }
        });
    }

    /**
     * Enables resending right away, so a failed request can be retried without waiting for a
     * countdown.
     */
    @Override
    public void getBankCardPayCodeFail(String msg) {
        showToast(msg);
        tvBankCardPaySecondGetCode.setText("重新发送");
        tvBankCardPaySecondGetCode.setEnabled(true);
    }

    /**
     * The PDF address from the server replaces the one passed in the extras before polling starts.
     */
    @Override
    public void getBankCardPaySuc(String registerpdf) {
        this.registerpdf = registerpdf;//注册PDF地址
        startProgressDialog("等待支付完成...");
        initlRoundRobinInterFace(orderId);
    }


    /**
     * 轮询接口
     */
    private void initlRoundRobinInterFace(String orderId) {
        // Ticks 0 to 5 (time 6 down to 1) each send one status request, six in all. At tick 6 the
        // loop gives up: it closes the dialog, posts event 117 and finishes, even if no success
        // was ever reported.
        mDisposable1 = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> {
            long time = (6 - aLong);
            if (time <= 0) {
                mDisposable1.dispose();
                stopProgressDialog();
                EventBus.getDefault().post(new LoginEventBean(117));
                finish();
            } else {
                mPresenter.getRoundRobinStatusDate(UserLoginBiz.getInstance(MyApplication.getContext())
                                .readUserInfo().getToken(), UserLoginBiz.getInstance(MyApplication.getContext())
                                .readUserInfo().getRegisterDriver().getId(),
                        orderId,
                        payType);
            }
        });
    }

    @Override
    public void getBankCardPayFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getUsableBankCardSuc(List<UsableBankCardBean> data) {

    }

    /**
     * Only a response whose isOk is true ends polling early; otherwise the timer keeps querying
     * until its six-second limit.
     */
    @Override
    public void getRoundRobinStatusSuc(RoundRobinStatusBean bean) {
        if (bean.isOk()) {
            stopProgressDialog();
            mDisposable1.dispose();
            if ("0".equals(status)) {
                Intent intent = new Intent(this, SignContractHtmlActivity.class);
                // The order id is read again from the launching Intent, not from the orderId
                // field.
                intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
                intent.putExtra("driverorderid", driverorderid);
                startActivity(intent);
            } else if ("1".equals(status)) {
                EventBus.getDefault().post(new LoginEventBean(117));
                finish();
            }
        }
    }

    /**
     * Only closes the dialog and shows the message; the polling timer keeps running, so later
     * ticks still query and may still succeed or time out.
     */
    @Override
    public void getRoundRobinStatusFail(String msg) {
        stopProgressDialog();
        showToast(msg);
    }

    @Override
    public void getMineInfoSuccess(MineBean mineBean) {

    }

    @Override
    public void getMineInfoFail(String msg) {

    }

    @Override
    public void getMyWatchWalletSuc(MyWatchWalletBean bean) {

    }

    @Override
    public void getMyWatchWalletFail(String msg) {

    }

    /**
     * Disposing both timers stops their main-thread callbacks from touching views or calling
     * finish after the activity is destroyed.
     */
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
